/*
 * Runs one of two deferred jobs chosen by kind: kind 0 reads the audio player's duration into a
 * shared reference, and any other kind starts the phone verification request through reCAPTCHA.
 * Target and argument are cast to the types each kind expects, so a mismatched pair throws a
 * ClassCastException when invoked.
 */
package co.dorrotro.voicenote

import co.dorrotro.MarketplaceApplication
import co.dorrotro.RecapchaClient
import co.dorrotro.api.Market
import co.dorrotro.pojos.PhoneAuthentication
import co.dorrotro.pojos.SendVerificationCode
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Call
import kotlin.math.roundToInt
import co.dorrotro.verification.PhoneVerificationFragment
import co.dorrotro.verification.VerificationCodeResultHandler

class DeferredAction(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val position = this.target  as AtomicReference<Int?>
                val audioPlayer  = this.argument as AudioPlayer
                // Stores the duration rounded to whole seconds, for example 2600 ms gives 2.6 and
                // then 3; with no media player it stores 0.
                position.set(audioPlayer.mediaPlayer?.let { player ->
                    val pos = player.duration / 1000.0f
                    pos.roundToInt()
                } ?: 0)
            }

            else -> {
                val fragment = this.target as PhoneVerificationFragment
                fragment.showSpinner("Loading")
                val api = Market.api
                val phone = this.argument as PhoneAuthentication
                // The call is only created here; it is handed, unexecuted, to the handler given to
                // runRecaptcha.
                val call: Call<SendVerificationCode> = api.phoneAuthentications(phone)

                val clientRecaptcha: RecapchaClient = MarketplaceApplication.recaptchaClient

                clientRecaptcha.runRecaptcha(
                    VerificationCodeResultHandler(
                        fragment,
                        call,
                        phone
                    )
                )
            }

        }
    }
}
