// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
// A real View so layouts can inflate it; a bound ad shows a solid placeholder image.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    void showPlaceholder() {
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(new ColorDrawable(0xFF4CAF50));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
