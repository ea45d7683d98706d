/*
 * When a shared-element transition rejects elements, makes each rejected SimpleDraweeView visible
 * again. Other rejected views are left as they are.
 */
package co.dorrotro.fragments

import androidx.core.app.SharedElementCallback
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

class ShowDraweeViewsAction : SharedElementCallback() {
    override fun onRejectSharedElements(drawees: MutableList<View>) {
        drawees.forEach { view ->
            if (view is SimpleDraweeView) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
