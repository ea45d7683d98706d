/*
 * Defines a contract for screens that report themselves to analytics under a label.
 */
package app.ui.base

interface ScreenTrackable {
    fun getLabel(): String?

    fun trackScreen()
}
