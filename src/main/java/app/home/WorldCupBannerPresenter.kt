/*
 * Drives the home screen's match banner. onMatchesResponse parses a JSON payload into match
 * records, keeps the shared matches list and the two cursor indices in step, and then posts UI
 * work to the main-thread handler. The forward and back buttons step through matches with
 * currentIndex and previousIndex, and call showMatch to fill in flags, names, scores, penalty
 * scores and a localised date title. On destroy, the executor is shut down and pending handler
 * messages are dropped; both fields become null, so later posts are skipped.
 */
package app.home

import android.os.Handler
import android.os.Looper
import androidx.activity.MatchesRunnable
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.callbacks.CheckoutUiUpdater
import co.dorrotro.R
import co.dorrotro.databinding.HomeFragmentBinding
import co.dorrotro.fragments.SearchFragmentTask
import co.dorrotro.pojos.services.WorldCupMatchData
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.CommonUtils
import com.bumptech.glide.Glide
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.FunctionAdapter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WorldCupBannerPresenter(
    viewBinding: HomeFragmentBinding,
    val lifecycleOwner: LifecycleOwner?,
) : DefaultLifecycleObserver {

    var refreshTask: ScheduledFuture<*>? = null
    var url: String? = null
    var selectedMatchId: String? = null
    var hasLoaded: Boolean = false
    /**
     * currentIndex is the match the next forward press shows, and previousIndex is the match the
     * next back press shows. After stepping forward onto index i, they are i+1 and i-1.
     */
    var currentIndex: Int = 0
    var previousIndex: Int = 0

    var currentMatch: WorldCupMatchData? = null

    /**
     * Both fields are nulled in onDestroy, so every handler?.post after that does nothing.
     */
    var executor: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    var handler: Handler? = Handler(Looper.getMainLooper())
    val updateRunnable: CheckoutUiUpdater = CheckoutUiUpdater(this, 1)

    val binding: HomeFragmentBinding = viewBinding
    val isVisible: Boolean get() = binding.worldCupBannerCardView.isVisible
    /**
     * Replaced as a whole on each successful response; navigation and visibility both read it.
     */
    val matches: ArrayList<WorldCupMatchData> = ArrayList()

    init {
        // A TextView marquee only scrolls while the view is selected.
        viewBinding.worldCupTitleTv.isSelected = true
        viewBinding.forwardMatchButton.setOnClickListener {
            advanceMatch()
        }
        viewBinding.backwardMatchButton.setOnClickListener {
            goBackward()
        }
    }

    /**
     * Disabling dims the button to half opacity and blocks clicks; enabling restores both.
     */
    fun setButtonEnabled(isForwardButton: Boolean, isDisabled: Boolean) {
        val button =  if (isForwardButton) {
            binding.forwardMatchButton
        }else{
            binding.backwardMatchButton
        }
        if (isDisabled){
            button.alpha = 0.5f
            button.isEnabled = false
        }else{
            button.alpha = 1f
            button.isEnabled = true
        }
    }

    /**
     * With matches [A, B, C], showing C leaves currentIndex at 3, so this returns false. A list of
     * one match never has a next.
     */
    fun hasNext(): Boolean {
        return matches.isNotEmpty() && matches.size != 1 && currentIndex < matches.size
    }

    /**
     * Showing index 0 sets previousIndex to -1, which disables the back button.
     */
    fun hasPrevious(): Boolean {
        return matches.isNotEmpty() && matches.size != 1 && previousIndex >= 0
    }

    fun advanceMatch() {
        // A single match is shown without advancing currentIndex, and afterwards both buttons are
        // disabled, because hasNext and hasPrevious are false for size 1.
        if (hasNext() || matches.size == 1) {
            val match = matches[currentIndex]
            previousIndex = currentIndex - 1
            if (matches.size != 1)
                currentIndex++
            currentMatch = match
            showMatch(match)
        }
        // Button states are refreshed even when the cursor did not move.
        setButtonEnabled(true,  !hasNext())
        setButtonEnabled(false,  !hasPrevious())
    }

    private fun goBackward() {
        if (hasPrevious() || matches.size == 1) {
            // From index 2 (currentIndex 3, previousIndex 1), going back shows index 1 and leaves
            // currentIndex at 2 and previousIndex at 0.
            val match = matches[previousIndex]
            currentIndex = previousIndex + 1
            if (matches.size != 1)
                previousIndex--
            currentMatch = match
            showMatch(match)
        }
        setButtonEnabled(true,  !hasNext())
        setButtonEnabled(false,  !hasPrevious())
    }

    fun onMatchesResponse(response: JSONObject?) {
        // If message is not "valid" (case ignored), this posts SearchFragmentTask(this, 4) and
        // stops. This is the same path taken when no match record parses.
        if (!response?.run {
                getString("message").equals(
                    "valid",
                    true
                )
            }!!) {
            handler?.post(SearchFragmentTask(this, 4))
            return
        }

        // A missing or non-array data field becomes null, which gives an empty match list.
        val jsonArray: JSONArray? = try {
            response?.getJSONArray("data")
        } catch (e: Exception) {
            null
        }

        val filteredMatches: List<WorldCupMatchData> = mutableListOf<WorldCupMatchData>().apply {
            if (jsonArray != null) {
                for (index in 0 until jsonArray.length()) {
                    // A record that lacks any required string or integer field throws
                    // JSONException, which is logged and the record skipped, so one bad entry does
                    // not drop the rest.
                    try {
                        val matchJson = jsonArray.getJSONObject(index)
                        val match = WorldCupMatchData(
                            matchName = matchJson.getString("matchName"),
                            teamAFlag = matchJson.getString("teamAFlag"),
                            teamBFlag = matchJson.getString("teamBFlag"),
                            teamAScore = matchJson.getInt("teamAScore"),
                            teamBScore = matchJson.getInt("teamBScore"),
                            teamA = matchJson.getString("teamA"),
                            teamB = matchJson.getString("teamB"),
                            matchStartingTime = matchJson.getString("matchStartingTime").let {
                                // An empty start time, or the text "null", is stored as an empty
                                // string, which showMatch treats as having no start time.
                                if (it.isNullOrEmpty() || it.equals(
                                        "null",
                                        ignoreCase = true
                                    )
                                ) "" else it
                            },
                            teamAPenScore = try {
                                matchJson.getInt("teamAPenScore")
                            } catch (_: Exception) {
                                null
                            },
                            teamBPenScore = try {
                                matchJson.getInt("teamBPenScore")
                            } catch (_: Exception) {
                                null
                            },
                        )

                        add(match)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        if (CommonUtils.isNotEmpty(filteredMatches)) {
            // On first load both indices start at 0, so the first forward press shows index 0.
            if (matches.isEmpty()) {  //first time
                matches.addAll(filteredMatches)
                currentIndex = 0
                previousIndex = 0
            } else {
                // Uses WorldCupMatchData equality. If the shown match is still in the new list,
                // the cursor follows it: a match now at index 4 gives currentIndex 4 and
                // previousIndex 3.
                val currentMatchIndex = currentMatch?.let {
                    filteredMatches.indexOf(it)
                } ?: -1
                if (currentMatchIndex > -1) {
                    //update current match
                    currentIndex = currentMatchIndex
                    previousIndex = currentIndex - 1
                } else {
                    //reset current match
                    currentIndex = 0
                    previousIndex = currentIndex
                }

                // The indices are computed against the new list before the old contents are
                // replaced.
                matches.clear()
                matches.addAll(filteredMatches)
            }

            // The view work goes through the main-looper handler, and nothing is posted once
            // onDestroy has cleared it.
            handler?.post(
                MatchesRunnable(
                    filteredMatches,
                    this,
                )
            )
        } else {
            handler?.post(SearchFragmentTask(this, 4))
        }
    }

    fun updateBannerVisibility(show: Boolean) {
        // Shows the banner only when show is true, at least one match exists,
        // shouldShowDefaultLocations is exactly false and inventoryLiveData is exactly true. A
        // null LiveData or value fails the comparison and hides the banner.
        val shouldShowBanner = show && matches.isNotEmpty() && ServicesModel.instance()
            .shouldShowDefaultLocations.value == false && ServicesModel.instance().inventoryLiveData?.value == true

        arrayListOf(
            binding.worldCupBannerCardView
        ).forEach {
            it.isVisible = shouldShowBanner
        }
    }

    /**
     * Parses the start time as UTC in yyyy-MM-dd HH:mm:ss and shows it in the device's default
     * zone: the title gets the day and full month name, and the match line gets the 12-hour time.
     * For example, 19:00:00 UTC reads 09:00 PM in a UTC+2 zone. Without a start time, the title
     * uses the current date and the match line is just the name.
     */
    fun showMatch(match: WorldCupMatchData) {
        // A start time in any other format makes parseDateTime throw; the exception is logged and
        // the later fields keep their old values.
        try {
            //display title
            binding.worldCupTitleTv.text =
                if (!match.matchStartingTime.isNullOrEmpty()) {
                    "Euro Cup 2024 - ${
                        DateTimeFormat.forPattern("dd MMMMMMMMM").withLocale(Locale.ENGLISH)
                            .withZone(DateTimeZone.getDefault()).print(
                                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                    .withLocale(Locale.ENGLISH).withZone(DateTimeZone.UTC)
                                    .parseDateTime(match.matchStartingTime)
                            )
                    }"
                } else {
                    "Euro Cup 2024 - ${
                        DateTimeFormat.forPattern("dd MMMMMMMMM").withLocale(Locale.ENGLISH)
                            .withZone(DateTimeZone.getDefault()).print(
                                DateTime()
                            )
                    }"
                }

            // display match name
            val matchDateTime = if (!match.matchStartingTime.isNullOrEmpty()) {
                "${match.matchName} - ${
                    DateTimeFormat.forPattern("hh:mm aa").withLocale(Locale.ENGLISH).print(
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                            .withLocale(Locale.ENGLISH).withZone(DateTimeZone.UTC)
                            .parseDateTime(match.matchStartingTime)
                            .withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()))
                    )
                }"
            } else {
                "${match.matchName}"
            }
            binding.matchTitleTv.text = matchDateTime
            //display penalty data
            val hasPenaltyData = match.teamAPenScore != null || match.teamBPenScore != null

            // The penalty views appear when either team has a penalty score, and the side without
            // one then shows 0.
            arrayOf(
                binding.penaltyTv,
            ).forEach {
                it.isVisible = hasPenaltyData
            }
            //set penalty layout viz
            setPenaltyVisibility(hasPenaltyData)
            //display team one

            Glide.with(binding.worldCupBannerCardView)
                .load(match.teamAFlag)
                .placeholder(R.drawable.ic_baseline_flag_24)
                .error(R.drawable.ic_baseline_flag_24)
                .centerCrop()
                .into(binding.team1FlagImv)
            // The flag image loads asynchronously, so the names and scores can appear before it; a
            // failed load shows the default flag drawable.
            binding.team1NameTv.text = match.teamA
            binding.team1ScoreTv.text = "${match.teamAScore}"
            //display team one penalty score
            binding.teamOnePenaltyScoreTv.text =
                if (match.teamAPenScore == null) "0" else "${match.teamAPenScore}"

            //display team two
            Glide.with(binding.worldCupBannerCardView)
                .load(match.teamBFlag)
                .placeholder(R.drawable.ic_baseline_flag_24)
                .error(R.drawable.ic_baseline_flag_24)
                .centerCrop()
                .into(binding.team2FlagImv)
            binding.team2NameTv.text = match.teamB
            binding.team2ScoreTv.text = "${match.teamBScore}"

            //display team two penalty score
            binding.team2PenaltyScoreTv.text =
                if (match.teamBPenScore != null) "${match.teamBPenScore}" else "0"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles both teams' penalty layouts and score views together with penaltyTv, which showMatch
     * has also just set.
     */
    fun setPenaltyVisibility(show: Boolean) {
        arrayOf(
            binding.team1PenaltyDataLayout,
            binding.teamOnePenaltyScoreTv
        ).forEach {
            it.isVisible = show
        }

        arrayOf(
            binding.team2PenaltyDataLayout,
            binding.team2PenaltyScoreTv
        ).forEach {
            it.isVisible = show
        }

        arrayOf(
            binding.penaltyTv,
        ).forEach {
            it.isVisible = show
        }
    }

    /**
     * The lifecycle callbacks other than onDestroy do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {


    }

    /**
     * shutdownNow interrupts any running task and drops queued ones, and
     * removeCallbacksAndMessages(null) clears everything still queued on the handler.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        executor?.shutdownNow()
        executor = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    // Observer that forwards each change to a function and is equal to any adapter of the same function
    class ChangeObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Hashes the wrapped function, so adapters that are equal also have equal hash codes.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function(value)
        }
    }

}
