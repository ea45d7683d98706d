package co.dorrotro.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Text content of a support-chat message part. */
data class Content(val content: String?) : Serializable
