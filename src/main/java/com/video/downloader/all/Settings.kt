/*
 * Lays out the settings screen and applies its changes: user-agent choice, download folder, ad
 * blocking, and clearing cache, cookies, history and WebView data. onCreate inflates the views,
 * reads the stored preferences into them and starts loading an interstitial ad, and onClick then
 * sends each row tap to a dialog, another screen or a clearing step. Clearing work runs off the UI
 * thread through the injected executor or a new Thread and reaches private members through
 * companion helpers that take this Settings instance. Leaving the screen, whether by back press or
 * the toolbar home button, goes through the ad first and finishes once the ad callback reports.
 */
package com.video.downloader.all

import android.Manifest
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebIconDatabase
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.codekidlabs.storagechooser.StorageChooser
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.video.downloader.all.ads.AdCallback
import com.video.downloader.all.databinding.ActivitySettingsBinding
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.helper.PreferenceManager
import com.video.downloader.all.helper.util.Util

import dagger.android.AndroidInjection

import java.io.File
import java.util.concurrent.Executor

import javax.inject.Inject

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class Settings : BaseActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Null until onCreate sets it; every later use unwraps it with !!, so nothing may touch it
     * before onCreate runs.
     */
    private var preferenceManager: PreferenceManager? = null

    /**
     * Holds the user-agent choice as stored, numbered 1 to 4, not the 0-based list position.
     */
    private var userAgentMode = 0
    /**
     * Filled by AndroidInjection.inject in onCreate; calling clearAllHistory before then would
     * throw because the property is lateinit.
     */
    @Inject
    lateinit var browserDao : BrowserDao
    @Inject
    lateinit var executor: Executor
    lateinit var binding : ActivitySettingsBinding
    /**
     * Null until a load succeeds, after a failed load, and again once the ad has been shown, so
     * each loaded ad is shown at most once.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * The callback ignores handled, so finish() runs whether the ad was dismissed, failed to
     * show or was never loaded.
     */
    private fun exitAfterAd() {
        showRewardOrInterstitial(object :AdCallback{
            override fun onResult(handled: Boolean) {
                finish()
            }
        })

    }
    /**
     * Reports true to adCallback only when a shown ad is dismissed, and false when showing fails
     * or nothing is loaded; while an ad is on screen the callback waits for dismissal, so the
     * caller's next step is held back until then.
     */
    private fun showRewardOrInterstitial(adCallback: AdCallback?) {
        if (interstitialAd != null) {
            interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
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
                    // Dropping the reference as soon as the ad appears means a second back press
                    // cannot show the same ad again.
                    interstitialAd = null
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }
            }
            interstitialAd!!.show(this)
        } else {
            adCallback?.onResult(false)
        }
    }
    /**
     * Opens a single-choice list preselected from the stored choice; picking an item saves it at
     * once and updates the label, and OK only closes the dialog.
     */
    private fun showUserAgentDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialog)
        builder.setTitle(resources.getString(R.string.user_agent))
        userAgentMode = preferenceManager!!.agentChoose
        // The stored value is 1-based and the list is 0-based, hence the -1 here and +1 below:
        // picking the third item (which = 2) stores 3 and shows the mobile label, and a stored 0
        // gives -1, so no item starts checked.
        builder.setSingleChoiceItems(R.array.browser_user_agents, userAgentMode - 1, DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            preferenceManager!!.agentChoose = which + 1
            when (which + 1) {
                1 -> binding.userAgent.text =
                    resources.getString(R.string.ua_default)

                2 -> binding.userAgent.text =
                    resources.getString(R.string.ua_desktop)
                3 -> binding.userAgent.text = resources.getString(R.string.ua_mobile)
                // The fourth choice also opens a text prompt; the choice is saved before the
                // prompt appears, so it stays 4 even if the prompt is dismissed.
                4 -> {
                    binding.userAgent.text = resources.getString(R.string.ua_custom)
                    showCustomUserAgentDialog()
                }
            }
        })
        builder.setNeutralButton(resources.getString(android.R.string.ok)) { dialog: DialogInterface?, id: Int -> }
        builder.setOnCancelListener { dialog: DialogInterface? ->
            Log.i(
                "Cancelled",
                ""
            )
        }
        builder.show()
    }

    /**
     * Shared by the storage permission request in onClick, onPermissionsGranted and
     * onActivityResult, so all three must keep the same value.
     */
    private val requestCode = 9988
    /**
     * Called through EasyPermissions after the storage permissions are granted; opens a folder
     * picker that starts at the saved download folder, and a chosen path is saved and shown on the
     * download row.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == this.requestCode) {
            StorageChooser.Builder().withActivity(this).withFragmentManager(fragmentManager).withMemoryBar(true)
                .allowCustomPath(true).withPredefinedPath(preferenceManager!!.downloadDirectory).setType("dir")
                .build().apply {
                    show()
                }.setOnSelectListener { path: String ->
                    preferenceManager!!.downloadDirectory = path
                    binding.downloadPath.text = path
                }
        }
    }

    /**
     * Sends the user to the app's system settings only when some permission was permanently denied
     * and the two storage permissions are still not both held; otherwise a denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) if (!EasyPermissions.hasPermissions(
                this,
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        ) AppSettingsDialog.Builder(this)
            .setThemeResId(R.style.MyAlertDialogStyle).build().show()
    }

    /**
     * Saves whatever text is entered, including an empty string, when OK is pressed; cancelling
     * leaves the stored string unchanged.
     */
    private fun showCustomUserAgentDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialog)
        builder.setTitle(resources.getString(R.string.user_agent))

        val input = EditText(this)
        builder.setView(input)

        builder.setPositiveButton(resources.getString(android.R.string.ok)) { dialog: DialogInterface?, id: Int ->
            val userAgent = input.text.toString()
            preferenceManager!!.setUserAgentString(userAgent)
            binding.userAgent.text = resources.getString(R.string.ua_custom)
        }
        builder.show()
    }

    /**
     * Sends each tapped row, matched by view id, to its action; an id not listed here does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_ua -> showUserAgentDialog()
            R.id.layout_download -> EasyPermissions.requestPermissions(this,
                getString(R.string.storage_permission_message), requestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            R.id.feedback -> {
                // Feedback, rate and group taps each log the same generate_lead event, told apart
                // only by the value string in the bundle.
                sendFeedback(baseContext.getString(R.string.app_name_new)+"- Feedback")
                val bundle = Bundle()
                bundle.putString("value", "FEEDBACK")
                getAnalytics()!!.logEvent("generate_lead", bundle)

            }
            R.id.about -> startActivity(
                Intent(
                    this,
                    AppAboutActivity::class.java
                )
            )


            R.id.rate -> {
                rateApp()
                val bundle = Bundle()
                bundle.putString("value", "RATE")
                getAnalytics()!!.logEvent("generate_lead", bundle)
            }
            R.id.fb_group -> {
                // Tries the app deep link first and falls back to the web page when no app handles
                // it; the event below is logged in both cases.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/000000000000000")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/groups/000000000000000")
                        )
                    )
                }
                val bundle = Bundle()
                bundle.putString("value", "FB_GROUP")
                getAnalytics()!!.logEvent("generate_lead", bundle)
            }
            R.id.help -> startActivity(
                Intent(
                    this,
                    Intro::class.java
                )
            )
            R.id.clear_cache -> clearCache()
            R.id.privacy -> {
                // The privacy page opens inside this app's StartActivity, with the page address
                // passed as the intent data.
                val i = Intent(this, StartActivity::class.java)
                i.data =
                    Uri.parse("https://sites.google.com/view/example-site/info")
                startActivity(i)
            }
            R.id.clear_cookies -> AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setTitle(resources.getString(R.string.title_clear_cookies))
                .setMessage(resources.getString(R.string.desc_cookies_clear))
                .setPositiveButton(
                    resources.getString(R.string.yes)
                ) { dialog: DialogInterface?, which: Int ->
                    Thread { clearCookiesInBackground(this) }.start()
                }
                .setNegativeButton(
                    resources.getString(R.string.no)
                ) { dialog: DialogInterface?, which: Int -> }.show()
            R.id.clear_history -> AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setTitle(resources.getString(R.string.title_clear_history))
                .setMessage(resources.getString(R.string.desc_clear_history))
                .setPositiveButton(
                    resources.getString(R.string.yes)
                ) { dialog: DialogInterface?, which: Int ->
                    Thread { clearWebViewDataInBackground(this) }.start()
                }
                .setNegativeButton(
                    resources.getString(R.string.no)
                ) { dialog: DialogInterface?, which: Int -> }.show()
        }
    }

    /**
     * Order matters here: the binding must exist before setupViews and the toolbar use it, and
     * preferenceManager must be set before setupViews reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager.getInstance()
        AndroidInjection.inject(this)
        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true)
            ab.setTitle(R.string.action_settings)
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.setDisplayUseLogoEnabled(false)
        }
        setupViews()
        updateCacheSize()
        loadInterstitialAd()
    }

    /**
     * The WebView cache is cleared on the UI thread and the toast shows at once, before the
     * background clearing has finished; the size label is refreshed only after that work
     * completes.
     */
    private fun clearCache() {
        val webView = WebView(this)
        webView.clearCache(true)
        webView.destroy()
        Toast.makeText(
            this,
            AVDApp.appContext.resources.getString(R.string.desc_cache_cleared),
            Toast.LENGTH_SHORT
        ).show()

        executor.execute {
            clearCacheInBackground(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar home takes the same route as the back key, so it also goes through the ad
            // before finishing.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @TargetApi(23)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Hands the grant result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Copies stored preferences into the views and attaches the left-hand icons; a stored
     * user-agent value outside 1 to 4 leaves that label as laid out.
     */
    private fun setupViews() {
        userAgentMode = preferenceManager!!.agentChoose
        binding.downloadPath.text = AVDApp.getDownloadDirPath(AVDApp.appContext)
        when (userAgentMode) {
            1 -> binding.userAgent.text = resources.getString(R.string.ua_default)
            2 -> binding.userAgent.text = resources.getString(R.string.ua_desktop)
            3 -> binding.userAgent.text = resources.getString(R.string.ua_mobile)
            4 -> binding.userAgent.text = resources.getString(R.string.ua_custom)
        }
        binding.adBlockSwitch.isChecked = preferenceManager!!.adBlock
        // Every toggle is written straight to preferences; there is no save step.
        binding.adBlockSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            preferenceManager!!.adBlock = isChecked
        }
        val drawable = resources.getDrawable(R.drawable.ic_history)
        // setCompoundDrawables draws nothing unless bounds are set, unlike the WithIntrinsicBounds
        // calls below, which set them.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.clearHistory.setCompoundDrawables(drawable, null, null, null)
        val fileDrawable = resources.getDrawable(R.drawable.ic_file)
        // the file icon takes the bounds of the history icon
        fileDrawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.clearCookies.setCompoundDrawables(fileDrawable, null, null, null)
        binding.privacy.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(
                R.drawable.ic_policy
            ), null, null, null
        )
        binding.help.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(
                R.drawable.ic_help
            ), null, null, null
        )
        binding.about.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(
                R.drawable.ic_info
            ), null, null, null
        )
        binding.fbGroup.setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(
                R.drawable.ic_group
            ), null, null, null
        )

    }

    /**
     * Removes all WebStorage data and every cookie; the null callback means nothing is told when
     * cookie removal finishes.
     */
    private fun clearCookies() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Runs on the thread started from the clear-history dialog; database rows are then cleared
     * through the executor, so this method returns before history is gone.
     */
    private fun clearWebViewDatabases() {
        val webViewDatabase = WebViewDatabase.getInstance(this)
        webViewDatabase.clearFormData()
        webViewDatabase.clearHttpAuthUsernamePassword()
        // saved passwords and favicons only need clearing on old platform versions
        if(sdkVersion<Build.VERSION_CODES.JELLY_BEAN_MR2){
            webViewDatabase.clearUsernamePassword()
            WebIconDatabase.getInstance().removeAllIcons()
        }
        Util.clearCache(this)
        executor.execute{
            clearBrowserDataInBackground(this)
        }
    }

    /**
     * Sums the internal cache and, when one exists, the external cache; for example 3000 bytes
     * internal plus 2000 external passes 5000 to the formatter, which shows it in readable units.
     */
    private fun updateCacheSize() {
        var size: Long = 0
        size += computeDirectorySize(cacheDir)
        if (externalCacheDir != null) {
            size += computeDirectorySize(externalCacheDir!!)
        }
        val cacheSize = findViewById<TextView>(R.id.cache_size)
        cacheSize.text = Formatter.formatFileSize(applicationContext, size)
    }

    /**
     * Loading is asynchronous; until onAdLoaded runs, interstitialAd stays null and leaving the
     * screen finishes without an ad.
     */
    private fun loadInterstitialAd() {
        // Marks the listed devices as test devices for all ad requests made after this call.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("9F5E290BFC3F75DA14957EA5F3173B01","980237D454F97FB7F3C2A1FC0820655B"))
                .build()
        )
        MobileAds.initialize(applicationContext)
        InterstitialAd.load(
            this,
            AppConfig.interstitialAdUnitId,
            AppConfig.createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    this@Settings.interstitialAd = interstitialAd
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    this@Settings.interstitialAd = null
                }
            })
    }

    /**
     * Adds file sizes recursively through every subfolder; a folder holding a 100-byte file and a
     * subfolder with a 50-byte file gives 150, and entries that are neither file nor folder add
     * nothing.
     */
    fun computeDirectorySize(dir: File): Long {
        var size: Long = 0
        for (file in dir.listFiles()) {
            if (file != null && file.isDirectory) {
                size += computeDirectorySize(file)
            } else if (file != null && file.isFile) {
                size += file.length()
            }
        }
        return size
    }

    /**
     * Saves a folder path returned under the shared request code; a result without the data extra
     * changes nothing, and a null value for that extra is stored as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            preferenceManager = PreferenceManager.getInstance()
            if (data != null && preferenceManager != null) if (data.hasExtra("data")) preferenceManager!!.downloadDirectory =
                data.getStringExtra("data") ?: ""
        }
    }

    /**
     * Does not call super, so the screen closes only through finish in the ad callback.
     */
    override fun onBackPressed() {
        exitAfterAd()
    }

    companion object {
        /**
         * Read once when the class loads and compared against in clearWebViewDatabases.
         */
        private val sdkVersion = Build.VERSION.SDK_INT
        private var fileChooserRequestCode = 9876

        /**
         * Run on the executor; the size refresh is posted to the UI thread because updateCacheSize
         * writes to a view.
         */
        fun clearCacheInBackground(settings: Settings){
            settings.clearCaches()
            settings.runOnUiThread {
                refreshCacheSizeOnUi(settings)
            }
        }

        fun refreshCacheSizeOnUi(settings: Settings) {
            settings.updateCacheSize()
        }

        fun clearBrowserDataInBackground(settings: Settings) {
            // Run on the executor from clearWebViewDatabases, so history rows are removed after
            // the WebView data has already been cleared.
            settings.browserDao.clearAllHistory()
        }

        /**
         * Called on the new thread started from the clear-history confirmation.
         */
        fun clearWebViewDataInBackground(settings: Settings){
            settings.clearWebViewDatabases()
        }

        /**
         * Called on the new thread started from the clear-cookies confirmation.
         */
        fun clearCookiesInBackground(settings: Settings) {
            settings.clearCookies()
        }
    }
}
