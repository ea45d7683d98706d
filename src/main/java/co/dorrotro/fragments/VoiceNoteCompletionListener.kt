/*
 * When a voice note finishes playing, resets its icon to the play arrow and calls the fragment's
 * releaseMedia.
 */
package co.dorrotro.fragments

import android.media.MediaPlayer
import co.dorrotro.R

class VoiceNoteCompletionListener(private val fragment: OrderDetailsFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        with(fragment){
            binding.iconVoiceNote.setImageResource(R.drawable.ic_play_arrow)
            releaseMedia()
        }
    }
}
