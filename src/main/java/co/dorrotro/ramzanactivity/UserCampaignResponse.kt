/*
 * The campaign answer as parsed: a status string and the user's campaign data, with the campaign's
 * details, the running campaign and the reward codes the user won.
 */
package co.dorrotro.ramzanactivity

import java.io.Serializable

/** Answer of `promotions/campaigns/getUserCampaignInfo`. */
data class UserCampaignResponse(
    val rspstat: String? = null,
    val data: CampaignData? = null
) : Serializable

/**
 * activeCampaign is what WidgetApiRequestHandler checks to tell whether a campaign is running.
 */
data class CampaignData(
    val userId: String? = null,
    val campaignId: String? = null,
    val campaignCycleCounter: String? = null,
    val campaignTotalPoint: String? = null,
    val campaignTotalSpend: Double = 0.0,
    val rewardPoints: List<RewardPoint>? = null,
    val campaignDetail: CampaignInfo? = null,
    val activeCampaign: CampaignInfo? = null
) : Serializable

/**
 * One reward code the user received, with how it was verified.
 */
data class RewardPoint(
    val verificationType: String? = null,
    val rewardCode: String? = null,
    val currencyInformationCode: String? = null,
    val userId: String? = null,
    val createdAt: String? = null,
    val isActive: Boolean? = null,
    val id: String? = null
) : Serializable {
    /** When the reward was received. */
    val createdOn: String? get() = createdAt
}
