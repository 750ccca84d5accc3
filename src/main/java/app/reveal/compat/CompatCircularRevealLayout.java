package app.reveal.compat;

import android.content.Context;
import android.util.AttributeSet;

import annotation.NonNull;
import annotation.Nullable;

import revealview.RevealLayout;

/**
 * Deprecated; adds nothing, and both constructors forward unchanged to RevealLayout.
 */
@Deprecated
public class CompatCircularRevealLayout extends RevealLayout {
    public CompatCircularRevealLayout(@NonNull Context context) {
        this(context, null);
    }

    public CompatCircularRevealLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
