package co.dorrotro

import co.dorrotro.pojos.DifferedLink
import co.dorrotro.utils.Worker
import com.kingsleyadio.deeplink.DeepLinkUri
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A deferred link that wraps another link ([DifferedLink.actionUrl]): the inner link is read off the
 * worker thread and opened on the main thread like a banner link; [clearLink] drops the stored link.
 */
class DeferredLinkHandler(
    private val activity: MainActivity,
    private val link: DifferedLink,
    private val worker: Worker,
    private val clearLink: Boolean
) : () -> Unit {
    override fun invoke() {
        val url = link.actionUrl
        // Refs let the main-thread step read what parsing found; both stay null when it finds
        // nothing.
        val typeRef = Ref.ObjectRef<DifferedLink.DifferedLinkType?>()
        val idRef = Ref.ObjectRef<String?>()
        if (!url.isNullOrEmpty()) {
            try {
                val uri = DeepLinkUri.parse(url)
                val segments = uri.pathSegments
                // A link with no host leaves the type and id unset.
                if (uri.host.isNotEmpty()) {
                    if (segments.size == 1) {
                        typeRef.element = DifferedLink.DifferedLinkType.valueOf(uri.host.uppercase(Locale.ROOT))
                        idRef.element = segments[0]
                    } else {
                        typeRef.element = DifferedLink.DifferedLinkType.valueOf(segments[0].uppercase(Locale.ROOT))
                        idRef.element = segments[1]
                    }
                }
            } catch (ignored: Exception) {
                // an unreadable link is opened as a plain url
            }
        }
        worker.executeInMainThread {
            // Runs even when parsing failed; a link without an id passes an empty one.
            DeferredLinkRouteAction(typeRef, activity, idRef, link.id ?: "", url).invoke()
            // The stored link is cleared only after routing, and only when asked.
            if (clearLink) {
                activity.servicesModel.clearDifferedLink()
            }
        }
    }
}
