package com.landetor.common.ui.universal.fragments

import androidx.fragment.app.Fragment

/**
 * Declares no members, so all behaviour comes from Fragment.
 */
class GoProFragmentUniversal:Fragment() {

}
