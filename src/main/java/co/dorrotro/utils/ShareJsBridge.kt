package co.dorrotro.utils

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

/** Lets the web pages share a text with the phone's share sheet ("AndroidShareHandler.share(text)"). */
class ShareJsBridge {
    /**
     * Until a context is set, share() does nothing.
     */
    var context: Context? = null

    @JavascriptInterface
    fun share(text: String?) {
        val ctx = context ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // NEW_TASK lets a non-activity context start the chooser. A null title gives the system's
        // default chooser title.
        ctx.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
