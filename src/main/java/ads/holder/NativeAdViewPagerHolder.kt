/*
 * Holds an AdWrapperBaseBinding, inflated against the given parent without attaching it, as a
 * reusable item holder.
 */
package ads.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.AdWrapperBaseBinding

class NativeAdViewPagerHolder(inflater: LayoutInflater, viewGroup: ViewGroup, ): BindingViewHolder<AdWrapperBaseBinding>(
  AdWrapperBaseBinding.inflate(inflater, viewGroup, false)) {

}
