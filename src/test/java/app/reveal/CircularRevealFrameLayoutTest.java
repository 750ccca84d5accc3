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
import revealview.RevealWidget.RevealInfo;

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
    public void drawsOnlyInsideTheRevealCircle() {
        for (CircularRevealFrameLayout layout : layouts()) {
            Bitmap whole = render(layout);
            assertEquals(Color.BLUE, whole.getPixel(0, 0));
            assertEquals(Color.BLUE, whole.getPixel(99, 99));
            assertTrue(layout.isOpaque());

            layout.setRevealInfo(new RevealInfo(50, 50, 20));
            Bitmap cut = render(layout);
            assertEquals(Color.BLUE, cut.getPixel(50, 50));
            assertEquals(Color.BLUE, cut.getPixel(65, 50));
            assertEquals(0, cut.getPixel(75, 50));
            assertEquals(0, cut.getPixel(0, 0));
            assertFalse(layout.isOpaque());

            layout.setRevealInfo(new RevealInfo(50, 50, 71));
            assertTrue(layout.isOpaque());
        }
    }

    @Test
    public void scrimCoversTheShownPartAndOverlaySitsOnTheCentre() {
        CircularRevealFrameLayout layout = layouts().get(0);
        layout.setRevealInfo(new RevealInfo(30, 30, 20));
        layout.setCircularRevealScrimColor(Color.RED);
        GradientDrawable overlay = new GradientDrawable();
        overlay.setColor(Color.GREEN);
        overlay.setSize(10, 10);
        layout.setCircularRevealOverlayDrawable(overlay);
        Bitmap bitmap = render(layout);
        assertEquals(Color.GREEN, bitmap.getPixel(30, 30));
        assertEquals(Color.RED, bitmap.getPixel(40, 30));
        assertEquals(0, bitmap.getPixel(60, 30));

        layout.setCircularRevealScrimColor(Color.TRANSPARENT);
        assertEquals(Color.BLUE, render(layout).getPixel(40, 30));
    }

    @Test
    public void cacheHoldsTheContentUntilDestroyed() {
        CircularRevealFrameLayout layout = layouts().get(0);
        layout.setRevealInfo(new RevealInfo(50, 50, 20));
        layout.buildCache();
        layout.setBackgroundColor(Color.RED);
        assertEquals(Color.BLUE, render(layout).getPixel(50, 50));
        assertEquals(0, render(layout).getPixel(0, 0));
        layout.destroyCache();
        assertEquals(Color.RED, render(layout).getPixel(50, 50));
    }
}
