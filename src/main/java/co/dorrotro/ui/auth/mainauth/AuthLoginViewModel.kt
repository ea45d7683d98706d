/*
 * Delivers one-shot authentication events. phoneAuthenticateClick sends PhoneAuth into an
 * unbuffered channel from viewModelScope and suspends until an authEvents collector receives it.
 */
package co.dorrotro.ui.auth.mainauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AuthLoginViewModel : ViewModel() {
    private  val chanel = Channel<AuthEvent>()
    /**
     * Each event reaches only one collector.
     */
    val authEvents = chanel.receiveAsFlow()
    sealed class AuthEvent{
        object Idle :AuthEvent()
        object PhoneAuth : AuthEvent()
    }

    fun phoneAuthenticateClick() {
        viewModelScope.launch {
            chanel.send(AuthEvent.PhoneAuth)
        }
    }
}
