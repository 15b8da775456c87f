package offers

/** A purchase offer shown with the special styling. */
class SpecialOffer : app.io.Closeables()
