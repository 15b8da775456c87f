package com.landetor.classes.ui.customview

/** Which screen the pop-up menu is shown over: a list, a single item, or a single item with a native ad. */
enum class PopUpMenuType { FRAGMENT_LIST, FRAGMENT_SINGLE, FRAGMENT_SINGLE_NATIVE_ACTIVE }
