/*
 * Renders an HTML page passed in the intent inside a WebView and hands that page's navigation to
 * Areeba3DSWebViewClient. onCreate reads the extra, closes the screen at once when it is missing
 * or empty, then sets up the WebView before loading the HTML. Leaving by back press and leaving on
 * bad input both end with RESULT_OK and no data.
 */
package co.dorrotro.activities

import app.callbacks.Areeba3DSWebViewClient
import app.callbacks.FilterActionClickListener

import android.os.Bundle
import android.webkit.CookieManager

import co.dorrotro.R
import co.dorrotro.base.activity.MyAppCompatActivity
import co.dorrotro.databinding.ActivityHubtelBinding
import co.dorrotro.libs.alertdialog.SimpleDialog
import co.dorrotro.ramzanactivity.RamzanWidgetHandler
import co.dorrotro.utils.Utilities

class Areeba3DSPaymentActivity : MyAppCompatActivity() {

    lateinit var binding:ActivityHubtelBinding
    lateinit var extraHtml: String
    lateinit var loadingDialog: SimpleDialog

    override fun getScreenName(): String {
        return Areeba3DSPaymentActivity::class.java.name
    }

    override fun onBackPressed() {
        // Gives the caller the same result code as the empty-input path, so the caller cannot tell
        // them apart by result code alone.
        setResult(RESULT_OK,null)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHubtelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so the single isEmpty check below catches both
        // the absent and the blank case.
        extraHtml =  intent.getStringExtra("co.dorrotro.extraHtml") ?: ""

        //If required params are empty
        if(extraHtml.isEmpty()){
            Utilities.showToast(getString(R.string.something_went_wrong))
            setResult(RESULT_OK,null)
            finish()
            return
        }

        binding.backButton.setOnClickListener(FilterActionClickListener(this,0))
        loadingDialog = SimpleDialog(this)


        //Init webview
        binding.webview.settings.apply {
            // JavaScript, DOM storage and popup windows are switched on before any content loads,
            // because settings changed after loading may not apply to that page.
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }
        // Third-party cookie acceptance is set per WebView, so it is tied to this instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true)
        binding.webview.webViewClient = Areeba3DSWebViewClient(this)
        // A null base URL gives the inline HTML no origin of its own.
        binding.webview.loadDataWithBaseURL(null, extraHtml, "text/html", "UTF-8", null);

        RamzanWidgetHandler.visibilityOfCampaignWidgetInContextOfNavBar.setValue(1)
    }
    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are freed while the
        // activity still exists.
        binding.webview.destroy()
        super.onDestroy()
    }


}
