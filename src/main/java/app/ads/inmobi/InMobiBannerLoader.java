/*
 * Loads an InMobi banner: it builds a targeting result from two ad-configuration fields and a
 * fixed tag, copies that result's extras map and keyword string onto the held banner, then starts
 * loading.
 */
package app.ads.inmobi;

import com.google.android.gms.internal.measurement.p0_2;

import java.util.HashMap;

import app.ads.adapter.ViewBindingAdapter;
import app.ads.inmobi.base.InMobiBannerAd;
import app.ads.wrapper.InMobiBannerWrapper;

public final class InMobiBannerLoader extends InMobiBannerAd
{
	@Override
	public final void loadAd(InMobiBannerWrapper holder)
	{
		p0_2 b = ViewBindingAdapter.buildTargeting(
			this.adConfiguration.d,
			this.adConfiguration.c,
			"c_admob"
		);
		holder.banner.setExtras((HashMap) b.c);
		holder.banner.setKeywords((String) b.d);
		holder.banner.load();
	}

	protected InMobiBannerLoader()
	{
		super(null, null, null, null);
	}
}
