/*
 * Reports a double tap on a list item to a click callback, passing the position plus one and the
 * view. A shared BooleanRef decides what onDown returns, and a double tap sets it to false.
 */
package co.dorrotro

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import listeners.ViewClickListener

internal class DoubleTapListener(
    private val consumed: Ref.BooleanRef,
    private val callback: ViewClickListener,
    private val position: Int,
    private val view: View
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        consumed.element = false
        callback.invoke(position + 1, view)
        return super.onDoubleTap(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return consumed.element
    }
}
