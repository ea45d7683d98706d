/*
 * Describes one campaign, with each field bound to the JSON key named in its SerializedField
 * annotation. Fields not supplied keep their defaults: strings and the schedule are null,
 * targetSpending is 0.0, and hasDraw and isExpired are false. Only targetSpending and isExpired
 * are var and can change after construction.
 */
package co.dorrotro.ramzanactivity

import com.google.gson.annotations.SerializedName as SerializedField

import com.google.gson.GsonBuilder

data class CampaignInfo(
    @SerializedField("label")
    val label: String? = null,
    @SerializedField("name")
    val name: String? = null,
    @SerializedField("description")
    val description: String? = null,
    @SerializedField("schedule")
    val schedule: Schedule? = null,
    @SerializedField("appliedOn")
    val appliedOn: String? = null,
    @SerializedField("targetSpending")
    var targetSpending: Double = 0.0,
    @SerializedField("rewardType")
    val rewardType: String? = null,
    @SerializedField("hasDraw")
    val hasDraw: Boolean = false,
    @SerializedField("drawDate")
    val drawDate: String? = null,
    @SerializedField("operationUid")
    val operationUid: String? = null,
    @SerializedField("merchantUid")
    val merchantUid: String? = null,
    @SerializedField("isExpired")
    var isExpired: Boolean = false,
    @SerializedField("campaignIcon")
    val campaignIcon: String? = null,
    @SerializedField("infoImage")
    val infoImage: String? = null,
    @SerializedField("rewardImage")
    val rewardImage: String? = null,
    @SerializedField("expireDate")
    val expireDate: String? = null


) {
    /**
     * Renders the campaign as JSON through a new Gson instance, using the annotated key names.
     * Gson leaves null fields out by default, so a campaign with only a name prints that key plus
     * the numbers and flags.
     */
    override fun toString(): String {
        return GsonBuilder().run {
            enableComplexMapKeySerialization()
            create().toJson(this@CampaignInfo)
        }
    }

}
