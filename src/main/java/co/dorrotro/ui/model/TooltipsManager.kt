package co.dorrotro.ui.model

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import co.dorrotro.databinding.TooltipViewBinding

/** Shows the app's hint bubbles (a short text next to a view), one at a time. */
class TooltipsManager private constructor() {

    private var current: PopupWindow? = null

    /**
     * Shows [text] below [anchor] for [seconds] seconds; a tooltip is shown at most [maxShows] times a run.
     */
    fun showTooltip(context: Context?, anchor: View?, text: Int, seconds: Int, maxShows: Int) {
        // A view not yet attached has no window token, and the popup cannot be shown on it.
        // Returning here also leaves the show count untouched.
        if (context == null || anchor == null || anchor.windowToken == null) return
        val count = shown[text] ?: 0
        if (count >= maxShows) return
        shown[text] = count + 1
        current?.dismiss()
        val binding = TooltipViewBinding.inflate(LayoutInflater.from(context))
        binding.text.setText(text)
        val popup = PopupWindow(binding.root, -2, -2, false)
        popup.isOutsideTouchable = true
        binding.root.setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor, 0, dip(context, 4f), Gravity.START)
        current = popup
        // The popup may already be closed, by a tap or by a newer tooltip.
        anchor.postDelayed({ if (popup.isShowing) popup.dismiss() }, seconds * 1000L)
    }

    companion object {
        private val INSTANCE = TooltipsManager()
        /**
         * Show counts are kept per string resource id in the companion, so they last as long as
         * the process, not the screen.
         */
        private val shown = HashMap<Int, Int>()

        @JvmStatic
        fun instance(): TooltipsManager = INSTANCE

        /** [value] dp in pixels. */
        @JvmStatic
        fun dip(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
