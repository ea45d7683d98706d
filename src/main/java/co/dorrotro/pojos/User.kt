package co.dorrotro.pojos

import java.io.Serializable

/** A support-chat user, by id. */
data class User(val id: String) : Serializable
