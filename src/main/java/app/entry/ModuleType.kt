package app.entry

/** The premium offer a user picked on a go-pro screen. */
enum class ModuleType {
    MONTHLY, QUARTERLY, YEARLY, DURABLE
}
