package app.controllers

/** A screen that handles the click [app.callbacks.ItemClickListener] (kind 1) forwards to it. */
interface ClickController {
    /**
     * It is called with no arguments, so any click state lives in the screen.
     */
    fun handleClick()
}
