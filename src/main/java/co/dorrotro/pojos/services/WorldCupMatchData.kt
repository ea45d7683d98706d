package co.dorrotro.pojos.services

import java.io.Serializable

/** A match of the day, from `api/market/app/worldcup/getTodayMatchesData/`. */
data class WorldCupMatchData(
    val matchName: String?,
    val teamAFlag: String?,
    val teamBFlag: String?,
    val teamAScore: Int,
    val teamBScore: Int,
    val teamA: String?,
    val teamB: String?,
    val matchStartingTime: String?,
    val teamAPenScore: Int? = null,
    val teamBPenScore: Int? = null
) : Serializable
