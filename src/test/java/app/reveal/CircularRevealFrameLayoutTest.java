/*
 * Checks, with native graphics, that three reveal layouts (the base class and two compat
 * subclasses) draw the same way. With no reveal set, each shows plain content and reports opaque.
 * With a circle set, each shows an overlay drawable, a scrim colour, and an opaque flag that
 * follows whether the circle covers the whole view. layouts builds each one at 100 by 100 on blue,
 * and render draws one into a fresh bitmap so pixels can be read back.
 */
package app.reveal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.reveal.compat.CompatCircularRevealFrameLayout;
import app.reveal.compat.CompatCircularRevealLayout;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("deprecation")
public class CircularRevealFrameLayoutTest {
    private static List<CircularRevealFrameLayout> layouts() {
        Context context = RuntimeEnvironment.getApplication();
        List<CircularRevealFrameLayout> layouts = List.of(new CircularRevealFrameLayout(context),
                new CompatCircularRevealLayout(context), new CompatCircularRevealFrameLayout(context));
        for (CircularRevealFrameLayout layout : layouts) {
            layout.setBackgroundColor(Color.BLUE);
            // Exact 100 px measure and layout are needed before draw; without them the view has
            // zero size and render would leave the bitmap empty.
            layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 100, 100);
        }
        return layouts;
    }

    private static Bitmap render(CircularRevealFrameLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsTheContentUnderTheScrimAndTheOverlay() {
        for (CircularRevealFrameLayout layout : layouts()) {
            assertEquals(Color.BLUE, render(layout).getPixel(99, 99));
            assertTrue(layout.isOpaque());

            // A radius-20 circle at (30, 30) leaves most of the 100 by 100 view uncovered, so the
            // layout must stop reporting opaque.
            layout.setRevealInfo(new RevealInfo(30, 30, 20));
            assertFalse(layout.isOpaque());
            layout.setCircularRevealScrimColor(Color.RED);
            GradientDrawable overlay = new GradientDrawable();
            overlay.setColor(Color.GREEN);
            overlay.setBounds(0, 0, 10, 10);
            layout.setCircularRevealOverlayDrawable(overlay);
            Bitmap bitmap = render(layout);
            // These assertions require green at the circle centre, red at (40, 30) on the circle's
            // edge, and red at the far corner (99, 99) outside the circle.
            assertEquals(Color.GREEN, bitmap.getPixel(30, 30));
            assertEquals(Color.RED, bitmap.getPixel(40, 30));
            assertEquals(Color.RED, bitmap.getPixel(99, 99));

            // A circle that reaches every corner shows the whole layout.
            layout.setRevealInfo(new RevealInfo(50, 50, 71));
            // Radius 71 works because the distance from (50, 50) to any corner is sqrt(50² + 50²),
            // about 70.7, so 71 reaches all four corners while 70 would not.
            assertTrue(layout.isOpaque());
        }
    }
}
