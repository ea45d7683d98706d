package co.dorrotro.ramzanactivity

import com.google.gson.annotations.SerializedName

/** The days and months on which a campaign ([CampaignInfo.schedule]) runs. */
data class Schedule(
    @SerializedName("days")
    val days: List<Int>? = null,
    @SerializedName("months")
    val months: List<Int>? = null
)
