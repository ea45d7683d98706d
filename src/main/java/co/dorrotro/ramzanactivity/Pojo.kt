package co.dorrotro.ramzanactivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

/**
 * Builds a CampaignInfo from random values and fixed example image URLs; every call gets fresh
 * UUIDs for its IDs.
 */
fun generateRandomCampaignInfo(): CampaignInfo {
	val random = Random.Default
	return CampaignInfo(
		label = "Label " + random.nextInt(1, 100),
		name = "Campaign " + random.nextInt(1, 100),
		description = "Description of campaign " + random.nextInt(1, 100),
		schedule = Schedule(
			days = List(3) { random.nextInt(1, 12) },
			months = List(3) { random.nextInt(1, 12) }
		),
		targetSpending = random.nextDouble(1000.0, 50000.0),
		rewardType = "Reward " + random.nextInt(1, 5),
		isExpired = random.nextBoolean(),
		expireDate = getCurrentDate(),
		operationUid = UUID.randomUUID().toString(),       // Using UUID to generate a unique String ID
		merchantUid = UUID.randomUUID().toString(),  // Using UUID to mimic unique IDs
		campaignIcon = "https://example.com/icon.png",
		infoImage = "https://example.com/info.png",
		rewardImage = "https://example.com/reward.png",
	)
}

fun generateRandomRewardPoint(): RewardPoint {
	val random = Random.Default
	return RewardPoint(
		verificationType = "Type " + random.nextInt(1, 5),
		rewardCode = UUID.randomUUID().toString(),   // Using UUID for unique String IDs
		currencyInformationCode = UUID.randomUUID().toString(),
		userId = UUID.randomUUID().toString(),
		createdAt = getCurrentDate(),
		isActive = random.nextBoolean(),
		id = UUID.randomUUID().toString()            // Using UUID for unique String IDs
	)
}

// Function to generate a random UserCampaignResponse object
fun generateRandomUserCampaignResponse(): UserCampaignResponse {
	val random = Random.Default
	return UserCampaignResponse(
		rspstat = "Success",
		data = CampaignData(
			userId = UUID.randomUUID().toString(),  // Using UUID for userId
			campaignId = "Campaign " + random.nextInt(1, 100),
			campaignCycleCounter = UUID.randomUUID().toString(),  // Random UUID as the counter ID
			campaignTotalPoint = UUID.randomUUID().toString(),  // Random UUID
			campaignTotalSpend = random.nextDouble(100.0, 10000.0),
			rewardPoints = List(random.nextInt(1, 5)) { generateRandomRewardPoint() }, // List of random RewardPoint objects
			campaignDetail = generateRandomCampaignInfo(),  // Random CampaignInfo object
			activeCampaign = generateRandomCampaignInfo()   // Random CampaignInfo object
		)
	)
}

// Helper function to get a string representation of the current date
fun getCurrentDate(): String {
	// The 'Z' is a literal character; the time is formatted in the device's default time zone and
	// locale.
	val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
	return dateFormat.format(Date())
}
