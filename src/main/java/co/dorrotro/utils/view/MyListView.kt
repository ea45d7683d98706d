package co.dorrotro.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/** A ListView inside a scrolling page: it is as tall as all its rows and does not scroll itself. */
class MyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ListView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE shr 2 is the largest size
        // it holds; AT_MOST with it measures every row.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
