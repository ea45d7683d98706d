/*
 * Drives a bottom card that shows campaign spending progress. load binds the views and, once the
 * card has a measured height, wires its touch and click handlers and a nav-bar visibility
 * observer; load must run before any other method that touches the lateinit views.
 * loadAndShowDataOnWidget reads a stored reward count on a background thread, then on the main
 * thread fills in the title, icon, dates and progress bar and reveals the card. Expanding and
 * collapsing are translationY animations, and userState holds the user's last explicit choice so
 * that automatic reveals leave it alone. A win dialog and an info-image dialog are each guarded
 * against stacking, with the count and the shown flag persisted through the prefs manager.
 */
package co.dorrotro.ramzanactivity

import co.dorrotro.R

import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.DecodeFormat
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import co.dorrotro.analytics.Segment
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Worker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

/*
    Shows the lucky-draw widget for the active campaign. Whether the campaign info image
    was already shown is kept in the prefs manager.
* */
class RamzanWidgetHandler(val worker: Worker) {

    /**
     * Read by reveal, the expand button and root taps to decide between expanding and collapsing;
     * cleared when a collapse animation ends and by hide.
     */
    var isExpanded: Boolean = false
    /**
     * Raw screen Y of the last ACTION_DOWN; one field is shared by both DialogCloseTouchListener
     * instances.
     */
    private var initialY: Float = 0F
    /**
     * Shared drag flag; set on ACTION_DOWN and cleared on release, so only a gesture that began
     * with a down event can be evaluated as a drag.
     */
    private var isDragging = false

    /**
     * Remembers whether reveal last made the card visible, so showHideRootOnly(true) restores
     * visibility only in that case; hide clears it.
     */
    private var rootPreviousStateVisible = false

    /**
     * Set only when loadAndShowDataOnWidget gets a non-null argument; reading it earlier throws,
     * which the try in campaignCurrentSpendingEqualsTotalSpending turns into false.
     */
    private lateinit var campaignData: UserCampaignResponse
    private lateinit var cardView: CardView
    private lateinit var barrier: Barrier
    private var constraintLayout: ConstraintLayout? = null
    private lateinit var dialogCloseButton: FrameLayout
    private lateinit var dialogCloseButtonInnerView: View
    private lateinit var itemImageDescriptionLayout: LinearLayout
    private lateinit var itemImage: AppCompatImageView
    private lateinit var expandButton: AppCompatImageView
    private lateinit var mainTitleTv: TextView
    private lateinit var progressTrackBar: AnimatedProgressBar
    private lateinit var durationStart: TextView
    private lateinit var durationEnd: TextView

    /**
     * Full card height, captured once after the first layout in load; it is the offset
     * animateDialogUp slides out to before sliding back in.
     */
    private var expandedHeight = 0F

    /**
     * None means the user has made no explicit choice; reveal with overrideUserState false acts
     * only then, and hide resets it to None.
     */
    private var userState: STATE = STATE.None

    /**
     * Raised before the win dialog is shown and lowered after dismissal or when there is no reward
     * image, so repeated loads don't stack dialogs.
     */
    private var campaignWinDialogShown = AtomicBoolean(false)
    /**
     * Same guard for the info-image dialog; cleared in the dialog's dismiss callback.
     */
    var imageShowingRequestInProgress = AtomicBoolean(false)

    /**
     * Fair lock taken around the background read in getRewardCount.
     */
    private var lock = ReentrantLock(true)


    private fun invisibleViewOnly() {
        cardView.visibility = View.INVISIBLE
    }

    /**
     * True when total spend is at least the target; a null from either field trips !!, and that
     * exception, like an unset campaignData, yields false.
     */
    private fun campaignCurrentSpendingEqualsTotalSpending(): Boolean {
        return try {
            val currentSpending =
                campaignData.data?.campaignTotalSpend
            val targetSpending =
                campaignData.data?.activeCampaign?.targetSpending
            currentSpending!! >= targetSpending!!
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * The percentage is truncated to Int, e.g. 450 of 1000 gives 45 and titlesArray[3]. Results
     * above 200 or below 0 give "", which setTitle hides. With totalAmount 0 the float division
     * gives Infinity (toInt is Int.MAX_VALUE, so "") or NaN for 0/0 (toInt is 0, so
     * titlesArray[0]). The string array needs at least seven entries.
     */
    private fun generateTitle(currentAmount: Float, totalAmount: Float, showRewardPointDialog : Boolean): String {
        // formula : percentage = current / totalValue * 100
        val percentage = ((currentAmount / totalAmount) * 100).toInt()
        val resources = cardView.context.resources
        val titlesArray = resources.getStringArray(R.array.progressBarDialogText)

        // The reward flag is checked first and wins over any percentage, sharing index 6 with the
        // 100–200 band.
        return if (showRewardPointDialog)
            titlesArray[6]
        else if(percentage == 0){
            titlesArray[0]
        } else if(percentage in 1..<20){
            titlesArray[1]
        } else if(percentage in 20..<40){
            titlesArray[2]
        } else if(percentage in 40..<60){
            titlesArray[3]
        } else if(percentage in 60..<80){
            titlesArray[4]
        } else if(percentage in 80..<100){
            titlesArray[5]
        } else if(percentage in 100..<201){
            titlesArray[6]
        } else {
            ""
        }
    }

    fun canReveal(): Boolean {
        return WidgetApiRequestHandler.canShowHomeScreenLuckyDrawWidget()
    }

    /**
     * With overrideUserState false it acts only when userState is None. fullReveal expands unless
     * already expanded; otherwise a 1 ms collapse runs. In both cases the card is made visible
     * right after the animation starts.
     */
    fun reveal(fullReveal: Boolean, overrideUserState: Boolean = true) {
        if (canReveal()) {
            if (overrideUserState || userState == STATE.None) {
                if (fullReveal)
                {
                    if (!isExpanded) {
                        animateDialogUp()
                    }
                }
                else
                {
                    // A near-instant collapse: the card drops by its height, switches to the
                    // progress-bar-only look, then slides back to 0.
                    animateDialogDownOnClick(1L)
                }
                cardView.visibility = View.VISIBLE
                rootPreviousStateVisible = true
            }
        }
    }

    /**
     * A null argument keeps the earlier campaignData for the other methods, but the callback below
     * reads the parameter, so nothing is shown then, and the card is hidden if the widget may not
     * be shown.
     */
    fun loadAndShowDataOnWidget(campaignData: UserCampaignResponse?) {
        if (campaignData != null)
            this.campaignData = campaignData
        // getRewardCount invokes this on the main thread, so all the view updates below happen
        // there.
        getRewardCount { rewardCount ->
            val data = campaignData?.data
            val activeCampaign = data?.activeCampaign
            if (WidgetApiRequestHandler.canShowHomeScreenLuckyDrawWidget(true)) {
                if (data != null && activeCampaign != null) {
                    activeCampaign.apply {
                        // A new reward exists when the list is longer than the stored count, e.g.
                        // size 3 against a stored 2. A null list gives -1, which never exceeds a
                        // stored count of zero or more.
                        val showRewardPointDialog = (data.rewardPoints?.size ?: -1) > rewardCount
                        val currentAmount = data.campaignTotalSpend.toFloat()
                        val totalAmount = targetSpending.toFloat()
                        setCampaignIcon(campaignIcon, infoImage)
                        setTitle(generateTitle(currentAmount, totalAmount, showRewardPointDialog))
                        setExpireDateTxt(expireDate ?: "")
                        setDrawDateTxt(drawDate ?: "")
                        // Passing false keeps a user's explicit collapse or expand in place.
                        reveal(true, false)
                        setAmountOnTrackBar(currentAmount, totalAmount, showRewardPointDialog)
                        // After the win dialog is dismissed and the count is saved, the title and
                        // bar switch back to the real progress.
                        showRewardPopup(showRewardPointDialog) {
                            setTitle(generateTitle(currentAmount, totalAmount, false))
                            setAmountOnTrackBar(currentAmount, totalAmount, false)
                        }
                        handleAndShowCampaignInfoImage()
                    }
                }
            } else {
                // Collapses and makes the card invisible, resetting userState so a later allowed
                // load can reveal it.
                hide(true)
            }
        }
    }

    /**
     * viewGroup must be a CardView or the cast throws. Behaviour setup waits for layout because
     * height reads as 0 before the first measure.
     */
    fun load(viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner) {
        cardView = viewGroup as CardView
        constraintLayout = viewGroup.findViewById(R.id.main_layout)
        dialogCloseButton = viewGroup.findViewById(R.id.dialog_close_button_layout)
        dialogCloseButtonInnerView = viewGroup.findViewById(R.id.dialog_close_button)
        itemImageDescriptionLayout = viewGroup.findViewById(R.id.item_icon_description_layout)
        itemImage = viewGroup.findViewById(R.id.item_icon)
        mainTitleTv = viewGroup.findViewById(R.id.main_title_tv)
        barrier = viewGroup.findViewById(R.id.barrier)
        expandButton = viewGroup.findViewById(R.id.expand_button)
        progressTrackBar = viewGroup.findViewById(R.id.simpleSeekBar)
        durationStart = viewGroup.findViewById(R.id.duration_start)
        durationEnd = viewGroup.findViewById(R.id.duration_end)

        // When the card is already laid out with no pending layout, its height is valid now;
        // otherwise setup is deferred to the first layout change.
        if (cardView.isLaidOut && !cardView.isLayoutRequested) {
            expandedHeight = cardView.height.toFloat()
            setupDialogCloseBehavior()
            setupExpandButtonBehavior()
            addOpenCloseBehaviourToRootViewTaps()
            // Registered with lifecycleOwner, so LiveData stops delivering updates when that
            // lifecycle is destroyed; each value reaches the handler as Int?.
            visibilityOfCampaignWidgetInContextOfNavBar.observe(
                lifecycleOwner,
                RamzanWidgetHandlerSamAndroidxLifecycleObserverClosure0 { RamzanWidgetHandlerLoadClosure1x1(this)(it as Int?) }
            )
        } else {
            cardView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes setup run once; later layout passes would
                    // otherwise add more listeners and observers.
                    v?.removeOnLayoutChangeListener(this)

                    expandedHeight = cardView.height.toFloat()
                    this@RamzanWidgetHandler.setupDialogCloseBehavior()
                    this@RamzanWidgetHandler.setupExpandButtonBehavior()
                    this@RamzanWidgetHandler.addOpenCloseBehaviourToRootViewTaps()
                    visibilityOfCampaignWidgetInContextOfNavBar.observe(
                        lifecycleOwner,
                        RamzanWidgetHandlerSamAndroidxLifecycleObserverClosure0(
                            { RamzanWidgetHandlerLoadClosure1x1(this@RamzanWidgetHandler)(it as Int?) }
                        )
                    )

                }

            })
        }

    }

    /**
     * Uses the 1 ms collapse, optionally hides the card, then resets the expanded flag, userState
     * and the remembered visibility.
     */
    fun hide(invisble: Boolean) {
        animateDialogDownOnClick(1L)
        if (invisble)
            invisibleViewOnly()
        isExpanded = false
        userState = STATE.None
        rootPreviousStateVisible = false
    }

    /**
     * In completion mode the second argument is total + 1 rather than current, e.g. total 1000
     * passes 1001, whatever the spend is.
     */
    fun setAmountOnTrackBar(
        current: Float,
        total: Float,
        showCompletionDialog: Boolean = true
    ) {
        if(showCompletionDialog)
            progressTrackBar.setProgress(total, total+1)
        else
            progressTrackBar.setProgress(total, current)
    }

    /**
     * An empty or null message hides the title. Otherwise it is shown only in None or Expanded, so
     * a user-collapsed card keeps it hidden.
     */
    fun setTitle(msg: String?) {
        if (msg.isNullOrEmpty()) {
            mainTitleTv.visibility = View.GONE
            return
        }

        mainTitleTv.text = msg
        val makeVisible = userState == STATE.None || userState == STATE.Expanded
        mainTitleTv.visibility = if (makeVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null url skips everything, including the info click listener. Glide shows the placeholder
     * while loading and the error drawable on failure. A listener set on an earlier call stays
     * when infoImageUrl is later null.
     */
    fun setCampaignIcon(url: String?, infoImageUrl: String?) {
        url?.let {
            Glide
                .with(cardView)
                .load(url)
                .error(R.drawable.ic_user_icon_svg)
                .placeholder(R.drawable.ic_user_icon_svg)
                .format(DecodeFormat.DEFAULT)
                .fitCenter()
                .into(itemImage)

            infoImageUrl?.let {
                itemImage.setOnClickListener {
                    CampaignInfoImageDialog(infoImageUrl, cardView.context, false) {}.show()
                }
            }
        }
    }

    /**
     * show restores visibility only if reveal last showed the card; hiding always applies and
     * leaves the remembered state untouched.
     */
    fun showHideRootOnly(show: Boolean) {
        if (show) {
            if (rootPreviousStateVisible)
                cardView.visibility = View.VISIBLE
        } else {
            cardView.visibility = View.INVISIBLE
        }
    }

    /**
     * If data or activeCampaign is null, neither branch below runs and onDialogDismiss is not
     * called.
     */
    fun showRewardPopup(showCompletionDialog: Boolean, onDialogDismiss : () -> Unit) {
        if (showCompletionDialog && !campaignWinDialogShown.get()) {
            campaignWinDialogShown.set(true)
            campaignData.data?.activeCampaign?.apply {
                rewardImage?.let {
                    val customDialog = CampaignWinDialog(it,cardView.context, false) {
                        // Storing the current list size makes the comparison in
                        // loadAndShowDataOnWidget false for the same points on the next load.
                        saveRewardCount(campaignData) {
                            campaignWinDialogShown.set(false)
                            onDialogDismiss.invoke()
                        }

                    }
                    customDialog.show()
                } ?: run {
                    campaignWinDialogShown.set(false)
                    onDialogDismiss.invoke()
                }
            }
        }
    }

    /**
     * The prefix is 12 characters, so italic grey covers 0–12 and bold grey covers 12 to the end.
     * An empty date leaves the bold span empty. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
     * edge out of a span.
     */
    fun setExpireDateTxt(date: String) {
        val prefix = "Valid till: "
        val spannableString = SpannableString(prefix + date)
        // prefix in italic, date in bold
        spannableString.setSpan(
            StyleSpan(Typeface.ITALIC),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#AAAAAA")),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            prefix.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#AAAAAA")),
            prefix.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        durationStart.text = spannableString
    }

    /**
     * Same layout as the expiry text; this prefix is 11 characters, so the spans split at index
     * 11.
     */
    fun setDrawDateTxt(date: String) {
        val prefix = "Draw Date: "
        val spannableString = SpannableString(prefix + date)
        // prefix in italic, date in bold
        spannableString.setSpan(
            StyleSpan(Typeface.ITALIC),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#AAAAAA")),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            prefix.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#AAAAAA")),
            prefix.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        durationEnd.text = spannableString
    }

    /**
     * Collapsed look: only the progress bar, whose visibility isn't changed here, and the expand
     * button remain.
     */
    private fun hideAllViewsExceptProgressBar() {
        itemImageDescriptionLayout.visibility = View.GONE
        mainTitleTv.visibility = View.GONE
        expandButton.visibility = View.VISIBLE

        durationStart.visibility = View.GONE
        durationEnd.visibility = View.GONE
        dialogCloseButton.visibility = View.GONE
        barrier.visibility = View.GONE
    }

    /**
     * Expanded look; the expand button isn't touched here because animateDialogUp hides it when it
     * starts.
     */
    private fun showAllViews() {
        progressTrackBar.visibility = View.VISIBLE
        itemImageDescriptionLayout.visibility = View.VISIBLE
        mainTitleTv.visibility = View.VISIBLE

        durationStart.visibility = View.VISIBLE
        durationEnd.visibility = View.VISIBLE
        dialogCloseButton.visibility = View.VISIBLE
        barrier.visibility = View.VISIBLE
        cardView.visibility = View.VISIBLE
    }


    /**
     * Two phases: the card first animates from its current offset down to its full height, then
     * the full views are shown and it slides back to 0. Example: with a height of 400, it goes to
     * 400 and then to 0, each step taking ANIM_DURATION.
     */
    private fun animateDialogUp() {
        expandButton.visibility = View.GONE
        val animator = ObjectAnimator.ofFloat(cardView, "translationY", expandedHeight)

        animator.duration = ANIM_DURATION
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showAllViews()
                ObjectAnimator.ofFloat(cardView, "translationY", 0f)
                    .apply {
                        duration = ANIM_DURATION
                        addListener(RamzanWidgetHandlerAnimateDialogUpOnAnimationEndClosure1x1(this@RamzanWidgetHandler))
                    }
                    .start()
            }
        })
        animator.start()
    }

    /**
     * With shouldPushUpAfterEnd the card slides fully out, switches to the collapsed look and
     * slides back to 0. Without it, it stops at 10 px. isExpanded is cleared only at the end, so a
     * tap during the animation still sees the card as expanded.
     */
    private fun animateDialogDown(shouldPushUpAfterEnd: Boolean = false, durationAnimation : Long = ANIM_DURATION) {
        val translateToPosition = if (shouldPushUpAfterEnd) cardView.height.toFloat() else 10f
        val animator = ObjectAnimator.ofFloat(cardView, "translationY", translateToPosition)

        animator.duration = durationAnimation
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideAllViewsExceptProgressBar()
                if (shouldPushUpAfterEnd)
                    pushDialogUpSoThatItIsVisible()
                isExpanded = false
            }
        })
        animator.start()
    }

    /**
     * Every caller in this class uses the push-up variant; only the duration varies.
     */
    private fun animateDialogDownOnClick(durationAnimation : Long = ANIM_DURATION) {
        animateDialogDown(true, durationAnimation)
    }

    private fun pushDialogUpSoThatItIsVisible() {
        ObjectAnimator.ofFloat(cardView, "translationY", 0f)
            .apply {
                duration = ANIM_DURATION
            }
            .start()
    }

    /**
     * The outer and inner close views get separate listener instances, each with its own counters,
     * while sharing initialY and isDragging.
     */
    private fun setupDialogCloseBehavior() {
        dialogCloseButton.setOnTouchListener(DialogCloseTouchListener())
        dialogCloseButtonInnerView.setOnTouchListener(DialogCloseTouchListener())
    }

    /**
     * Acts only when collapsed, logs the event and records Expanded so automatic reveals won't
     * collapse it.
     */
    private fun setupExpandButtonBehavior() {
        expandButton.setOnClickListener {
            if (!isExpanded) {
                animateDialogUp()
                Segment.campaignEvent("Lucky Draw Expanded", null)
                userState = STATE.Expanded
            }
        }
    }

    /**
     * Toggles on any tap of the card; reveal(true) here overrides userState, and isExpanded is
     * false on that branch, so it always expands.
     */
    fun addOpenCloseBehaviourToRootViewTaps() {
        cardView.setOnClickListener {
            if (isExpanded) {
                animateDialogDownOnClick()
                Segment.campaignEvent("Lucky Draw Collapsed", null)
                userState = STATE.Collapsed
            } else {
                reveal(true)
                Segment.campaignEvent("Lucky Draw Expanded", null)
                userState = STATE.Expanded
            }
        }
    }

    enum class STATE {
        Collapsed,
        Expanded,
        None,
    }

    // A tap collapses the card; a drag follows the finger and collapses it past half the card height
    inner class DialogCloseTouchListener() :
        View.OnTouchListener {
        private var downDone : Boolean = false
        private var moveDown : Boolean = false
        /**
         * Counts move events in the current gesture; fewer than five before release is treated as
         * a tap.
         */
        private var moveCount = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // listener.
                MotionEvent.ACTION_DOWN -> {
                    downDone = true
                    initialY = event.rawY
                    isDragging = true
                    return true
                }

                // After five moves the gesture counts as a drag. Only downward movement (dy > 0)
                // moves the card; upward movement leaves it where it is.
                MotionEvent.ACTION_MOVE -> {
                    moveCount++
                    if (moveCount >= 5) {
                        moveDown = true
                        if (isDragging) {
                            val dy = event.rawY - initialY
                            if (dy > 0) {
                                cardView.translationY = dy
                            }
                        }
                    }
                    return true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_POINTER_UP
                -> {
                    // A tap collapses at once. A drag collapses only past half the height (Int
                    // division, e.g. 401 gives 200); otherwise the card springs back to 0.
                    if (downDone && !moveDown) {
                        animateDialogDownOnClick()
                        Segment.campaignEvent("Lucky Draw Collapsed", null)
                        userState = STATE.Collapsed
                    } else {
                        if (isDragging) {
                            isDragging = false
                            val dy = event.rawY - initialY
                            if (dy > cardView.height / 2) {
                                animateDialogDown(true)
                                Segment.campaignEvent("Lucky Draw Collapsed", null)
                                userState = STATE.Collapsed
                            } else {
                                cardView.animate().translationY(0f).setDuration(ANIM_DURATION)
                                    .start()
                            }
                        }
                    }
                    // Per-gesture counters are reset on every release or cancel so the next
                    // gesture starts fresh.
                    moveCount = 0
                    downDone = false
                    moveDown = false
                    return true
                }
            }
            // Other actions aren't consumed.
            return false
        }
    }

    /**
     * Reads the stored count under the lock on a background thread and posts the callback to the
     * main thread. Any exception in the block is captured by runCatching, and the callback then
     * doesn't run.
     */
    private fun getRewardCount(callback: (Int) -> Unit) {
        worker.executeInBackground {
            runCatching {
                lock.lock()
                val rewardCount = ServicesModel.instance().prefsManager.campaignRewardCount
                worker.executeInMainThread{
                    callback.invoke(rewardCount)
                }
                lock.unlock()
            }
        }
    }

    /**
     * A null reward list stores 0. The callback is posted to the main thread after the write.
     */
    private fun saveRewardCount(
        campaignData: UserCampaignResponse,
        callback: () -> Unit
    ) {
        worker.executeInBackground {
            ServicesModel.instance().prefsManager
                .campaignRewardCount = campaignData.data?.rewardPoints?.size ?: 0
            worker.executeInMainThread {
                callback.invoke()
            }
        }
    }

    /**
     * Runs on a background thread, synchronized on this handler so checks from overlapping loads
     * run one at a time. An expired campaign marks the image as shown, so it never appears.
     * Otherwise the dialog appears only until it is dismissed once, since the shown flag is
     * written in the dismiss callback and the in-progress flag blocks duplicates until then.
     */
    fun handleAndShowCampaignInfoImage() {
        worker.executeInBackground {
            synchronized (this) {
                if (campaignData.data?.activeCampaign?.isExpired == true) {
                    ServicesModel.instance().prefsManager
                        .campaignInfoImageShown = true
                } else if (!ServicesModel.instance().prefsManager
                    .campaignInfoImageShown) {
                    val infoImage = campaignData.data?.activeCampaign?.infoImage
                    if (infoImage != null &&
                        !imageShowingRequestInProgress.get()) {
                        imageShowingRequestInProgress.set(true)
                        worker.executeInMainThread {
                            CampaignInfoImageDialog(
                                infoImage,
                                cardView.context,
                                false) {
                                ServicesModel.instance().prefsManager
                                    .campaignInfoImageShown = true
                                imageShowingRequestInProgress.set(false)
                            }.show()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Animation length in milliseconds, used by every default-duration animation.
         */
        const val ANIM_DURATION = 300L

        /** The deferred step of [handler]: shows the campaign's info image once. */
        fun runDeferred(handler: RamzanWidgetHandler) = handler.handleAndShowCampaignInfoImage()

        /** Keeps the number of reward points of [campaignData], then runs [callback] on the main thread. */
        fun handleCampaignResponse(campaignData: UserCampaignResponse, handler: RamzanWidgetHandler, callback: () -> Unit) {
            // Writes the count on the caller's thread; only the callback is moved to the main
            // thread.
            ServicesModel.instance().prefsManager.campaignRewardCount = campaignData.data?.rewardPoints?.size ?: 0
            handler.worker.executeInMainThread { callback.invoke() }
        }

        /** Runs [callback] on the main thread of [handler]. */
        fun runCallback(handler: RamzanWidgetHandler, callback: () -> Any?) {
            handler.worker.executeInMainThread { callback.invoke() }
        }
        /**
         * Held in the companion, so every handler instance shares it; it starts at -1 until a
         * value is posted.
         */
        val visibilityOfCampaignWidgetInContextOfNavBar = MutableLiveData<Int>(-1)
        const val CAMPAIGN_IMAGE_SHOWN = "com.x"
    }
}
