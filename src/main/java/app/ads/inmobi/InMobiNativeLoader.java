/*
 * Loads an InMobi native ad: targeting built from two configuration fields and a fixed tag
 * supplies the extras and keywords set on the holder's target, which must be an InMobiNative,
 * before load().
 */
package app.ads.inmobi;

import com.google.android.gms.internal.measurement.p0_2;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;

import ad.NativeHolder;
import app.ads.adapter.ViewBindingAdapter;

import app.ads.inmobi.base.InMobiNativeAd;

public final class InMobiNativeLoader extends InMobiNativeAd
{
	@Override
	public final void loadAd(NativeHolder holder)
	{
		p0_2 b = ViewBindingAdapter.buildTargeting(
			this.adConfiguration.d,
			this.adConfiguration.c,
			"c_admob"
		);
		((InMobiNative) holder.target).setExtras((HashMap) b.c);
		((InMobiNative) holder.target).setKeywords((String) b.d);
		((InMobiNative) holder.target).load();
	}

	protected InMobiNativeLoader()
	{
		super(null, null, null, null);
	}
}
