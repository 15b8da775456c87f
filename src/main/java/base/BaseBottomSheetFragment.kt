package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets (the permissions sheet). */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
