package app.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import revealview.RevealDelegate;
import revealview.RevealWidget;

/**
 * Layout whose drawing, opacity and reveal state all pass through a RevealDelegate. superDraw and
 * superIsOpaque expose the plain base behaviour to it.
 */
public class CircularRevealFrameLayout extends FrameLayout implements RevealWidget {
    @NonNull
    private final RevealDelegate revealDelegate;

    public CircularRevealFrameLayout(Context context) {
        this(context, null);
    }

    public CircularRevealFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Assigned only after the super constructor returns, which is why draw and isOpaque check
        // for null.
        this.revealDelegate = new RevealDelegate(this);
    }

    @Override
    public void buildCache() {
        this.revealDelegate.buildCache();
    }

    @Override
    public void destroyCache() {
        this.revealDelegate.destroyCache();
    }

    @Override
    public void draw(Canvas canvas) {
        // The delegate is still null while the super constructor runs.
        RevealDelegate delegate = this.revealDelegate;
        if (delegate != null) {
            delegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void superDraw(Canvas canvas) {
        // Goes straight to the base draw, skipping the delegate.
        super.draw(canvas);
    }

    @Override
    public boolean superIsOpaque() {
        return super.isOpaque();
    }

    @Override
    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        return this.revealDelegate.getCircularRevealOverlayDrawable();
    }

    @Override
    public int getCircularRevealScrimColor() {
        return this.revealDelegate.getCircularRevealScrimColor();
    }

    @Override
    @Nullable
    public RevealInfo getRevealInfo() {
        return this.revealDelegate.getRevealInfo();
    }

    @Override
    public boolean isOpaque() {
        RevealDelegate delegate = this.revealDelegate;
        // Same guard as draw: until the delegate exists, the base opacity applies.
        if (delegate != null) {
            return delegate.isOpaque();
        }
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        this.revealDelegate.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        this.revealDelegate.setCircularRevealScrimColor(color);
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        this.revealDelegate.setRevealInfo(revealInfo);
    }
}
