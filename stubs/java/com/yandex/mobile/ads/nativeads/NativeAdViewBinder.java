// Stand-in for the Yandex Mobile Ads SDK (no ad service runs here): only the members the app calls.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final TextView titleView, domainView, warningView, sponsoredView, priceView;
    final View callToActionView;
    final ImageView feedbackView, iconView;
    final MediaView mediaView;

    private NativeAdViewBinder(Builder b) {
        nativeAdView = b.nativeAdView;
        titleView = b.titleView; domainView = b.domainView; warningView = b.warningView;
        sponsoredView = b.sponsoredView; priceView = b.priceView; callToActionView = b.callToActionView;
        feedbackView = b.feedbackView; iconView = b.iconView; mediaView = b.mediaView;
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private TextView titleView, domainView, warningView, sponsoredView, priceView;
        private View callToActionView;
        private ImageView feedbackView, iconView;
        private MediaView mediaView;

        public Builder(NativeAdView nativeAdView) { this.nativeAdView = nativeAdView; }

        public Builder setTitleView(TextView v) { titleView = v; return this; }
        public Builder setDomainView(TextView v) { domainView = v; return this; }
        public Builder setWarningView(TextView v) { warningView = v; return this; }
        public Builder setSponsoredView(TextView v) { sponsoredView = v; return this; }
        public Builder setPriceView(TextView v) { priceView = v; return this; }
        public Builder setCallToActionView(View v) { callToActionView = v; return this; }
        public Builder setFeedbackView(ImageView v) { feedbackView = v; return this; }
        public Builder setIconView(ImageView v) { iconView = v; return this; }
        public Builder setMediaView(MediaView v) { mediaView = v; return this; }
        public NativeAdViewBinder build() { return new NativeAdViewBinder(this); }
    }
}
