package callbacks

import android.net.Uri
import co.dorrotro.activities.BaseActivity
import co.dorrotro.utils.Worker

/** The splash screen was opened from a link ([uri]): the link is read on the main thread. */
class DeepLinkDataTask(private val uri: Uri, private val activity: BaseActivity, private val worker: Worker, private val kind: Int) : Runnable {
    override fun run() {
        // Opaque links such as mailto: have no path to read and are ignored.
        if (!uri.isHierarchical) return
        // handleDeepLink works on the activity's views, so it must run on the main thread.
        worker.executeInMainThread { activity.handleDeepLink() }
    }
}
