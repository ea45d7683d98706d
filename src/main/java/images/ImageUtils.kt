package images

import android.net.Uri

/**
 * Null or empty gives null instead of an empty Uri.
 */
object ImageUtils {

    /** The image address as a Uri for Fresco's views and requests; null for no address. */
    @JvmStatic
    fun toUri(url: String?): Uri? = if (url.isNullOrEmpty()) null else Uri.parse(url)
}
