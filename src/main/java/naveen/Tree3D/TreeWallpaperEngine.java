/*
 * Drives a live wallpaper that repaints on a Handler loop every 200 ms while visible. redraw locks
 * the surface canvas and calls drawScene twice, once before and once after the point rotation and
 * counter updates, then posts itself again. drawScene either centres a stretched foreground bitmap
 * (tree style "Enable") or scrolls the background against its mirror image behind the foreground
 * and draws butterfly and petal sprites chosen by shapeIndex, one of which follows the finger.
 * Preference changes reload the bitmaps, points and lines and clear bgPrepared, so drawScene
 * rescales before its next scrolling frame. Surface size, page offset and touch position reach the
 * drawing code through fields.
 */
package naveen.Tree3D;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Random;

//Wallpaper engine that draws the tree scene, the scrolling background and the butterflies
final class TreeWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Configured in the constructor and passed to the foreground and sprite bitmap draws.
     */
    private final Paint paint = new Paint();
    private SharedPreferences prefs;
    /**
     * Baseline from elapsedRealtime taken in the constructor; redraw turns the elapsed
     * milliseconds into seconds and uses them as a rotation angle.
     */
    private long startTime;
    /**
     * Page offset from onOffsetsChanged. redraw maps it to an angle of 2 * (0.5 - xOffset), so 0
     * gives 1 rad, 0.5 gives 0 and 1 gives -1 rad.
     */
    private float xOffset;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the engine, so
     * redrawTask runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Posted at the end of each redraw while visible. Every post is preceded by removeCallbacks,
     * so at most one is pending at a time.
     */
    private final Runnable redrawTask = new RedrawRunnable(this);
    /**
     * Gates rescheduling in redraw; set by onVisibilityChanged and cleared by onSurfaceDestroyed.
     */
    private boolean visible;
    /**
     * A value of -1 means no drag is active. drawScene counts only values above zero as a touch,
     * so a touch exactly on the left or top edge (0) counts as none.
     */
    private float touchX = -1, touchY = -1;
    /**
     * Half the surface size, set in onSurfaceChanged. redraw translates the canvas by it before
     * its first drawScene call.
     */
    private float centerX;
    private float centerY;
    final KissWallpaperMov service;

    /**
     * Advanced once per redraw. It starts at 0, then runs 1 to 39 and wraps back to 1 on reaching
     * 40. The static tree style draws the foreground only while it is 1 to 30.
     */
    int   frameCounter40 = 0 ;


    int     frameCounter3 = 0 ;


    int     frameCounter30 = 0 ;
    /**
     * Selects the sprite set drawScene paints. redraw steps it through 1 to 12 and turns 13 back
     * into 1. It is 0 only before the first increment, when no sprites are drawn.
     */
    int    shapeIndex = 0 ;


    int  frameCounter3b = 0 ;
    /**
     * After the constructor this holds the set_background preference. drawScene tries it as a
     * colour string, and onSharedPreferenceChanged matches it against back31 and back32 to choose
     * the foreground bitmap.
     */
    String backgroundColor = "#FF0000";
    /**
     * Holds the cube2_shape preference. "Enable" selects the static foreground mode in drawScene,
     * while back33 and back34 choose the background bitmap.
     */
    String treeStyle = "lips12";
    String ownKissStyle = "no";
    String sparkleEnabled = "no";
    String musicEnabled = "no";
    String rainEnabled = "no";
    String soundName = "kiss";
    String userName = "Dear";

    Bitmap   backgroundBitmap;

    /**
     * Sprite positions in canvas pixels. butterflyX/Y starts on screen and follows the finger. The
     * numbered ones start at -150, above and left of the surface, until a shapeIndex case gives
     * them a random point on it.
     */
    float butterflyX = 150, butterfly2X = -150, butterfly3X = -150, butterfly4X = -150, butterfly5X = -150, butterfly6X = -150, spare1X = -150, spare1Y = -150, spare2X = -150, spare2Y = -150, spare3X = -150, spare3Y = -150;

    float butterflyY = 150, butterfly2Y = -150, butterfly3Y = -150, butterfly4Y = -150, butterfly5Y = -150, butterfly6Y = -150, spare4X = -150, spare4Y = -150, spare5X = -150, spare5Y = -150, spare6X = -150, spare6Y = -150;

    int pageState = 0 ;

    /**
     * A value of 0 means drawScene must rescale the bitmaps and rebuild mirroredBitmap on its next
     * scrolling call. It is set to 1 after that and reset to 0 on every preference change.
     */
    int bgPrepared = 0;

    Bitmap foregroundBitmap;
    /**
     * bgWidth and bgHeight are the scaled background size. scrollPos is the current horizontal
     * shift, kept between 0 and bgWidth - 1 by the wrap in drawScene.
     */
    int scrollOffsetReset, bgWidth, bgHeight, scrollStep, scrollPos, screenWidth, screenHeight;
    float scrollSpeed;
    /**
     * Flips each time scrollPos wraps, swapping which of scrollBitmap and mirroredBitmap is
     * shifted and which fills the gap.
     */
    boolean  scrollReversed;
    Bitmap   scrollBitmap, mirroredBitmap;
    /**
     * Model points loaded from the cubepoints array. projectedPoints has the same length and
     * receives their rotated, perspective-divided x/y on each redraw.
     */
    Point3D[] points;
    Point3D[] projectedPoints;
    /**
     * Index pairs from the cubelines array. redraw reads only its length, as the count of colour
     * fills.
     */
    LineIndices[] lines;


    int extraIndex1;


    int extraIndex2;


    int extraIndex3;


    int extraIndex4;


    int extraIndex5;


    int extraIndex6;


    int extraIndex7;

    int extraIndex8;


    int extraIndex9;


    int extraIndex10;
    int extraIndex11;


    int extraIndex12;


    int extraIndex13;


    int extraIndex14;


    int extraIndex15;


    int extraIndex16;


    int extraIndex17;
    int extraIndex18;


    int extraIndex19;


    int extraIndex20;


    int extraIndex21;
    int extraIndex22;


    int extraIndex23;


    int extraIndex24;


    int extraIndex25;


    int extraIndex26;

    int extraIndex27;


    int extraIndex28;
    int extraIndex29;


    int extraIndex30;





    /**
     * Source of the random sprite positions. nextInt throws when the surface width or height is 0,
     * and the catch in drawScene absorbs that.
     */
    Random random = new Random();

    //image drawn at the touch point
    Bitmap centerImage;

    /**
     * Petal sprites in two series of six, combined with the butterfly bitmaps by the shapeIndex
     * cases.
     */
    Bitmap petalB1;
    Bitmap petalB2;
    Bitmap petalB3;
    Bitmap petalB4;
    Bitmap petalB5;
    Bitmap petalB6;

    Bitmap petalC1;
    Bitmap petalC2;
    Bitmap petalC3;
    Bitmap petalC4;
    Bitmap petalC5;
    Bitmap petalC6;


    Bitmap butterflyBitmap1;
    Bitmap butterflyBitmap2;
    Bitmap butterflyBitmap3;
    Bitmap butterflyBitmap4;
    Bitmap butterflyBitmap5;
    Bitmap butterflyBitmap6;

    /**
     * Decodes all bitmaps once up front and prepares the paint. It then registers for preference
     * changes and calls the handler once directly, so settings, points and lines are loaded before
     * any draw.
     */
    TreeWallpaperEngine(KissWallpaperMov service)
    {
        // The engine is an inner class of WallpaperService, so its superclass constructor needs
        // the enclosing service instance, which this qualified super call supplies.
        service.super();
        this.service = service;
        // Defaults; onSharedPreferenceChanged may replace both according to the stored settings.
        backgroundBitmap     = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.tree4);

        foregroundBitmap  = BitmapFactory.decodeResource(service.getResources(),
                R.drawable.tree);

      extraIndex1    = 0;
      extraIndex2 = 0;
      extraIndex3 = 0;

      extraIndex4 = 0;
      extraIndex5 = 0;
      extraIndex6= 0;


      extraIndex7 = 0;
      extraIndex8 = 0;
      extraIndex9 = 0;


      extraIndex10 = 0;
      extraIndex11= 0;
      extraIndex12 = 0;


      extraIndex13 = 0;
      extraIndex14 = 0;
      extraIndex15 = 0;


      extraIndex16 = 0;
      extraIndex17= 0;
      extraIndex18= 0;


      extraIndex19 = 0;
      extraIndex20= 0;
      extraIndex21= 0;


      extraIndex22= 0;
      extraIndex23= 0;
      extraIndex24= 0;


      extraIndex25= 0;
      extraIndex26 = 0;
      extraIndex27= 0;


      extraIndex28= 0;
      extraIndex29= 0;
      extraIndex30 = 0;

        centerImage = BitmapFactory.decodeResource(service.getResources(), R.drawable.h5);

        petalB1 = BitmapFactory.decodeResource(service.getResources(), R.drawable.b1);
        petalB2 = BitmapFactory.decodeResource(service.getResources(), R.drawable.b2);
        petalB3 = BitmapFactory.decodeResource(service.getResources(), R.drawable.b3);
        petalB4 = BitmapFactory.decodeResource(service.getResources(), R.drawable.b4);
        petalB5 = BitmapFactory.decodeResource(service.getResources(), R.drawable.b5);
        petalB6 = BitmapFactory.decodeResource(service.getResources(), R.drawable.b6);

        petalC1 = BitmapFactory.decodeResource(service.getResources(), R.drawable.c1);
        petalC2 = BitmapFactory.decodeResource(service.getResources(), R.drawable.c2);
        petalC3 = BitmapFactory.decodeResource(service.getResources(), R.drawable.c3);
        petalC4 = BitmapFactory.decodeResource(service.getResources(), R.drawable.c4);
        petalC5 = BitmapFactory.decodeResource(service.getResources(), R.drawable.c5);
        petalC6 = BitmapFactory.decodeResource(service.getResources(), R.drawable.c6);

        butterflyBitmap1 = BitmapFactory.decodeResource(service.getResources(), R.drawable.butterfly1);
        butterflyBitmap2 = BitmapFactory.decodeResource(service.getResources(), R.drawable.butterfly2);
        butterflyBitmap3 = BitmapFactory.decodeResource(service.getResources(), R.drawable.butterfly3);
        butterflyBitmap4 = BitmapFactory.decodeResource(service.getResources(), R.drawable.butterfly4);
        butterflyBitmap5 = BitmapFactory.decodeResource(service.getResources(), R.drawable.butterfly5);
        butterflyBitmap6 = BitmapFactory.decodeResource(service.getResources(), R.drawable.butterfly6);

        final Paint p = this.paint;
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setStrokeWidth(2f);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStyle(Paint.Style.STROKE);
        this.startTime = SystemClock.elapsedRealtime();
        // Private to this app. The settings screen writes to the same file name.
        this.prefs = this.service.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        // The handler ignores the key, so null simply runs a full reload.
        this.onSharedPreferenceChanged(this.prefs, null);
    }



	/**
	 * Paints one full frame onto c. The scaling steps create bitmaps of the surface size, so
	 * screenWidth and screenHeight must already be set by onSurfaceChanged. In the scrolling mode
	 * each call advances scrollPos by one.
	 */
	private void drawScene(Canvas c)
	{
        // A drag moves the main butterfly to the finger. It stays there after the finger lifts,
        // because the -1 reset fails this test.
        if (this.touchX > 0 && this.touchY > 0)
        {
            butterflyX = this.touchX;
            butterflyY = this.touchY;
        }

            try
            {

                // parseColor accepts forms such as #RRGGBB. Any other value, such as a back31 key,
                // throws, and the catch fills with #FDD017 instead. An empty string skips the fill
                // and draws nothing here.
                if (this.backgroundColor.length() > 0)
                    c.drawColor(Color.parseColor(this.backgroundColor));
            }
            catch (Exception e)
            {
                c.drawColor(Color.parseColor("#FDD017"));
            }

            // Static mode: no scrolling and no sprites, only the colour fill and, during part of
            // the frameCounter40 cycle, the centred foreground.
            if((this.treeStyle.equals("Enable")))
            {
                // Covers frameCounter40 from 1 to 10. The next two blocks do the same drawing for
                // 11 to 20 and 21 to 30, so frames 31 to 39 and the initial 0 show only the fill.
                if ((this.frameCounter40 == 1) || (this.frameCounter40 == 2) || (this.frameCounter40 == 3) || (this.frameCounter40 == 4) || (this.frameCounter40 == 5) || (this.frameCounter40 == 6) || (this.frameCounter40 == 7) || (this.frameCounter40 == 9) || (this.frameCounter40 == 8) || (this.frameCounter40 == 10))
                {
                    // 4 * w / 4 equals w, so the bitmap is stretched to exactly the surface size.
                    // Centring then gives w2 = cx; on a 1080-wide surface the left edge lands at
                    // 540 - 540 = 0.
                    this.foregroundBitmap = Bitmap.createScaledBitmap(this.foregroundBitmap, 4 * this.screenWidth / 4, 4 * this.screenHeight / 4, true);
                    int h2 = this.foregroundBitmap.getHeight() / 2;
                    int w2 = this.foregroundBitmap.getWidth() / 2;

                    int cx = this.screenWidth / 2;
                    int cy = this.screenHeight / 2;


                    c.drawBitmap(foregroundBitmap, cx - w2, cy - h2, this.paint);
                }

                if ((this.frameCounter40 == 11) || (this.frameCounter40 == 12) || (this.frameCounter40 == 13) || (this.frameCounter40 == 14) || (this.frameCounter40 == 15) || (this.frameCounter40 == 16) || (this.frameCounter40 == 17) || (this.frameCounter40 == 19) || (this.frameCounter40 == 18) || (this.frameCounter40 == 20))

                {
                    this.foregroundBitmap = Bitmap.createScaledBitmap(this.foregroundBitmap, 4 * this.screenWidth / 4, 4 * this.screenHeight / 4, true);
                    int h2 = this.foregroundBitmap.getHeight() / 2;
                    int w2 = this.foregroundBitmap.getWidth() / 2;

                    int cx = this.screenWidth / 2;
                    int cy = this.screenHeight / 2;

                    c.drawBitmap(foregroundBitmap, cx - w2, cy - h2, this.paint);
                }


                if ((this.frameCounter40 == 21) || (this.frameCounter40 == 22) || (this.frameCounter40 == 23) || (this.frameCounter40 == 24) || (this.frameCounter40 == 25) || (this.frameCounter40 == 26) || (this.frameCounter40 == 27) || (this.frameCounter40 == 29) || (this.frameCounter40 == 28) || (this.frameCounter40 == 30))

                {
                    this.foregroundBitmap = Bitmap.createScaledBitmap(this.foregroundBitmap, 4 * this.screenWidth / 4, 4 * this.screenHeight / 4, true);
                    int h2 = this.foregroundBitmap.getHeight() / 2;
                    int w2 = this.foregroundBitmap.getWidth() / 2;

                    int cx = this.screenWidth / 2;
                    int cy = this.screenHeight / 2;

                    c.drawBitmap(foregroundBitmap, cx - w2, cy - h2, this.paint);
                }
            }
            else
            {
                //scale the images and build the mirrored background once per preference change
                if (this.bgPrepared == 0) {
                    this.scrollSpeed     = 0.2f;
                    this.scrollOffsetReset = 0;
                    this.scrollPos       = 0;
                    this.scrollStep      = 1;
                    // Both images are stretched to the surface size, and scrollBitmap then refers
                    // to the scaled background.
                    this.foregroundBitmap = Bitmap.createScaledBitmap(this.foregroundBitmap, 4 * this.screenWidth / 4, 4 * this.screenHeight / 4, true);
                    this.backgroundBitmap = Bitmap.createScaledBitmap(this.backgroundBitmap, 4 * this.screenWidth / 4, 4 * this.screenHeight / 4, true);
                    this.scrollBitmap = this.backgroundBitmap;
                    this.bgWidth    = this.scrollBitmap.getWidth();
                    this.bgHeight   = this.scrollBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // A scale of (-1, 1) flips horizontally, so the mirror's last column equals
                    // the original's first. Where the two images meet in the scroll, the pixels on
                    // either side of the join match.
                    matrix.setScale(-1, 1);
                    this.mirroredBitmap = Bitmap.createBitmap(this.scrollBitmap, 0, 0,
                            this.bgWidth,
                            this.bgHeight, matrix, true);
                    // Stays 1 until the next preference change, so the scaling above runs once per
                    // change and not once per frame.
                    this.bgPrepared = 1;
                }

                int h2 = this.foregroundBitmap.getHeight() / 2;
                int w2 = this.foregroundBitmap.getWidth() / 2;

                int cx = this.screenWidth / 2;
                int cy = this.screenHeight / 2;

                // Source and destination rectangles for the scroll. With bgWidth 1080 and
                // scrollPos 100, rect1 (0..980) is drawn into rect2 (100..1080), shifting one
                // image right by 100, and rect3 (980..1080) of the other image fills the gap rect4
                // (0..100).
                Rect rect1 = new Rect(0, 0, this.bgWidth - this.scrollPos, this.bgHeight);
                Rect rect2 = new Rect(this.scrollPos, 0, this.bgWidth, this.bgHeight);
                Rect rect3 = new Rect(this.bgWidth - this.scrollPos, 0, this.bgWidth, this.bgHeight);
                Rect rect4 = new Rect(0, 0, this.scrollPos, this.bgHeight);
                // Swapping roles keeps the motion continuous across a wrap. At scrollPos bgWidth -
                // 1 the gap image covers almost the whole width; after the reset it is drawn whole
                // as the shifted image.
                if(!this.scrollReversed)
                {
                    c.drawBitmap(this.scrollBitmap, rect1, rect2, null);
                    c.drawBitmap(this.mirroredBitmap, rect3, rect4, null);
                }
                else
                {
                    c.drawBitmap(this.scrollBitmap, rect3, rect4, null);
                    c.drawBitmap(this.mirroredBitmap, rect1, rect2, null);
                }
                // drawScene runs twice per redraw, so in practice this advances two pixels per
                // frame. At 200 ms per frame a 1080-pixel pass takes 540 frames, about 108 s.
                ++this.scrollPos;
                if(this.scrollPos >= this.bgWidth)
                {
                    this.scrollPos = 0;
                    this.scrollReversed = !this.scrollReversed;
                }

                //front image
                c.drawBitmap(this.foregroundBitmap, cx - w2, cy - h2, this.paint);




                if (this.touchX > 0 && this.touchY > 0)
                {
                    butterflyX = this.touchX;
                    butterflyY = this.touchY;
                }

                // An exception anywhere in the sprite code ends drawing for this call and is
                // discarded by the empty catch. This includes nextInt with a surface width or
                // height of 0.
                try
                {
                    if (this.touchX > 0 && this.touchY > 0)
                    {
                        butterflyX = this.touchX;
                        butterflyY = this.touchY;

                        // The h5 image marks the finger while a drag is active, with its top-left
                        // corner at the touch point.
                        c.drawBitmap(centerImage, butterflyX , butterflyY, this.paint);
                    }

                // Cases 1 to 12 pair butterfly bitmap ((shapeIndex - 1) % 6) + 1 with varying
                // petals, so the six butterflies appear twice per cycle. Only cases 1 to 5 move a
                // sprite, each giving one of butterfly2 to butterfly6 a new random position after
                // drawing it.
                if (this.shapeIndex == 1)
                {

                    c.drawBitmap(this.butterflyBitmap1, butterflyX, butterflyY, this.paint);

                    c.drawBitmap(this.petalB3, butterfly2X,                                  butterfly2Y,   this.paint);
                    c.drawBitmap(this.petalC1, butterfly3X,                    butterfly3Y,this.paint);
                    c.drawBitmap(this.butterflyBitmap1, butterfly4X,            butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB5, butterfly5X,           butterfly5Y,     this.paint);
                    c.drawBitmap(this.petalC1, butterfly6X,       butterfly6Y,this.paint);

                    // nextInt(n) yields 0 to n - 1, so the sprite's top-left corner lands on the
                    // surface. The new spot shows on the next frame that draws this sprite.
                    butterfly4X = this.random.nextInt(this.screenWidth);
                    butterfly4Y = this.random.nextInt(this.screenHeight);

                }
                if (this.shapeIndex == 2)
                {

                    c.drawBitmap(this.butterflyBitmap2, butterflyX, butterflyY, this.paint);

                    c.drawBitmap(this.petalB4, butterfly2X,                                butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC2, butterfly3X,                       butterfly3Y,this.paint);
                    c.drawBitmap(this.butterflyBitmap2, butterfly4X, butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB6, butterfly5X,               butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC2, butterfly6X,    butterfly6Y,this.paint);


                    butterfly2X = this.random.nextInt(this.screenWidth);
                    butterfly2Y = this.random.nextInt(this.screenHeight);
                }

                if (this.shapeIndex == 3)
                {

                    c.drawBitmap(this.butterflyBitmap3, butterflyX, butterflyY, this.paint);


                    c.drawBitmap(this.petalB5, butterfly2X,                  butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC3, butterfly3X,                        butterfly3Y,this.paint);
                    butterfly3X = this.random.nextInt(this.screenWidth);
                    butterfly3Y = this.random.nextInt(this.screenHeight);

                    c.drawBitmap(this.butterflyBitmap3, butterfly4X, butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB1, butterfly5X,                                butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC3, butterfly6X,                             butterfly6Y,this.paint);
                }

                if (this.shapeIndex == 4)
                {
                    c.drawBitmap(this.butterflyBitmap4, butterflyX, butterflyY, this.paint);
                    c.drawBitmap(this.petalB6, butterfly2X,                     butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC4, butterfly3X,                             butterfly3Y,this.paint);
                    c.drawBitmap(this.butterflyBitmap4, butterfly4X, butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB2, butterfly5X,                                       butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC4, butterfly6X,                                butterfly6Y,this.paint);
                    butterfly5X = this.random.nextInt(this.screenWidth);
                    butterfly5Y = this.random.nextInt(this.screenHeight);
                }

                if (this.shapeIndex == 5)
                {
                    c.drawBitmap(this.butterflyBitmap5, butterflyX, butterflyY, this.paint);
                    c.drawBitmap(this.petalB1, butterfly2X,          butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC5, butterfly3X,          butterfly3Y,this.paint);

                    c.drawBitmap(this.butterflyBitmap5, butterfly4X, butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB3, butterfly5X,          butterfly5Y,this.paint);
                    c.drawBitmap(petalC5, butterfly6X,                      butterfly6Y,this.paint);

                    butterfly6X = this.random.nextInt(this.screenWidth);
                    butterfly6Y = this.random.nextInt(this.screenHeight);
                }


                // Cases 6 to 12 draw every sprite at its last stored position and move none.
                if (this.shapeIndex == 6)
                {
                    c.drawBitmap(this.butterflyBitmap6, butterflyX, butterflyY, this.paint);
                    c.drawBitmap(this.petalB2, butterfly2X,   butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC6, butterfly3X,                     butterfly3Y,this.paint);

                    c.drawBitmap(this.butterflyBitmap6, butterfly4X,  butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB4, butterfly5X,                  butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC6, butterfly6X,                      butterfly6Y,this.paint);
                }

                if (this.shapeIndex == 7)
                {
                    c.drawBitmap(this.butterflyBitmap1, butterflyX, butterflyY, this.paint);

                    c.drawBitmap(this.petalB4, butterfly2X,     butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC1, butterfly3X,                       butterfly3Y,this.paint);

                    c.drawBitmap(this.butterflyBitmap1, butterfly4X,                               butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB2, butterfly5X,      butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC1, butterfly6X,           butterfly6Y,this.paint);
                }

                if (this.shapeIndex == 8)
                {
                    c.drawBitmap(this.butterflyBitmap2, butterflyX, butterflyY, this.paint);


                    c.drawBitmap(this.petalB5, butterfly2X,        butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC2, butterfly3X,                       butterfly3Y,this.paint);


                    c.drawBitmap(this.butterflyBitmap2, butterfly4X,               butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB1, butterfly5X,        butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC2, butterfly6X,             butterfly6Y,this.paint);
                }
                if (this.shapeIndex == 9)
                {
                    c.drawBitmap(this.butterflyBitmap3, butterflyX, butterflyY, this.paint);

                    c.drawBitmap(this.petalB6, butterfly2X,                  butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC3, butterfly3X,                     butterfly3Y,this.paint);

                    c.drawBitmap(this.butterflyBitmap3, butterfly4X, butterfly4Y,this.paint);

                    c.drawBitmap(this.petalB2, butterfly5X,                   butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC3, butterfly6X, butterfly6Y,this.paint);
                }

                if (this.shapeIndex == 10)
                {
                    c.drawBitmap(this.butterflyBitmap4, butterflyX, butterflyY, this.paint);
                    c.drawBitmap(this.petalB1, butterfly2X,                          butterfly2Y, this.paint);
                    c.drawBitmap(this.petalC4, butterfly3X,           butterfly3Y,this.paint);

                    c.drawBitmap(this.butterflyBitmap4, butterfly4X, butterfly4Y,this.paint);
                    c.drawBitmap(this.petalB3, butterfly5X,                        butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC4, butterfly6X,            butterfly6Y, this.paint);
                }

                if (this.shapeIndex == 11)
                {
                    c.drawBitmap(this.butterflyBitmap5, butterflyX, butterflyY, this.paint);
                    c.drawBitmap(this.petalB2, butterfly2X,                        butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC5, butterfly3X,                butterfly3Y,this.paint);
                    c.drawBitmap(this.butterflyBitmap5, butterfly4X, butterfly4Y,this.paint);

                    c.drawBitmap(this.petalB4, butterfly5X,                    butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC5, butterfly6X,                           butterfly6Y,this.paint);

                }

                if (this.shapeIndex == 12)
                {
                    c.drawBitmap(this.butterflyBitmap6, butterflyX, butterflyY, this.paint);
                    c.drawBitmap(this.petalB3, butterfly2X,                      butterfly2Y,this.paint);
                    c.drawBitmap(this.petalC6, butterfly3X,            butterfly3Y,this.paint);
                    c.drawBitmap(this.butterflyBitmap6, butterfly4X, butterfly4Y,this.paint);

                    c.drawBitmap(this.petalB5, butterfly5X,                    butterfly5Y,this.paint);
                    c.drawBitmap(this.petalC6, butterfly6X,                     butterfly6Y,this.paint);

                }}
                catch (Exception E)
                {


                }

            }
        }




    /**
     * Draws one frame and schedules the next. It is called by the handler loop and directly from
     * onSurfaceChanged, onOffsetsChanged and onVisibilityChanged. The removeCallbacks before
     * posting keeps those direct calls from starting a second loop.
     */
    final void redraw()
    {

        SurfaceHolder holder = this.getSurfaceHolder();
        Canvas c = null;
        try
        {
            // lockCanvas returns null when the surface cannot be drawn. In that case nothing is
            // painted, but the next frame is still scheduled below.
            c = holder.lockCanvas();
            if (c != null)
            {
                // Paired with the restore further down, so the translation to the centre applies
                // only to the fills and the first drawScene call.
                c.save();
                c.translate(this.centerX, this.centerY);
                c.drawColor(Color.BLACK);
                // Seconds since construction, used directly as a rotation angle in radians, so one
                // full turn takes about 6.28 s.
                float time = (SystemClock.elapsedRealtime() - this.startTime) / 1000f;
                float xRotation = 2.0f * (0.5f - this.xOffset);
                        // The colour fill repeats once per entry in lines. With an empty lines
                        // array the canvas keeps the black fill until drawScene paints. Parse
                        // failures are ignored here.
                        int linesLength = this.lines.length;
                        for (int i = 0; i < linesLength; i++)
                        {
                            try
                            {
                                if (this.backgroundColor.length() > 0) {
                                    c.drawColor(Color.parseColor(this.backgroundColor));
                                }
                            }
                            catch (Exception e)
                            {

                            }
                        }
                        this.drawScene(c);
                        int pointsLength = this.points.length;
                        for (int i = 0; i < pointsLength; i++) {
                            Point3D point = this.points[i];
                            float x = point.x;
                            float y = point.y;
                            float z = point.z;
                            //rotate in the y/z plane by time, then in the x/z plane by the page offset
                            float yy = (float) (Math.cos(time) * y + Math.sin(time) * z);
                            float zz = (float) (Math.cos(time) * z - Math.sin(time) * y);
                            float xx = (float) (Math.cos(xRotation) * x + Math.sin(xRotation) * zz);
                            z = (float) (Math.cos(xRotation) * zz - Math.sin(xRotation) * x);

                            // Perspective divide. At time 0 with xOffset 0.5 both rotations are
                            // identity, so the point (400, 0, 400) projects to x = 400 / (4 -
                            // 400/400) = 133.3. A rotated z of 1600 makes the divisor zero, and
                            // the result is infinite or NaN.
                            this.projectedPoints[i].x = xx / (4 - z / 400);
                            this.projectedPoints[i].y = yy / (4 - z / 400);
                            this.projectedPoints[i].z = 0;
                        }
                // The counters step after the first drawScene and before the second. The two calls
                // in one redraw can therefore see different shapeIndex and frameCounter40 values.
                ++this.frameCounter40;
                if(this.frameCounter40 == 40)
                {
                    this.frameCounter40 =1;
                }

                // frameCounter3 and frameCounter3b cycle through 0, 1, 2; frameCounter30 cycles
                // through 1 to 29 after its first wrap.
                ++this.frameCounter3;
                if(this.frameCounter3 == 3)
                {
                    this.frameCounter3 =0;
                }

                ++this.frameCounter3b;
                if(this.frameCounter3b == 3)
                {
                    this.frameCounter3b =0;
                }

                ++this.frameCounter30;
                if(this.frameCounter30 == 30)
                {
                    this.frameCounter30 =1;
                }
                ++this.shapeIndex;
                if(this.shapeIndex == 13)
                {
                    this.shapeIndex =1;
                }
                // Undoes the centre translation, so the second drawScene paints in plain surface
                // coordinates.
                c.restore();
                this.drawScene(c);

            }

        }
        finally
        {
            // Runs in finally, so the canvas is posted and released even if drawing throws. The
            // exception still propagates and skips the rescheduling below.
            if (c != null)
            {
                holder.unlockCanvasAndPost(c);
            }
        }
        this.handler.removeCallbacks(this.redrawTask);
        if (this.visible)
        {
            // A 200 ms delay gives about five frames per second while visible.
            this.handler.postDelayed(this.redrawTask, 200);
        }
    }

    @Override
    public final void onCreate(final SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Without this the engine gets no onTouchEvent calls, and the finger-following sprite
        // never moves.
        this.setTouchEventsEnabled(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping the loop and unregistering here means neither a pending redraw nor a preference
        // change reaches the engine after destruction.
        this.handler.removeCallbacks(this.redrawTask);
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);

    }

    @Override
    public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                       float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        // Stored for the x/z rotation in redraw. The immediate redraw shows the new angle without
        // waiting for the next scheduled frame.
        this.xOffset = xOffset;
        this.redraw();

    }

    /**
     * Reloads every setting whatever the key. It copies the preference strings into fields, picks
     * the foreground and background bitmaps, clears bgPrepared, and rebuilds points,
     * projectedPoints and lines from array resources.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        String shape = prefs.getString("cube2_shape", "back34");
        String background = prefs.getString("set_background", "back31");
        String sound = prefs.getString("set_sound", "Mute");
        String ownKiss = prefs.getString("ownkiss", "cube");
        String name = prefs.getString("name", "Darling");

        // The background and sound fields are replaced only while their current value is
        // non-empty. The shape, ownkiss and name values are taken only when the newly read string
        // is non-empty.
        if (this.backgroundColor.length() > 0)
            this.backgroundColor = background;

        if (this.soundName.length() > 0)
            this.soundName = sound;


        if	(shape.length() > 0) treeStyle = shape;

        if (ownKiss.length() > 0)
            this.ownKissStyle = ownKiss;

        if (name.length() > 0)
            this.userName = name;

        // Forces drawScene to rescale the possibly new bitmaps and rebuild the mirror on its next
        // scrolling call.
        this.bgPrepared = 0;

        // back31 and back32 from set_background pick the foreground image; any other value keeps
        // the current bitmap.
        if (this.backgroundColor.length() > 0) {
            if (this.backgroundColor.equals("back31"))
                foregroundBitmap     = BitmapFactory.decodeResource(this.service.getResources(),
                        R.drawable.tree2);

            if (this.backgroundColor.equals("back32"))
                foregroundBitmap     = BitmapFactory.decodeResource(this.service.getResources(),
                        R.drawable.tree);
        }

        // back33 and back34 from cube2_shape pick the background image; other values, Enable
        // included, keep the current bitmap.
        if (treeStyle.length() > 0) {
            if (treeStyle.equals("back33"))
                backgroundBitmap     = BitmapFactory.decodeResource(this.service.getResources(),
                        R.drawable.n5);

            if (treeStyle.equals("back34"))
                backgroundBitmap     = BitmapFactory.decodeResource(this.service.getResources(),
                        R.drawable.tree4);
        }
        try {
            if (this.backgroundColor.length() > 0) {
                if (this.backgroundColor.equals("random")) {

                }
            }
        } catch (
                Exception E) {
        }

        final Resources res = this.service.getResources();

        // Both names are resolved by lookup at run time. getIdentifier returns 0 when no such
        // array exists, and getStringArray then throws Resources.NotFoundException.
        String pointsName = new StringBuilder("cube").append("points").toString();
        String linesName = new StringBuilder("cube").append("lines").toString();

            final int pointsId = res.getIdentifier(pointsName, "array", this.service.getPackageName());
            final int linesId = res.getIdentifier(linesName, "array", this.service.getPackageName());
            String[] pointsParts = res.getStringArray(pointsId);
            int pointsLength = pointsParts.length;
            // projectedPoints is sized and filled alongside points, so redraw can index both with
            // the same i.
            this.points = new Point3D[pointsLength];
            this.projectedPoints = new Point3D[pointsLength];
            for (int i = 0; i < pointsLength; i++) {
                this.points[i] = new Point3D();
                this.projectedPoints[i] = new Point3D();
                // Each entry holds three space-separated numbers; "100 -50 25" gives x 100, y -50,
                // z 25. A missing part throws ArrayIndexOutOfBoundsException and a non-number
                // throws NumberFormatException.
                String[] coord = pointsParts[i].split(" ");
                this.points[i].x = Float.valueOf(coord[0]);
                this.points[i].y = Float.valueOf(coord[1]);
                this.points[i].z = Float.valueOf(coord[2]);
            }

            String[] linesParts = res.getStringArray(linesId);
            int linesLength = linesParts.length;
            this.lines = new LineIndices[linesLength];
            for (int i = 0; i < linesLength; i++) {
                this.lines[i] = new LineIndices();
                // Each entry holds two space-separated point indices, such as "0 1". They are not
                // checked against the length of points.
                String[] indices = linesParts[i].split(" ");
                this.lines[i].i1 = Integer.valueOf(indices[0]);
                this.lines[i].i2 = Integer.valueOf(indices[1]);
            }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                                       int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        // Centre and size are read by redraw and drawScene. The redraw that follows paints at the
        // new size and starts the loop if the engine is visible.
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.screenWidth = width;
        this.screenHeight = height;
        this.redraw();
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder holder) {

        super.onSurfaceDestroyed(holder);
        // Clearing visible and the pending task ends the redraw loop, since no surface remains to
        // lock.
        this.visible = false;
        this.handler.removeCallbacks(this.redrawTask);
    }

    @Override
    public final void onTouchEvent(MotionEvent event)
    {
        // Only ACTION_MOVE records a position; down, up, cancel and every other action reset it to
        // -1. For example, DOWN gives -1, MOVE to (300, 500) records that point, and UP gives -1
        // again, so a touch that never moves leaves no mark.
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            this.touchX = event.getX();
            this.touchY = event.getY();
        }
        else
        {
            this.touchX = -1;
            this.touchY = -1;
        }
        super.onTouchEvent(event);
    }

    @Override
    public final void onVisibilityChanged(final boolean visible) {

        this.visible = visible;
        // Becoming visible draws at once and, through redraw, restarts the 200 ms loop. Hiding
        // only drops the pending frame.
        if (visible) {
            this.redraw();
        } else {
            this.handler.removeCallbacks(this.redrawTask);
        }
    }
}
