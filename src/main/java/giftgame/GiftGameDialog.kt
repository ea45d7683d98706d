/*
 * Builds the nine-door gift game on BaseDialog2, creating the dialog at once from the init block.
 * Each door is kept in both an image field and a view field and gets a click handler that calls
 * open with its 1-based number. open maps that number to a slot in numbers, takes the promo code
 * at that slot, loads the success or failure image into the door and hands the gift, or null, to
 * the listener. data must be set before any door is opened, since open reads it.
 */
package giftgame

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sysabex.ViewActionThunk
import co.dorrotro.R
import co.dorrotro.databinding.DorrotroAndWinBinding
import co.dorrotro.libs.alertdialog.BaseDialog2
import co.dorrotro.noknokwingifts.GiftItem
import co.dorrotro.noknokwingifts.ResponseData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The daily gift game: nine doors, [numbers] are the doors (1 to 9) with a gift behind them.
 * Opening a door shows what is behind it and tells [listener] the gift found, or null.
 */
class GiftGameDialog(context: Context, val listener: ((GiftItem?) -> Unit)?) : BaseDialog2(context, false) {

    /** Crops the background image of the game into a circle. */
    class CircleCropTransform : CircleCrop()

    lateinit var data: ResponseData
    var numbers: MutableList<Int> = ArrayList()
    val handler = Handler(Looper.getMainLooper())

    var imageView: ImageView? = null
    var labelView: TextView? = null
    var descriptionView: TextView? = null
    var termsView: TextView? = null
    @JvmField var primaryView: View? = null
    var image1: ImageView? = null
    var image2: ImageView? = null
    var image3: ImageView? = null
    var image4: ImageView? = null
    var image5: ImageView? = null
    var image6: ImageView? = null
    var image7: ImageView? = null
    var image8: ImageView? = null
    var image9: ImageView? = null
    @JvmField var giftView1: View? = null
    @JvmField var giftView2: View? = null
    @JvmField var giftView3: View? = null
    @JvmField var giftView4: View? = null
    @JvmField var giftView5: View? = null
    @JvmField var giftView6: View? = null
    @JvmField var giftView7: View? = null
    @JvmField var giftView8: View? = null
    @JvmField var giftView9: View? = null

    override fun getContainerLayout(): Int = R.layout.dorrotro_and_win

    override fun createDialog() {
        super.createDialog()
        // rootView must exist once super.createDialog has run; the !! throws otherwise.
        val binding = DorrotroAndWinBinding.bind(rootView!!)
        imageView = binding.backgroundImage
        labelView = binding.titleMessageTv
        descriptionView = binding.descriptionMessageTv
        termsView = binding.termsTv
        primaryView = binding.cancelButton
        val doors = listOf(
            binding.door1, binding.door2, binding.door3, binding.door4, binding.door5,
            binding.door6, binding.door7, binding.door8, binding.door9,
        )
        image1 = doors[0]; image2 = doors[1]; image3 = doors[2]
        image4 = doors[3]; image5 = doors[4]; image6 = doors[5]
        image7 = doors[6]; image8 = doors[7]; image9 = doors[8]
        giftView1 = doors[0]; giftView2 = doors[1]; giftView3 = doors[2]
        giftView4 = doors[3]; giftView5 = doors[4]; giftView6 = doors[5]
        giftView7 = doors[6]; giftView8 = doors[7]; giftView9 = doors[8]
        // index is 0-based while doors are numbered 1 to 9, so the first door opens as number 1.
        doors.forEachIndexed { index, door -> door.setOnClickListener { open(index + 1, door) } }
    }

    /**
     * Runs after the property initialisers above it, so numbers and handler already exist when
     * createDialog runs.
     */
    init {
        createDialog()
    }

    /** Opens door [number]: the doors stop taking taps, the door shows a gift or nothing. */
    fun open(number: Int, door: ImageView) {
        ViewActionThunk(2, door, this).invoke()
        // For example, numbers [3, 7] with door 7 gives slot 1, so the second promo code is the
        // gift. Door 5 gives -1 and no gift. A slot past the end of promoCodes, or null
        // promoCodes, also gives null.
        val slot = numbers.indexOf(number)
        val gift = if (slot >= 0) data.promoCodes?.getOrNull(slot) else null
        val image = if (gift != null) data.successImage else data.failureImage
        // With no image for the outcome the door keeps its picture, but the listener is still
        // told.
        if (image != null) Glide.with(windowContext).load(image).into(door)
        listener?.invoke(gift)
    }

    companion object {
        /** Runs [action] on the main thread, after the taps being handled. */
        @JvmStatic
        fun schedule(dialog: GiftGameDialog, action: () -> Unit) {
            // post queues action behind work already on the main looper, so it runs after the
            // current tap handling returns.
            dialog.handler.post(action)
        }
    }
}
