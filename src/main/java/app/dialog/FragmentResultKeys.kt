package app.dialog

/** Keys of the quit dialog's fragment result: the result itself and the choice it carries (1 quit, 0 stay). */
object FragmentResultKeys {
    const val QUIT_DIALOG_FINISHED_RESULT_KEY = "QUIT_DIALOG_FINISHED_RESULT_KEY"
    const val ZERO_LONG_KEY = "ZERO_LONG_KEY"
}
