/*
 * Same in effect as CompatCircularRevealFrameLayout: a deprecated subclass of
 * CircularRevealFrameLayout whose two constructors only delegate, with the one-argument form
 * passing a null AttributeSet.
 */
package app.reveal.compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reveal.CircularRevealFrameLayout;

@Deprecated
public class CompatCircularRevealLayout extends CircularRevealFrameLayout {
    public CompatCircularRevealLayout(@NonNull Context context) {
        this(context, null);
    }

    public CompatCircularRevealLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
