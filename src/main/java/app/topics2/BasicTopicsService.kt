/*
 * Topics client for API 34 that uses the base request builder, which sets only the SDK name.
 */
package app.topics2

import android.content.Context
import android.adservices.topics.TopicsManager
import androidx.annotation.RequiresApi

@RequiresApi(34)
class BasicTopicsService(context: Context) : TopicsServiceBase(context.getSystemService(TopicsManager::class.java))
