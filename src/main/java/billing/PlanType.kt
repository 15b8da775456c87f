package billing

/** Order read from EnumSwitchMaps, whose cases match identifierType's monthly, quarterly, yearly, durable. */
enum class PlanType {
    MONTHLY, YEARLY, QUARTERLY, DURABLE
}
