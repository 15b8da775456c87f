package gopro

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.fragment.ActivityBindingFragment
import com.animalsounds.natureringtoneapp.R

/** Base of the go-pro screens: the paywall layout bound to its view model. */
abstract class GoProBaseFragment<B : ViewDataBinding, VM : ViewModel> :
    ActivityBindingFragment<B, VM>(R.layout.fragment_global_go_pro) {
    abstract fun setupObservers()
}
