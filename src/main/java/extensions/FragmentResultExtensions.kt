package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Key of the result the permissions sheet hands back ("autoSetAction") once the permissions are granted. */
const val NAVIGATION_RESULT_KEY = "navigationResult"

fun Fragment.setNavigationResult(result: Bundle) = parentFragmentManager.setFragmentResult(NAVIGATION_RESULT_KEY, result)

/** Delivers the permissions sheet's result to listener while fragment is at least started. */
fun attachCallback(fragment: Fragment, listener: (String, Bundle) -> Unit) =
    fragment.parentFragmentManager.setFragmentResultListener(NAVIGATION_RESULT_KEY, fragment, listener)
