/*
 * Starts an InMobi interstitial load by building targeting from two configuration fields plus a
 * fixed tag. It then sets that targeting's extras and keywords on the holder's target before
 * load() runs.
 */
package app.ads.inmobi;

import com.google.android.gms.internal.measurement.p0_2;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import app.ads.adapter.ViewBindingAdapter;
import app.ads.inmobi.base.InMobiInterstitialAd;
import app.holder.TypedHolder;

public final class InMobiInterstitialLoader extends InMobiInterstitialAd
{
	@Override
	public final void loadAd(TypedHolder holder)
	{
		// Each cast below needs the holder's target to be an InMobiInterstitial.
		p0_2 b = ViewBindingAdapter.buildTargeting(
			this.adConfiguration.d,
			this.adConfiguration.c,
			"c_admob"
		);
		((InMobiInterstitial) holder.target).setExtras((HashMap) b.c);
		((InMobiInterstitial) holder.target).setKeywords((String) b.d);
		((InMobiInterstitial) holder.target).load();
	}

	protected InMobiInterstitialLoader()
	{
		super(null, null, null, null);
	}
}
