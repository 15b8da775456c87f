package app.io

/** The session the rewarded-video prompt's view model may hold; no caller reads a member of it. */
open class Closeables
