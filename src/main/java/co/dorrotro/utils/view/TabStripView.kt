/*
 * Paints the strip's decorations over its child tab views: an indicator under the tab at
 * selectedPosition, a border along the bottom edge and a half-height divider after every tab but
 * the last. selectedPosition and selectionOffset are plain fields that request no redraw, so
 * callers must invalidate after setting them, while the color setters invalidate on their own.
 * Indicator and divider colors cycle through their arrays by tab index.
 */
package co.dorrotro.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.LinearLayout

/**
 * The row of tabs inside [SlidingTabLayout]: draws a thin bottom border, the dividers between tabs and
 * the indicator under the selected tab, sliding by [selectionOffset] towards the next one.
 */
class TabStripView(context: Context) : LinearLayout(context) {
    var selectedPosition = 0
    var selectionOffset = 0f

    private val density = resources.displayMetrics.density
    private val indicatorThickness = (3 * density).toInt()
    private val borderThickness = (1 * density).toInt()
    private val indicatorPaint = Paint()
    private val borderPaint = Paint().apply { color = 0x1A000000 }
    private val dividerPaint = Paint().apply { strokeWidth = density }
    private var indicatorColors = intArrayOf(0xFF33B5E5.toInt())
    private var dividerColors = intArrayOf(0x20000000)
    private var colorizer: SlidingTabLayout.TabColorizer? = null

    init {
        // LinearLayout skips onDraw by default; without this call the indicator, border and
        // dividers would never be painted.
        setWillNotDraw(false)
    }

    fun setCustomTabColorizer(tabColorizer: SlidingTabLayout.TabColorizer?) {
        colorizer = tabColorizer
        invalidate()
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        indicatorColors = colors
        invalidate()
    }

    fun setDividerColors(vararg colors: Int) {
        dividerColors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val height = height
        val childCount = childCount
        if (childCount > 0) {
            val selected = getChildAt(selectedPosition.coerceIn(0, childCount - 1))
            var left = selected.left
            var right = selected.right
            var color = indicatorColors[selectedPosition % indicatorColors.size]
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                val nextColor = indicatorColors[(selectedPosition + 1) % indicatorColors.size]
                // blend weighs its first color by the offset, so the indicator takes on more of
                // the next tab's color as the offset nears 1.
                if (color != nextColor) color = blend(nextColor, color, selectionOffset)
                val next = getChildAt(selectedPosition + 1)
                // Both edges slide linearly toward the next tab: a selected tab from 0 to 100, a
                // next tab from 100 to 220 and an offset of 0.25 give an indicator from 25 to 130.
                left = (selectionOffset * next.left + (1f - selectionOffset) * left).toInt()
                right = (selectionOffset * next.right + (1f - selectionOffset) * right).toInt()
            }
            indicatorPaint.color = color
            canvas.drawRect(left.toFloat(), (height - indicatorThickness).toFloat(), right.toFloat(), height.toFloat(), indicatorPaint)
        }
        canvas.drawRect(0f, (height - borderThickness).toFloat(), width.toFloat(), height.toFloat(), borderPaint)
        // Dividers are half the strip's height and vertically centered: a height of 48 px gives 24
        // px lines starting at 12 px.
        val dividerHeight = height / 2
        val top = (height - dividerHeight) / 2
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            dividerPaint.color = dividerColors[i % dividerColors.size]
            canvas.drawLine(child.right.toFloat(), top.toFloat(), child.right.toFloat(), (top + dividerHeight).toFloat(), dividerPaint)
        }
    }

    /**
     * Mixes each RGB channel by ratio, truncating, and forces full alpha; red channels of 255 and
     * 51 at ratio 0.5 give 153.
     */
    private fun blend(color1: Int, color2: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        val r = ((color1 shr 16 and 0xFF) * ratio + (color2 shr 16 and 0xFF) * inverse).toInt()
        val g = ((color1 shr 8 and 0xFF) * ratio + (color2 shr 8 and 0xFF) * inverse).toInt()
        val b = ((color1 and 0xFF) * ratio + (color2 and 0xFF) * inverse).toInt()
        return (0xFF shl 24) or (r shl 16) or (g shl 8) or b
    }
}
