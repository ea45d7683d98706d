package co.dorrotro.pojos

import java.io.Serializable

/** A support-chat channel. */
data class Channel(
    val id: String? = null,
    val name: String? = null,
    val tags: List<String> = emptyList()
) : Serializable
