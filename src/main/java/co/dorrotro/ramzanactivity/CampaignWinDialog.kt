package co.dorrotro.ramzanactivity

import co.dorrotro.R

import co.dorrotro.loadImagesThen
import co.dorrotro.libs.alertdialog.BaseDialog2
import com.bumptech.glide.Glide
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * init runs createDialog() before looking up the OK button, so findViewViaId() is called after the
 * dialog has been created.
 */
class CampaignWinDialog(
	val imageUrl: String,
	val context: Context,
	cancelOnTouchOutSide: Boolean,
	onDismiss: () -> Unit
) : BaseDialog2(context, cancelOnTouchOutSide) {

	private val allImagesAreBeingLoaded = AtomicBoolean(false)

	init {
		createDialog()
		findViewViaId(R.id.okBn)?.setOnClickListener {
			hide()
			onDismiss()
		}
	}

	override fun getContainerLayout(): Int {
		return R.layout.congratulations_layout
	}

	// Calls made while a load is still running are ignored
	private fun loadImage(runnable: () -> Unit) {
		if (!allImagesAreBeingLoaded.get()) {
			allImagesAreBeingLoaded.set(true)
			loadImagesThen(
				context,
				listOf(imageUrl)
			) {
				// The flag is cleared before runnable runs, so a show() made from inside runnable
				// starts a new load instead of being ignored.
				allImagesAreBeingLoaded.set(false)
				runnable.invoke()
			}
		}
	}

	// The dialog is only shown once its image has been loaded
	override fun show(): Pair<Boolean, Throwable?> {
		loadImage {
			Glide.with(context).load(imageUrl).into(findViewViaId(R.id.bannerImageView) as ImageView)
			super.show()
		}
		// Returns before the image has loaded, so false only means the dialog is not showing yet;
		// it appears later from the load callback.
		return Pair(false, null)
	}

	companion object {
		/** The dialog's image has loaded: a new load may start, and [block] runs. */
		fun onImagesLoaded(dialog: CampaignWinDialog, block: () -> Unit) {
			dialog.allImagesAreBeingLoaded.set(false)
			block()
		}
	}
}
