package co.dorrotro.fragments

import androidx.core.app.SharedElementCallback as D_2
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

class ShowDraweeViewsAction : D_2() {
    override fun onRejectSharedElements(drawees: MutableList<View>) {
        drawees.forEach { view ->
            if (view is SimpleDraweeView) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
