package co.dorrotro.libs.alertdialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Base of the dialogs that show one layout ([getContainerLayout]) in an AlertDialog:
 * subclasses call [createDialog] once, then look their views up with [findViewViaId].
 * [cancelable] lets a touch outside or the back key close the dialog.
 */
abstract class BaseDialog2(@get:JvmName("windowContextValue") val windowContext: Context, val cancelable: Boolean) {

    /** Callers use both forms: the property and the getter. */
    fun getWindowContext(): Context = windowContext

    var dialog: AlertDialog? = null
    var rootView: View? = null

    abstract fun getContainerLayout(): Int

    val isShown: Boolean
        get() = dialog?.isShowing == true

    /**
     * Each call replaces dialog and rootView, so views found before the call belong to the old
     * dialog.
     */
    open fun createDialog() {
        val builder = AlertDialog.Builder(windowContext)
        val view = LayoutInflater.from(builder.context).inflate(getContainerLayout(), null)
        rootView = view
        builder.setView(view)
        builder.setCancelable(cancelable)
        val created = builder.create()
        created.setCanceledOnTouchOutside(cancelable)
        // The transparent color 0 lets only the layout's own background show.
        created.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog = created
    }

    fun findViewViaId(id: Int): View? = rootView?.findViewById(id)

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dialog?.setOnDismissListener(listener)
    }

    /** Shows the dialog; answers whether it is showing and the error that stopped it, if any. */
    open fun show(): Pair<Boolean, Throwable?> {
        if (dialog == null) createDialog()
        val current = dialog!!
        // A finishing activity cannot host the dialog, so showing is skipped without an error.
        if (windowContext is Activity && windowContext.isFinishing) return Pair(false, null)
        return try {
            // Calling show while already showing does nothing, so repeated calls are harmless.
            if (!current.isShowing) current.show()
            Pair(true, null)
        } catch (e: Exception) {
            Pair(false, e)
        }
    }

    /** Closes the dialog; answers whether it closed and the error that stopped it, if any. */
    open fun hide(): Pair<Boolean, Throwable?> {
        return try {
            dialog?.dismiss()
            Pair(true, null)
        } catch (e: Exception) {
            Pair(false, e)
        }
    }

    /**
     * The result of hide is discarded, so an error while closing goes unreported.
     */
    fun dismiss() {
        hide()
    }
}
