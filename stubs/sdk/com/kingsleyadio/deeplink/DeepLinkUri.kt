// Stand-in for android-deeplink's DeepLinkUri (com.kingsleyadio.deeplink is not served): a parsed link of any scheme: host, decoded path segments, query parameters.
package com.kingsleyadio.deeplink

import java.net.URI
import java.net.URLDecoder

class DeepLinkUri private constructor(private val uri: URI) {

    /** The host, e.g. "product" in `app://product/12`; "" when the link has none. */
    val host: String = uri.host ?: uri.rawAuthority ?: ""

    /** The decoded path segments: `/a/b` gives [a, b], an empty path gives [""]. */
    val pathSegments: List<String> =
        uri.rawPath.orEmpty().removePrefix("/").split("/").map { URLDecoder.decode(it, "UTF-8") }

    /** The first value of the query parameter [name], decoded; null when absent. */
    fun queryParameter(name: String): String? {
        for (pair in uri.rawQuery.orEmpty().split("&")) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val key = URLDecoder.decode(if (eq < 0) pair else pair.substring(0, eq), "UTF-8")
            if (key == name) return if (eq < 0) "" else URLDecoder.decode(pair.substring(eq + 1), "UTF-8")
        }
        return null
    }

    override fun toString(): String = uri.toString()

    companion object {
        /** Parses an absolute link; throws IllegalArgumentException when [url] is not one. */
        fun parse(url: String): DeepLinkUri {
            val uri = URI(url)
            require(uri.isAbsolute && !uri.isOpaque) { "Not a hierarchical absolute link: $url" }
            return DeepLinkUri(uri)
        }
    }
}
