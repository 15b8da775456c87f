package app.di.factory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.inapp.IapPlacement

/** Safe-args direction to the global go-pro screen for the placement that asked for it. */
data class PlacementOne(val placement: IapPlacement) : NavDirections {
    override val actionId: Int get() = R.id.action_global_globalGoProFragment
    override val arguments: Bundle get() = Bundle().apply { putSerializable("iap_placement", placement) }
}

/** The same direction, from the bottom navigation's go-pro item. */
data class PlacementTwo(val placement: IapPlacement) : NavDirections {
    override val actionId: Int get() = R.id.action_global_globalGoProFragmentFromBottom
    override val arguments: Bundle get() = Bundle().apply { putSerializable("iap_placement", placement) }
}
