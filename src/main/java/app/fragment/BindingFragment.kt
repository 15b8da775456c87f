package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BindingFragment(
    @LayoutRes val layoutId: Int
) : BaseLayoutFragment(layoutId) {
    /**
     * Subclasses must implement this, and it runs on every call of C, after super.C.
     */
    abstract fun setupFragment()

    lateinit var viewModel: ViewModel
    lateinit var viewBinding: ViewDataBinding

    override fun C(context: Context) {
        super.C(context)

        setupFragment()
    }

    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is assigned only here, so reading it before E has run throws
        // UninitializedPropertyAccessException.
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            /* inflater = */ inflater,
            /* layoutId = */ layoutId,
            /* parent = */ container,
            /* attachToParent = */ false
        )

        // This is called on the fresh binding before its view y is returned.
        viewBinding.setLifecycleOwner(t())

        return viewBinding.y
    }
}
