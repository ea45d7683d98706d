/*
 * Drives a voice-note widget through record, stop, playback and delete, keeping the views in step
 * with the recorder and the audio player. setupViews must run before any other use, because it
 * fills every lateinit field and wires the recorder, the player and two timers onto the recorder's
 * worker. Worker-side callbacks post RecorderState or AudioPlayerState values into LiveData, and
 * the owner's main-thread observers turn each value into view changes through setRecorderState and
 * handleAudioPlayerStateChange. The host lifecycle is observed from construction, so that playback
 * can be paused and resumed with the screen.
 */
package co.dorrotro.voicenote

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.utils.Utilities
import dialogs.AlertDialogBuilder
import androidx.core.content.ContextCompat
import java.io.File
import kotlin.math.roundToInt
import strings.StringUtils as StringUtils2
import co.dorrotro.voicenote.DeepLinkObserver as ControllerTouchCallback
/**
 * The constructor reads drawables, a dimension and builds a dialog right away, so the activity
 * must already have resources available. maxDurationSeconds caps each recording at 30 seconds
 * unless another value is given.
 */
class VoiceNoteController(
    val activity: MyAppCompatActivity,
    val lifecycleOwner: LifecycleOwner,
    val audioFilePath: String? = null,
    val titleResId: Int = R.string.voice_note_code,
    val maxDurationSeconds: Float = 30f
) : DefaultLifecycleObserver {

    /**
     * Each value selects one full arrangement of the views in setRecorderState.
     */
    enum class RecorderState {
        IDLE,
        RECORDING,
        RECORDING_STOPPED,
        RECORDING_ERROR,
    }

    enum class AudioPlayerState {
        PLAYING,
        PAUSED,
        STOPPED,
        PLAYBACK_COMPLETED,
        READY_TO_PLAY;

        /**
         * True for every state except PLAYING.
         */
        fun isNotPlaying() = this != PLAYING
    }

    // Component Initialization
    lateinit var audioPlayer: AudioPlayer
    /**
     * All lateinit fields are first set in setupViews, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioListener: AudioListener
    lateinit var recordingTimer: Timer
    lateinit var audioPlayerTimer: Timer
    lateinit var voiceNoteRecorder: VoiceNoteRecorder
    lateinit var voiceNoteListener: RecorderListener

    // UI Components
    lateinit var controllerButton: VoiceNoteControllerImageView
    lateinit var actionLeftIconImv: AppCompatImageView
    lateinit var addVoiceNoteAndTimerTv: TextView
    lateinit var playVoiceNoteSeekbar: AppCompatSeekBar
    lateinit var mediaPlayerDurationTv: TextView
    lateinit var voiceNoteDialog: VoiceNoteDialog

    // State and Data
    var resumeOnForeground = false
    /**
     * The setter is renamed on the JVM because the default name would clash with the
     * setRecorderState(RecorderState) function below.
     */
    @set:JvmName("setRecorderStateValue")
    var recorderState = RecorderState.IDLE
    var audioPlayerState = AudioPlayerState.STOPPED

    var onRecordingStopped: (() -> Unit)? = null
    @JvmField var onDismissed: (() -> Unit)? = null

    /**
     * Starts as null, and both handlers ignore null, so nothing runs until a real state is posted.
     */
    @JvmField val recorderStateData = MutableLiveData<RecorderState?>(null)
    val audioPlayerStateData = MutableLiveData<AudioPlayerState?>(null)

    val recordIconDrawable =
        ContextCompat.getDrawable(activity, R.drawable.ic_vector_bg_transparent_mic_solid)
    val playIconDrawable =
        ContextCompat.getDrawable(activity, R.drawable.ic_vector_bg_transparent_play_solid)
    val secondaryIcon =
        ContextCompat.getDrawable(activity, R.drawable.ic_vector_bg_transparent_trash)

    /**
     * Built once at construction and reused by both error methods, which overwrite its title and
     * message before each show.
     */
    val infoDialog = AlertDialogBuilder(activity, true).also {
        it.setTitleText(it.hostContext.getString(2132018251))
    }

    /**
     * Read once in pixels, and used to derive the negative margin in updateControllerLayout.
     */
    val controllerMarginEnd = activity.resources.getDimensionPixelSize(R.dimen.gap_huge)

    init {
        // Registers at construction, so lifecycle callbacks can arrive even before setupViews has
        // run.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setupViews(
        voiceLayoutRoot: View,
        controllerButton: VoiceNoteControllerImageView,
        voiceControlView: RelativeLayout,
        actionLeftIconImv: AppCompatImageView,
        addVoiceNoteAndTimerTv: TextView,
        playVoiceNoteSeekbar: AppCompatSeekBar,
        mediaPlayerDurationTv: TextView
    ) {
        // Views are stored first because updateTimerHint and setRecorderState below write to them.
        this.controllerButton = controllerButton
        this.actionLeftIconImv = actionLeftIconImv
        this.addVoiceNoteAndTimerTv = addVoiceNoteAndTimerTv
        this.playVoiceNoteSeekbar = playVoiceNoteSeekbar
        this.mediaPlayerDurationTv = mediaPlayerDurationTv

        updateTimerHint()

        voiceNoteDialog = VoiceNoteDialog(activity, true, ::deleteVoiceNote).also {
            val ctx = actionLeftIconImv.context
            it.setMessageText(it.hostContext.getString(R.string.are_you_sure))
            it.setDescriptionText(ctx.getString(R.string.your_recording_will_be_deleted))
            it.setActionText(ctx.getString(R.string.remove))
        }

        controllerButton.voiceNoteController = this
        playVoiceNoteSeekbar.progressBackgroundTintList =
            ColorStateList.valueOf(ColorDrawable(Color.parseColor("#B0979780")).color)

        voiceNoteListener = RecorderListener()
        // The recorder is created before the player and both timers, because they all share its
        // worker.
        voiceNoteRecorder = VoiceNoteRecorder(activity, lifecycleOwner.lifecycle, voiceNoteListener)

        audioListener = AudioListener()
        audioPlayer = AudioPlayer(lifecycleOwner.lifecycle, voiceNoteRecorder.worker, audioListener)

        recordingTimer = Timer(voiceNoteRecorder.worker, ::onRecordTimeUpdate)
        audioPlayerTimer = Timer(voiceNoteRecorder.worker, ::onPlayBackTimeUpdate)

        // Puts the views into their idle layout before the observers are attached.
        setRecorderState(RecorderState.IDLE)

        // Observers
        with(lifecycleOwner) {
            recorderStateData.observe(this, ::handleRecordingStateChange)
            audioPlayerStateData.observe(this, ::handleAudioPlayerStateChange)
        }

        // Click/Interaction Listeners
        playVoiceNoteSeekbar.setOnSeekBarChangeListener(AudioSeekBarListener(this))

        controllerButton.touchCallback = ControllerTouchCallback(this)
        actionLeftIconImv.setOnClickListener(DeleteClickListener(this))

        // Initial Audio Playback Setup
        audioFilePath?.let { audioPlayer.startAudio(it) }
        // The output path is set even when it is null, after any existing file has been handed to
        // the player.
        voiceNoteRecorder.setOutputPath(audioFilePath)
    }

    /**
     * Passed to VoiceNoteDialog as its finish action. Once the recorder has stopped, IDLE is
     * posted rather than set, so the view reset happens through the main-thread observer.
     */
    private fun deleteVoiceNote() {
        stopRecording {
            recorderStateData.postValue(RecorderState.IDLE)
            onDismissed?.invoke()
        }
    }

    /**
     * Called by recordingTimer on each tick. setRecorderState(RECORDING) resets the hint to "0:00"
     * every time, and the next line overwrites it. With the default cap, a tick at 29.6 shows
     * formatTime(29.6) = "0:30" (after padZero), while a tick at 30.0 stops the recording and
     * fires onRecordingStopped instead.
     */
    private fun onRecordTimeUpdate(second: Float) {
        setRecorderState(RecorderState.RECORDING)
        if (second >= maxDurationSeconds) return stopRecording { onRecordingStopped?.invoke() }
        addVoiceNoteAndTimerTv.hint = formatTime(second)
    }

    /**
     * Sets the field directly without posting, so observers are not notified of ticks.
     */
    private fun onPlayBackTimeUpdate(second: Float) {
        audioPlayerState = AudioPlayerState.PLAYING
        updatePlaybackProgress(second)
    }

    /**
     * Records the state first, so later checks such as isNotPlaying see it.
     */
    private fun handleAudioPlayerStateChange(state: AudioPlayerState?) {
        state ?: return
        this.audioPlayerState = state
        when (state) {
            AudioPlayerState.PAUSED -> setRecorderState(RecorderState.RECORDING_STOPPED)
            AudioPlayerState.READY_TO_PLAY -> setRecorderState(RecorderState.RECORDING_STOPPED)
            AudioPlayerState.PLAYING -> {
                audioPlayerTimer.start()
                controllerButton.setImageDrawable(secondaryIcon)
            }

            AudioPlayerState.PLAYBACK_COMPLETED,
            AudioPlayerState.STOPPED -> {
                // The play icon and timer stop apply only after a finished recording, so a stop
                // while recording or idle leaves the recording UI untouched.
                if (recorderState == RecorderState.RECORDING_STOPPED) {
                    audioPlayerTimer.stop()
                    controllerButton.setImageDrawable(playIconDrawable)
                }
            }
        }
    }

    private fun handleRecordingStateChange(state: RecorderState?) {
        state ?: return
        setRecorderState(state)
    }

    /**
     * Each branch sets enabled state, icons and visibility for its mode as a whole, so the result
     * does not depend on the previous state. RECORDING_ERROR leaves the left icon image and the
     * timer text visibility as they were.
     */
    fun setRecorderState(state: RecorderState) {
        this.recorderState = state
        when (state) {
            RecorderState.IDLE -> {
                controllerButton.isEnabled = true
                controllerButton.setImageDrawable(recordIconDrawable)
                actionLeftIconImv.setImageResource(R.drawable.ic_vector_bg_transparent_close)
                actionLeftIconImv.visibility = View.GONE
                addVoiceNoteAndTimerTv.visibility = View.VISIBLE
                playVoiceNoteSeekbar.progress = 0
                mediaPlayerDurationTv.hint = ""
                playVoiceNoteSeekbar.visibility = View.GONE
                mediaPlayerDurationTv.visibility = View.GONE
                updateTimerHint()
            }
            RecorderState.RECORDING -> {
                controllerButton.isEnabled = true
                controllerButton.setImageDrawable(recordIconDrawable)
                actionLeftIconImv.setImageResource(R.drawable.ic_vector_bg_transparent_close)
                actionLeftIconImv.visibility = View.VISIBLE
                addVoiceNoteAndTimerTv.hint = "0:00"
                playVoiceNoteSeekbar.progress = 0
                mediaPlayerDurationTv.hint = ""
                playVoiceNoteSeekbar.visibility = View.GONE
                mediaPlayerDurationTv.visibility = View.GONE
            }

            RecorderState.RECORDING_STOPPED -> {
                controllerButton.isEnabled = true
                controllerButton.setImageDrawable(playIconDrawable)
                actionLeftIconImv.setImageResource(R.drawable.ic_vector_bg_transparent_delete)
                actionLeftIconImv.visibility = View.VISIBLE
                addVoiceNoteAndTimerTv.visibility = View.GONE
                playVoiceNoteSeekbar.visibility = View.VISIBLE
                mediaPlayerDurationTv.visibility = View.VISIBLE
                // The recorded length is read under the timer's monitor, because the timer runs on
                // the worker thread.
                mediaPlayerDurationTv.hint = formatTime(
                    synchronized(recordingTimer) { recordingTimer.elapsedSeconds.get().toFloat() }
                )
            }

            RecorderState.RECORDING_ERROR -> {
                controllerButton.isEnabled = true
                controllerButton.setImageDrawable(recordIconDrawable)
                actionLeftIconImv.visibility = View.GONE
                updateTimerHint()
                playVoiceNoteSeekbar.visibility = View.GONE
                mediaPlayerDurationTv.visibility = View.GONE
            }
        }
    }

    /**
     * The hint is clamped to the player's duration, so a late tick cannot show more time than the
     * file holds. The seek bar is set as a percentage of the media player's position: for example,
     * 1500 of 6000 gives 25. If there is no media player, it falls back to 0. Any exception is
     * printed and leaves the views as they were.
     */
    fun updatePlaybackProgress(elapseSeconds: Float) {
        try {
            val maxFloat = audioPlayer.duration.toFloat()
            val progress = if (elapseSeconds > maxFloat) maxFloat else elapseSeconds
            mediaPlayerDurationTv.hint = formatTime(progress)

            val currentProgress = with(audioPlayer) { synchronized(lock) {
                mediaPlayer?.run {
                    (currentPosition * 100f / duration).roundToInt()
                }
            } }
            playVoiceNoteSeekbar.progress = currentProgress ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A held button in fullscreen grows to 120dp and is pushed past the edge by one and a half
     * margins. For example, a margin of 32px gives a marginEnd of -48. Every other case uses 40dp
     * with the normal margin.
     */
    fun updateControllerLayout(fullscreen: Boolean) {
        val layoutParams = controllerButton.layoutParams as RelativeLayout.LayoutParams
        val controlSize = when {
            fullscreen && controllerButton.viewStillTouched.get() -> {
                layoutParams.marginEnd = -(controllerMarginEnd + controllerMarginEnd / 2)
                Utilities.dpToPx(120)
            }

            fullscreen -> {
                layoutParams.marginEnd = activity.resources.getDimensionPixelSize(R.dimen.gap_huge)
                Utilities.dpToPx(40)
            }

            else -> {
                layoutParams.marginEnd = activity.resources.getDimensionPixelSize(R.dimen.gap_huge)
                Utilities.dpToPx(40)
            }
        }
        layoutParams.width = controlSize
        // The height copies the width, so the button stays square.
        layoutParams.height = layoutParams.width
        // Reassigning the params is what makes the view lay out again with the new size.
        controllerButton.layoutParams = layoutParams
    }

    fun updateTimerHint() {
        // The title is wrapped in small-text HTML before being set as the hint.
        addVoiceNoteAndTimerTv.hint =
            Utilities.fromHtml("<small>${controllerButton.context.getString(titleResId)}</small>")
    }

    fun showPlaybackError() {
        infoDialog.setTitleText(controllerButton.context.getString(R.string.voice_note_code))
        infoDialog.setMessageText(activity.getString(2132018256))
        infoDialog.show()
    }

    fun showRecordingError() {
        infoDialog.setTitleText(controllerButton.context.getString(R.string.voice_note_code))
        infoDialog.setMessageText(activity.getString(2132018257))
        infoDialog.show()
    }

    /**
     * Stops both the recorder and the player, then returns the output file's bytes as one Base64
     * line with no line breaks (NO_WRAP). It returns null when nothing was recorded or when any
     * step throws.
     */
    fun stopRecordingToBase64(): String? = try {
        voiceNoteRecorder.stopRecording()
        audioPlayer.stop()
        if (voiceNoteRecorder.hasRecordedVoiceNote()) {
            Base64.encodeToString(voiceNoteRecorder.getOutputFile().readBytes(), Base64.NO_WRAP)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Stops the recording, then hands [callback] the voice note as Base64 (null when there is none). */
    fun processVoiceNote(callback: (String?) -> Unit) = stopRecording { callback(stopRecordingToBase64()) }

    /**
     * The callback runs only when the recorder invokes it after stopping.
     */
    fun stopRecording(function: () -> Unit) {
        voiceNoteRecorder.stopRecording(function)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resumes only when the flag was set, and onPause keeps the flag only if audio was playing
        // then.
        if (resumeOnForeground) {
            audioPlayer.resumePlaying()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (resumeOnForeground) {
            // This captures whether audio was playing before pausing, so a track the user had
            // paused stays paused when the screen returns.
            resumeOnForeground = audioPlayer.isPlaying()
            audioPlayer.pausePlaying()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Each callback posts through postValue, so it may be called from the worker thread while the
     * state is still handled on the main thread.
     */
    inner class AudioListener : AudioPlayer.AudioPlayerListener {
        override fun onPrepared(audioPlayer: AudioPlayer) {
        }

        override fun onPlaybackStarted(audioPlayer: AudioPlayer) {
            audioPlayerStateData.postValue(AudioPlayerState.PLAYBACK_COMPLETED)
        }

        override fun onPlaybackStopped(audioPlayer: AudioPlayer) {
            showPlaybackError()
            audioPlayerStateData.postValue(AudioPlayerState.STOPPED)
        }

        override fun onPlaybackPaused(audioPlayer: AudioPlayer) {
            showPlaybackError()
            audioPlayerStateData.postValue(AudioPlayerState.STOPPED)
        }

        override fun onProgress(audioPlayer: AudioPlayer, second: Float) {
            // Passes the player's reported second to the playback timer, whose tick then drives
            // updatePlaybackProgress.
            audioPlayerTimer.synchronizedWithData(second)
        }

        override fun onReadyToPlay(audioPlayer: AudioPlayer) {
            // Posting PLAYING starts audioPlayerTimer and swaps the button to the secondary icon.
            audioPlayerStateData.postValue(AudioPlayerState.PLAYING)
        }

        override fun onError(audioPlayer: AudioPlayer, audioFilePath: String?) {
            // Points the recorder's output at the file the player was given, then posts
            // READY_TO_PLAY. That state switches the views into RECORDING_STOPPED.
            audioFilePath?.let {
                val file = File(it)
                voiceNoteRecorder.setOutputPath(file.absolutePath)
            }
            audioPlayerStateData.postValue(AudioPlayerState.READY_TO_PLAY)
        }

        override fun onPlaybackCompleted(audioPlayer: AudioPlayer) {
            audioPlayerStateData.postValue(AudioPlayerState.STOPPED)
        }

        override fun onPlaying(audioPlayer: AudioPlayer) {
            audioPlayerStateData.postValue(AudioPlayerState.PAUSED)
        }

        override fun onReleased(audioPlayer: AudioPlayer) {
            audioPlayerStateData.postValue(AudioPlayerState.PLAYING)
        }
    }

    /**
     * A confirmation dialog for deleting. onFinish is deleteVoiceNote, as wired in setupViews.
     */
    class VoiceNoteDialog(context: Context, exitButton: Boolean, onFinish: () -> Unit) :
        AlertDialogBuilder(context, exitButton, onFinish) {
        override fun getContainerLayout(): Int = 2131624179

        /** The question ("are you sure") goes above, as the title; the description is the message. */
        fun setDescriptionText(text: String) {
            setTitleText(message)
            setMessageText(text)
        }

        /**
         * The action label is shown on the primary button.
         */
        fun setActionText(text: String) = setPrimaryButtonText(text)
    }

    /**
     * Exposes the owning controller as a plain Java field.
     */
    inner class RecorderListener { @JvmField val controller: VoiceNoteController = this@VoiceNoteController }

    companion object {
        /**
         * Rounds to whole seconds before splitting. For example, 75.4 becomes 75, giving minutes 1
         * and seconds 15, each passed through padZero and joined with a colon.
         */
        fun formatTime(seconds: Float): String {
            val time = seconds.roundToInt().toFloat()
            return "${StringUtils2.padZero(1, (time / 60f).toInt().toString())}:" +
                StringUtils2.padZero(2, (time % 60f).roundToInt().toString())
        }
    }
}
