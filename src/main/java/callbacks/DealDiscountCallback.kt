package callbacks

import co.dorrotro.utils.Utilities

/** A repeated credibility check (on resume, behind the update dialog) failed: only the wait ends, the dialog stays. */
class DealDiscountCallback : () -> Unit {
    override fun invoke() {
        // Only the progress ends here; no dialog closes and nothing is retried.
        Utilities.hideProgress()
    }
}
