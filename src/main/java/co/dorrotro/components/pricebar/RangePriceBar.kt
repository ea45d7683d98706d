/*
 * Draws a track with a colored segment and two round thumbs for a start and an end value in
 * 0..max, and lets the user drag the nearer thumb. The setters clamp each value against the other
 * so that start stays at least minDifference below end. Touches map x to a value with valueAt,
 * pass it through the same setters, and then report the pair to the listener. xOf and valueAt
 * share one linear scale between left() and right(), which are inset by the thumb radius so the
 * thumbs fit inside the view.
 */
package co.dorrotro.components.pricebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import rangeseek.RangeSeekListener
import kotlin.math.abs
import kotlin.math.roundToInt

/** A price range bar with two thumbs, start and end, between 0 and [max]. */
class RangePriceBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 3 * density; strokeCap = Paint.Cap.ROUND }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; strokeWidth = 3 * density; strokeCap = Paint.Cap.ROUND }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    /**
     * 10dp in pixels, so 30px at density 3.
     */
    private val thumbRadius = 10 * density

    /**
     * setMax keeps this at 1 or more, which keeps the divisions in xOf and valueAt away from zero.
     */
    private var max = 100
    private var minDifference = 0
    private var start = 0
    private var end = 100
    /**
     * Which thumb the gesture moves: 0 none, 1 start, 2 end.
     */
    private var dragging = 0
    private var listener: RangeSeekListener? = null

    /**
     * Lowering max pulls end down with it: with end 100, setMax(80) gives end 80.
     */
    fun setMax(max: Int) { this.max = maxOf(1, max); end = end.coerceAtMost(this.max); invalidate() }

    fun setMinDifference(difference: Int) { minDifference = maxOf(0, difference) }

    /**
     * The upper bound is end minus minDifference, floored at 0: with end 60 and minDifference 10,
     * setStartProgress(70) gives 50.
     */
    fun setStartProgress(value: Int) { start = value.coerceIn(0, maxOf(0, end - minDifference)); invalidate() }

    /**
     * The lower bound is start plus minDifference, capped at max: with start 50, minDifference 10
     * and max 100, setEndProgress(20) gives 60.
     */
    fun setEndProgress(value: Int) { end = value.coerceIn(minOf(max, start + minDifference), max); invalidate() }

    fun setRangeColor(color: Int) { rangePaint.color = color; thumbPaint.color = color; invalidate() }

    fun setTrackColor(color: Int) { trackPaint.color = color; invalidate() }

    fun setOnRangeSeekBarListener(listener: RangeSeekListener?) { this.listener = listener }

    private fun left() = paddingLeft + thumbRadius
    private fun right() = width - paddingRight - thumbRadius
    /**
     * With left 30, right 330 and max 100, value 50 maps to 30 + 300 * 50 / 100 = 180.
     */
    private fun xOf(value: Int) = left() + (right() - left()) * value / max
    /**
     * This is the inverse of xOf, rounded and clamped, so x 180 gives 50 and a touch past either
     * end gives 0 or max.
     */
    private fun valueAt(x: Float) = (((x - left()) / (right() - left())) * max).roundToInt().coerceIn(0, max)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height asked for is the vertical padding plus the thumb diameter plus 4dp.
        val h = (paddingTop + paddingBottom + 2 * thumbRadius + 4 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(left(), cy, right(), cy, trackPaint)
        canvas.drawLine(xOf(start), cy, xOf(end), cy, rangePaint)
        canvas.drawCircle(xOf(start), cy, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(end), cy, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Picks the thumb nearer the touch; on a tie, start is chosen.
                dragging = if (abs(event.x - xOf(start)) <= abs(event.x - xOf(end))) 1 else 2
                // Stops parent views from taking over the gesture while a thumb is being dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The thumb jumps to the touch point straight away.
                move(event.x)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { dragging = 0; performClick() }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun move(x: Float) {
        // Drags go through the clamping setters, so a dragged start stops minDifference short of
        // end.
        if (dragging == 1) setStartProgress(valueAt(x)) else if (dragging == 2) setEndProgress(valueAt(x))
        // The listener gets the clamped values on every call, even when they did not change.
        listener?.onRangeSeek(start, end)
    }
}
