/*
 * Hosts the card-entry checkout in a WebView. It loads a bundled HTML page from the app assets,
 * with the encoded API base URL as its gateway query parameter, and gives the page client the
 * session id and a theme colour. Scripts on the page call back through the bridge registered as
 * "Android" to close the screen or report an error.
 */
package co.dorrotro

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.ui.model.ServicesModel
import co.dorrotro.utils.Utilities

class AreebaPaymentGatewayActivity : MyAppCompatActivity() {
    var webView: WebView? = null

    override fun getToolbarTitle(): String {
        return "Add Card"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_areeba_payment_gateway)
        webView = findViewById(R.id.webView)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.domStorageEnabled = true
        // Exposes cancel() and error() to page scripts as Android.cancel and Android.error; only
        // methods annotated with @JavascriptInterface can be called from the page.
        webView?.addJavascriptInterface(JsBridge(context), "Android")
        Utilities.showLoading(ServicesModel.instance().appContext.getString(R.string.load_checkout))
        val sessionId = intent.getStringExtra("session")
        // The page is loaded only while the activity is not finishing and a payment gateway is
        // set. The session id is null when the launching intent carries no "session" extra.
        if (!(isFinishing || ServicesModel.instance().paymentGateway == null)) {
            // A colour resource read as a string has the form #AARRGGBB, so dropping three
            // characters removes the hash and the alpha; for example #FF1A73E8 becomes 1A73E8, and
            // logoUrl becomes #1A73E8.
            val colorAccent =
                context.resources.getString(R.color.colorAccent)
                    .substring(3)
            val logoUrl = "#$colorAccent"
            var url = "areeba_checkout.html?gateway=" + android.net.Uri.encode(co.dorrotro.utils.AppEnvironment.getBaseUrl())
            webView?.loadUrl("file:///android_asset/$url")
            webView?.webChromeClient = GeolocationChromeClient()
            webView?.webViewClient = AreebaCheckoutWebViewClient(this, sessionId, logoUrl)
        }
    }

    inner class JsBridge(context: Context) {
        @android.webkit.JavascriptInterface
        fun cancel() {
            finish()
        }

        @android.webkit.JavascriptInterface
        fun error(error: Any) {
            Utilities.hideLoading()
            Utilities.showErrorDialog(
                getString(R.string.error_title),
                error.toString()
            )
        }
    }
}
