/*
 * Holds the activity cast to MainActivity and throws at construction when it is any other type.
 */
package app.main.ui

import android.app.Activity
import com.landetor.classes.MainActivity

class MainActivityHolder(context: Activity) {
    val mainActivity = context as? MainActivity ?: throw Exception("provided context was not desired activity ")
}
