package co.dorrotro.verification

import co.dorrotro.pojos.SendVerificationCode

/**
 * Default no-op callback for when no onCodeSent is provided
 */
class NoOpVerificationCodeCallback : (SendVerificationCode) -> Unit {
    /**
     * Ignores the code, so onCodeSent can always be called without a null check.
     */
    override fun invoke(code: SendVerificationCode) {
        // No-op: no callback provided
    }
}
