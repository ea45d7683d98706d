package co.dorrotro.fragments

import F.D_2
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

class ShowDraweeViewsAction : D_2() {
    override fun a(drawees: MutableList<out View>) {
        drawees.forEach { view ->
            if (view is SimpleDraweeView) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
