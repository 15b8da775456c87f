/*
 * Fills the title from the fragment's arguments and makes the continue button dismiss the screen.
 * No other view is wired.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.fragment.BindingFragment
import app.ringtone.databinding.ContinueBinding
import com.animalsounds.natureringtoneapp.R

/** Says a category was unlocked (argument "categoryName" holds the message); continue closes it. */
class CategoryUnlockedDialog : BindingFragment<ContinueBinding, ViewModel>(R.layout.dialog_category_unlocked) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or without the key, this sets null and leaves the title blank.
        viewBinding.titleText.text = arguments?.getString("categoryName")
        viewBinding.continueButton.setOnClickListener { dismiss() }
    }
}
