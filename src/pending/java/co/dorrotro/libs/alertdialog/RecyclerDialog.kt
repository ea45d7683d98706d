package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class RecyclerDialog(context: Context, layoutId : Int?) : ServicesAlertDialog(context, layoutId) {
    override val layoutId: Int
        get() = R.layout.recycler_layout

    var recyclerView: RecyclerView? = null

}
