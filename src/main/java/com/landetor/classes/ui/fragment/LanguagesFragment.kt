/*
 * Shows the language list screen: it binds a view model to a RecyclerView adapter filled with a
 * fixed list of language codes, and logs a screen view on every resume. All context access goes
 * through a wrapper that is created once and tied to a fragment component manager. Both attach
 * paths set that wrapper up before the inflater or view code uses it. setupFragment fills the
 * preference store, cache manager and analytics tracker from the application entry point.
 * setupAdapter reads those lateinit fields, so setupFragment must run before onViewCreated or the
 * access throws.
 */
package com.landetor.classes.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.j1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.AnalyticsTracker
import app.analytics.ScreenName
import app.fragment.ActivityBindingFragment
import cache.CacheManager
import dagger.hilt.android.flags.FragmentGetContextFix as GetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.ui.binding.LanguageListBinding
import app.di.factory.AppDependencies
import app.di.factory.SingletonComponentImpl
import dagger.hilt.EntryPoints
import extensions.FragmentExtensions
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.language.list.LanguageListAdapter
import languages.LanguageCodes
import ringtones.ui.callbacks.ViewModelStoreProvider as LazyOwnerProducer
import prefs.SharedPrefsManager
import app.permission.CreationExtrasLambda as CreationExtrasProducer
import app.permission.ViewModelFactoryLambda as FactoryProducer
import app.permission.ViewModelStoreLambda as ViewModelStoreProducer
import dagger.hilt.android.components.FragmentComponent as EntryComponent
import app.offers.LanguageViewModel
import com.animalsounds.natureringtoneapp.R

class LanguagesFragment : ActivityBindingFragment<LanguageListBinding, LanguageViewModel>(R.layout.fragment_languages), GeneratedComponentManager<Any> {
    /**
     * Wraps the base context; initComponentManager builds it once and getContext returns it from
     * then on.
     */
    var componentManager: android.content.ContextWrapper? = null
    /**
     * Taken from the fix-disabled flag; when true, getContext returns the wrapper even while the
     * base context is null.
     */
    var contextReady = false
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a manager
     * published by another thread.
     */
    @Volatile
    var generatedComponent: FragmentComponentManager? = null
    /**
     * Lock that guards the one-time creation of the component manager.
     */
    val componentLock = Any()
    /**
     * Makes the attach block run once, even if both onAttach overloads are called.
     */
    var injected = false

    lateinit var viewAdapter: LanguageListAdapter
    /**
     * If a wrapper already exists, it must belong to this same activity; attaching to a different
     * activity fails the precondition.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        if (!(injected )) { injected  = true
            (generatedComponent() as EntryComponent).javaClass
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!(injected)) { injected = true
            (generatedComponent() as EntryComponent).javaClass
        }
    }
    override fun onPause() {
        super.onPause()
    }

    lateinit var sharedPrefsManager: SharedPrefsManager
    lateinit var userSettings: CacheManager
    lateinit var appEventsHelper: AnalyticsTracker

    /**
     * Returns null only when the base context is null and contextReady is false; otherwise callers
     * get the wrapper, never the raw base context.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextReady) null
        else { initComponentManager() ; componentManager }
    }
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater over a wrapper context, so views inflated for this fragment see the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
    override fun setupFragment() {
        val appContext = requireActivity().application
        // The entry point is cast to the concrete component to reach its provider fields; the cast
        // throws if another type comes back.
        val component = EntryPoints.get(appContext, AppDependencies::class.java) as SingletonComponentImpl
        sharedPrefsManager = component.sharedPrefsManagerProvider.get() as SharedPrefsManager
        userSettings = component.userSettingsProvider.get() as CacheManager
        appEventsHelper = component.appEventsHelper()
    }
    /**
     * Idempotent: only the first call, while the wrapper is null, builds it, so a later change of
     * base context is not picked up.
     */
    fun initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = GetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to the screen logs another view.
        appEventsHelper.logScreenView(ScreenName.Languages_Scr)
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        setupAdapter()
        getViewBinding().backButton.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 5))
    }
    fun setupAdapter() {
        // The owner is produced lazily without synchronization, and the store, creation-extras and
        // factory producers all share it, so the view model is scoped to that single owner.
        val ownerProducer = j1_2(11, this)
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerProducer(6, ownerProducer))
        val viewModelLazy = FragmentExtensions.createViewModelLazy(this, LanguageViewModel::class,
            ViewModelStoreProducer(owner, 5), CreationExtrasProducer(owner, 5), FactoryProducer(this, owner, 5))
        // Reading the lazy here creates or fetches the view model; the later read in setViewModel
        // returns the same instance.
        val languageModel = viewModelLazy.value

        val prefsManager = sharedPrefsManager
        // The view model does not keep the settings, but they have to be injected by now
        val settings = userSettings
        val activity = requireContext()

        (languageModel as LanguageViewModel).let {
            // The view model gets the application context rather than the activity, so it holds no
            // reference to the activity.
            it.sharedPrefsManager = prefsManager
            it.context = activity.applicationContext
        }

        setViewModel(viewModelLazy.value as LanguageViewModel)
        viewAdapter = LanguageListAdapter(getViewModel())
        // The list is submitted before the adapter is attached to the RecyclerView.
        viewAdapter.submitList(LanguageCodes.languages)

        // The layout manager is built from the wrapped context returned by the overridden
        // getContext.
        context.run {
            linearLayoutManager = LinearLayoutManager(this)
            with(getViewBinding().languageList) {
                adapter = viewAdapter

                layoutManager = linearLayoutManager

                // So updates dont flicker!
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads from both creating one.
     */
    override fun generatedComponent(): Any {
        if (generatedComponent == null) { synchronized(componentLock) {
            if (generatedComponent == null) { generatedComponent = FragmentComponentManager(this) }
        }
        }
        return generatedComponent!!.generatedComponent()
    }
    /**
     * View models obtained through the default factory go through the fragment-level factory, with
     * the superclass factory as its delegate.
     */
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    companion object {const val defaultPosition = 0}
}
