/*
 * Lists the lucky-draw voucher codes the user has received in a campaign. On creation the activity
 * logs a Segment event, clears Utilities.campaignFlag and observes
 * WidgetApiRequestHandler.mutableRequestData. Each response with a non-empty rewardPoints list
 * gets a fresh adapter, and any other response shows messageTv instead. Each row takes its draw
 * date and icon from whichever campaign WidgetApiRequestHandler reports as current. The companion
 * repeats the response handling for outside callers and adds an intent check and a launcher.
 */
package co.dorrotro.ramzanactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.FitCenter as ImageTransformation2
import co.dorrotro.R
import co.dorrotro.analytics.Segment
import co.dorrotro.libs.alertdialog.SimpleDialog
import co.dorrotro.utils.CommonUtils
import co.dorrotro.utils.Utilities

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

import co.dorrotro.base.activity.MyAppCompatActivity as CompatActivity

import com.bumptech.glide.load.DecodeFormat as PlaceholderRes
class CampaignVoucherHistoryActivity : CompatActivity() {

    companion object {
        /** The user's campaign has loaded: its vouchers are listed, or the empty message is shown. */
        fun onUserCampaignLoaded(activity: CampaignVoucherHistoryActivity, response: UserCampaignResponse?) {
            // The adapter is built only when CommonUtils.isNotEmpty accepts
            // response.data?.rewardPoints. Otherwise messageTv is shown, and any adapter set
            // earlier stays in place.
            if (response != null && CommonUtils.isNotEmpty(response.data?.rewardPoints)) {
                activity.messageTv.visibility = View.GONE
                activity.recyclerView.layoutManager = LinearLayoutManager(activity)
                activity.recyclerView.adapter = CampaignVoucherHistoryAdapter(campaignData = response.data!!, clickListener = {})
            } else {
                activity.messageTv.visibility = View.VISIBLE
            }
        }

        fun isViewCampaignVoucherHistoryIntent(intent: Intent?): Boolean {
            // A null intent, or one without the boolean extra keyed "45", counts as false.
            return intent?.getBooleanExtra("45", false) ?: false
        }

        fun launch(context: Context) {
            // Starts the activity with no extras, so isViewCampaignVoucherHistoryIntent returns
            // false for this intent.
            context.startActivity(Intent(context, CampaignVoucherHistoryActivity::class.java))
        }


    }


    /**
     * Builds one row per RewardPoint in list order. rewardPoints must be non-null, since both the
     * count and binding force it with !!.
     */
    class CampaignVoucherHistoryAdapter(
        private val campaignData: CampaignData,
        private val clickListener: (RewardPoint) -> Unit,
    ) : RecyclerView.Adapter<CampaignVoucherHistoryAdapter.CampaignVoucherViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CampaignVoucherViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_campaign_voucher, parent, false)
            return CampaignVoucherViewHolder(view)
        }

        override fun getItemCount(): Int {
            return campaignData.rewardPoints!!.size
        }

        override fun onBindViewHolder(holder: CampaignVoucherViewHolder, position: Int) {
            holder.bind(campaignData.rewardPoints!![position])
        }

        inner class CampaignVoucherViewHolder(val parentView: View) :
            RecyclerView.ViewHolder(parentView) {

            private var titleText = parentView.findViewById<TextView>(R.id.titleTxt)
            private var recievedOnTxt = parentView.findViewById<TextView>(R.id.recievedOnTxt)
            private var voucherCode = parentView.findViewById<TextView>(R.id.voucherCode)
            private var drawDateTxt = parentView.findViewById<TextView>(R.id.drawDateTxt)
            private var itemImage: AppCompatImageView =
                parentView.findViewById(R.id.itemImage)

            fun bind(rewardPoint: RewardPoint) {
                // activeCampaign is used while campaignIsActive() returns true, otherwise
                // campaignDetail. If the chosen one is null, the draw date text is cleared and no
                // icon is loaded.
                val campaignInfo: CampaignInfo? =
                    if (WidgetApiRequestHandler.campaignIsActive()) campaignData.activeCampaign else campaignData.campaignDetail

                titleText.text = parentView.context.getString(R.string.lucky_draw_code)
                // The text is createdOn's toString() form, so its format follows that value's
                // type.
                recievedOnTxt.text = rewardPoint.createdOn.toString()
                voucherCode.text = rewardPoint.rewardCode
                drawDateTxt.text = campaignInfo?.drawDate

                campaignInfo?.run {
                    // With no icon URL, itemImage is left as it was.
                    campaignInfo.campaignIcon?.let { campaignIcon ->
                        val requestOptions =
                            Glide.with(parentView)
                                .load(campaignIcon)
                                .error(R.drawable.ic_camera)
                                .placeholder(R.drawable.ic_camera)
                                .format(PlaceholderRes.DEFAULT)


                        requestOptions.fitCenter(

                        )
                            .into(itemImage)
                    }

                }
            }
        }
    }

    /**
     * Assigned in init(), so neither the observer nor onUserCampaignLoaded may touch it before
     * onCreate has run.
     */
    private lateinit var recyclerView: RecyclerView
    private var progressDialog: SimpleDialog? = null
    private var titleLabel: TextView? = null
    private lateinit var messageTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_user_campaign)

        val main: View = findViewById(R.id.main)
        // Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(main) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Pad the content clear of the system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

            insets
        }

        // Runs after setContentView, because init() looks up views in that layout.
        init()
    }

    private fun init() {
        Segment.campaignEvent("Lucky Draw Vouchers Viewed", null)
        Utilities.campaignFlag = false

        recyclerView = findViewById(R.id.campaignVoucherHistoryRv)
        messageTv = findViewById(R.id.messageTv)
        progressDialog = SimpleDialog(this)
        titleLabel = findViewById(R.id.titleLabel)

        // Registered with this activity as owner. Each response replaces the adapter instead of
        // updating the old one, so the list always reflects the latest response.
        WidgetApiRequestHandler.mutableRequestData.observe(this) { response ->
            if (response != null && CommonUtils.isNotEmpty(response.data?.rewardPoints)) {
                messageTv.visibility = View.GONE
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = CampaignVoucherHistoryAdapter(
                    campaignData = response.data!!,
                    clickListener = {}
                )
            } else {
                messageTv.visibility = View.VISIBLE
            }
        }

    }
}
