/*
 * Builds the text for the basket banner, stores it in the shared `priceText` holder and shows it,
 * and is run as a no-argument function. When the basket has items, a discount-free basket gets
 * empty text and a visible basket value. Otherwise the text is a promo string chosen by the
 * discount type, with its tail coloured, and the basket value is hidden; taps go to
 * `ActionClickListener(fragment, 0)`. When the basket is empty, it formats a "free to unlock"
 * message from the currency, the threshold and a suffix, may draw an icon over a `[` placeholder,
 * and sends taps to `ClickHandler2(fragment, 1)`.
 */
package co.dorrotro.fragments

import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.callbacks.ClickHandler2
import co.dorrotro.convertIfEnabled
import co.dorrotro.R
import co.dorrotro.dealdiscounts.model.DiscountModel
import co.dorrotro.utils.CountryManager.SelectedCountryHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * All inputs are fixed per instance, but `priceText` is a shared holder, so the caller can read
 * the text built by the last `invoke`.
 */
class BasketPriceUpdater(
	val hasItems: Boolean,
	val isDiscountFree: Boolean,
	val priceText: AtomicReference<CharSequence?>,
	val discountModel: DiscountModel,
	val fragment: BasketFragment,
	val colorSpan: ForegroundColorSpan) : Function0<Unit> {
	override fun invoke() {
		if(hasItems) {
			if(isDiscountFree) {
				priceText.set(SpannableString(""))
				fragment.setBasketValueVisible(true)
			}
			else {
				if(discountModel.isDelivery) {
					priceText.set(SpannableString(fragment.requireContext().getString(R.string.basket_deliveryFreePromo)))
				}
				else if(discountModel.isFreeProduct) {
					val promo = SpannableString(fragment.requireContext().getString(R.string.basket_freeProductPromo))
					priceText.set(promo)
					// `promo` is the same object that `priceText` now holds, so a span added after
					// `set` still shows. The colour covers the last 14 characters: a 40-character
					// promo is coloured from index 26 to the end. The string must be at least 14
					// characters long.
					promo.setSpan(colorSpan, promo.length - 14, priceText.get()!!.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				}
				else if(discountModel.isDiscount) {
					val promo = SpannableString(fragment.requireContext().getString(R.string.basket_discountPromo))
					priceText.set(promo)
					promo.setSpan(colorSpan, promo.length - 14, priceText.get()!!.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				}
				// This runs whenever the basket is not discount-free. If none of the three
				// discount flags is set, `priceText` keeps its earlier value, and that value is
				// what gets displayed below.
				fragment.setBasketValueVisible(false)
			}
			fragment.basketValueText?.setOnClickListener(ActionClickListener(fragment, 0))
		}
		else {
			// Only `SelectedCountryHelper.isLebanon()` switches the currency to a literal "$".
			// Every other country uses the ISO code of the active service.
			val currency = if(SelectedCountryHelper.isLebanon()) "$" else fragment.getActiveService().currency.iso
			var s = ""
			val spanStart: Int
			val spanEnd: Int
			val withIcon: Boolean
			if(discountModel.isDelivery) {
				s = fragment.getString(R.string.basket_freeToUnlock, currency, convertIfEnabled(discountModel.basketValue, fragment.requireContext()), fragment.requireContext().getString(R.string.basket_deliveryFreeZoneAction))
				spanEnd = s.length
				// The delivery message colours its last 13 characters, up to the very end.
				spanStart = spanEnd - 13
				withIcon = false
			}
			else if(discountModel.isFreeProduct) {
				s = fragment.getString(R.string.basket_freeToUnlock, currency, convertIfEnabled(discountModel.basketValue, fragment.requireContext()), fragment.requireContext().getString(R.string.basket_freeToUnlockMeta))
				spanEnd = s.length - 1
				// The colour ends one character before the end. For a 50-character string it
				// covers indices 35 to 48.
				spanStart = s.length - 15
				withIcon = true
			}
			else if(discountModel.isDiscount) {
				s = fragment.getString(R.string.basket_freeToUnlock, currency, convertIfEnabled(discountModel.basketValue, fragment.requireContext()), fragment.requireContext().getString(R.string.basket_freeToUnlockDiscount))
				spanEnd = s.length - 1
				// Same as above, but 20 characters wide: a 50-character string is coloured from 29
				// to 48.
				spanStart = s.length - 21
				withIcon = true
			}
			else {
				// With no discount flag, `s` stays empty and the colour span is zero-width at 0.
				spanEnd = 0
				spanStart = 0
				withIcon = false
			}
			val spannableString = if(withIcon) {
				val context = fragment.requireContext()
				// This finds the last `[` in the formatted text. If there is none, `iconIndex` is
				// -1 and `setSpan` below throws, so the icon cases need a `[` in their format.
				val iconIndex = s.lastIndexOf('[', s.length)
				val spannableString = SpannableString(s)
				// the icon is drawn over the '[' placeholder
				val drawable = ResourcesCompat.getDrawable(context.resources, 2131231381, null)
				if(drawable != null) {
					// `ImageSpan` draws the drawable at its bounds. Without this step the drawable
					// has empty bounds and takes no visible space.
					drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
				}
				spannableString.setSpan(ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BOTTOM), iconIndex, iconIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				spannableString
			}
			else {
				SpannableString(s)
			}
			priceText.set(spannableString)
			// The colour is applied to the object already stored in `priceText`, so the displayed
			// text includes it.
			spannableString.setSpan(colorSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
			fragment.basketValueText?.setOnClickListener(ClickHandler2(fragment, 1))
		}

		// This shows whatever `priceText` holds, including a value left over from an earlier call.
		fragment.basketValueText?.setText(priceText.get())
		fragment.binding.layoutBasketValue.setVisibility(View.VISIBLE)
	}
}
