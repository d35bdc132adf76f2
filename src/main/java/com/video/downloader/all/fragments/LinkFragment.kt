/*
 * Shows a bottom sheet where the user pastes a video link for one of five link types or a generic
 * link, turns that link into downloadable media items, and queues the largest one with the
 * FileDownloader library. A paste goes through onClick, which checks the clipboard text against
 * the host expected for linkType, shows a progress dialog and calls loadLink. loadLink passes the
 * link to the Parser, looks tweets up on the executer through the Twitter API client, or loads
 * other links in a hidden AVDWebView. Whatever the parser posts reaches the observer set up in
 * onActivityCreated, which hands the biggest item to addDownloadTask or parks it on the host
 * activity until storage permission is granted.
 */
package com.video.downloader.all.fragments

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.core.models.VideoInfo
import com.video.downloader.all.AVDApp
import com.video.downloader.all.Notifier
import com.video.downloader.all.Parser
import com.video.downloader.all.R
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.FragmentLinkBinding
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.download.AppDownloadListener
import com.video.downloader.all.download.DownloadableAdapter
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.livedata.BrowserViewModel
import com.video.downloader.all.model.Item
import com.video.downloader.all.view.SSLCallback
import com.video.downloader.all.view.webview.AVDWebView
import com.video.downloader.all.view.webview.WebController

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.Executor

import javax.inject.Inject

import okhttp3.OkHttpClient

import org.apache.commons.io.FilenameUtils

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import timber.log.Timber

class LinkFragment : BaseFullBottomFragment(), View.OnClickListener, DownloadableAdapter.ItemClickListener, WebController {
    private var bottomSheet: BottomSheetDialog? = null
    private var _binding: FragmentLinkBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView assigns _binding.
     */
    val binding: FragmentLinkBinding
        get() = _binding!!
    /**
     * Set to the last link passed to loadLink.
     */
    var currentUrl = ""
    var adapter: DownloadableAdapter? = null
    /**
     * Chooses the target for the browser and app buttons, the host substring required of pasted
     * links, and the colors and texts set in onResume. Values 0 to 4 each have a branch, and any
     * other value gets the generic layout.
     */
    private var linkType = 0


    companion object {
        @JvmStatic
        fun newInstance(linkType: Int): LinkFragment {
            val fragment = LinkFragment()
            val bundle =Bundle()
            bundle.putInt("link_type", linkType)
            fragment.arguments = bundle
            return fragment
        }
    }



    @Inject lateinit var executer: Executor
    @Inject lateinit var httpClient : OkHttpClient
    /**
     * Not injected. It is built in onActivityCreated from the injected httpClient, so it must not
     * be touched before that call.
     */
    lateinit var parser : Parser
    @Inject lateinit var downloadListener : AppDownloadListener
    @Inject lateinit var notifier: Notifier

    /**
     * Base URLs already passed to addDownloadTask. A baseUrl found here makes later calls for it
     * return early, and that includes null.
     */
    var queuedUrls: MutableList<String?> = mutableListOf()



    /**
     * Needs both storage permissions. With them, the item goes to the host WebActivity's addTask
     * and is dropped from selectedItems. Without them, the sheet is cancelled and permission is
     * requested, and the item is not kept for later. A null item throws at item!!.
     */
    override fun onItemDownload(item: Item?) {
        if (EasyPermissions.hasPermissions(AVDApp.appContext, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)) {
            (getHostActivity() as WebActivity).addTask(item!!.url, item.name, item.thumb, item.url, false, true)
            selectedItems.remove(item)
            adapter?.notifyDataSetChanged()
            bottomSheet?.cancel()
        } else {
            bottomSheet?.cancel()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    requireActivity(),
                WebActivity.requestCode(),
                    READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
            )
                    .setRationale(R.string.storage_permission_message)
                    .setPositiveButtonText(R.string.permit)
                    .setNegativeButtonText(R.string.deny)
                    .setTheme(R.style.MyAlertDialogStyle)
                    .build())
        }
    }

    override fun onItemDownloadFlash(item: Item?) {

    }


    var pageTitle: String? = null
    /**
     * Only records the title. addDownloadTask later puts it in front of the file name.
     */
    override fun download(title: String, url: String, forceDownload: Boolean) {
        pageTitle = title
    }

    var defaultThumbnail: Bitmap? = null
    /**
     * Decodes the platform play icon on the first call and returns the same cached bitmap after
     * that.
     */
    override fun getFavicon(): Bitmap? {
        if (defaultThumbnail == null) {
            defaultThumbnail = BitmapFactory.decodeResource(resources, android.R.drawable.ic_media_play)
        }
        return defaultThumbnail!!
    }

    /**
     * Shows the invalid-link text and hides it again after 2000 ms.
     */
    fun showInvalidLinkWarning() {
        binding.txtInvlidLink.visibility = View.VISIBLE
        binding.txtInvlidLink.postDelayed({
            binding.txtInvlidLink.visibility = View.GONE
        }, 2000)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before Parser(httpClient). httpClient is a lateinit injected field
        // and would throw if read earlier.
        AndroidSupportInjection.inject(this)
        // The ViewModel is scoped to the activity, so the link flag posted here is the same one
        // the host activity observes.
        viewModel = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
        parser = Parser(httpClient)
        parser.enabled = true
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each update
        // first closes any showing progress dialog, even when the list is empty.
        parser.observe(viewLifecycleOwner) { items ->
            Timber.tag(logTag).d( "setUpViewModel: items $items")
            if (progressDialog!=null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.cancel()
                }
            }
            // Sorting a copy leaves the list that the parser emitted unchanged.
            val list: MutableList<Item> = ArrayList(items)


            if (list.size > 1)
                // Largest size first. For example, sizes 10, 40 and 25 become 40, 25 and 10, so
                // only the 40 item is queued.
                list.sortWith { downloadable1, downloadable2 ->  downloadable2.size.compareTo(downloadable1.size)  }

            if (list.size > 0){
                val item = list.get(0)
                if (EasyPermissions.hasPermissions(
                        requireActivity(),
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Only the first item after sorting is queued. The rest of the list is
                    // ignored.
                    addDownloadTask(item.url, item.name, item.thumb, item.baseUrl)
                } else {
                    (getHostActivity() as WebActivity).setPendingItem(item)
                    EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                            requireActivity(),
                        WebActivity.requestCode(),
                            READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    )
                            .setRationale(R.string.storage_permission_message)
                            .setPositiveButtonText(R.string.grant_permission)
                            .setNegativeButtonText(R.string.cancel)
                            .setTheme(R.style.MyAlertDialogStyle)
                            .build()
                )

                }
            }

        }
    }
    /**
     * Every button except app and paste_button dismisses the sheet and posts false to
     * viewModel.link. The app button leaves the sheet open while another app is launched.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.close -> {
                dismiss()
                viewModel.link.postValue(false)
            }
            R.id.browser -> {
                if (linkType ==0){
                    dismiss()
                    viewModel.link.postValue(false)
                    (getHostActivity() as WebActivity).openUrl("https://www.facebook.com", true)
                }else if (linkType ==1){
                    dismiss()
                    viewModel.link.postValue(false)
                    (getHostActivity() as WebActivity).openUrl("https://twitter.com", true)
                }else if (linkType ==2){
                    dismiss()
                    viewModel.link.postValue(false)
                    (getHostActivity() as WebActivity).openUrl("https://www.instagram.com", true)
                }else if (linkType ==3){
                    dismiss()
                    viewModel.link.postValue(false)
                    (getHostActivity() as WebActivity).openUrl("https://www.instagram.com", true)
                }else if (linkType ==4){
                    dismiss()
                    viewModel.link.postValue(false)
                    (getHostActivity() as WebActivity).openUrl("https://www.tiktok.com/trending", true)
                }
            }

            R.id.app -> {
                if (linkType ==0){
                    // openApp falls back to the store page when the package cannot be launched.
                    openApp("com.facebook.katana")
                }else if (linkType ==1){
                    openApp("com.twitter.android")
                }else if (linkType ==2){
                    openApp("com.instagram.android")
                }else if (linkType ==3){
                    openApp("com.instagram.igtv")
                }else if (linkType ==4){
                    openApp("com.zhiliaoapp.musically")
                }
            }
            R.id.downloads -> {
                dismiss()
                viewModel.link.postValue(false)
                (getHostActivity() as WebActivity).openDownloads()
            }
            R.id.paste_button -> {
                var clip = readClipboard()
                if (clip.isNotEmpty() && Util.isUrl(clip)){

                    if (linkType ==0){
                        if (!clip.contains("facebook.com")) {
                            showInvalidLinkWarning()
                            return
                        }
                    }else if (linkType ==1){
                        if (!clip.contains("twitter.com")) {
                            showInvalidLinkWarning()
                            return
                        }
                    }else if (linkType ==2){
                        if (!clip.contains("instagram.com")) {
                            showInvalidLinkWarning()
                            return
                        }
                    }else if (linkType ==3){
                        if (!clip.contains("instagram.com")) {
                            showInvalidLinkWarning()
                            return
                        }
                    }else if (linkType ==4){
                        if (!clip.contains("tiktok.com")) {
                            showInvalidLinkWarning()
                            return
                        }
                    }
                }
                // The text is read back from searchView, so the link that is loaded is whatever
                // the field holds after setText.
                binding.searchView.setText(clip)
                if(binding.searchView.text ==null || binding.searchView.text.toString().isEmpty()) return
                clip = binding.searchView.text.toString()

                Timber.tag(logTag).d( "onClick: clip was $clip")

                if (clip.isEmpty() || !Util.isUrl(clip)) return
                // The dialog stays up until the parser observer or stopLoading cancels it.
                progressDialog = AppCompatDialog(getHostActivity(), R.style.ProDialog)
                progressDialog!!.setContentView(R.layout.layout_progress)
                progressDialog!!.show()
                loadLink(clip)

            }
        }

    }
    var progressDialog: AppCompatDialog?=null


    /**
     * Routes by plain substring and prefix tests, in this order. Chingari share links go to this
     * fragment's parser, and so do Instagram links. Twitter links are handled only when they
     * contain "status/"; other Twitter links do nothing. Every other link loads in a hidden
     * AVDWebView.
     */
    fun loadLink(link: String) {

        // currentUrl is updated before routing, so it holds the link even when no branch below
        // starts any work.
        currentUrl = link
        if (link.startsWith("https://chingari.io/share/post")) {

            Timber.tag(logTag).d( " chingari video link: ")
            parser.fetchAndParseAsync(link)

        } else if (link.contains("instagram.com")) {
            val jsonUrl: String = parser.buildInstaJsonUrl(link)
            Timber.tag(WebActivity.TAG).d( " onUrlFound instagram $link $jsonUrl")
            parser.fetchPublicInstaAsync(jsonUrl, link)

        } else if (link.contains("twitter.com")) {
            if (link.contains("status/")) {


                // Runs on the executer because the API call below uses a blocking execute() and
                // the content-length lookups also go over the network. Android forbids network I/O
                // on the main thread.
                executer.execute {


                    var id = ""
                    // Takes the text between "status/" (7 characters) and the first "?". For
                    // example, ".../status/123?s=20" gives "123", and ".../status/123" with no
                    // query gives "123" as well.
                    id = if (link.contains("?")) {
                        link.substring(link.indexOf("status/", ignoreCase = false) + 7, link.indexOf("?", ignoreCase = false))
                    } else {
                        link.substring(link.indexOf("status/", ignoreCase = false) + 7)
                    }
                    Timber.tag(logTag).d( "onChanged: id is " + id + "  url " + link)

                    try {
                        // A path such as "status/123/photo/1" gives "123/photo/1". That fails here
                        // with NumberFormatException, which is logged, and nothing is sent.
                        val tweetId = id.toLong()
                        Timber.tag(logTag).d( "onChanged: tweet id $tweetId")

                        try {
                            // Twitter.initialize runs again on every tweet link, before the API
                            // client is built.
                            Twitter.initialize(
                                    TwitterConfig.Builder(AVDApp.appContext)
                                            .logger(DefaultLogger(Log.DEBUG))
                                            .twitterAuthConfig(TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET"))
                                            .debug(true)
                                            .build()
                            )
                            val apiClient = TwitterApiClient()
                            val response = apiClient.getStatusesService().show(tweetId, true, false, true).execute()
                            if (response.isSuccessful()){
                                // Each return@execute leaves only this lambda. The executer task
                                // ends and the parser receives no items.
                                if (response.body() == null) return@execute
                                if ((response.body() as Tweet).extendedEntities == null) {
                                    Timber.tag(logTag).d( "onChanged: no exxtended entities")
                                    return@execute
                                }
                                if ((response.body() as Tweet).extendedEntities.media == null) {
                                    Timber.tag(logTag).d( "onChanged: no exxtended entities media is null")
                                    return@execute
                                }
                                if ((response.body() as Tweet).extendedEntities.media.size <=0){
                                    Timber.tag(logTag).d( "onChanged: no exxtended media size 0")
                                    return@execute
                                }
                                // Wrapped with synchronizedSet. Item order and duplicate handling
                                // come from Item's own comparison.
                                val items = Collections.synchronizedSet(TreeSet<Item>())

                                for (mediaEntity in (response.body() as Tweet).extendedEntities.media){
                                    if (mediaEntity.videoInfo != null) {
                                        val  variants: java.util.ArrayList<VideoInfo.Variant> = ArrayList(mediaEntity.videoInfo.variants)
                                        // A media entry with no variants is skipped. One whose
                                        // chosen variant URL does not contain "mp4" is skipped
                                        // too.
                                        if (variants.isEmpty()) continue
                                        if (variants.size == 1) {
                                            val variant = variants[0]
                                            if (!variant.url.contains("mp4")) continue
                                            try {
                                                val item = Item()
                                                // Each kept item uses its bitrate as type and as
                                                // part of its name. The tweet link becomes baseUrl,
                                                // which addDownloadTask uses for its duplicate
                                                // check.
                                                item.type = "" + variant.bitrate
                                                item.url = variant.url
                                                item.baseUrl = link
                                                item.name = FilenameUtils.getBaseName(variant.url) + "_" + variant.bitrate + "_" + Util.findKnownExtension(variant.url)
                                                item.size = parser.getContentLength(variant.url)
                                                // Items whose getContentLength returns -1 are
                                                // dropped. The sort in the parser observer relies on
                                                // the size.
                                                if (item.size != -1L) items.add(item)
                                            } catch (e: Exception) {
                                                Timber.tag(logTag).d( "shouldInterceptRequest: $e")
                                            }
                                        } else {
                                            // highest bitrate first; only the best variant is used
                                            variants.sortWith { variant2, variant1 -> variant1.bitrate.compareTo(variant2.bitrate) }
                                            val variant = variants[0]
                                            if (!variant.url.contains("mp4")) continue
                                            try {
                                                val item = Item()
                                                item.type = "" + variant.bitrate
                                                item.url = variant.url
                                                item.baseUrl = link
                                                item.name = FilenameUtils.getBaseName(variant.url) + "_" + variant.bitrate + "_" + Util.findKnownExtension(variant.url)
                                                item.size = parser.getContentLength(variant.url)
                                                if (item.size != -1L) items.add(item)
                                            } catch (e: Exception) {
                                                Timber.tag(logTag).d( "shouldInterceptRequest: $e")
                                            }
                                        }
                                    } else {
                                        Timber.tag(logTag).d( "onClick: ${mediaEntity.url}")
                                    }
                                }

                                if (items.size > 0){
                                    // Items are sent only when at least one survived. An empty set
                                    // leaves the observer untouched.
                                    parser.sendLinks(items)
                                }
                            }else {
                                Timber.tag(logTag).d( "onChanged: tweet req unsuccess " + response.errorBody())
                            }

                        } catch (e: IOException) {
                            Timber.tag(logTag).d( "link twitter : ex $e")
                        }
                    } catch (e: NumberFormatException) {
                        Timber.tag(logTag).d( "onChanged: NumberFormatException: " + e.message)
                    }
                }
            }
        } else {
            // Built with the application context and with this fragment as its WebController, so
            // the empty overrides below receive its callbacks. injectWebView must run before
            // initWebView and the client setup that follow it.
            webView = AVDWebView(AVDApp.appContext, this, parser, link)
            AVDApp.component.injectWebView(webView)
            webView!!.initWebView()
            webView!!.setUpWebViewClient()
            webView!!.setUpWebChromeClient()
            webView!!.app = true
            webView!!.setSilent(true)
            webView!!.pageUrl =link
            Timber.tag(logTag).d( "onChanged: parser url loaded $link")
            webView!!.setAutoParse(true)
            webView!!.loadPage(link)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps linkType, queuedUrls and webView across configuration changes.
        setRetainInstance(true)
        if (arguments!=null){
            linkType = requireArguments().getInt("link_type")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLinkBinding.inflate(inflater, container,false)
        return binding.root
    }
    /**
     * Dismissing by any route, including a swipe, posts false to the same link flag the buttons
     * post to.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.link.postValue(false)
    }

    var webView: AVDWebView?=null
    /**
     * Mutated only by onItemDownload, which removes the item it has handed off.
     */
    var selectedItems: LinkedHashSet<Item> = LinkedHashSet()



    private var accentColor = Color.parseColor("#000000")
    /**
     * The colors and texts are reapplied on every resume. The last branch hides the browser, app
     * and separator views, because a generic link has no target site or app.
     */
    override fun onResume() {
        super.onResume()
        Timber.tag(logTag).d( "onResume: ")
        if (linkType ==0){
            accentColor = resources.getColor(R.color.fb_blue)
            binding.appText.text = "Facebook"
            binding.appIcon2.setImageResource(R.drawable.fb_help)
        }else if (linkType ==1){
            accentColor = resources.getColor(R.color.twitter_cyan)
            binding.appText.text = "Twitter"
            binding.app.setImageResource(R.drawable.tw__ic_logo_default)
            binding.appIcon2.setImageResource(R.drawable.twitter_help_1)
        }else if (linkType ==2){
            accentColor = resources.getColor(R.color.insta_bg)
            binding.appText.text = "Instagram"
            binding.app.setImageResource(R.drawable.instagram)
            binding.appIcon2.setImageResource(R.drawable.insta_help_1)
        }else if (linkType ==3){
            accentColor = resources.getColor(R.color.igtv)
            binding.appText.text = "IGTV"
            binding.app.setColorFilter(Color.WHITE)
            binding.app.setImageResource(R.drawable.igtv)
            binding.appIcon2.setImageResource(R.drawable.ig_tv_help_1)
        }else if (linkType ==4){
            accentColor = resources.getColor(R.color.tiktok)
            binding.appText.text = "Tiktok"
            binding.app.setImageResource(R.drawable.tiktok)
            binding.appIcon2.setImageResource(R.drawable.tik_tok_help_1)
        }else {
            accentColor = resources.getColor(R.color.colorAccent)
            binding.appText.text = "Link"
            binding.app.setImageResource(R.mipmap.ic_launcher)
            binding.browser.visibility = View.GONE
            binding.app.visibility = View.GONE
            binding.separator.visibility = View.GONE
        }
        applyThemeColor(accentColor)
    }

    /**
     * The color goes to the background, the host's status bar, and the paste button and main
     * container. Those two are tinted with SRC_ATOP so their drawable shapes stay and only the
     * color changes.
     */
    fun applyThemeColor(color: Int) {
        binding.container.setBackgroundColor(color)
        (getHostActivity() as WebActivity).setStatusBarColor(color)
        binding.pasteButton.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.mainViewContainer.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding.pasteButton.setOnClickListener(this)
        binding.browser.isClickable = true
        binding.browser.setOnClickListener(this)
        binding.app.isClickable = true
        binding.app.setOnClickListener(this)
        binding.close.isClickable = true
        binding.close.setOnClickListener(this)
        binding.downloads.isClickable = true
        binding.downloads.setOnClickListener(this)


    }
    /**
     * Returns an empty string when there is no primary clip, when its first item is null, or when
     * that item has no text. Only the first item is read.
     */
    fun readClipboard(): String {
        var clipboard = AVDApp.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clipData = clipboard.primaryClip ?: return ""
        val item = clipData.getItemAt(0) ?: return ""
        return item.text?.toString()?:""
    }
    /**
     * Any exception from the launch attempt falls back to the market URI. If no activity handles
     * that either, the web store page is opened.
     */
    fun openApp(packageName: String){
        try {
            var launchIntent = AVDApp.appContext.packageManager.getLaunchIntentForPackage(packageName)
            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launchIntent)
        }catch(e:Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }
    /**
     * Returns without queuing when referer or display is empty, or when baseUrl was already
     * queued. Foreground mode is started only on non-debuggable builds above API 25.
     */
    fun addDownloadTask(referer: String?, display: String?, thumb: String?, baseUrl : String?) {
        // Both values are checked before the duplicate test. So a call rejected here does not add
        // its baseUrl to queuedUrls.
        if (TextUtils.isEmpty(referer) || TextUtils.isEmpty(display)) return
        var filename = display!!
        if (queuedUrls.contains(baseUrl)) return
        // The baseUrl is recorded before the file-exists check. A baseUrl whose file already
        // exists still blocks later calls.
        queuedUrls.add(baseUrl)
        if (!AVDApp.isDebuggable && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            FileDownloader.getImpl().startForeground(1111, notifier.buildNotification())
        }

        Timber.tag(logTag).d( "addTask: filename $filename")
        // Removal runs in this order, so "https" goes before "http" and leaves no stray "s". For
        // example, "https_www_example_com_x" becomes "https__example_com_x", then
        // "__example_com_x", then "__example__x", and the final "__" removal gives "example_x".
        // The patterns match anywhere, so the same letters inside a title are removed too.
        filename = if (pageTitle != null) pageTitle+filename else filename
        filename = filename.replace("www".toRegex(), "")
        filename = filename.replace("https".toRegex(), "")
        filename = filename.replace("com".toRegex(), "")
        filename = filename.replace("http".toRegex(), "")
        filename = filename.replace("__".toRegex(), "")

        // Long names keep their first 15 and last 50 characters, so the extension at the end
        // survives. For example, an 80-character name becomes 65 characters.
        if (filename.length > 65) {
            val prefix = filename.substring(0, 15)
            val suffix = filename.substring(filename.length - 50)
            filename = prefix + suffix
        }
        val file: File =
            File(
                    AVDApp.getDownloadDirectory(),
                    filename
            )
        Timber.tag(logTag).d( "addTask: url " + referer + "filename dest " + file.absolutePath)
        // An existing file at the target path is not downloaded again. A red toast is shown and
        // downloadListener.postIdleCheck is called instead.
        if (file.exists()) {
            Timber.tag(logTag).d( "addTask: file exisits " + file.absolutePath)
            AVDApp.runOnMainThread {
                val toast = Toast.makeText(AVDApp.appContext, getString(R.string.file_already_downloaded), Toast.LENGTH_SHORT)
                toast.view?.setBackgroundResource(R.drawable.toast_red)
                val messageView = toast.view?.findViewById<TextView>(android.R.id.message)

                messageView?.setTextColor(Color.WHITE);
                toast.show()


                downloadListener.postIdleCheck()
            }

            return
        }
        // The id is generated from the same referer URL and path given to the download task below.
        // The stored row carries that id.
        val downloadId = FileDownloadUtils.generateId(referer, file.absolutePath, false)
        FileDownloader.getImpl().create(referer)
                .setPath(file.absolutePath)
                .setCallbackProgressTimes(100)
                .setListener(downloadListener)
                .start()
        val download = Download()
        download.id = downloadId.toLong()
        download.thumb = thumb ?: ""
        download.filename = file.name
        download.type = Util.getDataType(Util.findKnownExtension(filename))
        // The row is stored as queued with progress 0 of 100. The type comes from the extension of
        // the cleaned file name.
        download.status = "STATUS_QUEUED"
        download.total = 100
        download.downloaded = 0
        download.progress = 0
        download.createdAt = System.currentTimeMillis()
        download.url = referer!!
        download.baseUrl = baseUrl ?: ""
        download.path = file.absolutePath
        // The insert is handed to the executer rather than run on the calling thread.
        executer.execute { dao.insertDownload(download) }
        AVDApp.runOnMainThread {
            val toast = Toast.makeText(AVDApp.appContext, getString(R.string.download_added), Toast.LENGTH_SHORT)
            toast.view?.setBackgroundResource(R.drawable.toast_green)
            val messageView = toast.view?.findViewById<TextView>(android.R.id.message)

            messageView?.setTextColor(Color.WHITE);
            toast.show()
        }
    }

    /**
     * The hidden web view is never navigated by the user, so this controller reports no back
     * history.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    override fun goBack() {

    }

    override fun goForward() {

    }

    override fun reload() {

    }

    override fun clear() {

    }

    override fun loadUrl(url: String) {

    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    override fun reloadPage() {

    }

    /**
     * Cancels a showing progress dialog, then stops, clears and destroys the hidden web view in
     * that order. It nulls the field so the next loadLink builds a fresh view.
     */
    override fun stopLoading() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.cancel()
            }
        }
        if (webView != null) {
            webView!!.stopPage()
            webView!!.clearPage()
            webView!!.destroyPage()
            webView = null
        }
    }

    override fun pause() {

    }

    override fun onPageFinished() {

    }

    override fun destroyWebView(view: WebView) {

    }

    override fun updateProgress(progress: Int) {

    }

    override fun handleSslError(error: SslError, callback: SSLCallback) {

    }

    override fun onPageStarted(url: String) {

    }

    /**
     * requireActivity throws when the fragment is not attached. The casts to WebActivity
     * throughout the file also assume that host.
     */
    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    override fun onTitleReceived(url: String) {

    }

    /**
     * No URL is reported as blocked.
     */
    override fun isBlockedUrl(url: String): Boolean {
        return false
    }

    override fun pressBack() {

    }
}
