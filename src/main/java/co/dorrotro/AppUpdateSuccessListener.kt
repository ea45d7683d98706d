package co.dorrotro

import co.dorrotro.libs.alertdialog.PromptDialog
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Confirm of the consent prompt: hands the prompt's answer (date text, consent box) to [callback]. */
class AppUpdateSuccessListener(private val callback: PromptDialog.InputConfirmListener?) : PromptDialog.InputConfirmListener, OnSuccessListener<AppUpdateInfo> {
    /**
     * Set only by the secondary constructor. On the prompt path it stays null and onSuccess does
     * nothing.
     */
    private var updateListener: AppUpdateListener? = null

    /** [MainActivity]'s update check: Play's answer goes to [listener]. */
    constructor(listener: AppUpdateListener) : this(null as PromptDialog.InputConfirmListener?) { updateListener = listener }

    override fun onConfirm(str: String?, bool: Boolean?) {
        // Without a callback, the confirm is dropped.
        callback?.onConfirm(str, bool)
    }

    override fun onSuccess(info: AppUpdateInfo) { updateListener?.invoke(info) }
}
