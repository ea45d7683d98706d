/*
 * Drives the 3-D Secure page shown in the payment activity's WebView. The activity's loading
 * dialog is shown on each page start and dismissed on each page finish. When a resource URL marks
 * the return from authentication, it posts to ServiceDetailFragment.trackingLiveData, sets an OK
 * result and finishes the activity.
 */
package app.callbacks

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import co.dorrotro.activities.Areeba3DSPaymentActivity
import co.dorrotro.fragments.ServiceDetailFragment

class Areeba3DSWebViewClient(val activity: Areeba3DSPaymentActivity) : WebViewClient() {

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        // Authentication finished: the gateway redirected back, so report success and close
        if (url.equals("https://shop.example", true) || url.contains("shop/areeba-auth-return", true)) {
            ServiceDetailFragment.trackingLiveData.postValue(true)
            // -1 is Activity.RESULT_OK, so the caller sees a successful result.
            activity.setResult(-1, null)
            activity.finish()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.loadingDialog.dismiss()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.loadingDialog.show()
    }

    override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
        onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
    }
}
