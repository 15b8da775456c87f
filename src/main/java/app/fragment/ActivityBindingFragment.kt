package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.l_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.y_2
import androidx.lifecycle.ViewModel

abstract class ActivityBindingFragment(
    @LayoutRes val layoutId: Int
) : y_2() {
    abstract fun setupFragment()

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var viewModel: ViewModel
    lateinit var viewBinding: ViewDataBinding

    override fun C(context: Context) {
        super.C(context)

        setupFragment()
    }

    /**
     * This is final, so subclasses cannot change how the binding is inflated or which view is
     * returned.
     */
    final override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ layoutId,
            /* parent = */ container,
            /* attachToParent = */ false
        )

        viewBinding.setLifecycleOwner(t())

        return viewBinding.y
    }

    fun getHostActivity(): l_2 {
        // The result of this first call is discarded, and only the second call's result is
        // checked.
        V()
        // Throws NotImplementedError when V() is not an l_2, which includes null.
        return V() as? l_2 ?: throw NotImplementedError()
    }
}
