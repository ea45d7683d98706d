/*
 * ServicesAlertDialog subclass using recycler_layout; recyclerView starts null and is left for
 * other code to assign.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class RecyclerDialog(context: Context, layoutId : Int?) : ServicesAlertDialog(context, layoutId) {
    override fun getLayoutId(): Int = R.layout.recycler_layout

    var recyclerView: RecyclerView? = null

}
