/*
 * Lets a layout build this web view from a Context and AttributeSet, both passed unchanged to the
 * SDK WebView it extends.
 */
package web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view that MainActivity adds to ll_main_view.
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
