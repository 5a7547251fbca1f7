/*
 * Main screen that offers tree and background styles as live wallpapers and shows an AdView banner
 * above the layout. onCreate builds the layout, inserts the banner at the top of rootViewGroup and
 * wires the buttons to listener classes that each receive this activity. The public methods taking
 * a View open confirmation dialogs whose Yes buttons hand this activity to further listeners.
 * Touching the screen plays a one-shot frame animation built from saved preferences. The back key
 * passes a fresh request to adInterstitial before closing.
 */
package naveen.Tree3D;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.c_2;
import com.google.ads.d_2;

import java.io.File;

public class MainActivity1 extends Activity implements c_2 {


	AnimationDrawable frameAnimation;
	private com.google.ads.AdView adView;
	com.google.ads.h adInterstitial = null;
	String firstValue="";
	String secondValue="";
	String thirdValue="";



	/**
	 * Overrides the c_2 method. adInterstitial is assigned in onCreate, so this needs onCreate to
	 * have run; b() is called only when a() on it returns true.
	 */
	@Override
	public final void a() {
		// Ad listener callback.
		if(adInterstitial.a()) {
			adInterstitial.b();
		}
	}




	/**
	 * Opens the system live wallpaper chooser. The toast comes after startActivity, so when no
	 * activity handles the chooser action, the ActivityNotFoundException skips the toast and
	 * nothing else happens.
	 */
	public void bg(View v){
		

	    try {
	        Intent intent = new Intent();
	        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	        
	      
	        startActivity(intent);
	       Toast.makeText(getApplicationContext(), "Set Greetings Live Wall Pappers", Toast.LENGTH_SHORT).show();
	         }
	    catch (ActivityNotFoundException e) {
	    }
	}



	/**
	 * Asks for confirmation first, and only the Yes button reaches SkyTreeShapeListener with this
	 * activity. bgtwo, treeone and treetwo follow the same pattern with their own listener pairs.
	 */
	public void bgone(View v){


		AlertDialog.Builder dialog =  new AlertDialog.Builder(this)
		.setTitle("Do you want set this Moving Backroubd for Tree as live wallpaper")
		.setPositiveButton("Yes", new SkyTreeShapeListener(this))
		.setNegativeButton("No", new DismissDialogListener(this));
		dialog.show();

	}


	public void bgtwo(View v){


		AlertDialog.Builder dialog =  new AlertDialog.Builder(this)
		.setTitle("Do you want set this Moving Backroubd for Tree as live wallpaper")
		.setPositiveButton("Yes", new SkyTreeShapeAltListener(this))
		.setNegativeButton("No", new CloseDialogListener(this));
		dialog.show();

	}


	public void live(View v){
	}




	@Override
	public void onCreate(Bundle savedInstanceState) {




		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main2);
		adView = new com.google.ads.AdView(this, com.google.ads.g.b,"YOUR_ADMOB_BANNER_ID");





		LinearLayout layout = (LinearLayout)findViewById(R.id.rootViewGroup);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT, 
				android.widget.LinearLayout.LayoutParams.FILL_PARENT);
		// Index 0 puts the banner ahead of every child already inflated from main2.
		layout.addView(adView, 0, params);




		d_2 adReq = new d_2();
		adReq.a(com.google.ads.f.FEMALE);
		adReq.a(d_2.a_3);

		adView.a(adReq);  

		adInterstitial = new com.google.ads.h(this,"YOUR_ADMOB_INTERSTITIAL_ID");
		// Passes this activity in as its c_2, which is the interface the a() override above
		// implements.
		adInterstitial.a(this);


		Button playPause = (Button) findViewById(R.id.play_pause);
		playPause.setOnClickListener(new SunFlowerWallpaperListener(this));





		Button sms = (Button) findViewById(R.id.sms);
		sms.setOnClickListener(new SmsClickListener(this));


		Button nar=(Button)findViewById(R.id.nar);
		// The button is hidden but still laid out and wired: INVISIBLE keeps its space, and its
		// listener matters only if something makes it visible again.
		nar.setVisibility(View.INVISIBLE);
		nar.setOnClickListener(new NarClickListener(this));

	}

	/**
	 * Adds a single item with id 2, which onOptionsItemSelected turns into the store search link.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(Menu.NONE, 2, 1, "More Apps")
		.setShortcut('4', 'd')
		.setIcon(R.drawable.moreap);

		return true;
	}


	public void ratings(View v){
		Intent rate = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=example.Tree3D"));
		startActivity(rate);

	}




	public void treeone(View v){

		AlertDialog.Builder dialog =  new AlertDialog.Builder(this)
		.setTitle("Do you want set this tre style as live wallpaper")
		.setPositiveButton("Yes", new SelectTreeBackgroundListener(this))
		.setNegativeButton("No", new NegativeDialogListener(this));
		dialog.show();

	}

	public void treetwo(View v){
		AlertDialog.Builder dialog =  new AlertDialog.Builder(this)
		.setTitle("Do you want set this 3D as live wallpaper")
		.setPositiveButton("Yes", new TreeBackgroundListener(this))
		.setNegativeButton("No", new CancelDialogListener(this));
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Sends a fresh request through adInterstitial before finish(). Every key returns false,
		// this one included, so the event is left unhandled for the framework.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			d_2 adReq = new d_2();
			adInterstitial.a(adReq);

			finish();
			
		}


		return false;
	}



	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each case opens a fixed screen or link and returns true. Ids without a case, such as 6,
		// go to the superclass.
		switch (item.getItemId()) {

		case 1:
			System.out.println("..............................");
			Intent preferencesActivity = new Intent().setClass(this, KissWallpaperSettings.class);
			startActivity(preferencesActivity);
			return true;


		case 2:
			System.out.println("..............................");
			Intent moreApps = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/search?q=Example+Publisher"));
			startActivity(moreApps);


			return true;

		case 3:
			System.out.println("..............................");
			Intent smsApp = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=example.SMS"));
			startActivity(smsApp);   


			return true;

		case 4:
			System.out.println("..............................");
			Intent diwaliApp = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=example.Diwali"));
			startActivity(diwaliApp);   


			return true;

		case 5:
			System.out.println("..............................");
			Intent narakasurApp = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=example.Narakasur"));
			startActivity(narakasurApp);   


			return true;


		case 7:
			System.out.println("..............................");
			Intent transparentApp = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=example.Transparent"));
			startActivity(transparentApp);   

			return true;

		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {



		if (event.getAction() == MotionEvent.ACTION_DOWN)   {
			// A new drawable is built on each press, so frames from earlier touches never pile up.
			frameAnimation = new AnimationDrawable();
			SharedPreferences settings = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
			String ownpath=settings.getString("ownkiss", "");
			String userText = settings.getString("name", "");
			// Keys come from the private cube2settings file. A missing key gives an empty string,
			// or lipsch1 for the shape.
			String set_shape=settings.getString("cube2_shape","lipsch1");

			if(userText.length() > 1){ 
				try{  
					findViewById(R.id.txt1); 
				}catch(Exception e){

				}
			}



			// A length above 1 skips empty and single-character paths. With an existing file, the
			// animation gets a 400 ms user image before the transparent frame, 800 ms in all.
			// Otherwise it is just the 400 ms transparent frame. A decoding exception is
			// swallowed, so a bad file only drops its own frame.
			if(ownpath.length() > 1){
				try{ 

					File file = new File(ownpath); 
					if (file.exists()) { 

						Bitmap bMap = BitmapFactory.decodeFile(ownpath); 
						BitmapDrawable bMapDrawable = new BitmapDrawable(bMap);

						frameAnimation.addFrame(bMapDrawable, 400);
					} 
				}catch(Exception e){

				}
			}

			if(set_shape.length() > 1){
				try{ 

					if(set_shape.equals("lipsch1")){
					}else 	if(set_shape.equals("lipsch2")){
					}else 	if(set_shape.equals("lipsch3")){ 
					}else 	if(set_shape.equals("lipsch4")){
					}else 	if(set_shape.equals("lipsch5")){
					}else 	if(set_shape.equals("lipsch6")){
					} 
				}catch(Exception e){

				}
			}

			frameAnimation.addFrame(getResources().getDrawable(R.drawable.transp), 400);

			// One-shot, so playback stops on the last frame, the transparent one, instead of
			// looping.
			frameAnimation.setOneShot(true);	



			ImageView iv1 = (ImageView) findViewById(R.id.img1);





			iv1.setImageDrawable(frameAnimation);


			// Start the animation.
			iv1.post(new StartAnimationTask(this));


		}
		// Every touch event is reported as consumed, but only ACTION_DOWN builds and starts an
		// animation.
		return true; 


	}


}
