/*
 * A horizontal bar drawn as a grey rounded track with a blue rounded fill whose width is the
 * fraction last given to setProgress. Whether the fill slides to its new width or jumps there is
 * read at each setProgress call, so setShouldAnimateProgress must come first.
 */
package co.dorrotro.ramzanactivity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The campaign's spending track: a rounded bar filled to current / max, optionally animated. */
class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6E6E6") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#37AFFF") }
    private val rect = RectF()
    private var shouldAnimate = false
    private var fraction = 0f

    fun setShouldAnimateProgress(animate: Boolean) {
        shouldAnimate = animate
    }

    fun setProgress(max: Float, current: Float) {
        // A max of 0 or less shows an empty bar; otherwise the ratio is clamped, so 50 of 200
        // gives 0.25 and 300 of 200 gives 1.
        val target = if (max <= 0f) 0f else (current / max).coerceIn(0f, 1f)
        if (shouldAnimate) {
            // Starts from the fraction shown now and redraws on each frame for 600 ms.
            ValueAnimator.ofFloat(fraction, target).apply {
                duration = 600
                addUpdateListener { fraction = it.animatedValue as Float; invalidate() }
            }.start()
        } else {
            fraction = target
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height as corner radius makes both ends round.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.right = width * fraction
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
