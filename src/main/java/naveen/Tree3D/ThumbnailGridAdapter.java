/*
 * Supplies a grid-style widget with 34 fixed cells, each an image plus a caption. The constructor
 * decodes every drawable up front into the bitmaps array. getView later pairs bitmaps[position]
 * with a caption chosen by the same index, so the two if-chains must stay aligned position for
 * position. getCount, getItem and getItemId read that array or index directly. The bitmaps stay
 * referenced for as long as the adapter lives.
 */
package naveen.Tree3D;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailGridAdapter extends BaseAdapter {

	final FlashScreen flashScreen;
	/**
	 * The size of the bitmaps array, whose length getCount returns.
	 */
	final int imageCount=34;
	/**
	 * Holds one decoded bitmap per cell, indexed by grid position. It is filled once in the
	 * constructor and never replaced afterwards.
	 */
	private Bitmap[] bitmaps;
	private Context context;
	/**
	 * Created from the constructor's context and reused by getView for every new cell.
	 */
	private LayoutInflater inflater;

	/**
	 * Decodes all 34 resources synchronously on the calling thread, so constructing the adapter
	 * costs one full decode per cell before the grid can show anything.
	 */
	ThumbnailGridAdapter(FlashScreen screen, Context c) {
		flashScreen = screen;
		context = c;
		inflater = LayoutInflater.from(context);
		bitmaps = new Bitmap[imageCount];
		// Each pass matches exactly one of the index tests below. The chain covers every index
		// from 0 to 33, so with imageCount at 34 every slot gets a bitmap. Raising imageCount
		// without adding a branch leaves the new slots null.
		for (int i = 0; i < imageCount; i++)
		{

			if(i == 0){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.hanuicon96); 
			}


			if(i == 1){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.skyicon);  
			}


			if(i == 2){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.love);  
			}

			if(i == 3){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.emalicon96);  
			}



			if(i == 4){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.jesustouch);  
			}

			if(i == 5){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.kissu);  
			}

			if(i == 6){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.smsicon);  
			}


			// Index 7 loads moreapps here, and getView labels position 7 "More Apps". Moving a
			// branch without moving its caption mismatches image and text.
			if(i == 7){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.moreapps);  
			}


			if(i == 8){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.transip);  
			}


			if(i == 9){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.quickappicon96);  
			}


			if(i == 10){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.useme);  
			}




			if(i == 11){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.nailicon96);  
			}

			if(i == 12){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.traniphone);  
			}





			if(i == 13){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.galaxys4);  
			}


			if(i == 14){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.bulbblink);  
			}

			if(i == 15){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.xperiaicon96z); 
			}




			if(i == 16){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.tajicon96); 
			}





			if(i == 17){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.eyeicon96); 
			}

			if(i == 18){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.shivaonsky); 
			}

			if(i == 19){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.jesuscandle); 
			}

			if(i == 20){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.lovelyroseicon96n); 
			}

			if(i == 21){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.mehendi96); 
			}

			if(i == 22){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.skeletondance); 
			}

			if(i == 23){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.tie); 
			}


			if(i == 24){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.bookmarks); 
			}

			if(i == 25){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.ayodya); 
			}




			if(i == 26){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.vflag); 
			}



			if(i == 27){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.navami); 
			}



			if(i == 28){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.hanumantouch); 
			}



			if(i == 29){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.rama); 
			}



			if(i == 30){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.chalisa); 
			}



			if(i == 31){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.vishu); 
			}



			if(i == 32){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.rasipahal); 
			}



			if(i == 33){
				bitmaps[i] = BitmapFactory.decodeResource(this.context.getResources(), 
						R.drawable.lip96); 
			}


		}

	}
	/**
	 * Reads the array length rather than imageCount; the two agree because the array is sized from
	 * imageCount.
	 */
	@Override
	public final int getCount() {

		return bitmaps.length;
	}


	/**
	 * Returns the raw Bitmap. A position outside 0 to 33 throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Object getItem(int position) {

		return bitmaps[position]; 
	}


	/**
	 * Uses the position itself as the id, which stays stable because cells never move or change.
	 */
	@Override
	public final long getItemId(int position) {

		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) { 

		// Reuses the recycled cell when one is given, and inflates botomgrid4 only when the grid
		// supplies none.
		View v=convertView;

		if(convertView == null)
		{
			v = inflater.inflate(R.layout.botomgrid4, null); 
		}
		// Both image and caption are set on every call, recycled cells included, so no cell keeps
		// the picture or text of the position it showed before.
		ImageView imageView = (ImageView)v.findViewById(R.id.image); 
		imageView.setImageBitmap(bitmaps[position]);
		TextView captionText = (TextView)v.findViewById(R.id.text); 
		// Falls back to the position number as the caption. Every position from 0 to 33 overwrites
		// it below, so the number shows only for a position without its own branch, for example
		// position 34 if imageCount were raised to 35.
		captionText.setText(String.valueOf(position));
		// The tests are independent ifs rather than else-if, so all 34 are checked on every call;
		// at most one matches because positions are distinct.
		if(position == 0){
			captionText.setText("Hanuman @ Sky");
		}
		if(position == 1){
			captionText.setText("Moving Sky");
		}

		if(position == 2){
			captionText.setText("Touch Me Love you");
		}

		if(position == 3){
			captionText.setText("eMail annoumner");
		}


		if(position == 4){
			captionText.setText("Jesus Touch");
		}

		if(position == 5){
			captionText.setText("Touch Me Kiss U");
		}

		if(position == 6){
			captionText.setText("SMS annoumner");
		}


		if(position == 7){
			captionText.setText("More Apps");
		}

		if(position == 8){
			captionText.setText("Transparent Launcher");
		}

		if(position == 9){
			captionText.setText("Quick App Opener");
		}


		if(position == 10){
			captionText.setText("Use Me");
		}


		if(position == 11){
			captionText.setText("Nail Art");
		}

		if(position == 12){
			captionText.setText("Transparent iPhone");
		}


		if(position == 13){
			captionText.setText("Galaxy S4 live wall");
		}

		if(position == 14){
			captionText.setText("Blinking Bulb");
		}

		if(position == 15){
			captionText.setText("Xperia Z live wall");
		}

		if(position == 16){
			captionText.setText("TajMahal Taj");
		}


		if(position == 17){
			captionText.setText("Eye Blinking");
		}

		if(position == 18){
			captionText.setText("Shiva on moving Sky");
		}

		if(position == 19){
			captionText.setText("Jesues Magic Candle Touch");
		}

		if(position == 20){
			captionText.setText("Lovely Rose");
		}

		if(position == 21){
			captionText.setText("New Mehndi");
		}

		if(position == 22){
			captionText.setText("Dancing Skelton");
		}

		if(position == 23){
			captionText.setText("Tie ?");
		}


		if(position == 24){
			captionText.setText("Bookmark Backup");
		}

		if(position == 25){
			captionText.setText("Ayodaya Temple");
		}


		if(position == 26){
			captionText.setText("Victory Flag");
		}



		if(position == 27){
			captionText.setText("Ram Navami");
		}



		if(position == 28){
			captionText.setText("Hanuman Touch");
		}




		if(position == 29){
			captionText.setText("Jai Sri Rem Touch");
		}



		if(position == 30){
			captionText.setText("Hanuman Chalisa");
		}


		if(position == 31){
			captionText.setText("Vishu");
		}




		if(position == 32){
			captionText.setText("Rasiphalalu");
		}



		if(position == 33){
			captionText.setText("Lip care");
		}


		// Returns the same view object it filled, whether recycled or newly inflated.
		return v; 
	} 

}
