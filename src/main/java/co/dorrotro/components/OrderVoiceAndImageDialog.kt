/*
 * Runs a full-screen voice-recording dialog from a DialogFragment. `showDialog` builds the dialog,
 * stores its views in fields and attaches listener objects built with this fragment. Those
 * listeners can reach the fields and the playback and view-switching methods here. `playAudio` and
 * `releasePlayer` share `mediaPlayer` and `playerReleased`. `resetViews` and
 * `showPlaybackControls` switch the view fields between the recording layout and the playback
 * layout. Every view access is null-checked, because the fields stay null until `showDialog` has
 * run.
 */
package co.dorrotro.components

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import co.dorrotro.utils.Utilities
import support.DeleteClickListener
import support.DismissListener
import support.HubPaymentObserver
import listeners.IndexedClickListener
import support.PlaybackCompletionListener
import listeners.PositionClickListener
import support.RecordClickListener
import support.RecordTouchListener
import support.SaveClickListener
import listeners.SecondaryClickListener
import java.io.File
import java.io.IOException

open class OrderVoiceAndImageDialog : DialogFragment() {
    var recordingFile: File? = null

    var isRecording: Boolean = false

    /**
     * Source `playAudio` plays when it is called with a null path.
     */
    var audioSource: String? = null

    var recordButton: ImageView? = null
    var playButton: ImageView? = null
    var recordingLabel: TextView? = null
    var cancelButton: TextView? = null
    var saveButton: TextView? = null
    var deleteButton: TextView? = null
    var retakeButton: TextView? = null
    var stopButton: ImageView? = null
    var progressBar: ProgressBar? = null

    /**
     * Set to null when a remote path is requested without an Internet connection; otherwise it
     * holds the last player created by `playAudio`.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * True after `releasePlayer` has freed the player; `playAudio` sets it back to false.
     */
    var playerReleased: Boolean = false
    var callback: HubPaymentObserver? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // For request code 123, the dialog opens in NEW_RECORDING mode only when the first two
        // results are both granted; otherwise a message from string resources is shown. For any
        // other code, only a denial produces the message. An empty result array does nothing.
        if (requestCode == 123) {
            if (grantResults.size != 0) {
                val cameraAccepted =
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                val readAccepted =
                    grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (cameraAccepted && readAccepted) {
                    showDialog(OrderVoiceAndImageDialog.RECORDING_ACTIONS.NEW_RECORDING, null)
                } else {
                    Utilities.showMessage(
                        this.resources.getString(
                            2132019114
                        )
                    )
                }
            }
        } else if (grantResults.size != 0) {
            val cameraAccepted =
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            val readAccepted =
                grantResults[1] == PackageManager.PERMISSION_GRANTED

            if (!(cameraAccepted && readAccepted)) {
                Utilities.showMessage(
                    this.resources.getString(
                        2132019114
                    )
                )
            }
        }
    }

    enum class RECORDING_ACTIONS {
        NEW_RECORDING, UPDATE_RECORDING
    }

    /**
     * Swaps to the stop button before loading audio. A non-null path is used only when
     * `Utilities.isInternetAvailable` is true. Otherwise a toast is shown and the player is
     * released and nulled, so preparing and starting are skipped. A null path plays `audioSource`.
     * An IOException is printed, and the method goes on to attach the completion listener and
     * start.
     */
    fun playAudio(path: String?) {
        if (stopButton != null) {
            stopButton!!.setVisibility(View.VISIBLE)
        }
        if (playButton != null) {
            playButton!!.setVisibility(View.GONE)
        }

        mediaPlayer = MediaPlayer()

        try {
            if (path != null) {
                val isConnected = Utilities.isInternetAvailable
                if (isConnected) mediaPlayer!!.setDataSource(path) else Toast.makeText(
                    requireContext(),
                    "No internet connection",
                    Toast.LENGTH_LONG
                ).show()
                if (!isConnected) {
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
            } else {
                mediaPlayer!!.setDataSource(audioSource)
            }

            if (mediaPlayer != null) {
                // `prepare()` is the blocking MediaPlayer call and returns once the data source is
                // ready to play.
                mediaPlayer!!.prepare()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (mediaPlayer != null) {
            mediaPlayer!!.setOnCompletionListener(PlaybackCompletionListener(this@OrderVoiceAndImageDialog))
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        playerReleased = false
    }

    /**
     * Returns the layout to its recording state: the record button and its label are shown, and
     * the play, delete, retake, stop and progress views are hidden.
     */
    fun resetViews() {
        if (recordButton != null) {
            recordButton!!.setVisibility(View.VISIBLE)
        }
        if (recordingLabel != null) {
            recordingLabel!!.setVisibility(View.VISIBLE)
        }
        if (playButton != null) {
            playButton!!.setVisibility(View.GONE)
        }
        if (deleteButton != null) {
            deleteButton!!.setVisibility(View.GONE)
        }
        if (retakeButton != null) {
            retakeButton!!.setVisibility(View.GONE)
        }
        if (stopButton != null) {
            stopButton!!.setVisibility(View.GONE)
        }
        if (progressBar != null) {
            progressBar!!.setVisibility(View.GONE)
        }
    }

    /**
     * Each call creates a new Dialog and overwrites the view fields with its views.
     * `requestWindowFeature` must come before `setContentView`. The window is sized to
     * MATCH_PARENT after `show()`, and the method returns early if the dialog has no window.
     */
    fun showDialog(actions: RECORDING_ACTIONS, path: String?) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog.getWindow() == null) {
            return
        }
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(2131624061)
        dialog.show()
        if (dialog.getWindow() == null) {
            return
        }
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (dialog.getWindow() == null) {
            return
        }
        dialog.getWindow()!!.setAttributes(layoutParams)

        recordButton = dialog.findViewById<ImageView?>(2131428264)
        playButton = dialog.findViewById<ImageView?>(2131428262)
        recordingLabel = dialog.findViewById<TextView?>(2131429055)
        cancelButton = dialog.findViewById<TextView?>(2131429046)
        progressBar = dialog.findViewById<ProgressBar?>(2131428701)
        retakeButton = dialog.findViewById<TextView?>(2131429047)
        stopButton = dialog.findViewById<ImageView?>(2131428261)
        deleteButton = dialog.findViewById<TextView?>(2131429062)
        saveButton = dialog.findViewById<TextView?>(2131429064)

        // UPDATE_RECORDING opens in playback mode: play and save are shown, and record, its label
        // and cancel are hidden. NEW_RECORDING keeps the layout's own visibility.
        if (actions == RECORDING_ACTIONS.UPDATE_RECORDING) {
            if (playButton != null) {
                playButton!!.setVisibility(View.VISIBLE)
            }
            if (recordButton != null) {
                recordButton!!.setVisibility(View.GONE)
            }
            if (recordingLabel != null) {
                recordingLabel!!.setVisibility(View.GONE)
            }
            if (cancelButton != null) {
                cancelButton!!.setVisibility(View.GONE)
            }
            if (saveButton != null) {
                saveButton!!.setVisibility(View.VISIBLE)
            }
        }

        if (recordButton != null) {
            recordButton!!.setOnTouchListener(RecordTouchListener(this@OrderVoiceAndImageDialog))
        }
        if (cancelButton != null) {
            cancelButton!!.setOnClickListener(PositionClickListener(dialog, 0))
        }
        if (playButton != null) {
            // The play listener receives the mode and path along with this fragment.
            playButton!!.setOnClickListener(RecordClickListener(actions, this@OrderVoiceAndImageDialog, path))
        }
        if (stopButton != null) {
            stopButton!!.setOnClickListener(IndexedClickListener(this@OrderVoiceAndImageDialog, 0))
        }
        if (retakeButton != null) {
            retakeButton!!.setOnClickListener(SecondaryClickListener(this@OrderVoiceAndImageDialog, 0))
        }

        dialog.setOnDismissListener(DismissListener(this@OrderVoiceAndImageDialog))

        if (saveButton != null) {
            saveButton!!.setOnClickListener(SaveClickListener(this@OrderVoiceAndImageDialog, dialog, path))
        }
        if (deleteButton != null) {
            deleteButton!!.setOnClickListener(
                DeleteClickListener(
                    0, this@OrderVoiceAndImageDialog, dialog
                )
            )
        }
    }


    /**
     * Does nothing when no player exists. It stops the player only if it is playing, then releases
     * it and sets `playerReleased`.
     */
    fun releasePlayer() {
        if (mediaPlayer == null) {
            return
        }

        if (mediaPlayer!!.isPlaying) {
            if (mediaPlayer == null) {
                return
            }
            mediaPlayer!!.stop()
        }

        if (mediaPlayer == null) {
            return
        }
        mediaPlayer!!.release()
        playerReleased = true
    }

    /**
     * Shows the controls used after a recording: play, delete and retake become visible and the
     * progress bar is hidden. The record button's visibility is left unchanged.
     */
    fun showPlaybackControls() {
        if (playButton != null) {
            playButton!!.setVisibility(View.VISIBLE)
        }
        if (deleteButton != null) {
            deleteButton!!.setVisibility(View.VISIBLE)
        }
        if (retakeButton != null) {
            retakeButton!!.setVisibility(View.VISIBLE)
        }
        if (progressBar != null) {
            progressBar!!.setVisibility(View.GONE)
        }
    }
}
