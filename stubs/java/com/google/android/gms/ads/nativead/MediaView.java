// Stand-in for the Google Mobile Ads SDK (no ad service runs here): only the members the app calls.
// A real View so layouts can inflate it; it shows the media content's placeholder image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public MediaContent getMediaContent() { return mediaContent; }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
        removeAllViews();
        if (content != null && content.getMainImage() != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(content.getMainImage());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
