package revealview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Draws a RevealWidget cut to the circle of its RevealInfo; with no RevealInfo it is shown whole.
 * The widget must be a View.
 */
public class RevealDelegate {
    private final RevealWidget widget;
    private final View view;
    private final Path path = new Path();
    @Nullable
    private RevealWidget.RevealInfo revealInfo;
    @Nullable
    private Drawable overlayDrawable;
    @ColorInt
    private int scrimColor;
    @Nullable
    private Bitmap cache;

    public RevealDelegate(RevealWidget widget) {
        this.widget = widget;
        this.view = (View) widget;
    }

    /**
     * Draws the content once into a bitmap, which draw paints until destroyCache.
     */
    public void buildCache() {
        if (this.view.getWidth() <= 0 || this.view.getHeight() <= 0) {
            return;
        }
        this.cache = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
        this.widget.superDraw(new Canvas(this.cache));
    }

    public void destroyCache() {
        this.cache = null;
        this.view.invalidate();
    }

    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        if (!isFullyShown()) {
            this.path.rewind();
            this.path.addCircle(this.revealInfo.centerX, this.revealInfo.centerY, this.revealInfo.radius, Path.Direction.CW);
            canvas.clipPath(this.path);
        }
        if (this.cache != null) {
            canvas.drawBitmap(this.cache, 0, 0, null);
        } else {
            this.widget.superDraw(canvas);
        }
        if (Color.alpha(this.scrimColor) > 0) {
            canvas.drawColor(this.scrimColor);
        }
        canvas.restoreToCount(saveCount);
        if (this.revealInfo != null && this.overlayDrawable != null) {
            int width = this.overlayDrawable.getIntrinsicWidth();
            int height = this.overlayDrawable.getIntrinsicHeight();
            int left = (int) (this.revealInfo.centerX - width / 2f);
            int top = (int) (this.revealInfo.centerY - height / 2f);
            this.overlayDrawable.setBounds(left, top, left + width, top + height);
            this.overlayDrawable.draw(canvas);
        }
    }

    public boolean isOpaque() {
        return this.widget.superIsOpaque() && isFullyShown();
    }

    /**
     * True with no RevealInfo, or when the circle reaches every corner of the view.
     */
    private boolean isFullyShown() {
        if (this.revealInfo == null) {
            return true;
        }
        float dx = Math.max(this.revealInfo.centerX, this.view.getWidth() - this.revealInfo.centerX);
        float dy = Math.max(this.revealInfo.centerY, this.view.getHeight() - this.revealInfo.centerY);
        return dx * dx + dy * dy <= this.revealInfo.radius * this.revealInfo.radius;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return this.overlayDrawable;
    }

    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        this.overlayDrawable = drawable;
        this.view.invalidate();
    }

    @ColorInt
    public int getCircularRevealScrimColor() {
        return this.scrimColor;
    }

    public void setCircularRevealScrimColor(@ColorInt int color) {
        this.scrimColor = color;
        this.view.invalidate();
    }

    @Nullable
    public RevealWidget.RevealInfo getRevealInfo() {
        return this.revealInfo;
    }

    public void setRevealInfo(@Nullable RevealWidget.RevealInfo revealInfo) {
        this.revealInfo = revealInfo;
        this.view.invalidate();
    }
}
