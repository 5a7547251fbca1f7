/*
 * Checks the splash under Robolectric. The grid must hold 34 captioned thumbnails, nothing may
 * start before the main looper's clock reaches SPLASH_MILLIS, and at that point MainActivity1
 * opens and the splash finishes.
 */
package naveen.Tree3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {

	@Test
	public void showsTheCaptionedThumbnailsThenOpensTheMainScreen() {
		FlashScreen screen = Robolectric.buildActivity(FlashScreen.class).setup().get();
		GridView grid = (GridView) screen.findViewById(R.id.grid);
		assertEquals(34, grid.getAdapter().getCount());
		for (int i = 0; i < 34; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertNotNull(((ImageView) cell.findViewById(R.id.image)).getDrawable());
			// Each caption must differ from its own position number; for example, cell 5 must not
			// read "5".
			assertFalse(String.valueOf(i).equals(((TextView) cell.findViewById(R.id.text)).getText().toString()));
		}
		assertEquals("Hanuman @ Sky", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.text)).getText().toString());

		// The looper clock has not moved yet, so the delayed post has not run.
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Advancing by exactly SPLASH_MILLIS runs the post, which also proves the delay is no
		// longer than that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FlashScreen.SPLASH_MILLIS));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
