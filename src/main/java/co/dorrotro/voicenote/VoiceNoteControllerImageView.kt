/*
 * Image button that turns touches into press and release signals for the voice note controller. On
 * a press while the recorder is idle or in error, it waits delayTouchCallback milliseconds on the
 * worker before running InfoImageDismissCallback; in any other recorder state it reports the press
 * at once through touchCallback. Release or cancel drops the pending job and always reports false.
 * voiceNoteController must be set before the first touch, or reading it throws.
 */
package co.dorrotro.voicenote

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.callbacks.InfoImageDismissCallback
import co.dorrotro.utils.Worker
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class VoiceNoteControllerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs), View.OnTouchListener {

    val worker = Worker(null)

    var touchCallback: ((Boolean) -> Unit)? = null
    private var touchJob: Job? = null
    lateinit var voiceNoteController: VoiceNoteController
    var delayTouchCallback = 500L
    var viewStillTouched: AtomicBoolean

    init {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#8FD3FF")
        }
        setOnTouchListener(this)
        viewStillTouched = AtomicBoolean(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        worker.mainScope.cancel()
        worker.cancel()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            val recorderState = voiceNoteController.recorderState
            if (recorderState == VoiceNoteController.RecorderState.IDLE ||
                recorderState == VoiceNoteController.RecorderState.RECORDING_ERROR
            ) {
                viewStillTouched.set(true)
                // Cancelling the previous job first keeps at most one delayed callback pending
                // when presses repeat.
                touchJob?.cancel()
                touchJob = worker.runOnMainAfterDelay(
                    delayTouchCallback,
                    InfoImageDismissCallback(this, 3)
                )
            } else {
                touchCallback?.invoke(true)
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            viewStillTouched.set(false)
            touchJob?.cancel()
            touchCallback?.invoke(false)
        }

        // Returning true consumes every event, so the view also receives the ACTION_UP or
        // ACTION_CANCEL that cancels the delayed job.
        return true
    }
}
