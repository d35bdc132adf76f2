/*
 * Runs the browser. It keeps a list of AVDWebView tabs, attaches one at a time to the web frame,
 * and switches between that frame and the start page. Text from the URL bar becomes either a page
 * load or a search. Tab events return through the WebController methods, which update currentUrl
 * and currentTitle, record history and pass media URLs to the view model's parser. The parser's
 * items feed the wait badge and sheet, and a chosen item becomes a download task plus a Download
 * row. onCreate must inject and set the preference manager and view model before initInterface,
 * because the handlers dereference them with !!.
 */
package com.video.downloader.all

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.video.downloader.all.ads.AdCallback
import com.video.downloader.all.databinding.ActivityWebBinding
import com.video.downloader.all.databinding.LayoutItemTabBinding
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.download.AppDownloadListener
import com.video.downloader.all.download.DownloadableAdapter
import com.video.downloader.all.download.DownloadsActivity
import com.video.downloader.all.fragments.AppBookmarkFragment
import com.video.downloader.all.fragments.AppHistoryFragment
import com.video.downloader.all.fragments.AppStartFragment
import com.video.downloader.all.fragments.LinkFragment
import com.video.downloader.all.fragments.QuitFragment
import com.video.downloader.all.fragments.VideosFragment
import com.video.downloader.all.fragments.WaitFragment
import com.video.downloader.all.helper.HelpDialog
import com.video.downloader.all.helper.NoYtDialog
import com.video.downloader.all.helper.PopupDialog
import com.video.downloader.all.helper.PreferenceManager
import com.video.downloader.all.helper.SSLDialog
import com.video.downloader.all.helper.constants.Constants
import com.video.downloader.all.helper.util.AdBlocker
import com.video.downloader.all.helper.util.IntentUtils
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.livedata.BrowserViewModel
import com.video.downloader.all.livedata.DownloadWaitLiveData
import com.video.downloader.all.model.Item
import com.video.downloader.all.view.AutoCompleteAdapter
import com.video.downloader.all.view.SSLCallback
import com.video.downloader.all.view.webview.AVDWebView
import com.video.downloader.all.view.webview.WebController
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.concurrent.Executor
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.apache.commons.io.FilenameUtils
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import timber.log.Timber

/**
 * The browser screen: tabs of AVDWebView in the web frame, the start page in the home frame, the
 * URL bar with suggestions, the found-media badge and sheet, and the browser menu. StartActivity
 * and CognitoActivity extend it.
 */
open class WebActivity : BaseActivity(), WebController, DownloadableAdapter.ItemClickListener,
    HasSupportFragmentInjector, EasyPermissions.PermissionCallbacks, View.OnClickListener {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var notifier: Notifier

    @Inject
    lateinit var downloadListener: AppDownloadListener

    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var client: OkHttpClient

    @Inject
    lateinit var downloadWaitLiveData: DownloadWaitLiveData

    @Inject
    lateinit var browserDao: BrowserDao

    lateinit var binding: ActivityWebBinding
    /**
     * The tab attached to binding.frame, or null while no tab exists. In this class only selectTab
     * and resetState assign it.
     */
    var currentWebView: AVDWebView? = null
    var urlInput: AutoCompleteTextView? = null
    var preferenceManager: PreferenceManager? = null
    var viewModel: BrowserViewModel? = null
    /**
     * Only onCreate requests an ad, so once one has been shown, later exits find none and get
     * false.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * The URL of the page in the current tab; empty while no page is loaded.
     */
    var currentUrl = ""
    /**
     * Title used for found media, new bookmarks and the wait sheet. Page titles, tab selection and
     * the download callback overwrite it.
     */
    var currentTitle = ""
    open val isHyperLinkAllowed: Boolean
        get() = true

    /**
     * Tabs are only appended, by openNewTab, and only cleared all at once, by resetState. A tab's
     * index here is therefore the position TabRowClickListener captures.
     */
    private val tabs: MutableList<AVDWebView> = ArrayList()
    private val tabAdapter = TabViewAdapter()
    private var adBlocker: AdBlocker? = null
    /**
     * Holds the item whose download waits for the storage permission answer. The permission
     * callbacks clear it.
     */
    private var pendingItem: Item? = null
    /**
     * True for CognitoActivity and its subclasses, which turns off history saving and search
     * suggestions.
     */
    private val incognito: Boolean
        get() = this is CognitoActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields, including
        // fragmentInjector, are set when restored fragments attach.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager.getInstance()
        viewModel = ViewModelProvider(this, viewModelFactory)[BrowserViewModel::class.java]
        adBlocker = AdBlocker(this, executor)
        initInterface()
        // On recreation the fragment manager restores the start fragment itself, so it is only
        // placed on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.home_frame, AppStartFragment()).commit()
        }
        loadInterstitialAd()
        // With no tabs yet, this sets the count to 0, empties currentUrl and shows the start page.
        resetState()
    }

    private fun initInterface() {
        urlInput = binding.searchParent.urlInput
        val suggestions = AutoCompleteAdapter(this, true, incognito)
        urlInput!!.setAdapter(suggestions)
        viewModel!!.loadBookmarks()
        viewModel!!.bookmarks.observe(this) { suggestions.setBookmarks(it.toMutableList()) }
        viewModel!!.loadHistories()
        viewModel!!.histories.observe(this) { suggestions.setHistories(it.toMutableList()) }
        // One observer is shared by every getSuggestions result. On each update it replaces the
        // search-history list and refilters against the current text, so a late result still
        // matches what is typed.
        val suggestionsObserver = androidx.lifecycle.Observer<List<History>> {
            suggestions.setSearchHistory(it.toMutableList())
            suggestions.filter.filter(urlInput!!.text)
        }
        urlInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Google suggestions only for typed text, and never in incognito.
                if (urlInput!!.hasFocus() && s.isNotEmpty() && !incognito) {
                    viewModel!!.getSuggestions(s.toString()).observe(this@WebActivity, suggestionsObserver)
                }
            }
        })
        // AutoCompleteTextView writes the picked suggestion into the field before calling this, so
        // the field text is the choice.
        urlInput!!.setOnItemClickListener { _, _, _, _ -> goTo(urlInput!!.text.toString()) }
        urlInput!!.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                goTo(view.text.toString())
                true
            } else false
        }
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        urlInput!!.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) view.post(ShowKeyboardRunnable(this, manager))
        }
        // The tag holds the last visibility the listener saw; it must be an Int before the first
        // layout pass.
        binding.frame.tag = binding.frame.visibility
        binding.frame.viewTreeObserver.addOnGlobalLayoutListener(WebFrameVisibilityListener(binding.frame, this))
        binding.navigationViewRight.listTabs.adapter = tabAdapter
        // Every listed view goes to the single onClick of this class.
        for (view in listOf(binding.searchParent.searchClear, binding.downloadUpper, binding.homeIcon,
                binding.downloadsIcon, binding.tabsIcon, binding.menuIcon, binding.waitNotification,
                binding.navigationViewRight.addNewTab, binding.navigationViewRight.backward,
                binding.navigationViewRight.forward, binding.navigationViewRight.home)) {
            view.setOnClickListener(this)
        }
        // Each change of the parser's item set rebuilds the shown list and the badge count.
        viewModel!!.parser.observe(this) { items -> updateWaitList(items) }
        // URLs the parser reports, such as frames of a page, get their own fetch in onUrlFound.
        viewModel!!.parser.urlLiveData.observe(this) { url -> onUrlFound(url) }
        // Downloads that a page starts itself join the found media.
        downloadWaitLiveData.observe(this) { event -> event.item?.let { viewModel!!.parser.addItem(it) } }
    }

    private fun goTo(text: String) {
        // Empty text does nothing. Whitespace-only text passes here and is trimmed by
        // searchOrNavigate.
        if (text.isEmpty()) return
        searchOrNavigate(text)
        showBrowser("url bar")
        urlInput!!.clearFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(urlInput!!.windowToken, 0)
    }

    private fun updateWaitList(items: Set<Item>) {
        // A new list is set each time, so observers of items get a copy and not the parser's set.
        viewModel!!.items.value = ArrayList(items)
        binding.waitCount.text = items.size.toString()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.searchParent.searchClear -> urlInput!!.setText("")
            binding.downloadUpper, binding.waitNotification -> showWaitSheet()
            binding.downloadsIcon -> openDownloads()
            binding.homeIcon, binding.navigationViewRight.home -> showHome()
            binding.tabsIcon -> binding.drawer.openDrawer(GravityCompat.END)
            binding.menuIcon -> showMenu()
            binding.navigationViewRight.addNewTab -> openNewTab("", true)
            binding.navigationViewRight.backward -> goBack()
            binding.navigationViewRight.forward -> goForward()
        }
        // Every button but the tabs icon closes the drawer, so actions taken inside the drawer
        // also dismiss it.
        if (view != binding.tabsIcon) {
            binding.drawer.closeDrawer(GravityCompat.END)
        }
    }

    // ---- tabs ----

    fun openNewTab(url: String, foreground: Boolean) {
        // Every tab is built with the view model's single parser, so media found in any tab land
        // in the same set.
        val webView = AVDWebView(this, this, viewModel!!.parser, url)
        webView.initWebView()
        webView.setUpWebViewClient()
        webView.setUpWebChromeClient()
        webView.setAutoParse(true)
        // The handler is bound to this tab, so the hit test reads the view that was pressed, not
        // the current tab.
        webView.setOnLongClickListener { onLongClick(webView) }
        tabs.add(webView)
        // An empty URL starts no load; the add-tab button and openPage use this to open a blank
        // tab.
        if (url.isNotEmpty()) {
            webView.loadPage(url)
        }
        // A new tab is shown at once unless it opens in the background.
        if (foreground || currentWebView == null) {
            // A background tab is still selected when no tab is current, so openNewTab(url, false)
            // with no tabs selects the new one.
            selectTab(tabs.size - 1)
        }
        updateTabs()
    }

    fun selectTab(position: Int) {
        // The outgoing tab is paused and detached before the new one is attached, so only one web
        // view is in the frame and resumed.
        currentWebView?.onPause()
        binding.frame.removeAllViews()
        currentWebView = tabs[position]
        binding.frame.addView(currentWebView)
        currentWebView!!.onResume()
        // Falls back to pageUrl while the web view reports no URL.
        currentUrl = currentWebView!!.url ?: currentWebView!!.pageUrl
        currentTitle = currentWebView!!.title ?: ""
        urlInput?.setText(currentUrl, false)
        // A tab with no URL shows the start page instead of a blank frame.
        if (currentUrl.isEmpty()) showHome() else showBrowser("select tab")
        updateTabs()
    }

    private fun updateTabs() {
        binding.tabs.text = tabs.size.toString()
        tabAdapter.notifyDataSetChanged()
    }

    fun saveTabUrls() {
        // URLs are joined with newlines and empty ones are skipped. Tabs at a and b save a,
        // newline, b, and restoreTabsOrOpenHome splits that back into two tabs.
        preferenceManager!!.memory = tabs.map { it.url ?: it.pageUrl }.filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    fun restoreTabsOrOpenHome() {
        // Empty entries are dropped, so a blank memory restores nothing and falls through to the
        // start page.
        val urls = preferenceManager!!.memory.split("\n").filter { it.isNotEmpty() }
        if (preferenceManager!!.restoreClosed && urls.isNotEmpty()) {
            for (url in urls) {
                // Each restored tab opens in the foreground, so the last saved tab ends up
                // current.
                openNewTab(url, true)
            }
        } else {
            showHome()
        }
    }

    /**
     * Closes every tab and shows the start page.
     */
    open fun resetState() {
        // Pages are torn down before the list is cleared, so no removed tab keeps loading.
        for (tab in tabs) {
            tab.destroyPage()
        }
        tabs.clear()
        currentWebView = null
        binding.frame.removeAllViews()
        // currentTitle keeps its old value.
        currentUrl = ""
        updateTabs()
        showHome()
    }

    inner class TabViewAdapter : BaseAdapter() {
        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Any = tabs[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are inflated fresh on each call, not reused from convertView, so every row gets
            // a listener with its current position.
            val row = LayoutItemTabBinding.inflate(layoutInflater, parent, false)
            val tab = tabs[position]
            // An untitled tab is labelled by its URL, falling back to pageUrl.
            row.title.text = if (TextUtils.isEmpty(tab.title)) tab.url ?: tab.pageUrl else tab.title
            row.root.setOnClickListener(TabRowClickListener(this@WebActivity, position))
            return row.root
        }
    }

    // ---- home, browser, navigation ----

    fun showHome() {
        // The web frame is hidden but stays attached, and the tab is paused. showBrowser does not
        // resume it; selectTab does.
        binding.homeFrame.visibility = View.VISIBLE
        binding.frame.visibility = View.GONE
        binding.waitNotification.visibility = View.GONE
        currentWebView?.onPause()
    }

    fun showBrowser(source: String) {
        // source only labels the log line.
        Timber.tag(TAG).d("showBrowser: $source")
        binding.homeFrame.visibility = View.GONE
        binding.frame.visibility = View.VISIBLE
        binding.waitNotification.visibility = View.VISIBLE
    }

    /**
     * Loads the text in the current tab (a new one if there is none): a URL as it is, anything
     * else through the chosen search engine.
     */
    fun searchOrNavigate(text: String) {
        val query = text.trim()
        val url = if (Util.isUrl(query)) {
            if (query.contains("://")) query else "http://$query"
        } else {
            (preferenceManager!!.searchUrl ?: Constants.SEARCH_URLS[0]) + URLEncoder.encode(query, "UTF-8")
        }
        // With no tab, a new foreground tab opens on the URL. Otherwise the current tab loads it,
        // and currentUrl and the bar change at once, before onPageStarted.
        if (currentWebView == null) {
            openNewTab(url, true)
        } else {
            currentWebView!!.loadPage(url)
            currentUrl = url
            urlInput?.setText(url, false)
        }
    }

    /**
     * Opens a URL or a search term; with newTab it opens in a new tab.
     */
    open fun openPage(title: String, url: String, newTab: Boolean) {
        Timber.tag(TAG).d("openPage: $title $url")
        // The blank tab is selected first, so searchOrNavigate then loads into it.
        if (newTab) {
            openNewTab("", true)
        }
        searchOrNavigate(url)
        showBrowser("open page")
    }

    fun openUrl(url: String, newTab: Boolean) {
        openPage("", url, newTab)
    }

    /**
     * A URL as the intent's data or shared text opens in a new tab; the history extra opens the
     * history sheet.
     */
    fun handleIntent(intent: Intent) {
        // The history flag wins over any URL in the same intent.
        if (intent.getBooleanExtra(AppConfig.instance.openHistoryKey, false)) {
            AppHistoryFragment().show(supportFragmentManager, "history")
            return
        }
        // dataString is preferred over shared text; with neither, nothing happens. The subject
        // becomes the title, which openPage only logs.
        val text = intent.dataString ?: intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
        if (text.isNotEmpty()) {
            openPage(intent.getStringExtra(Intent.EXTRA_SUBJECT) ?: "", text, true)
        }
    }

    override fun onBackPressed() {
        // Checked in order: close the drawer, go back in the tab's history, leave the web frame
        // for the start page, then the exit sheet, then exit.
        when {
            binding.drawer.isDrawerOpen(GravityCompat.END) -> binding.drawer.closeDrawer(GravityCompat.END)
            binding.frame.visibility == View.VISIBLE && canGoBack() -> goBack()
            binding.frame.visibility == View.VISIBLE -> showHome()
            // The exit sheet shows once per run; the next back leaves through the interstitial.
            !PrefsHelper.getBoolean("exit_shown", false) -> {
                PrefsHelper.putBooleanAsync("exit_shown", true)
                QuitFragment().show(supportFragmentManager, "quit")
            }
            else -> showRewardOrInterstitial(object : AdCallback {
                override fun onResult(handled: Boolean) {
                    finish()
                }
            })
        }
    }

    /** Settings changed while the browser was away reach the open tabs. */
    override fun onResume() {
        super.onResume()
        for (tab in tabs) {
            // Each tab re-applies its user agent on every resume.
            tab.applyUserAgent()
        }
        if (preferenceManager!!.adBlock) {
            // Hosts load again on every resume while ad blocking is on, so turning it on in
            // settings takes effect on return.
            adBlocker!!.loadHostsAsync()
        }
    }

    override fun onDestroy() {
        // Tabs are torn down before the base class finishes destroying the activity.
        for (tab in tabs) {
            tab.destroyPage()
        }
        super.onDestroy()
    }

    // ---- WebController ----

    override fun getFavicon(): Bitmap? = currentWebView?.favicon

    override fun loadUrl(url: String) {
        searchOrNavigate(url)
    }

    override fun reload() {
        currentWebView?.reload()
    }

    override fun goBack() {
        // With no tab or no back history, back shows the start page instead.
        if (currentWebView != null && currentWebView!!.canGoBack()) {
            currentWebView!!.goBack()
        } else {
            showHome()
        }
    }

    override fun goForward() {
        if (currentWebView != null && currentWebView!!.canGoForward()) {
            currentWebView!!.goForward()
            // Going forward also brings the web frame back if the start page was showing.
            showBrowser("forward")
        }
    }

    override fun canGoBack(): Boolean = currentWebView?.canGoBack() ?: false

    /**
     * Gives the title of the page whose media are being found; it names the files.
     */
    override fun download(title: String, url: String, forceDownload: Boolean) {
        currentTitle = title
    }

    override fun updateProgress(progress: Int) {
        Timber.tag(TAG).d("updateProgress: $progress")
    }

    override fun onTitleReceived(title: String) {
        currentTitle = title
        tabAdapter.notifyDataSetChanged()
    }

    override fun onPageStarted(url: String) {
        currentUrl = url
        // The bar is left alone while it has focus, so typing is not overwritten.
        if (urlInput?.hasFocus() != true) {
            urlInput?.setText(url, false)
        }
        // Each new page empties the shown list and sets the badge to 0; the parser's own set is
        // not touched here.
        updateWaitList(emptySet())
    }

    override fun onPageFinished() {
        val url = currentUrl
        // An empty currentUrl means no page is current, so nothing is recorded.
        if (url.isEmpty()) return
        val title = currentWebView?.title ?: currentTitle
        // Incognito tabs leave no history.
        if (!incognito) {
            val history = History()
            // An untitled page is saved under its URL.
            history.name = if (title.isEmpty()) url else title
            history.path = url
            // contentType 1 marks visited pages, apart from 4 for bookmarks and 5 for speed dials.
            history.contentType = 1
            history.createdAt = System.currentTimeMillis()
            viewModel!!.saveHistory(history)
        }
        tabAdapter.notifyDataSetChanged()
        // These are else-if branches, so only the first host that matches is handled.
        if (url.contains("youtube.com")) {
            NoYtDialog(this).show()
        } else if (url.contains("twitter.com")) {
            if (!PrefsHelper.getBoolean("twitter_help_shown", false)) HelpDialog(this, 0).show()
            // Only status pages are sent on for tweet lookup.
            if (url.contains("status/")) onUrlFound(url)
        } else if (url.contains("instagram.com")) {
            if (!PrefsHelper.getBoolean("instagram_help_shown", false)) HelpDialog(this, 1).show()
            onUrlFound(url)
        }
    }

    override fun reloadPage() {
        currentWebView?.reload()
    }

    override fun stopLoading() {
        currentWebView?.stopLoading()
    }

    override fun handleSslError(error: SslError, callback: SSLCallback) {
        SSLDialog(this, error, callback).show()
    }

    override fun pause() {
        currentWebView?.onPause()
    }

    override fun clear() {
        currentWebView?.clearPage()
    }

    /**
     * Web links that an installed app claims go to that app; the web view itself hands on the
     * other schemes (intent:// ...).
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // && stops early, so handleExternalUrl is not consulted for non-network schemes and they
        // return false.
        return URLUtil.isNetworkUrl(url) && IntentUtils(this).handleExternalUrl(view, url)
    }

    override fun destroyWebView(destroyWebView: WebView) {
        destroyWebView.destroy()
    }

    override fun isBlockedUrl(url: String): Boolean {
        // With ad blocking off, nothing is blocked and the hosts list is not consulted.
        return preferenceManager!!.adBlock && adBlocker!!.isAdUrl(url)
    }

    override fun getHostActivity(): Activity = this

    override fun pressBack() {
        onBackPressed()
    }

    // ---- found media ----

    /**
     * Instagram posts are read from their public JSON, tweets through the Twitter API, and every
     * other URL (frames of the page) is fetched and parsed.
     */
    private fun onUrlFound(url: String) {
        val parser = viewModel!!.parser
        // The fetch starts only when the JSON URL is non-empty and add reports it as new to
        // checkedUrls.
        if (url.contains("instagram.com")) {
            val jsonUrl = parser.buildInstaJsonUrl(url)
            Timber.tag(TAG).d("onUrlFound instagram $url $jsonUrl")
            // Once per page: a private post posts its url back here.
            if (jsonUrl.isNotEmpty() && parser.checkedUrls.add(jsonUrl)) parser.fetchPublicInstaAsync(jsonUrl, url)
        } else if (url.contains("twitter.com") && url.contains("status/")) {
            // The lookup makes blocking network calls, so it runs on the executor, not on the main
            // thread.
            executor.execute { fetchTweet(url) }
        } else {
            // parseDocument marked the frame as checked when it posted it.
            parser.checkedUrls.remove(url)
            parser.fetchUrl(currentUrl, currentTitle, url)
        }
    }

    private fun fetchTweet(link: String) {
        val parser = viewModel!!.parser
        try {
            // The id is the text after status/, up to the first ? or /. A link ending in
            // status/123/photo/1?s=2 yields 123. A non-numeric id throws, and the catch logs it.
            val id = link.substringAfter("status/").substringBefore("?").substringBefore("/").toLong()
            // The SDK is initialized on every lookup, before the API client is built.
            Twitter.initialize(
                TwitterConfig.Builder(AVDApp.appContext)
                    .twitterAuthConfig(TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET"))
                    .build()
            )
            // execute runs the request on this executor thread. A null body, or a tweet without
            // extended media, returns without items.
            val tweet = TwitterApiClient().getStatusesService().show(id, true, false, true).execute().body()
            val media = tweet?.extendedEntities?.media ?: return
            for (mediaEntity in media) {
                // Media without video info or with no variants are skipped.
                val variants = ArrayList(mediaEntity.videoInfo?.variants ?: continue)
                if (variants.isEmpty()) continue
                // highest bitrate first; only the best variant is used
                variants.sortWith { v1, v2 -> BitrateDescending(v1, v2) }
                val variant = variants[0]
                // If the top variant is not an MP4 URL, the whole media entry is skipped rather
                // than trying a lower bitrate.
                if (!variant.url.contains("mp4")) continue
                val item = Item()
                item.type = "" + variant.bitrate
                item.url = variant.url
                item.baseUrl = link
                // Base name, bitrate and extension are joined with underscores. A variant named
                // clip at 832000 gives clip_832000_ followed by what findKnownExtension returns.
                item.name = FilenameUtils.getBaseName(variant.url) + "_" + variant.bitrate + "_" + Util.findKnownExtension(variant.url)
                item.size = parser.getContentLength(variant.url)
                // An item whose length comes back as -1 is not added.
                if (item.size != -1L) parser.addItem(item)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).d("fetchTweet: $e")
        }
    }

    private fun showWaitSheet() {
        // The flag is set before the sheet opens. The sheet gets the page URL, title and user
        // agent, with an empty agent when there is no tab.
        viewModel!!.showWaitSheet.value = true
        WaitFragment.newInstance(currentUrl, currentTitle, currentWebView?.settings?.userAgentString ?: "")
            .show(supportFragmentManager, "wait")
    }

    fun stopCurrentTab() {
        currentWebView?.stopPage()
    }

    fun setPendingItem(item: Item) {
        pendingItem = item
    }

    override fun onItemDownload(item: Item?) {
        if (item == null) return
        // With both storage permissions the download starts now. Otherwise the item waits in
        // pendingItem and the request goes out with requestCode.
        if (EasyPermissions.hasPermissions(this, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
            addTask(item.url, item.name, item.thumb, item.baseUrl, add = false, auto = true)
        } else {
            setPendingItem(item)
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, requestCode(), READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                    .setRationale(R.string.storage_permission_message)
                    .setPositiveButtonText(R.string.permit)
                    .setNegativeButtonText(R.string.deny)
                    .setTheme(R.style.MyAlertDialogStyle)
                    .build()
            )
        }
    }

    override fun onItemDownloadFlash(item: Item?) {
        onItemDownload(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(code: Int, perms: List<String>) {
        val item = pendingItem
        // Only a grant for this request code with a waiting item starts the download. The item is
        // cleared first, so a second grant cannot queue it again.
        if (code == requestCode() && item != null) {
            pendingItem = null
            addTask(item.url, item.name, item.thumb, item.baseUrl, add = false, auto = true)
        }
    }

    override fun onPermissionsDenied(code: Int, perms: List<String>) {
        pendingItem = null
    }

    /**
     * Queues url as name in the download folder: a FileDownloader task, its Download row and a
     * toast. An existing file is not downloaded again.
     */
    fun addTask(url: String, name: String, thumb: String, baseUrl: String?, add: Boolean, auto: Boolean) {
        // An empty url or name ends the call without a toast.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) return
        Timber.tag(TAG).d("addTask: $url $name add $add auto $auto")
        // Binding is only requested while the service is disconnected, and the connection listener
        // is then replaced, not added again.
        if (!FileDownloader.getImpl().isServiceConnected) {
            FileDownloader.getImpl().bindService()
            registerServiceConnectionListener(WeakReference(this))
        }
        // On release builds above API 25, the downloader is asked to run in the foreground with
        // the notifier's notification.
        if (!AVDApp.isDebuggable && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            FileDownloader.getImpl().startForeground(1111, notifier.buildNotification())
        }
        val file = File(AVDApp.getDownloadDirectory(), name)
        // The check goes by name in the download directory, so a second URL saved under the same
        // name is refused.
        if (file.exists()) {
            showColoredToast(getString(R.string.file_already_downloaded), R.drawable.toast_red)
            downloadListener.postIdleCheck()
            return
        }
        // generateId gets the same url and path as the task created next, so the Download row
        // carries the id the downloader computes for that task.
        val downloadId = FileDownloadUtils.generateId(url, file.absolutePath, false)
        FileDownloader.getImpl().create(url)
            .setPath(file.absolutePath)
            .setCallbackProgressTimes(100)
            .setListener(downloadListener)
            .start()
        val download = Download()
        download.id = downloadId.toLong()
        download.thumb = thumb
        download.filename = file.name
        download.type = Util.getDataType(Util.findKnownExtension(name))
        // The row starts queued at 0 of 100.
        download.status = "STATUS_QUEUED"
        download.total = 100
        download.downloaded = 0
        download.progress = 0
        download.createdAt = System.currentTimeMillis()
        download.url = url
        download.baseUrl = baseUrl ?: ""
        download.path = file.absolutePath
        // The insert runs on the executor, off the main thread, and the toast follows without
        // waiting for it.
        executor.execute { browserDao.insertDownload(download) }
        showColoredToast(getString(R.string.download_added), R.drawable.toast_green)
    }

    private fun showColoredToast(text: String, background: Int) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        // getView can return null for text toasts on newer Android versions; the safe calls then
        // skip the colouring and a plain toast shows.
        toast.view?.setBackgroundResource(background)
        toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toast.show()
    }

    private var connectListener: DownloadServiceConnectListener? = null

    fun registerServiceConnectionListener(reference: WeakReference<Activity>?) {
        // Removing the old listener first keeps at most one registered at a time.
        if (connectListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(connectListener)
        }
        connectListener = DownloadServiceConnectListener(reference)
        FileDownloader.getImpl().addServiceConnectListener(connectListener)
    }

    // ---- long press ----

    /**
     * A link offers copy, open here and open in a new tab; an image offers download instead of
     * copy.
     */
    private fun onLongClick(webView: AVDWebView): Boolean {
        val result = webView.hitTestResult
        // For these hit types extra holds the link or image URL. Other types return false, so the
        // long press is not consumed.
        val url = result.extra
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogStyle).setTitle(url)
        when (result.type) {
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                val listener = LinkLongPressListener(this, url)
                builder.setNeutralButton(R.string.copy_link, listener)
                    .setNegativeButton(R.string.open, listener)
                    .setPositiveButton(R.string.new_tab, listener)
            }
            // An image inside a link counts as an image, so it offers download instead of copy.
            WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                val listener = ImageLongPressListener(this, url)
                builder.setNeutralButton(R.string.downloads, listener)
                    .setNegativeButton(R.string.open, listener)
                    .setPositiveButton(R.string.new_tab, listener)
            }
            else -> return false
        }
        builder.show()
        return true
    }

    // ---- menu and dialogs ----

    private fun showMenu() {
        viewModel!!.loadSpeedDials()
        // Bookmark and dial are matched by exact path equality with currentUrl; a match turns the
        // menu item into a remove action.
        val bookmark = viewModel!!.bookmarks.value.orEmpty().find { it.path == currentUrl }
        val dial = viewModel!!.speedDials.value.orEmpty().find { it.path == currentUrl }
        // The first flag is true when no page is showing, either because the web frame is hidden
        // or because no URL is loaded.
        val popup = PopupDialog(this, binding.frame.visibility != View.VISIBLE || currentUrl.isEmpty(), bookmark != null, dial != null)
        val actions = mapOf(
            R.id.menu_new_tab to { openNewTab("", true) },
            R.id.menu_reload to { reload() },
            R.id.menu_copy_link to {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", currentUrl))
                showToast(getString(R.string.link_copied))
            },
            R.id.find_in_page to { showFindDialog() },
            // A bookmarked or dialed page offers removal of that row only (deleteHistory removes,
            // as in the sheets).
            R.id.menu_add_bookmark to {
                if (bookmark == null) showBookmarkAddDialog(currentTitle, currentUrl) else {
                    viewModel!!.deleteHistory(bookmark)
                    showToast(getString(R.string.bookmark_removed))
                }
            },
            R.id.menu_add_dial to { if (dial == null) showSpeedDialAddDialog(currentTitle, currentUrl) else viewModel!!.deleteHistory(dial) },
            R.id.menu_bookmarks to { AppBookmarkFragment().show(supportFragmentManager, "bookmarks") },
            R.id.menu_history to { AppHistoryFragment().show(supportFragmentManager, "history") },
            R.id.menu_downloads to { openDownloads() },
            R.id.menu_videos to {
                val videos = VideosFragment()
                videos.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullBottomFragment)
                videos.show(supportFragmentManager, "videos")
            },
            R.id.menu_search_engine to { showSearchChoice() },
            R.id.menu_incognito to { startActivity(Intent(this, CognitoActivity::class.java)) },
            R.id.menu_settings to { startActivity(Intent(this, Settings::class.java)) }
        )
        // Each menu view found dismisses the popup before running its action. Ids missing from the
        // popup's layout are skipped by the safe call.
        for ((id, action) in actions) {
            popup.findViewById<View>(id)?.setOnClickListener {
                popup.dismiss()
                action()
            }
        }
        popup.show()
    }

    private fun showFindDialog() {
        val text = EditText(this)
        AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
            .setTitle(R.string.find_in_page)
            .setView(text)
            .setPositiveButton(R.string.search, FindInPageListener(text, this))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun showSearchBar(query: String) {
        // With no tab, nothing is searched.
        currentWebView?.findAllAsync(query)
    }

    /**
     * Index 0 is a custom URL, index i the engine of Constants.SEARCH_URLS[i - 1], as
     * PreferenceManager reads the stored index.
     */
    private fun showSearchChoice() {
        // The custom entry is put first, so the list is one longer than SEARCH_ENGINE_NAMES and
        // the saved index selects the matching row.
        val names = arrayOf(getString(R.string.ua_custom)) + Constants.SEARCH_ENGINE_NAMES
        AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
            .setTitle(R.string.search)
            .setSingleChoiceItems(names, preferenceManager!!.searchEngine, SearchEngineChoiceListener(this))
            .setPositiveButton(R.string.ok, SearchEngineOkListener(this))
            .show()
    }

    fun showCustomUrlDialog() {
        val text = EditText(this)
        // Prefilled with the saved URL, so an edit starts from it.
        text.setText(preferenceManager!!.searchUrl)
        AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
            .setTitle(R.string.url)
            .setView(text)
            .setPositiveButton(R.string.ok, CustomSearchUrlListener(text, this))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Searches use the URL stored for the chosen engine; the URL bar names it while empty.
     */
    fun setSearchEngine(engine: String) {
        Timber.tag(TAG).d("setSearchEngine: $engine")
        urlInput?.hint = engine
    }

    /**
     * The factory builds both listeners from the dialog and fields that showAddDialog creates.
     */
    fun showBookmarkAddDialog(name: String, url: String) =
        showAddDialog(name, url, R.string.add_bookmark_title) { dialog, urlField, nameField ->
            BookmarkDialogCancelListener(dialog) to
                BookmarkDialogSaveListener(urlField, nameField, this, dialog)
        }

    fun showSpeedDialAddDialog(name: String, url: String) =
        showAddDialog(name, url, R.string.add_speed_dial) { dialog, urlField, nameField ->
            SpeedDialDialogCancelListener(dialog) to
                SpeedDialDialogSaveListener(urlField, nameField, this, dialog)
        }

    /** The name/url dialog of a bookmark or speed dial; listeners gives its cancel and ok listeners. */
    private fun showAddDialog(
        name: String, url: String, title: Int,
        listeners: (AppCompatDialog, EditText, EditText) -> Pair<View.OnClickListener, View.OnClickListener>
    ) {
        val dialog = AppCompatDialog(this, R.style.MyAlertDialogStyle)
        val view = layoutInflater.inflate(R.layout.activity_link_download, null)
        dialog.setContentView(view)
        // the layout's input_name field takes the url and input_url takes the name
        val urlField = view.findViewById<EditText>(R.id.input_name)!!
        val nameField = view.findViewById<EditText>(R.id.input_url)!!
        view.findViewById<TextView>(R.id.title)!!.setText(title)
        urlField.setText(url)
        nameField.setText(name)
        // The pair is read as cancel, then ok, so a factory must return the cancel listener first.
        val (cancel, ok) = listeners(dialog, urlField, nameField)
        view.findViewById<View>(R.id.cancel)!!.setOnClickListener(cancel)
        view.findViewById<View>(R.id.ok)!!.setOnClickListener(ok)
        dialog.show()
    }

    fun showLinkFragment(linkType: Int) {
        LinkFragment.newInstance(linkType).show(supportFragmentManager, "link")
    }

    fun openDownloads() {
        startActivity(Intent(this, DownloadsActivity::class.java))
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun logEvent(event: String) {
        // If getAnalytics returns null, the event is dropped.
        getAnalytics()?.logEvent(event, null)
    }

    // ---- ads ----

    private fun loadInterstitialAd() {
        // The result only fills or clears interstitialAd; nothing is shown here.
        InterstitialAd.load(this, AppConfig.interstitialAdUnitId, AppConfig.createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /**
     * The callback gets true after the ad is dismissed, false when it fails to show or none is
     * loaded.
     */
    fun showRewardOrInterstitial(callback: AdCallback?) {
        if (interstitialAd != null) {
            // The callback is attached just before show, so it reports this showing.
            interstitialAd!!.fullScreenContentCallback = InterstitialContentCallback(callback, this)
            interstitialAd!!.show(this)
            return
        }
        callback?.onResult(false)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    companion object {
        val TAG: String = WebActivity::class.java.simpleName

        fun getTag(): String = TAG

        /**
         * The storage permission request code; DownloadsActivity checks the same value.
         */
        val storagePermissionCode = 1234

        /**
         * The same value is used to send the request and to match the grant in
         * onPermissionsGranted.
         */
        fun requestCode(): Int = storagePermissionCode
    }
}
