/*
 * Shows the app's downloads in two tabs, "in progress" and "completed", starts downloads on the
 * FileDownloader service and records each one through BrowserViewModel. onCreate binds the
 * service, builds the view model and observes connectionLiveData. Connectivity events go to
 * onConnectionChanged. On reconnect it calls tryResuming, then resumeDownloads on the executor,
 * then addDownloadTask, which saves the record on the UI thread. On disconnect the ids of running
 * downloads go into preferences and every task is paused, and resumeDownloads reads those ids back
 * and clears them. The fields paused, networkConnected and interstitialAd, together with
 * AVDApp.activeMode, hold the state that these paths share.
 */
package com.video.downloader.all.download

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.liulishuo.filedownloader.FileDownloadConnectListener
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.video.downloader.all.AVDApp
import com.video.downloader.all.AppConfig
import com.video.downloader.all.BaseActivity
import com.video.downloader.all.Notifier
import com.video.downloader.all.PrefsHelper
import com.video.downloader.all.R
import com.video.downloader.all.StartActivity
import com.video.downloader.all.WebActivity
import com.video.downloader.all.ads.AdCallback
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.db.entity.Download
import com.video.downloader.all.di.intefaces.ConnectionModel
import com.video.downloader.all.helper.FileHandler
import com.video.downloader.all.helper.util.NetworkUtil
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.livedata.BrowserViewModel
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executor
import javax.inject.Inject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Also serves as the fragment injector for its pages and receives the EasyPermissions grant and
 * deny callbacks forwarded from onRequestPermissionsResult.
 */
class DownloadsActivity : BaseActivity(), HasSupportFragmentInjector, EasyPermissions.PermissionCallbacks {
    /**
     * Runs the blocking dao work (resumeDownloads, saveProgressIds) off the main thread.
     */
    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var dao: BrowserDao

    /**
     * Supplies the notification passed to startForeground when a download is queued.
     */
    @Inject
    lateinit var notifier: Notifier

    /**
     * Attached to every task created in addDownloadTask, so all progress callbacks go through this
     * one listener.
     */
    @Inject
    lateinit var downloadSampleListener: FileDownloadSampleListener

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreate and again in onPermissionsGranted. saveDownloadRecord dereferences it with
     * !!, so it must exist before any download is added.
     */
    var viewModel: BrowserViewModel? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    /**
     * True when the launching intent carries a "downloads" extra. finishWithAd then opens
     * StartActivity and shows no ad.
     */
    var fromDownloadsExtra = false
    var adapter: HomeAdapter? = null
    var viewPager: ViewPager? = null
    var adContainer: LinearLayout? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * True between onPause and onResume. onConnectionChanged drops every event while it is set.
     */
    var paused = false
    /**
     * Gate for tryResuming. It is set only by onConnectionChanged.
     */
    var networkConnected = false

    /**
     * Has exactly two pages. Position 0 is the progress fragment and any other position is the
     * completed one. Each fragment is created once, cached in the activity fields and returned
     * again on later calls, and its "state" argument is the page position (0 or 1).
     */
    inner class HomeAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                if (progressFragment == null) {
                    val bundle = Bundle()
                    bundle.putInt("state", position)
                    progressFragment = DownloadFragment()
                    progressFragment!!.arguments = bundle
                }
                return progressFragment!!
            }
            if (completedFragment == null) {
                val bundle = Bundle()
                bundle.putInt("state", position)
                completedFragment = DownloadFragment()
                completedFragment!!.arguments = bundle
            }
            return completedFragment!!
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) resources.getString(R.string.progress) else resources.getString(R.string.completed)
        }
    }

    /**
     * Filled lazily by HomeAdapter.getItem and not reset when the adapter is recreated.
     */
    var progressFragment: DownloadFragment? = null
    var completedFragment: DownloadFragment? = null
    /**
     * Queues one download and writes its record. resumeDownloads calls it on an executor thread,
     * which is why the save at the end is posted to the UI thread.
     */
    fun addDownloadTask(url: String, fileName: String?, thumb: String?, baseUrl: String?, overwrite: Boolean) {
        // A missing url or file name returns silently, so neither a task nor a record is created.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return
        }
        Timber.tag(tag).d("addTask: isReady " + isServiceConnected)
        // Binds the download service if it is not bound yet and re-registers the connection
        // listener. The task is created right after, without waiting for the bind.
        if (!isServiceConnected && !FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService()
            registerServiceConnectionListener(WeakReference(this))
        }
        // Runs only on non-debuggable builds above API 25. It keeps the download service in the
        // foreground with notification id 1111.
        if (!AVDApp.isDebuggable && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            Timber.tag(tag).d("addTask: Forground notification started")
            FileDownloader.getImpl().startForeground(1111, notifier.buildNotification())
        }
        // The target path is always the app download directory plus the given file name.
        var file = File(AVDApp.getDownloadDirectory(), fileName!!)
        if (file.exists() || overwrite) {
            file = File(AVDApp.getDownloadDirectory(), fileName)
        }
        // The id is derived from the url and the full file path (not a directory), so the stored
        // record's id matches the one the library computes for the same url and path. Re-adding
        // the same url and name yields the same id.
        val downloadId = FileDownloadUtils.generateId(url, file.absolutePath, false)
        // Requests 100 progress callbacks over the life of the transfer.
        FileDownloader.getImpl().create(url).setPath(file.absolutePath).setCallbackProgressTimes(100).setListener(downloadSampleListener).start()
        // The new record starts at status "STATUS_QUEUED" with total 100 and progress 0. A null
        // thumb or baseUrl is stored as an empty string.
        val download = Download()
        download.id = downloadId.toLong()
        download.thumb = thumb ?: ""
        download.filename = file.name
        download.type = Util.getDataType(Util.findKnownExtension(fileName))
        download.status = "STATUS_QUEUED"
        download.total = 100
        download.downloaded = 0
        download.progress = 0
        download.createdAt = System.currentTimeMillis()
        download.url = url
        download.baseUrl = baseUrl ?: ""
        download.path = file.absolutePath
        runOnUiThread { saveDownloadRecord(this, download) }
    }

    @JvmField
    var tag = DownloadsActivity::class.java.simpleName
    /**
     * The single listener registered with the service. registerServiceConnectionListener replaces
     * it and unregisterServiceConnectionListener clears it.
     */
    var connectListener: FileDownloadConnectListener? = null
    /**
     * Handles the folder chosen in the storage-access picker. If DocumentFile cannot wrap the uri,
     * an indefinite snackbar offers to reopen the picker and nothing is stored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun handleTreeUri(flags: Int, data: Uri) {
        val fromTreeUri = DocumentFile.fromTreeUri(this, data)
        if (fromTreeUri == null) {
            Snackbar.make(
                window.decorView.rootView, R.string.storage_help_error, Snackbar.LENGTH_INDEFINITE
            )
                .setAction(
                    R.string.select
                ) { view -> selectStorageFolder(this, view) }.show()
            return
        }
        // Keeps only the read and write grant bits from the result flags. For example,
        // read|write|persistable becomes read|write. The grant is then made persistent so the
        // folder stays usable after restarts.
        contentResolver.takePersistableUriPermission(
            data,
            flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
        // The tree uri is saved under "DOCUMENT_TREE_URI" as its string form, and the write is
        // asynchronous.
        PrefsHelper.getInstance().putStringAsync("DOCUMENT_TREE_URI", data.toString())
        Snackbar.make(
            window.decorView.rootView, R.string.storage_permission_message, Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Reacts only to the storage permission request. Any other request code is ignored.
     * ViewModelProvider returns the activity-scoped instance, and isVisible is posted true.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode != WebActivity.storagePermissionCode) {
            return
        }
        viewModel =
            ViewModelProvider(this, viewModelFactory)[BrowserViewModel::class.java]
        viewModel!!.isVisible.postValue(true)
    }

    /**
     * The settings dialog opens only when a permission was permanently denied and the app does not
     * hold both storage read and write.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            ) && !EasyPermissions.hasPermissions(
                this, *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        ) {
            AppSettingsDialog.Builder(this).setThemeResId(R.style.MyAlertDialogStyle).build().show()
        }
    }

    /**
     * Asks the library on every read, so it always reflects the live binding.
     */
    val isServiceConnected: Boolean
        get() = FileDownloader.getImpl().isServiceConnected()


    /**
     * adContainer must already be assigned (onCreate does this first) or the !! fails. The request
     * configuration is applied before MobileAds is initialized.
     */
    fun initAds() {
        val config = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("9F5E290BFC3F75DA14957EA5F3173B01", "980237D454F97FB7F3C2A1FC0820655B"))
            .build()
        MobileAds.setRequestConfiguration(config)
        MobileAds.initialize(this)

        val adView = AdView(this)
        adContainer!!.addView(adView)
        adView.adUnitId = AppConfig.getInstance().bannerAdUnitId
        adView.adSize = AdSize.SMART_BANNER
        adView.loadAd(AppConfig.getInstance().createAdRequest())

        // Loads asynchronously. On success the ad is stored, and on failure the stored ad becomes
        // null, so showInterstitialAd falls straight through to its callback.
        InterstitialAd.load(this, AppConfig.getInstance().interstitialAdUnitId, AppConfig.getInstance().createAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                setInterstitialAd(this@DownloadsActivity, interstitialAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                setInterstitialAd(this@DownloadsActivity, null)
            }
        })
    }

    /**
     * Removes any earlier listener first, so at most one of these is registered with the service.
     * The activity is held only through the weak reference.
     */
    fun registerServiceConnectionListener(activityWeakReference: WeakReference<Activity?>?) {
        if (connectListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(connectListener)
        }
        connectListener = object : FileDownloadConnectListener() {
            override fun connected() {
                activityWeakReference?.get()
            }

            override fun disconnected() {
                activityWeakReference?.get()
            }
        }
        FileDownloader.getImpl().addServiceConnectListener(connectListener)
    }

    /**
     * Picks one of three exits. With the downloads extra, it opens StartActivity. While activeMode
     * is below 4, it finishes after the interstitial attempt reports back, shown or not. Otherwise
     * it finishes at once.
     */
    fun finishWithAd() {
        if (fromDownloadsExtra) {
            startActivity(Intent(this, StartActivity::class.java))
            finish()
        } else if (AVDApp.activeMode < 4) {
            showInterstitialAd(object : AdCallback {
                override fun onResult(handled: Boolean) {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    /**
     * Without a loaded ad, it reports false immediately, so callers never wait. With an ad, it
     * raises activeMode before showing. For example, four shown ads take activeMode from 0 to 4,
     * and after that finishWithAd stops trying.
     */
    fun showInterstitialAd(adCallback: AdCallback?) {
        if (interstitialAd != null) {
            interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {

                // Dismissal reports true and a failure to show reports false. Either result lets
                // finishWithAd finish.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    adCallback?.onResult(true)

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    adCallback?.onResult(false)
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // Clears the stored ad once it is on screen, so the same ad object is never
                    // shown twice.
                    setInterstitialAd(this@DownloadsActivity, null)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }


            })
            AVDApp.activeMode = AVDApp.activeMode + 1
            interstitialAd!!.show(this)
        } else {
            adCallback?.onResult(false)
        }
    }

    /**
     * Does nothing until onConnectionChanged has set networkConnected. The resume runs on the
     * executor because it makes blocking dao calls.
     */
    fun tryResuming() {
        if (!networkConnected) {
            return
        }
        Timber.tag(tag).d("tryResuming: ")
        if (executor != null && dao != null) {
            executor.execute { resumeDownloads(this@DownloadsActivity) }
        } else {
            Timber.tag(tag).d("tryResuming: executor and dao were null")
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the storage-folder picker request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == FileHandler.treeRequestCode) {
            // A RESULT_OK from the picker is expected to carry both an intent and a uri; both are
            // asserted with !!.
            handleTreeUri(data!!.flags, data.data!!)
        }
    }

    /**
     * Back goes through the same ad-and-finish path as the toolbar home item.
     */
    override fun onBackPressed() {
        finishWithAd()
    }

    /**
     * Injection must come before viewModelFactory is used and before initAds. adContainer must be
     * found before initAds runs at the end.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_downloads)
        AndroidInjection.inject(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        adContainer = findViewById(R.id.ad)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true)
            supportActionBar.setTitle(R.string.downloads)
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayUseLogoEnabled(false)
        }
        if (intent != null && intent.hasExtra("downloads")) {
            fromDownloadsExtra = true
        }
        toolbar.setTitleTextColor(resources.getColor(R.color.white))
        toolbar.setNavigationOnClickListener { view -> onNavigationClicked(this, view) }
        adapter = HomeAdapter(supportFragmentManager)
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        // ViewPager treats values below 1 as 1, so one neighbouring page is still kept.
        viewPager!!.offscreenPageLimit = 0
        viewPager!!.adapter = adapter
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout.setTabTextColors(
            resources.getColor(R.color.light_gray),
            resources.getColor(R.color.white)
        )
        tabLayout.setupWithViewPager(viewPager)
        // Binds the service as soon as the screen opens, so later adds usually find it connected.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService()
            registerServiceConnectionListener(WeakReference(this))
        }
        viewModel =
            ViewModelProvider(this, viewModelFactory)[BrowserViewModel::class.java]
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // setValue is used because page callbacks arrive on the main thread.
                viewModel!!.selectedTab.setValue(position)
            }
        })
        // The only source of connectivity events. It starts the pause and resume logic in
        // onConnectionChanged.
        viewModel!!.connectionLiveData.observe(this) { connectionModel ->
            onConnectionChanged(
                this,
                connectionModel
            )
        }
        initAds()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Removes the service listener before the activity is torn down.
     */
    override fun onDestroy() {
        unregisterServiceConnectionListener()
        super.onDestroy()
    }

    /**
     * The checks do not return early, so every item still reaches super.onOptionsItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishWithAd()
        }
        if (item.itemId == R.id.rate) {
            rateApp()
        }
        if (item.itemId == R.id.share) {
            // The shared text ends with a store link built from the app's package name.
            shareText(
                resources.getString(R.string.share_desc_new) + " https://play.google.com/store/apps/details?id=" + AVDApp.appContext.packageName
            )
        }
        if (item.itemId == R.id.storage_folder) selectStorageFolder(this, null)
        if (item.itemId == R.id.feedback) sendFeedback(baseContext.getString(R.string.app_name_new) + "- Report")
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Forwards results to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Safe to call when nothing is registered; the field ends up null either way.
     */
    fun unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(connectListener)
        connectListener = null
    }

    companion object {
        /**
         * Needs viewModel set and a non-null download, and both are asserted with !!.
         */
        fun saveDownloadRecord(downloadsActivity: DownloadsActivity, download: Download?) {
            downloadsActivity.viewModel!!.saveDownload(download!!)
        }

        /**
         * The view argument is unused, so the menu path passes null.
         */
        fun selectStorageFolder(downloadsActivity: DownloadsActivity, view: View?) {
            FileHandler().showSafDialog(downloadsActivity)
        }

        fun onNavigationClicked(downloadsActivity: DownloadsActivity, view: View?) {
            downloadsActivity.finish()
        }

        /**
         * Ignores null models and any event while the activity is paused. When connected, it marks
         * the network up and tries resuming. When not connected, it acts only if
         * getConnectivityStatus returns 0: it marks the network down, queues saving of the
         * in-progress ids and pauses all tasks. Any other status leaves everything unchanged.
         */
        fun onConnectionChanged(
            downloadsActivity: DownloadsActivity, connectionModel: ConnectionModel?
        ) {
            if (downloadsActivity.paused || connectionModel == null) {
                return
            }
            if (connectionModel.connected || downloadsActivity.paused) {
                downloadsActivity.networkConnected = true
                downloadsActivity.tryResuming()
            } else if (NetworkUtil.getConnectivityStatus(
                    AVDApp.appContext
                ) == 0
            ) {
                downloadsActivity.networkConnected = false

                if (downloadsActivity.executor != null && downloadsActivity.dao != null) {
                    downloadsActivity.executor.execute {
                        saveProgressIds(
                            downloadsActivity
                        )
                    }
                }
                // Runs right away on the calling thread, while the id snapshot runs later on the
                // executor.
                FileDownloader.getImpl().pauseAll()
            }
        }

        /**
         * The ids are stored as plain decimal strings. An empty result writes nothing, which
         * leaves any earlier saved set in place.
         */
        fun saveProgressIds(downloadsActivity: DownloadsActivity) {
            // Reads the ids whose status is "STATUS_IN_PROGRESS". The LinkedHashSet keeps dao
            // order and collapses duplicates.
            val downloadIds = downloadsActivity.dao.getDownloadIdsByStatus("STATUS_IN_PROGRESS")
            val progressIds: MutableSet<String> = LinkedHashSet()
            for (id in downloadIds) {
                progressIds.add(id.toString())
            }
            Timber.tag(downloadsActivity.tag).d("onDisconnected: saving progress ids $progressIds")
            if (progressIds.size > 0) PrefsHelper.getInstance().putStringSetAsync("progressIds", progressIds)
        }

        /**
         * Runs on the executor. The first part re-queues unfinished downloads when the process has
         * changed. The second part resumes the ids saved at the last disconnect.
         */
        fun resumeDownloads(downloadsActivity: DownloadsActivity) {
            val myPid = Process.myPid().toLong()
            // A process id other than the stored one means the app process was restarted
            val resumingFromNewProcess =
                myPid != PrefsHelper.getInstance().getLong("last_process_id", 0)
            // The stored pid defaults to 0, so the first call after install always takes this
            // branch.
            if (resumingFromNewProcess) {
                Timber.tag(downloadsActivity.tag)
                    .d("tryResuming: proceess not matched getting downloads in progress")
                val downloadsInProgress =
                    downloadsActivity.dao.getDownloadsExceptStatus("STATUS_COMPLETED")
                // Every record not completed and not already paused is marked paused and re-added.
                // The whole list, paused ones included, is then written back in one update.
                for (download in downloadsInProgress) {
                    if (download.status != "STATUS_PAUSED") {
                        download.status = "STATUS_PAUSED"
                        downloadsActivity.addDownloadTask(
                            download.url,
                            download.filename,
                            download.thumb,
                            download.baseUrl,
                            false
                        )
                    }
                }
                downloadsActivity.dao.updateDownloads(downloadsInProgress)
            }
            // Stored after the branch, so later calls in the same process skip the re-queue.
            PrefsHelper.getInstance().putLongAsync("last_process_id", myPid)

            // Resume downloads
            val progressIds: ConcurrentSkipListSet<String> = ConcurrentSkipListSet(
                PrefsHelper.getInstance().getStringSet("progressIds")
            )
            Timber.tag(downloadsActivity.tag).d("tryResuming: got  progress ids $progressIds")
            val ids: MutableList<Long> = ArrayList()
            for (id in progressIds) {
                // Each saved string must be a decimal number, as written by saveProgressIds, or
                // toLong throws.
                ids.add(id.toLong())
            }
            for (download in downloadsActivity.dao.getDownloadsByIds(ids)) {
                downloadsActivity.addDownloadTask(
                    download.url, download.filename, download.thumb, download.baseUrl, false
                )
            }
            // Clearing the key means each saved id is resumed once, until the next disconnect
            // saves a new set.
            PrefsHelper.getInstance().clearPrefs("progressIds")
        }

        /**
         * The only setter for the stored interstitial. It is used by the load callbacks and after
         * an ad is shown.
         */
        fun setInterstitialAd(downloadsActivity: DownloadsActivity, interstitialAd: InterstitialAd?) {
            downloadsActivity.interstitialAd = interstitialAd
        }
    }
}
