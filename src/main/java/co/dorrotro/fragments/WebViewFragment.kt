/*
 * Shows a web page inside the app, loaded with the user's token, and lets that page open other
 * apps and pick or capture files. onViewCreated sets up the WebView and two handlers. The
 * WebViewClient turns URLs that match a known app scheme into ACTION_VIEW intents. The
 * WebChromeClient's onShowFileChooser keeps the page's file callback and starts a chooser under
 * request code 1. onActivityResult then answers that stored callback with a captured file, picked
 * URIs, an empty array or null. The capture paths written while the chooser is built are what
 * onActivityResult reads back, so a chooser must be started before its result arrives.
 */
package co.dorrotro.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.ui.base.NavBarFragment
import co.dorrotro.R
import co.dorrotro.base.fragment.FragmentTypes
import co.dorrotro.databinding.ProfileWebviewActivityBinding
import co.dorrotro.pojos.UserInfo
import co.dorrotro.utils.App
import logging.ErrorLogger
import co.dorrotro.utils.ShareIntentHolder
import co.dorrotro.utils.ShareJsBridge
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewFragment : NavBarFragment(FragmentTypes.WEB_VIEW, true) {

    /**
     * Holds the "file:"-prefixed absolute path that createImageFile writes. It is reset to null
     * each time a chooser opens, so a path from an earlier chooser is never returned.
     */
    private var currentPhotoPath: String? = null
    /**
     * Set only in onShowFileChooser, after the video temp file has been created; createVideoFile
     * itself does not record it.
     */
    private var currentVideoPath: String? = null
    /**
     * The page's pending file-input callback; only one is held at a time. onActivityResult answers
     * it and sets it to null, except on a cancelled request 1, where it receives null but stays
     * stored.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Assigned in onViewCreated, which returns before assigning when no URL is found.
     * onSaveInstanceState and the geolocation prompt read it, and reading a lateinit before
     * assignment throws.
     */
    private lateinit var currentUrl: String
    private lateinit var binding: ProfileWebviewActivityBinding

    /**
     * The content picker is limited to this type, so video can only come from the camera intent.
     */
    private val mimeType = "image/*"

    override fun getLabel() = "WebView"

    /**
     * A back press first moves back through the WebView's history. It returns true only when no
     * history is left.
     */
    override fun isBackEnabled(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            true
        }
    }

    /**
     * The timestamp has second precision, and createTempFile adds random digits to the name, so
     * two photos taken in the same second still get different files. The !! throws if the external
     * pictures directory is unavailable.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val photoFile =
            File.createTempFile("JPEG_${timeStamp}_", ".jpg",
                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!)
        this.currentPhotoPath = "file:" + photoFile.absolutePath
        return photoFile
    }

    private fun createVideoFile(): File {
        val timeStamp = SimpleDateFormat("yyyy_mm_ss").format(Date())
        val imageFileName = "file_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName,
            ".3gp",
            context!!.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absoluteFile
        )
    }

    /**
     * A photo path wins only if its file has bytes. Example: the chooser made "file:/x/JPEG_a.jpg"
     * but the user recorded a video, so that file's length is 0 and the video path is returned.
     * With no video path, the empty photo path is returned anyway.
     */
    private fun capturedPath(): String? {
        val photo = currentPhotoPath
        if (photo != null && File(Uri.parse(photo).path ?: "").length() > 0) return photo
        return currentVideoPath ?: photo
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var results: Array<Uri> = arrayOf()
        // A cancelled chooser answers the page with null and returns before the callback is
        // cleared.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        // Any other non-OK result answers with an empty array and clears the callback, so the page
        // can open a new chooser.
        if (resultCode != Activity.RESULT_OK) {
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
            return
        }

        if (filePathCallback == null) return
        // Only request code 1 fills results; any other code answers with the empty array.
        if (requestCode == 1)
            if (data?.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                results = arrayOf(Uri.parse(currentPhotoPath))
            } else {
                // A null data makes the !! throw, and the catch turns that into null, so a camera
                // result without an intent flows on to the fallback below.
                val clip = try {
                    data!!.clipData
                } catch (ignored: Exception) {
                    null
                }
                val dataString = try {
                    data!!.dataString
                } catch (ignored: Exception) {
                    null
                }
                val photoPath = capturedPath()
                // With neither clip data nor a data string, the camera wrote to the EXTRA_OUTPUT
                // file, so the recorded capture path is returned instead.
                if (clip == null && dataString == null && photoPath != null) {
                    results = arrayOf(Uri.parse(photoPath))
                } else {
                    // Clip data takes priority and can carry several items, each passed on as its
                    // URI. Otherwise the single data string is parsed.
                    results = if (clip != null) {
                        Array(clip.itemCount) { i ->
                            val item = clip.getItemAt(i)
                            item.uri
                        }
                    } else {
                        arrayOf(Uri.parse(dataString))
                    }
                }
            }

        // The result is delivered once and the callback dropped, since the page expects exactly
        // one answer per chooser.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileWebviewActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Saving the URL lets onViewCreated rebuild the page after recreation when the arguments no
     * longer carry it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("url", currentUrl)
        super.onSaveInstanceState(outState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment arguments come first, then saved state. With neither, setup stops and the
        // WebView is left blank.
        val url: String = arguments?.getString("url")
            ?: savedInstanceState?.getString("url")
            ?: return

        currentUrl = url

        var finalUrl = "$currentUrl?jwt=${UserInfo.jwtToken}"
        servicesModel.singleStoreService?.let {
            finalUrl += "&store=${it.label}"
        }
        // JavaScript must be on for the page to call the bridge added below.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.allowContentAccess = true

        // Page scripts reach this object as the global AndroidShareHandler.
        binding.webView.addJavascriptInterface(
            ShareJsBridge().apply { context = requireContext(); requireActivity() },
            "AndroidShareHandler"
        )
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webViewClient = object : WebViewClient() {
            // Each App entry whose scheme prefixes the URL builds a view intent for that package,
            // and a later match overwrites an earlier one. Returning true stops the WebView from
            // loading a URL that was handed to an app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                ShareIntentHolder.shareIntent = null
                App.values().forEach {
                    if (url.startsWith(it.scheme)) {
                        ShareIntentHolder.shareIntent = Intent(Intent.ACTION_VIEW)
                        ShareIntentHolder.shareIntent!!.type = "text/plain"
                        ShareIntentHolder.shareIntent!!.setPackage(
                            it.packageName
                        )
                        ShareIntentHolder.shareIntent!!.data = Uri.parse(url)
                    }
                }
                // An app intent was built for this URL, so the WebView must not load it
                val handled = ShareIntentHolder.shareIntent != null
                ShareIntentHolder.shareIntent?.let {
                    // The package is read before the first fallback clears it with
                    // setPackage(null), so the last fallback can still build the web store link.
                    val packagePath = ShareIntentHolder.shareIntent!!.`package`
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        // If the target app is missing, a market link is opened instead. If
                        // nothing handles that either, the web store page is opened.
                        try {
                            ShareIntentHolder.shareIntent!!.data =
                                Uri.parse("market://details?id=" + ShareIntentHolder.shareIntent!!.`package`)
                            ShareIntentHolder.shareIntent!!.setPackage(null)
                            ShareIntentHolder.shareIntent?.let { startActivity(it) }
                        } catch (e: ActivityNotFoundException) {
                            ShareIntentHolder.shareIntent!!.data =
                                Uri.parse("https://play.google.com/store/apps/details?id=$packagePath")
                            ShareIntentHolder.shareIntent?.let { startActivity(it) }
                        }
                    }
                }

                // The shared holder is cleared so no intent carries over into the next URL.
                ShareIntentHolder.shareIntent = null
                return handled
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                // Every resource the page asks for, such as camera or microphone, is granted
                // without asking the user.
                request?.grant(request.resources)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                val base = Uri.parse(currentUrl)
                val allowed = origin != null && Uri.parse(origin).let {
                    it.scheme == base.scheme && it.host == base.host
                }
                callback?.invoke(origin, allowed, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                if (isUnavailable()) return false
                // All three permissions must already be granted before the chooser is built;
                // otherwise they are requested below.
                if (context != null &&
                    ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The callback and fresh capture paths are stored now because onActivityResult
                    // reads them when the chooser returns.
                    this@WebViewFragment.filePathCallback = filePathCallback
                    currentPhotoPath = null
                    currentVideoPath = null

                    var pictureIntent: Intent? = null

                    var videoIntent: Intent? = null
                    var acceptsImages = false
                    var acceptsVideos = false
                    outerloop@ for (type in fileChooserParams.acceptTypes)
                        for (inner in type.split(", ?+")) {
                            when (inner) {
                                "image/jpeg", "image/PNG", "image/jpg", "image/*" -> acceptsImages =
                                    true
                                "video/*" -> acceptsVideos = true
                                "*/*" -> {
                                    acceptsVideos = true
                                    acceptsImages = true
                                    break@outerloop
                                }
                            }
                        }

                    // A page input that names no types is treated as accepting both images and
                    // videos.
                    if (fileChooserParams.acceptTypes.isEmpty()) {
                        acceptsImages = true
                        acceptsVideos = true
                    }

                    if (acceptsImages) {
                        pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val packageManager = context?.packageManager
                        if (packageManager != null && pictureIntent.resolveActivity(packageManager) != null) {
                            // Create the File where the photo should go
                            var photoFile: File? = null
                            try {
                                // On failure the intent is dropped below and only the picker is
                                // offered, so the chooser still opens.
                                photoFile = createImageFile()
                            } catch (ex: IOException) {
                                // Error occurred while creating the File
                                ErrorLogger.instance.log(ex)
                            }
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                // The camera app gets a content URI from this provider to write
                                // into. The authority string must match the provider declared in
                                // the manifest.
                                val photoURI = FileProvider.getUriForFile(
                                    requireContext(),
                                    resources.getString(R.string.fileprovider_authority),
                                    photoFile
                                )
                                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            } else {
                                currentPhotoPath = null
                                pictureIntent = null
                            }
                        }
                    }
                    if (acceptsVideos) {
                        videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        val packageManager = context?.packageManager
                        if (packageManager != null && videoIntent.resolveActivity(packageManager) != null) {
                            // Create the File where the video should go
                            var videoFile: File? = null
                            try {
                                videoFile = createVideoFile()
                            } catch (ex: IOException) {
                                // Error occurred while creating the File
                                ErrorLogger.instance.log(ex)
                            }
                            // Continue only if the File was successfully created
                            if (videoFile != null) {
                                currentVideoPath = "file:" + videoFile.absolutePath
                                val videoURI = FileProvider.getUriForFile(
                                    requireContext(),
                                    resources.getString(R.string.fileprovider_authority),
                                    videoFile
                                )
                                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
                            } else {
                                currentVideoPath = null
                                videoIntent = null
                            }
                        }
                    }

                    val contentSelectionIntent =
                        Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    contentSelectionIntent.type = mimeType
                    // The picker allows only one item, so clip data usually comes from other
                    // sources.
                    contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)


                    // Capture intents are added as extra options beside the content picker. An
                    // empty array leaves only the picker.
                    val intentArray: Array<out Parcelable> =
                        if (pictureIntent != null && videoIntent != null)
                            arrayOf(pictureIntent, videoIntent)
                        else if (pictureIntent != null)
                            arrayOf(pictureIntent)
                        else if (videoIntent != null)
                            arrayOf(videoIntent)
                        else {
                            arrayOf()
                        }

                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser")
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    // Request code 1 is the one that onActivityResult handles.
                    startActivityForResult(chooserIntent, 1)
                    return true
                } else {
                    // Returning false after this request means the page's callback is not kept.
                    // After granting, the user has to trigger the file input again.
                    ActivityCompat.requestPermissions(
                        activity!!, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ), 1
                    )
                }
                return false
            }
        }
        // Loading happens last, so the first page and its navigations already go through the
        // clients installed above.
        binding.webView.loadUrl(finalUrl)
    }
}
