package offers

/** The kinds of special offer that can be shown. */
enum class SpecialOfferType { ONE_TIME_SPECIAL_OFFER }
