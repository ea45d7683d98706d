package support

/** Told of the recording kept by [co.dorrotro.components.OrderVoiceAndImageDialog]: its path, or null once deleted. */
fun interface HubPaymentObserver {
    /**
     * Null means there is no recording, either after delete or when save had none.
     */
    fun onRecordingChanged(path: String?)
}
