/*
 * Handles the retargeting-campaign deep link the same way as the install activity, except that the
 * last path segment is written straight into the store's SharedPreferences under
 * "USER_RETARGET_CAMPAIGN_ID". After that it opens ConsentActivity and finishes. The
 * ActivityCallbackWrapper listener here has tag 4 and runs during super.onCreate, so gAdsHelper is
 * set before handleIntent uses it. onNewIntent replaces the held intent before handling, and
 * onCreate afterwards sets "GadsRetargetTestPrefsKey" to true.
 */
package com.landetor.classes.gadscampaigns.retarget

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

class GAdsRetargetCampaignActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var gAdsHelper: InstallCampaignStore


    @JvmField
    val componentManagerLock = Any()
    @Volatile
    @JvmField
    var component: ActivityComponentManager? = null
    @JvmField
    var injected: Boolean  = false

    fun handleIntent() {
        val action = intent.action
        val data = intent.data

        val lastPathSegment = data?.lastPathSegment

        // apply() writes to disk asynchronously. A null segment passed to putString removes the
        // key instead of storing a value. For example, .../retarget/xyz stores "xyz".
        gAdsHelper.prefsManager.prefs.edit().putString("USER_RETARGET_CAMPAIGN_ID", lastPathSegment).apply()


        startActivity(Intent(this, ConsentActivity::class.java))
        finish()



    }

    /**
     * Creates the component manager at most once through double-checked locking on
     * componentManagerLock.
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
        addOnContextAvailableListener(ActivityCallbackWrapper(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_deep_link)


        // Handle the incoming intent
        handleIntent()

        // The flag is written after handleIntent, even though that call has already finished the
        // activity.
        Clock.putBoolean(gAdsHelper.prefsManager.prefs,
                "GadsRetargetTestPrefsKey",
                true
        )
    }

    /**
     * The intent is replaced first, so handleIntent reads the new URI.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Set the new intent
        setIntent(intent)
        // Handle the new intent
        handleIntent()
    }
}
