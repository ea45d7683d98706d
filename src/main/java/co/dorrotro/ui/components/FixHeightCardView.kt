package co.dorrotro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import co.dorrotro.utils.Utilities

class FixHeightCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    /**
     * Only the size is capped; the parent's mode is kept. An EXACTLY spec above the cap makes the
     * card exactly the cap's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Define your maximum height in pixels or dp converted to pixels
        val maxHeight = Utilities.i(400)

        // Measure the height
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Adjust the height if it exceeds the max height
        val finalHeight = if (height > maxHeight) maxHeight else height

        // Re-create the heightMeasureSpec with the adjusted height
        val adjustedHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.getMode(heightMeasureSpec))

        // Call super with adjusted measure spec
        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpec)
    }
}
