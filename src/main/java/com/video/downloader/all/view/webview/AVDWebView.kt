/*
 * Configures a JavaScript-enabled WebView whose clients forward page events, blocking decisions,
 * external links and SSL errors to a WebController. When autoParse is set, the Parser is reset and
 * configured at page start and retitled when the title arrives. It is also given every resource
 * url from shouldInterceptRequest, and is finally fed the parsed DOM on the injected executor.
 * Dagger fills the injected fields in init. Events of a page loaded before setUpWebViewClient and
 * setUpWebChromeClient run reach no controller.
 */
package com.video.downloader.all.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.video.downloader.all.AVDApp
import com.video.downloader.all.Parser
import com.video.downloader.all.helper.PreferenceManager
import com.video.downloader.all.helper.constants.Constants
import com.video.downloader.all.helper.util.IntentUtils
import com.video.downloader.all.livedata.DownloadWaitLiveData

import java.io.ByteArrayInputStream
import java.util.concurrent.Executor

import javax.inject.Inject

import org.json.JSONTokener
import org.jsoup.Jsoup

/**
 * The web view of a browser tab or of the paste-link sheet. Its clients report to controller, and
 * with auto-parse on it hands the page and every resource the page requests to parser. Downloads
 * the page starts go to the injected downloadListener.
 */
@SuppressLint("SetJavaScriptEnabled")
class AVDWebView(
    context: Context,
    private val controller: WebController,
    private val parser: Parser,
    var pageUrl: String
) : WebView(context) {

    /**
     * A plain field: a property of this name would generate setDownloadListener, which clashes
     * with WebView's own.
     */
    @Inject
    @JvmField
    var downloadListener: DownloadListener? = null
    @Inject
    lateinit var downloadWaitLiveData: DownloadWaitLiveData
    /**
     * Runs the Jsoup parse and the Parser calls of onPageFinished off the main thread, where the
     * evaluateJavascript callback arrives.
     */
    @Inject
    lateinit var executor: Executor

    var app = false
    /**
     * Set at every page start and read by the request interceptor and the title callback, so
     * resources and titles are filed under the page that started last.
     */
    var currentUrl = ""
    /**
     * When set, every finished page is also passed to controller.download.
     */
    private var silent = false
    /**
     * Gates every Parser call in both clients; with it off the Parser is never touched.
     */
    private var autoParse = false

    init {
        // Runs after the property initializers declared above it, so the null given to
        // downloadListener is already in place and injection overwrites it, not the reverse.
        // Moving this block above those declarations would reset the injected listener to null.
        AVDApp.component.injectWebView(this)
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    fun setAutoParse(autoParse: Boolean) {
        this.autoParse = autoParse
    }

    /**
     * Passes downloadListener to WebView, so it depends on the injection done in init; JavaScript
     * is needed for the outerHTML read in onPageFinished.
     */
    fun initWebView() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        applyUserAgent()
        setDownloadListener(downloadListener)
    }

    /** The user agent chosen in Settings; Default (null) is the WebView's own. */
    fun applyUserAgent() {
        val prefs = PreferenceManager.getInstance()
        // Choice 2 is a fixed desktop browser string, 3 the app's constant and 4 the stored custom
        // string. Any other value, 1 included, gives null, which restores WebView's default. For
        // example, switching from 4 to 1 and calling this again drops the custom agent.
        settings.userAgentString = when (prefs.agentChoose) {
            2 -> "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:69.0) Gecko/20100101 Firefox/69.0"
            3 -> Constants.USER_AGENT
            4 -> prefs.getUserAgentString(null)
            else -> null
        }
    }

    fun setUpWebViewClient() {
        webViewClient = object : WebViewClient() {
            /**
             * A new page clears what the parser found on the previous one.
             */
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                currentUrl = url
                if (autoParse) {
                    // Configured with an empty title here; onReceivedTitle supplies the title
                    // later for the same url.
                    parser.reset()
                    parser.configure(url, "")
                }
                controller.onPageStarted(url)
            }

            /**
             * The rendered page is read back through JavaScript and parsed on the executor. Only a
             * silent view reports the finished page as a download to its controller.
             */
            override fun onPageFinished(view: WebView, url: String) {
                controller.onPageFinished()
                if (autoParse) {
                    // The callback receives the result JSON-encoded. A quoted, escaped HTML string
                    // is unescaped by JSONTokener. A null result becomes JSONObject.NULL, fails
                    // the String cast, and parsing is skipped.
                    view.evaluateJavascript("document.documentElement.outerHTML") { value ->
                        val html = JSONTokener(value).nextValue() as? String
                        if (html != null) {
                            executor.execute {
                                // url is the base URI, so relative links in the page resolve
                                // against it.
                                val document = Jsoup.parse(html, url)
                                parser.parseDocumentAsync(url, "", document)
                                parser.parseMetaAsync(url, document)
                                // Pages whose url contains the host named here also get their body
                                // HTML parsed separately.
                                if (url.contains("instagram.com")) {
                                    parser.parseInstaBodyAsync(url, document.body().html())
                                }
                            }
                        }
                    }
                }
                // Runs whether or not autoParse is on; a page without a title is reported with an
                // empty one.
                if (silent) {
                    controller.download(view.title ?: "", url, false)
                }
            }

            /**
             * Runs on a WebView thread for every request, the page's own included. A blocked url
             * gets an empty response; any other is handed to the parser.
             */
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                // A response with an empty body answers the request without any network traffic;
                // returning null instead lets WebView load it normally.
                if (controller.isBlockedUrl(url)) {
                    return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
                }
                if (autoParse) {
                    // Each resource is paired with currentUrl rather than with the page that
                    // actually made the request.
                    parser.fetchUrl(currentUrl, "", url)
                }
                return null
            }

            /**
             * Urls that are not http(s) and that the controller lets through are offered to other
             * apps.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The controller gets the first say; true from either step stops WebView from
                // loading the url.
                if (controller.shouldOverrideUrlLoading(view, url)) {
                    return true
                }
                // For http and https urls the && short-circuits, IntentUtils is never built, and
                // false lets WebView load the url itself.
                return !URLUtil.isNetworkUrl(url) && IntentUtils(controller).handleExternalUrl(view, url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The handler is only wrapped and passed on; this client neither proceeds nor
                // cancels.
                controller.handleSslError(error, SslErrorCallback(handler))
            }
        }
    }

    fun setUpWebChromeClient() {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                controller.updateProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                if (autoParse) {
                    // Fills in the title that onPageStarted left empty, keyed by the same
                    // currentUrl.
                    parser.configure(currentUrl, title)
                }
                controller.onTitleReceived(title)
            }
        }
    }

    fun loadPage(url: String) {
        // Only this method records pageUrl; loadUrlIfNotNull leaves it unchanged.
        pageUrl = url
        loadUrl(url)
    }

    fun loadUrlIfNotNull(url: String?) {
        if (url != null) {
            loadUrl(url)
        }
    }

    fun stopPage() {
        stopLoading()
    }

    fun clearPage() {
        clearHistory()
    }

    fun destroyPage() {
        destroy()
    }

    fun resumePage() {
        onResume()
    }

    fun resumeAllTimers() {
        resumeTimers()
    }
}
