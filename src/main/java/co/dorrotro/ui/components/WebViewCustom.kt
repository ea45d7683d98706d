package co.dorrotro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The payment pages' WebView; it takes focus so that the page's text fields get the keyboard. */
class WebViewCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyle) {

    /**
     * Always true, so the input method treats the view as a text editor and can show the keyboard
     * for the page's fields.
     */
    override fun onCheckIsTextEditor(): Boolean = true
}
