/*
 * Plain mutable holder that pairs an Intent with its display label and icon.
 */
package naveen.Tree3D;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class AppEntry {

	public Intent intent;
	public CharSequence label;
	public Drawable icon;
}
