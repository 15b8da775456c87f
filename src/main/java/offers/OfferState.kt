package offers

/** Where the special offer stands: not started yet, counting down, or over. */
enum class OfferState { NOT_STARTED, IN_PROGRESS, ENDED }
