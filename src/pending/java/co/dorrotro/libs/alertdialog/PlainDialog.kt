package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context

class PlainDialog(context: Context, layoutId: Int?) : ServicesAlertDialog(context, layoutId){
    override val layoutId: Int
        get() = R.layout.simple_plain_dialog
}
