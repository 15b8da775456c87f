/*
 * Handles the install-campaign deep link: it saves the last path segment of the launching URI
 * through the injected InstallCampaignStore, then opens ConsentActivity and closes itself. An
 * ActivityCallbackWrapper with tag 3 is registered as a context-available listener in init. Such
 * listeners run inside super.onCreate, which is before handleIntent reads gAdsHelper. onNewIntent
 * swaps in the new intent before handling it, so a repeat launch reads the new URI rather than the
 * first one. After the first handling, onCreate also sets the "GadsInstallTestPrefsKey" flag.
 */
package com.landetor.classes.gadscampaigns.install

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import util.Clock

import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.ConsentActivity

import dagger.hilt.android.internal.managers.ActivityComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import dagger.hilt.internal.GeneratedComponentManager

import app.deeplink.InstallCampaignStore
import app.di.factory.ActivityCallbackWrapper

import javax.inject.Inject

class GAdsInstallCampaignActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var gAdsHelper: InstallCampaignStore


    @JvmField
    val componentManagerLock = Any()
    @Volatile
    @JvmField
    var component: ActivityComponentManager? = null
    @JvmField
    var injected: Boolean  = false

    /**
     * For a URI ending in /abc123 this stores "abc123". A missing URI or a URI with no path stores
     * null. finish() keeps this screen off the back stack behind ConsentActivity.
     */
    fun handleIntent() {
        val action = intent.action
        val data = intent.data

        val lastPathSegment = data?.lastPathSegment

        gAdsHelper.saveCampaignId(lastPathSegment)


        startActivity(Intent(this, ConsentActivity::class.java))
        finish()



    }

    /**
     * Double-checked locking creates the ActivityComponentManager once, even under concurrent
     * calls, and every later call reuses it.
     */
    override fun generatedComponent(): Any {
        if (component == null)
            synchronized (componentManagerLock) {
                if (component == null)
                    component = ActivityComponentManager(this)
            }
        return component!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    init {
        addOnContextAvailableListener(ActivityCallbackWrapper(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_deep_link)


        // Handle the incoming intent
        handleIntent()

        // This still runs after handleIntent has called finish(), because finish() only schedules
        // teardown and onCreate carries on to the end.
        Clock.putBoolean(gAdsHelper.prefsManager.prefs,
                "GadsInstallTestPrefsKey",
                true
        )
    }

    /**
     * handleIntent reads the intent property, so setIntent must come first or the old URI would be
     * handled again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Set the new intent
        setIntent(intent)
        // Handle the new intent
        handleIntent()
    }
}
