/*
 * Binds the child views of a campaign progress card and fills them from a UserCampaignResponse.
 * load must run first with the card as root, because every other method reads the lateinit view
 * fields it sets. loadAndShowDataOnWidget picks either the active campaign or the campaign detail,
 * depending on WidgetApiRequestHandler.campaignIsActive(). It then writes the description, title,
 * progress bar and voucher counter, and finally decides whether the card and its track bar are
 * visible.
 */
package co.dorrotro.ramzanactivity

import co.dorrotro.R

import co.dorrotro.utils.CountryManager
import co.dorrotro.utils.isNotNullOrEmpty
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible

class RamzanProfileWidgetHandler {

	lateinit var counterTv: UnderlinedTextWithCircleView
	lateinit var lalyoutParent: LinearLayout
	lateinit var mainTitleTv: TextView
	lateinit var descriptionTv: TextView
	lateinit var rootCardView: CardView
	lateinit var progressTrackBar: AnimatedProgressBar

	/**
	 * A non-CardView root throws IllegalArgumentException before any field is assigned, so later
	 * calls would fail on the uninitialized lateinit fields.
	 */
	fun load(viewGroup: ViewGroup) {
		if (viewGroup is CardView) {
			rootCardView = viewGroup
			lalyoutParent = viewGroup.findViewById<LinearLayout>(R.id.layout_parent)
			counterTv = lalyoutParent.findViewById<UnderlinedTextWithCircleView>(R.id.counterTv)
			mainTitleTv = lalyoutParent.findViewById(R.id.mainTitleTv)
			descriptionTv = lalyoutParent.findViewById(R.id.descriptionTv)
			progressTrackBar = lalyoutParent.findViewById<AnimatedProgressBar>(R.id.progressTrackBar)
		} else {
			throw IllegalArgumentException("Root view must be a CardView");
		}
	}

	private fun setTitle(title: String) {
		mainTitleTv.text = title
		mainTitleTv.isVisible = title.isNotNullOrEmpty()
	}

	fun loadAndShowDataOnWidget(campaignData: UserCampaignResponse?, animatedProgressBar: Boolean) {
		val apiHandler = WidgetApiRequestHandler
		var activeCampaign: CampaignInfo? = null
		var cantShowActiveCampaignData = false;
		if (apiHandler.campaignIsActive()) {
			activeCampaign = campaignData?.data?.activeCampaign
		} else {
			activeCampaign = campaignData?.data?.campaignDetail
			// A campaign detail that is missing or has no label sets cantShowActiveCampaignData,
			// which forces the card hidden further down.
			if (activeCampaign == null || activeCampaign?.label.isNullOrEmpty()) {
				// Campaign details without a label are not shown
				activeCampaign = null
				cantShowActiveCampaignData = true
			}
		}
		val rewardPointsSize = campaignData?.data?.rewardPoints?.size ?: 0;
		val canShowWidget = apiHandler.canShowHomeScreenLuckyDrawWidget(forTesting = false)
		if (activeCampaign != null) {
			if (canShowWidget) {
				progressTrackBar.setShouldAnimateProgress(animatedProgressBar)
				// A missing total spend counts as 0, so generateTitle picks the first quote.
				val spent = campaignData?.data?.campaignTotalSpend?.toFloat() ?: 0.0f;
				val target = activeCampaign.targetSpending.toFloat();
				setDescription(generateTitle(spent, target));
				setTitle(activeCampaign.label.orEmpty())
				setAmountOnTrackBar(current = spent, total = target, showCompletionDialog = true)
				setTextOnCounterTv(rootCardView.context.getString(R.string.vouchers_collected), rewardPointsSize)
				counterTv.setOnClickListener {
					CampaignVoucherHistoryActivity.launch(rootCardView.context)
				}
			} else {
				// When the widget may not be shown, the card is hidden here and the canShowWidget
				// block below is skipped.
				showHide(false)
			}
		}

		if (canShowWidget) {
			val canShowActiveCampaignDataJustNow = apiHandler.campaignIsActive()
			showHideTrackBarAndDescriptionTv(canShowActiveCampaignDataJustNow)
			// The card is shown when the campaign is active, or when there is at least one reward
			// point and the detail was usable. For example, an inactive campaign with a labelled
			// detail and 2 points is shown, but with 0 points it is hidden.
			showHide(if (!cantShowActiveCampaignData && ((rewardPointsSize > 0) || canShowActiveCampaignDataJustNow)) true else false)
		}
	}


	// Picks a progress quote by the percentage of the target already spent
	private fun generateTitle(spend: Float, target: Float): String {
		// Spending 450 of a 1000 target gives 45, which selects array[3]. Anything from 201 up, or
		// below 0, yields "". With a target of 0, a positive spend is Infinity and clamps to
		// Int.MAX_VALUE, while 0/0 is NaN and becomes 0.
		val percentage = (spend / target) * 100
		val percent = percentage.toInt();
		val context = lalyoutParent.context;
		val array = context.resources.getStringArray(R.array.ramzan_campaign_progress_quotes);
		return when {
			percent == 0 -> array[0]
			percent in 1..<20 -> array[1]
			percent in 20..<40 -> array[2]
			percent in 40..<60 -> array[3]
			percent in 60..<80 -> array[4]
			percent in 80..<100 -> array[5]
			percent in 100..<201 -> array[6]
			else -> return ""
		}
	}

	/**
	 * Returns whichever currency string appears in msg, checking the ghc string first. When
	 * neither string appears, the ghc string is returned.
	 */
	private fun getGhanaCurrencyStrFromMsg(msg: String, handler: RamzanProfileWidgetHandler): String {
		val context = handler.rootCardView.context;
		val ghcUnicode = context.getString(R.string.ghc_currency);
		val ghsUnicode = context.getString(R.string.ghs_currency);
		return when {
			msg.contains(ghcUnicode) -> {
				ghcUnicode
			}

			msg.contains(ghsUnicode) -> {
				ghsUnicode
			}

			else -> {
				ghcUnicode
			}
		}
	}

	fun setAmountOnTrackBar(current: Float, total: Float, showCompletionDialog: Boolean = true) {
		progressTrackBar.setProgress(
			max = total,
			current = current,
		)
	}

	/**
	 * A null or empty message hides the description and returns before any span is built.
	 */
	fun setDescription(msg: String?) {
		if (msg.isNullOrEmpty()) {
			descriptionTv.isVisible = false
			return
		}
		val currencyKeyword = if (CountryManager.SelectedCountryHelper.isLebanon()) "$" else getGhanaCurrencyStrFromMsg(msg, handler = this);
		val spannable: Spannable = SpannableString(msg)
		// Highlights the amount, from the currency sign up to the next space
		if (currencyKeyword.isNotNullOrEmpty()) {
			val start = msg.indexOf(currencyKeyword);
			// Only the first occurrence of the currency string is coloured. In "You spent $120 of
			// $500", start is 10 and the next space is at 14, so "$120" is coloured. If no space
			// follows, the span runs to the end of the text.
			var end = msg.indexOf(' ', start);
			if (end < 0) {
				end = msg.length;
			}
			// A start of -1 means the currency string was not found, so no span is set.
			if (start >= 0 && end >= 0) {
				spannable.setSpan(ForegroundColorSpan(Color.parseColor("#37AFFF")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		descriptionTv.setText(spannable);
		descriptionTv.isVisible = true;
	}

	fun setTextOnCounterTv(text: String, count: Int) {
		counterTv.apply {
			setCircleTextSizeSp(7.0f)
			setTextSizeSp(11.0f)
			setText(text);
			setNumber(count)
			val color = Color.parseColor("#37AFFF");
			setColors(circleColor = color, circleStrokeColor = color, textColor = color, numberColor = Color.WHITE);
			// The counter is hidden whenever the count is below 1.
			isGone = count < 1;
		}
	}

	fun showHide(show: Boolean) {
		if (show) {
			rootCardView.isVisible = true;
		} else {
			// isGone also removes the card from layout, not just from view.
			rootCardView.isGone = true;
		}
	}

	fun showHideTrackBarAndDescriptionTv(show: Boolean) {
		if (show) {
			progressTrackBar.isVisible = true;
			descriptionTv.isVisible = true;
		} else {
			progressTrackBar.isGone = true;
			descriptionTv.isGone = true;
		}
	}

}
