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

abstract class BindingFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes val layoutId: Int
) : BaseLayoutFragment(layoutId) {
    /**
     * Runs on every call of onAttach, after super.onAttach. Subclasses override it, or the hook it
     * hands on to (injectDependencies).
     */
    open fun setupFragment() = injectDependencies()

    open fun injectDependencies() {}

    @get:JvmName("viewModelValue") @set:JvmName("viewModelValue")
    lateinit var viewModel: VM
    @get:JvmName("viewBindingValue") @set:JvmName("viewBindingValue")
    lateinit var viewBinding: B
    @get:JvmName("bindingValue")
    val binding: B get() = viewBinding

    fun getViewModel(): VM = viewModel

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    fun getViewBinding(): B = viewBinding

    fun getBinding(): B = viewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        setupFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is assigned only here, so reading it before onCreateView has run throws
        // UninitializedPropertyAccessException.
        viewBinding = DataBindingUtil.inflate<B>(
            /* inflater = */ inflater,
            /* layoutId = */ layoutId,
            /* parent = */ container,
            /* attachToParent = */ false
        )

        // This is called on the fresh binding before its root view is returned.
        viewBinding.setLifecycleOwner(viewLifecycleOwner)

        return viewBinding.root
    }
}
