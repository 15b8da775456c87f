/*
 * Shows the dialog_user_subscribed layout at full width and content height; the OK button is the
 * only wired control and dismisses it.
 */
package app.permission

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import com.animalsounds.natureringtoneapp.R
import app.fragment.BaseLayoutFragment

class UserSubscribedDialog : BaseLayoutFragment(R.layout.dialog_user_subscribed) {
    companion object {
        const val subOne = 0
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val okButton: Button = view.findViewById(R.id.okButton)
        okButton.setOnClickListener { dismiss() }
    }
}
