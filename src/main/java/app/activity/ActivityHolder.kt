package app.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the activity currently in front (set by MainActivity), for ad and billing code that must
 * show a screen from a singleton. Callers read it under several names; all return the same one.
 */
class ActivityHolder {
    @get:JvmName("activityOrNull")
    var activity: AppCompatActivity? = null

    fun activity(): AppCompatActivity? = activity

    fun currentActivity(): AppCompatActivity? = activity

    fun activityContext(): Context? = activity

    /** Throws IllegalStateException when no activity is held. */
    fun getActivity(): AppCompatActivity = checkNotNull(activity)
}
