package co.dorrotro.libs.alertdialog

/** The alert with one action button and a close text: [ServicesAlertDialog]. */
typealias CustomAlertDialog = ServicesAlertDialog
