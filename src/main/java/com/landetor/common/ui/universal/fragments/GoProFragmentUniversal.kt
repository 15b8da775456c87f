package com.landetor.common.ui.universal.fragments

import androidx.fragment.app.y_2

/**
 * Declares no members, so all behaviour comes from y_2.
 */
class GoProFragmentUniversal:y_2() {

}
