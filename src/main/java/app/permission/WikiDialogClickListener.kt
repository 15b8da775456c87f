/*
 * Click listener for WikipediaDialog; both type values dismiss the owning dialog.
 */
package app.permission

import android.view.View

class WikiDialogClickListener(val dialogOwner: WikipediaDialog, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialogOwner.dismiss()
            }

            else -> {
                dialogOwner.dismiss()
            }
        }

    }

}
