/*
 * Loads an InMobi interstitial taken from a typed holder: targeting is built from two
 * ad-configuration fields and a fixed tag, and its extras and keywords are set on the target
 * before load() runs.
 */
package app.ads.inmobi;

import com.google.android.gms.internal.measurement.p0_2;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import app.holder.TypedHolder;
import app.ads.adapter.ViewBindingAdapter;

import app.ads.inmobi.base.InMobiAltInterstitialAd;

public final class InMobiInterstitialAltLoader extends InMobiAltInterstitialAd
{
	@Override
	public final void loadAd(TypedHolder holder)
	{
		// The holder's target must be an InMobiInterstitial, or each cast below throws
		// ClassCastException.
		p0_2 b = ViewBindingAdapter.buildTargeting(
			this.adConfiguration.d,
			this.adConfiguration.c,
			"c_admob"
		);
		((InMobiInterstitial) holder.target).setExtras((HashMap) b.c);
		((InMobiInterstitial) holder.target).setKeywords((String) b.d);
		((InMobiInterstitial) holder.target).load();
	}

	protected InMobiInterstitialAltLoader()
	{
		super(null, null, null, null);
	}
}
