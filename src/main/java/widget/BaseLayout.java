package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FrameLayout that the reveal layouts extend.
 */
public class BaseLayout extends FrameLayout {
    public BaseLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
