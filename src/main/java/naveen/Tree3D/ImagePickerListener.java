/*
 * Handles a choice in the image source dialog by starting another activity for a result. Item 1
 * launches the camera, which writes to a new file whose Uri is stored on MainActivity first. Any
 * other item opens a chooser for picking an image. Request codes 1 and 3 let the activity tell the
 * two results apart.
 */
package naveen.Tree3D;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/** Handles the image source dialog: camera capture or picking an image from the gallery */
final class ImagePickerListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ImagePickerListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name carries the current milliseconds, so successive captures get distinct
            // names in the external storage root.
            this.activity.capturedImageUri = Uri.fromFile(
                    new File(Environment.getExternalStorageDirectory(),
                            "TouchMe_" + String.valueOf(System.currentTimeMillis())
                                    + ".jpg"));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.capturedImageUri);
            try {
                cameraIntent.putExtra("return-data", true);


                // With no camera app installed this throws ActivityNotFoundException, which is
                // only logged, and capturedImageUri stays set.
                this.activity.startActivityForResult(cameraIntent, 1);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else {

            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

            this.activity.startActivityForResult(Intent.createChooser(galleryIntent, "Complete action using"), 3);

        }
    }

}
