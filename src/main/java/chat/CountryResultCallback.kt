package chat

import network.ChatMessageWrapper

/** Holder of the error callback that request callers ([co.dorrotro.ui.model.ServicesResultHandler]) implement. */
interface CountryResultCallback {
    /** Gets the error answer of a request. */
    interface DialogCallback {
        /**
         * The wrapper is non-null here, unlike the ErrorListener answer.
         */
        fun onReceived(chatMessageWrapper: ChatMessageWrapper)
    }
}
