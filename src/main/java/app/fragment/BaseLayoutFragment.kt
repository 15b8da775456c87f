/*
 * Dialog fragment that inflates its content view from the layout resource given to its
 * constructor. The view is created without attaching it to the container, so the framework can add
 * it.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

abstract class BaseLayoutFragment(
    @LayoutRes private val layoutId: Int
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)
}
