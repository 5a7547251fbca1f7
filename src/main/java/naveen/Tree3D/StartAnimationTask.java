/*
 * Runnable that starts the activity's frameAnimation, which must already be set when run is
 * called.
 */
package naveen.Tree3D;

final class StartAnimationTask implements Runnable {
	final MainActivity1 activity;

	StartAnimationTask(MainActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.frameAnimation.start();
	}
}
