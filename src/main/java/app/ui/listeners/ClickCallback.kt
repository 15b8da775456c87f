package app.ui.listeners

/** Marks a binding whose views call back into it on click. */
interface ClickCallback
