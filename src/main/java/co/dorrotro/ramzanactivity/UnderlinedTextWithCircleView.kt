/*
 * A custom-drawn label: underlined text, a 4sp gap, then a filled and outlined circle with a
 * number centred in it. Sizes are given in sp and turned into pixels with the screen's metrics.
 * The circle's diameter follows the number's text size, so text and size changes request a new
 * layout, while number and colour changes only redraw.
 */
package co.dorrotro.ramzanactivity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/** An underlined label followed by a filled circle holding a number ("Vouchers collected (3)"). */
class UnderlinedTextWithCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isUnderlineText = true; color = Color.BLACK }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f }
    private val numberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.WHITE }
    private var text: String = ""
    private var number: Int = 0

    /**
     * Runs after the paints above are built, which the setters it calls need; it sets the default
     * 11sp label and 7sp number.
     */
    init {
        setTextSizeSp(11f)
        setCircleTextSizeSp(7f)
    }

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    fun setTextSizeSp(size: Float) { textPaint.textSize = sp(size); requestLayout(); invalidate() }

    fun setCircleTextSizeSp(size: Float) { numberPaint.textSize = sp(size); requestLayout(); invalidate() }

    fun setText(text: String) { this.text = text; requestLayout(); invalidate() }

    fun setNumber(number: Int) { this.number = number; invalidate() }

    fun setColors(circleColor: Int, circleStrokeColor: Int, textColor: Int, numberColor: Int) {
        circlePaint.color = circleColor
        strokePaint.color = circleStrokeColor
        textPaint.color = textColor
        numberPaint.color = numberColor
        invalidate()
    }

    /**
     * Twice the number's text size: a 7sp number gives a 14sp circle.
     */
    private fun circleDiameter() = numberPaint.textSize * 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val gap = sp(4f)
        val w = paddingLeft + textPaint.measureText(text) + gap + circleDiameter() + paddingRight
        // The taller of the label's line and the circle sets the height.
        val h = paddingTop + maxOf(textPaint.fontSpacing, circleDiameter()) + paddingBottom
        // The +1 makes up for the fraction toInt drops; resolveSize then keeps the size within
        // what the parent allows.
        setMeasuredDimension(resolveSize(w.toInt() + 1, widthMeasureSpec), resolveSize(h.toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val textWidth = textPaint.measureText(text)
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
        // centerY; the number below is centred the same way.
        canvas.drawText(text, paddingLeft.toFloat(), centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint)
        val radius = circleDiameter() / 2f
        val cx = paddingLeft + textWidth + sp(4f) + radius
        canvas.drawCircle(cx, centerY, radius, circlePaint)
        // The outline is drawn after the fill so it stays visible on top of it.
        canvas.drawCircle(cx, centerY, radius, strokePaint)
        canvas.drawText(number.toString(), cx, centerY - (numberPaint.ascent() + numberPaint.descent()) / 2f, numberPaint)
    }
}
