/*
 * Base fragment that inflates a data-binding layout for its view and gives subclasses a chain of
 * hooks for getting dependencies on attach. onAttach calls setupFragment, which by default calls
 * injectDependencies, which by default calls getActivityAccess, so overriding any link replaces
 * every call below it. onCreateView is final: it inflates layoutId into viewBinding without
 * attaching it to the container and ties the binding to the view's lifecycle. viewModel is only
 * set through its setter or setViewModel, so a subclass must assign it before reading it.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class ActivityBindingFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes val layoutId: Int
) : Fragment() {
    /**
     * Runs on every attach. Subclasses override it, or one of the hooks it hands on to
     * (injectDependencies, getActivityAccess), to fetch their dependencies.
     */
    open fun setupFragment() = injectDependencies()

    open fun injectDependencies() = getActivityAccess()

    open fun getActivityAccess() {}

    /**
     * JvmName gives the generated accessors different JVM names, so they do not clash with the
     * explicit getViewModel, setViewModel, getViewBinding and getBinding functions below.
     */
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

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate<B>(
            /* inflater = */ inflater,
            /* layoutId = */ layoutId,
            /* parent = */ container,
            /* attachToParent = */ false
        )

        // With the view lifecycle owner set, LiveData expressions in the layout update while the
        // view exists and stop with it, not with the fragment.
        viewBinding.setLifecycleOwner(viewLifecycleOwner)

        return viewBinding.root
    }

    @get:JvmName("hostActivityValue") val hostActivity: AppCompatActivity get() = getHostActivity()

    fun getHostActivity(): AppCompatActivity {
        // Throws NotImplementedError when the host is not an AppCompatActivity, which includes
        // null.
        return activity as? AppCompatActivity ?: throw NotImplementedError()
    }
}
