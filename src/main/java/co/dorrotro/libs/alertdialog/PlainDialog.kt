/*
 * ServicesAlertDialog subclass whose getLayoutId returns simple_plain_dialog.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context

class PlainDialog(context: Context, layoutId: Int?) : ServicesAlertDialog(context, layoutId){
    override fun getLayoutId(): Int = R.layout.simple_plain_dialog
}
