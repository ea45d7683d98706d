/*
 * Shows one remote image in a dialog whose OK button runs the caller's onDismiss and then hides
 * it. The constructor builds the dialog and wires the button. show() first preloads the URL
 * through loadImagesThen, and only in that callback does Glide bind the image to displayImage and
 * the base dialog appear.
 */
package co.dorrotro.ramzanactivity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.dorrotro.loadImagesThen
import co.dorrotro.R
import co.dorrotro.libs.alertdialog.BaseDialog2

import com.bumptech.glide.Glide

import java.util.concurrent.atomic.AtomicBoolean

class CampaignInfoImageDialog(
    val imageUrl: String,
    val context: Context,
    cancelOnTouchOutSide: Boolean,
    onDismiss: () -> Unit
) : BaseDialog2(context, cancelOnTouchOutSide) {

    override fun getContainerLayout(): Int {
        return R.layout.row_dialog_info_image
    }

    override fun show(): Pair<Boolean, Throwable?> {
        // The returned pair is always (false, null) and comes back at once, because apply only
        // starts the load and the real show happens later in the callback.
        return Pair(false, null).apply {
            // The dialog is shown only once the image has been preloaded
            loadImage {
                Glide.with(context)
                    .load(imageUrl)
                    .into(findViewViaId(R.id.displayImage) as ImageView)

                superShow()
            }
        }
    }

    private fun loadImage(callback: () -> Unit) {
        // A show() made while an earlier load is still running is dropped and its callback never
        // runs, so one dialog appears rather than two.
        if (!allImagesAreBeingLoaded.get()) {
            allImagesAreBeingLoaded.set(true)
            loadImagesThen(context, listOf(imageUrl)) {
                allImagesAreBeingLoaded.set(false)
                callback()
            }
        }
    }

    private fun superShow() = super.show()


    init {
        createDialog()

        findViewViaId(R.id.btOk)?.setOnClickListener {
            onDismiss.invoke()
            hide()
        }
    }

    private val allImagesAreBeingLoaded = AtomicBoolean(false)
}
