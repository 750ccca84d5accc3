package revealview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A view whose drawing a RevealDelegate cuts to a circle. superDraw and superIsOpaque give the
 * delegate the view's plain behaviour.
 */
public interface RevealWidget {
    void buildCache();

    void destroyCache();

    void superDraw(Canvas canvas);

    boolean superIsOpaque();

    @Nullable
    Drawable getCircularRevealOverlayDrawable();

    void setCircularRevealOverlayDrawable(@Nullable Drawable drawable);

    @ColorInt
    int getCircularRevealScrimColor();

    void setCircularRevealScrimColor(@ColorInt int color);

    @Nullable
    RevealInfo getRevealInfo();

    void setRevealInfo(@Nullable RevealInfo revealInfo);

    /**
     * The circle that is shown: its centre and radius, in the view's own pixels.
     */
    class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }
}
