/*
 * Sets up process-wide state when the app process starts and exposes it through companion fields
 * that the rest of the app reads. onCreate stores the instance, context, preferences, Dagger
 * component and a main-thread Handler, then configures WebView, consent, per-launch flags, private
 * file handles, one-time history seeding, Firebase, Timber and FileDownloader. The lateinit
 * companion fields are usable only after onCreate has assigned them. createComponent fills the
 * four dispatching injectors, which the Has*Injector overrides hand to dagger.android. The
 * runOnMainThread helpers depend on the handler built in onCreate.
 */
package com.video.downloader.all

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.liulishuo.filedownloader.FileDownloader
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsent
import com.video.downloader.all.db.MyDatabase
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.di.component.AppComponent
import com.video.downloader.all.di.component.DaggerAppComponent
import com.video.downloader.all.helper.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasContentProviderInjector
import dagger.android.HasServiceInjector
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Implementing the dagger.android Has*Injector interfaces lets activities, services, providers and
 * receivers find their injectors through the Application.
 */
class AVDApp : Application(),
    HasActivityInjector,
    HasContentProviderInjector,
    HasServiceInjector,
    HasBroadcastReceiverInjector {
    /**
     * This and the next three injectors are filled by component.injectApp, so reading them before
     * createComponent throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var dispatchingContentProviderInjector: DispatchingAndroidInjector<ContentProvider>

    @Inject
    lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    /**
     * attachBaseContext runs before onCreate, so AppCompat's vector-from-resources support is on
     * before any activity inflates layouts.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * The component goes into the shared companion field before injectApp fills the injector
     * fields, and this must happen before any component asks for injection. A second call replaces
     * the shared component.
     */
    fun createComponent(): AppComponent {
        component = DaggerAppComponent.builder().setApp(this).build()
        component.injectApp(this)
        return component
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is stored before the try, so getInstance works even if a later setup step
        // throws.
        instance = this
        try {

            appContext = applicationContext
            preferences =
                getSharedPreferences(packageName, Context.MODE_PRIVATE)
            createComponent()
            // Handler() binds to the calling thread's looper, and onCreate runs on the main
            // thread, so posts reach the main thread.
            handler = Handler()
            Util.initThumbDirs()

            // Processes other than the main one get their own WebView data directory
            var processName: String? = null
            // getProcessName and setDataDirectorySuffix need API 28, which is what SDK_INT > O_MR1
            // selects. A process named "a.b:c" gets the suffix "process_a_b:c". A null from
            // findCurrentProcessName also differs from packageName and enters this branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                if (findCurrentProcessName(this) != packageName) {
                    processName = getProcessName()
                    WebView.setDataDirectorySuffix("process_" + processName.replace(".", "_"))
                }
            }

            // init must run before the consent state below is read.
            GDPR.getInstance().init(this)

            if (GDPR.getInstance() != null && GDPR.getInstance().getConsentState().getConsent() != null && GDPR.getInstance().getConsentState().getConsent() != null) {
                // PERSONAL_CONSENT maps to "Consent" and NON_PERSONAL_CONSENT_ONLY to "No
                // Consent". Any other state takes neither branch.
                if (GDPR.getInstance().getConsentState().getConsent() === GDPRConsent.PERSONAL_CONSENT) {

                    val parameters = HashMap<String, String>()
                    parameters.put("IAB", "Consent")

                } else if (GDPR.getInstance().getConsentState().getConsent() === GDPRConsent.NON_PERSONAL_CONSENT_ONLY) {

                    val parameters = HashMap<String, String>()
                    parameters.put("IAB", "No Consent")

                }
            }

            // Every process start sets these four flags back to false, so they hold only for the
            // current launch.
            PrefsHelper.putBooleanAsync("interestital_shown", false)
            PrefsHelper.putBooleanAsync("exit_shown", false)
            PrefsHelper.putBooleanAsync("download_interestital_shown", false)
            PrefsHelper.putBooleanAsync("settings_interestital_shown", false)


            // getDir creates the private directory if it is missing. Only File handles are built
            // here and nothing is written. dataFile and jsonDataFile name the same path.
            var jsonDir = appContext.getDir("json", Context.MODE_PRIVATE)
            dataFile = File(jsonDir, "data_filename")

            var fileManagerParent = appContext.getDir("file_manager", Context.MODE_PRIVATE)
            fileManagerDir = File(fileManagerParent, "filemanager_filename")



            var jsonDataDir = appContext.getDir("json", Context.MODE_PRIVATE)
            jsonDataFile = File(jsonDataDir, "data_filename")

            var trackDir = appContext.getDir("trackjson", Context.MODE_PRIVATE)
            trackFile = File(trackDir, "track_filename")

            var sentDir = appContext.getDir("sentjson", Context.MODE_PRIVATE)
            sentFile = File(sentDir, "sent_filename")

            // The flag is set before the seeding starts, so the default history is written on the
            // first start only.
            if (!PrefsHelper.getBoolean("default_saved_new_0", false)) {
                PrefsHelper.putBooleanAsync("default_saved_new_0", true)
                preloadHistoryAsync()
            }


            // Firebase comes last in the try, so an exception in any earlier step skips it.
            FirebaseApp.initializeApp(this)


        } catch (e: java.lang.Exception) {
            // Only Exception is caught, so Errors still propagate out of onCreate.
            Timber.tag(logTag).d("AVDApp exception $e")
        }

        // The infix and binds tighter than !=, so this is true when the debuggable bit is set.
        val isDebuggable = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE


        if (isDebuggable) {
            Timber.plant(Timber.DebugTree())
        } else {
            // CrashReportingTree discards every message, so non-debuggable builds produce no
            // Timber output.
            Timber.plant(CrashReportingTree())
        }
        // Initializing FileDownloader with app context object
        FileDownloader.setup(appContext)

        FileDownloader.enableAvoidDropFrame()

        // Progress callbacks are batched and posted to the UI thread every 500 ms.
        FileDownloader.setGlobalPost2UIInterval(500)

    }


    /**
     * Matches the current pid against the running processes and returns that entry's name, or null
     * when none matches.
     */
    fun findCurrentProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == Process.myPid()) {
                Timber.tag(logTag).d("getProcessName: " + process.processName)
                return process.processName
            }
        }
        return null
    }



    class CrashReportingTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
        }
    }




    override fun serviceInjector(): AndroidInjector<Service> {
        return dispatchingServiceInjector
    }

    override fun contentProviderInjector(): AndroidInjector<ContentProvider> {
        return dispatchingContentProviderInjector
    }

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> {
        return broadcastReceiverInjector
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector

    }


    /**
     * Room rejects database access on the main thread by default, so seeding runs on a pool
     * thread. Each call creates a new cached pool.
     */
    fun preloadHistoryAsync() {
        Executors.newCachedThreadPool().execute { populateHistory() }
    }


    companion object {

        @JvmField
        var isDebuggable: Boolean = false

        var activeMode: Int = 0

        lateinit var preferences: SharedPreferences
        var enabled: Boolean = false
        var fileManagerDir: File? = null

        lateinit var appContext: Context
        var dataFile: File? = null
        var jsonDataFile: File? = null
        var trackFile: File? = null
        var sentFile: File? = null
        lateinit var component: AppComponent
        lateinit var instance: AVDApp

        /**
         * JvmName keeps this function from clashing with the JVM getter getInstance that the
         * instance property generates.
         */
        @JvmName("getInstance2")
        fun getInstance(): AVDApp = instance

        /**
         * No purchase code exists, so the app always runs unpaid.
         */
        fun isPro(): Boolean = false

        /**
         * Assigned in onCreate. A background runOnMainThread call before then throws.
         */
        lateinit var handler: Handler

        var downloadPath: String? = null
        var downloadDirectory: File? = null

        var logTag = "AllVideoDownloader"


        // Replaces the stored browser entries with the default site list
        fun populateHistory() {
            // Each call opens its own database instance and closes it when done.
            val myDatabase = Room.databaseBuilder(appContext, MyDatabase::class.java, "AllVIdDownloaderDatabase.db")
                .fallbackToDestructiveMigration()
                .build()
            val browserDao = myDatabase.getBrowserDao()

            // Clearing first leaves exactly the ten default entries.
            browserDao.clearAllHistory()

            var history: History
            val speedDials = ArrayList<History>()

            // siteNames and siteUrls are parallel arrays paired by index. Adding a site means
            // extending both arrays and the loop bound of 10.
            val siteNames = arrayOf(
                "Facebook", "Dailymotion", "Instagram", "Twitter", "VK", "Vimeo", "ShareChat", "9GaG", "IMDB",
                "Liveleak"
            )
            val siteUrls = arrayOf(
                "https://m.facebook.com/", "https://www.dailymotion.com", "https://www.instagram.com",
                "https://mobile.twitter.com/explore", "https://m.vk.com", "https://vimeo.com/watch",
                "https://sharechat.com", "https://m.9gag.com", "https://m.imdb.com", "https://www.liveleak.com"
            )

            for (i in 0 until 10) {
                history = History()
                history.name = siteNames[i]
                history.path = siteUrls[i]
                history.imageId = 0
                history.contentType = 5
                speedDials.add(history)
            }
            // The ten rows are inserted as one batch before the database is closed.
            browserDao.insertHistories(speedDials)
            myDatabase.close()
        }


        /**
         * JvmStatic lets Java call AVDApp.getDownloadDirPath without going through Companion.
         */
        @JvmStatic
        fun getDownloadDirPath(context: Context): String {
            // Settings stores the chosen folder under "all_download" in the "settings" file.
            var download = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("all_download",  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + context.getString(R.string.app_name_new) + File.separator) ?: ""

            // mkdirs reports failure by returning false, not by throwing, so the path is returned
            // even if the folder could not be created.
            try {
                val folder = File(download)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
            } catch (e : Exception) {
                Timber.tag(logTag).d("exception in creating download dir$e")
            }
            return download
        }

        /**
         * On the main thread the action runs synchronously. From any other thread it is queued and
         * runs later.
         */
        fun runOnMainThread(action: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run()
            } else {
                handler.post(action)
            }
        }

        /**
         * The delay applies only off the main thread, and on the main thread the action runs at
         * once.
         */
        fun runOnMainThreadDelayed(action: Runnable, delay: Long) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run()
            } else {
                handler.postDelayed(action, delay)
            }
        }


        /**
         * JvmName avoids a clash with the getter generated for the downloadDirectory property.
         */
        @JvmName("getDownloadDirectory2")
        fun getDownloadDirectory(): File? {

            //if application directory changed in between, get the latest download folder
            if (downloadPath !== getDownloadDirPath(AVDApp.appContext.applicationContext)) {
                // The path is read again and its directory is created if needed. The directory is
                // returned without being stored in downloadDirectory.
                val path = getDownloadDirPath(AVDApp.appContext.applicationContext)
                val directory = File(path)
                if (!directory.exists())
                    directory.mkdirs()

                return directory
            }

            if (!downloadDirectory!!.exists())
                downloadDirectory!!.mkdirs()
            return downloadDirectory
        }

        /**
         * Each call builds a new list of 3gp, mp4, webm and mkv, so callers can change it freely.
         */
        fun getVideoExtensions(): ArrayList<String> {
            val extensions = ArrayList<String>()
            extensions.add("3gp")
            extensions.add("mp4")
            extensions.add("webm")
            extensions.add("mkv")

            return extensions
        }




    }


}
