package app.config

/**
 * The ui_single_action_variant_v1 setting: which single-item action layout the app uses.
 */
enum class SetupType(val value: Int) {
    CURRENT_SETUP(1),
}
