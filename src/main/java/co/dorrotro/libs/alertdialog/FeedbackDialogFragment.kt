/*
 * Shows a bottom-sheet form for rating one order, built from a FeedbackDto that arrives as JSON
 * under one key, either in the fragment arguments or in saved state. onCreateView only inflates
 * the layout. onViewCreated parses the JSON, finds the views through the dialog, and attaches
 * listeners that each receive this fragment. It then shows or hides the star bar, thumbs row,
 * predefined comments, questionnaire and product list according to the DTO. onSaveInstanceState
 * writes feedbackDto back as JSON, so it depends on onViewCreated having assigned it first.
 */
package co.dorrotro.libs.alertdialog

import co.dorrotro.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.FeedbackAdapter
import app.ui.adapters.QuestionnaireAdapter
import co.dorrotro.fragments.OrderRatingClickListener
import app.feedback.PredefinedFeedbackAdapter
import listeners.FeedbackCommentListener
import co.dorrotro.pojos.FeedbackDto
import co.dorrotro.pojos.PredefinedFeedback
import co.dorrotro.pojos.RatingType
import co.dorrotro.pojos.services.ServiceObject
import co.dorrotro.ui.model.ServicesModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment

/**
 * Customized Views for the feedback dialog.
 */
class FeedbackDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in onViewCreated, after the JSON is found; onSaveInstanceState reads it, so it
     * must be set before state is saved.
     */
    lateinit var feedbackDto: FeedbackDto
    /**
     * Looked up by the DTO's storeId and stays null when the map has no entry, which makes the
     * title fall back to the generic text.
     */
    var service: ServiceObject? = null
    var storeRating: Double? = null
    val selectedComments: MutableList<Any> = ArrayList()

    lateinit var storeRatingLayout: RatingBar
    lateinit var submitButton: Button
    lateinit var editTextStoreComments: EditText
    lateinit var recyclerViewPredefinedComments: RecyclerView
    lateinit var questionLayout: LinearLayout

    lateinit var thumbs_layout: LinearLayout
    lateinit var recyclerViewRateQuestions: RecyclerView
    lateinit var feedbackTitle: TextView
    lateinit var feedbackProducts: TextView
    lateinit var recyclerViewRateProducts: RecyclerView

    val positiveFeedbackItems: MutableList<Any> = ArrayList()

    val negativeFeedbackItems: MutableList<co.dorrotro.pojos.ProductRatingParam> = ArrayList()
    lateinit var feedbackAdapter : PredefinedFeedbackAdapter
    lateinit var questionnaireAdapter : QuestionnaireAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ret: View = inflater.inflate(R.layout.feedback_sheet, container, false)
        return ret
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val json = Gson().toJson(feedbackDto)
        outState.putString(ORDER_RATING_KEY, json)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setOnShowListener(NetworkObserver())
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the
        // comment field stays in view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Arguments win over saved state; if neither holds the key, the method returns before any
        // view is bound or listener attached.
        val json: String = arguments?.getString(ORDER_RATING_KEY)
            ?: savedInstanceState?.getString(ORDER_RATING_KEY)?: return
        val feedbackDto: FeedbackDto? = Gson().fromJson(json, FeedbackDto::class.java)

        // Views are looked up on the dialog rather than on the view parameter.
        val dialog = this.dialog!!

        storeRatingLayout = dialog.findViewById<RatingBar>(R.id.store_rating_layout)
        submitButton = dialog.findViewById<Button>(R.id.submit_button)
        editTextStoreComments = dialog.findViewById<EditText>(R.id.edtTxt_store_comments)
        questionLayout = dialog.findViewById<LinearLayout>(R.id.question_layout)
        recyclerViewRateQuestions = dialog.findViewById<RecyclerView>(R.id.rv_rate_questions)
        thumbs_layout = dialog.findViewById<LinearLayout>(R.id.thumbs_layout)
        recyclerViewPredefinedComments = dialog.findViewById<RecyclerView>(R.id.rv_predefined_comments)
        feedbackTitle = dialog.findViewById<TextView>(R.id.feedback_title)
        feedbackProducts = dialog.findViewById<TextView>(R.id.feedback_products)
        recyclerViewRateProducts = dialog.findViewById<RecyclerView>(R.id.rv_rate_products)

        storeRatingLayout.onRatingBarChangeListener = FeedbackRatingListener( this )
        // The listener gets the parsed local DTO before the property is assigned below; the
        // non-null assertion throws if Gson produced null.
        submitButton.setOnClickListener(OrderRatingClickListener( 1, this, feedbackDto!!))

        this.feedbackDto = feedbackDto!!
        this.service = ServicesModel.instance().servicesMapById.get(feedbackDto.storeId)

        // Any rating type other than THUMBS, including null, shows the star bar and hides the
        // thumbs row.
        if (this.feedbackDto.ratingType != RatingType.THUMBS) {
            storeRatingLayout.visibility = View.VISIBLE
            thumbs_layout.visibility = View.GONE
        } else {
            storeRatingLayout.visibility = View.GONE
            thumbs_layout.visibility = View.VISIBLE
        }

        val negativeFeedback: Collection<PredefinedFeedback>? = this.feedbackDto.negativeFeedback
        // The comment chips appear when either list has entries; only when both are null or empty
        // is the list hidden and the plain hint used.
        if (negativeFeedback.isNullOrEmpty() && this.feedbackDto.positiveFeedback.isNullOrEmpty()) {
            recyclerViewPredefinedComments.visibility = View.GONE
            editTextStoreComments.hint = getString(R.string.leave_your_comments_here)
        } else {
            val context = requireContext()
            val adapter = PredefinedFeedbackAdapter()
            adapter.context = context
            // The adapter starts with an empty item list and gets this fragment as its host.
            adapter.items = ArrayList<Any>()
            adapter.dialog = PredefinedFeedbackAdapter.Host(this)
            feedbackAdapter = adapter
            // FlexboxLayoutManager wraps the predefined comments onto several lines instead of one
            // scrolling row.
            recyclerViewPredefinedComments.layoutManager = FlexboxLayoutManager(this.getContext())
            recyclerViewPredefinedComments.adapter = feedbackAdapter
            feedbackAdapter.listener = FeedbackCommentListener( this )
        }

        val questionnaire = this.feedbackDto.questionnaire
        // The questionnaire appears only when it has entries and showQuestionnaire is true.
        if (!questionnaire.isNullOrEmpty() && this.feedbackDto.showQuestionnaire) {
            questionLayout.setVisibility(View.VISIBLE)
            recyclerViewRateQuestions.layoutManager = LinearLayoutManager(context)
            questionnaireAdapter = QuestionnaireAdapter(context!!, this.feedbackDto.questionnaire!!, this.feedbackDto.orderUid)
            recyclerViewRateQuestions.adapter = questionnaireAdapter
            questionnaireAdapter.listener = QuestionnaireUpdater(this)
        } else {
            questionLayout.visibility = View.GONE
        }

        val serviceName = this.service?.name
        // The store name is used only when the filename_based_subscription flag is false and the
        // name is non-blank. Both inner branches fill the same format string with the name, one
        // through String.format and one through getString's format arguments.
        if (!resources.getBoolean(R.bool.filename_based_subscription) && !serviceName.isNullOrBlank()) {
            if (resources.getBoolean(R.bool.feedback_store_name_enabled)) {
                feedbackTitle.text = String.format(resources.getString(R.string.rate_your_experience_with), this.service?.name)
            } else {
                feedbackTitle.text = resources.getString(R.string.rate_your_experience_with, serviceName)
            }
        } else {
            feedbackTitle.text = resources.getString((R.string.rate_your_experience))
        }

        val items = feedbackDto.items
        if (items.isNullOrEmpty()) {
            feedbackProducts.visibility = View.GONE
            recyclerViewRateProducts.visibility = View.GONE
        } else {
            feedbackProducts.visibility = View.VISIBLE
            recyclerViewRateProducts.visibility = View.VISIBLE
            recyclerViewRateProducts.layoutManager = LinearLayoutManager(context)
            // A null rating type becomes THUMBS and is written back into the DTO, so any later
            // saved state carries THUMBS.
            val ratingType = feedbackDto.ratingType?:RatingType.THUMBS.also { feedbackDto.ratingType = it }
            val feedbackAdapter = FeedbackAdapter(context!!, items, feedbackDto.orderUid, ratingType)
            recyclerViewRateProducts.adapter = feedbackAdapter
            feedbackAdapter.listener = RatingListBinder(this)
        }
    }

    companion object{
        /**
         * The same key is used for arguments and saved state, so one lookup chain reads either
         * source.
         */
        private val ORDER_RATING_KEY: String = "feedbackDto"
    }
}
