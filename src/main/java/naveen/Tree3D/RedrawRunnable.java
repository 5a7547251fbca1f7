package naveen.Tree3D;

//This class is responsible for calling the redraw method of the engine

final class RedrawRunnable implements Runnable
{
    final TreeWallpaperEngine owner;

    RedrawRunnable(TreeWallpaperEngine engine)
    {
        this.owner = engine;
    }

    @Override
    public final void run()
    {
        // Runs on the engine's handler; redraw reschedules itself while visible.
        this.owner.redraw();
    }
}
