/*
 * On each click, opens the String held in urlRef as a URL with an ACTION_VIEW intent. The ref is
 * read at click time, and a non-String element throws.
 */
package co.dorrotro.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref

class LinkClickListener(private val urlRef: Ref.ObjectRef<*>, private val activity: ProfileFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent: Intent? = Intent(Intent.ACTION_VIEW, Uri.parse(urlRef.element as String))
        activity.startActivity(intent!!)
    }
}
