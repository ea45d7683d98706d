/*
 * Two dialog behaviours, each carrying an integer key, 1 and 2.
 */
package co.dorrotro.libs.alertdialog

enum class LanguageDialogType(val key: Int) {
    TriggerRebirth(1),
    RecreateActivity(2)
}
