/*
 * Adds nothing to CircularRevealFrameLayout: both constructors pass straight to it, so drawing,
 * opacity and reveal state behave the same. The class is marked deprecated.
 */
package app.reveal.compat;

import android.content.Context;
import android.util.AttributeSet;

import app.reveal.CircularRevealFrameLayout;

@Deprecated
public class CompatCircularRevealFrameLayout extends CircularRevealFrameLayout {
    public CompatCircularRevealFrameLayout(Context context) {
        this(context, null);
    }

    public CompatCircularRevealFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
