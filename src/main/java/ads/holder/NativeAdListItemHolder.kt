/*
 * Wraps a RelativeLayoutPairBinding, inflated against the given parent without attaching it, as a
 * list row holder.
 */
package ads.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.RelativeLayoutPairBinding

class NativeAdListItemHolder(inflater: LayoutInflater, viewGroup: ViewGroup): BindingViewHolder<RelativeLayoutPairBinding>(
  RelativeLayoutPairBinding.inflate(inflater, viewGroup, false)) {

}
