/*
 * Serves as the entry screen of a WebActivity subclass. On creation it routes the launching
 * intent, adds a home-screen shortcut once, refreshes the security provider through Google Play
 * services, and asks Play's in-app update API about an immediate update, offering it in a dialog.
 * The AppUpdateManager made in onCreate is kept in a field so onResume can query it again and
 * resume an immediate update already under way. onPause saves tab URLs and onStart drives the
 * rating prompt; both update-flow calls use request code 9876.
 */
package com.video.downloader.all

import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.kobakei.ratethisapp.RateThisApp
import timber.log.Timber

class StartActivity : WebActivity() {
    private val logTag = StartActivity::class.java.simpleName
    var appContentResolver: ContentResolver? = null
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Always false for this activity; the getter has no state behind it.
     */
    override val isHyperLinkAllowed: Boolean
        get() = false

    fun addLauncherShortcut() {
        // Uses the launcher's broadcast install-shortcut action, whose target is StartActivity
        // itself; the "duplicate" extra set to false asks the launcher not to add a second copy,
        // and nothing here checks whether any receiver handled the broadcast.
        val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
        intent.putExtra("duplicate", false)
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name_new))
        val iconResource = Intent.ShortcutIconResource.fromContext(
            applicationContext,
            R.drawable.ic_launcher
        )
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource)
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
            Intent(applicationContext, StartActivity::class.java))
        sendBroadcast(intent)
    }

    @Synchronized
    override fun resetState() {
        // Runs under the activity's monitor, so concurrent callers reset one at a time; the reset
        // itself is whatever restoreTabsOrOpenHome does.
        restoreTabsOrOpenHome()
    }

    override fun onClick(view: View) {
        super.onClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the launching intent through onNewIntent so the first start gets the same
        // transition and handleIntent routing as later intents.
        onNewIntent(intent)
        if (!PrefsHelper.getBoolean("short_cut_installed", false)) {
            // The flag is written before the broadcast, so a later onCreate skips the shortcut
            // even if this broadcast had no effect.
            PrefsHelper.putBooleanAsync("short_cut_installed", true)
            addLauncherShortcut()
        }
        try {
            // A repairable Play services failure posts a system notification and an unavailable
            // one shows a toast; in both cases creation goes on without the provider update.
            ProviderInstaller.installIfNeeded(applicationContext)
            Timber.tag(logTag).d("onCreate: playService Provider installed")
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance()
                .showErrorNotification(this, e.connectionStatusCode)
        } catch (e: GooglePlayServicesNotAvailableException) {
            showToast("Please install Google play services to use this app without any issue")
        }
        appContentResolver = getContentResolver()
        Timber.tag(logTag).d("onCreate completed in StartActivity")
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Stored so onResume can reuse the same manager; it stays null until onCreate reaches this
        // point.
        this.appUpdateManager = appUpdateManager

        // The task completes asynchronously and only a success listener is attached, so a failed
        // query is silently ignored.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                runOnUiThread {
                    // The dialog is built on the UI thread; Install starts the immediate flow with
                    // code 9876, swallows any exception from it and closes the dialog either way.
                    val dialogBuilder = AlertDialog.Builder(this@StartActivity,
                        R.style.MyAlertDialogStyle)
                    dialogBuilder.setTitle(R.string.common_google_play_services_update_button)
                    dialogBuilder.setMessage(R.string.update_available)
                    dialogBuilder.setPositiveButton(R.string.install,
                        DialogInterface.OnClickListener { dialog, _ ->
                            try {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                                    this@StartActivity, 9876)
                            } catch (ignored: Exception) {
                            }
                            dialog.cancel()
                        })
                    dialogBuilder.setNegativeButton(R.string.cancel,
                        DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
                    dialogBuilder.show()
                }
            } else {
                // Also logged when no update is available at all, not only when the immediate type
                // is refused.
                Timber.tag(logTag).d("onCreate: updte not allowed")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Applied on every new intent, including the first one routed from onCreate.
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out)
        if (intent.hasExtra("FROM_MAIN")) {
            Timber.tag(logTag).d("FROM_MAIN ")
        }
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Tab URLs are saved each time the activity leaves the foreground.
        saveTabUrls()
    }

    override fun onResume() {
        super.onResume()
        if (appUpdateManager != null) {
            val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager!!.appUpdateInfo
            // Only the state DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS restarts the immediate flow,
            // picking up an update started earlier; other states do nothing here.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this@StartActivity,
                            9876)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // RateThisApp.onStart runs before showRateDialogIfNeeded so the check sees this launch
        // already recorded.
        RateThisApp.onStart(this)
        RateThisApp.showRateDialogIfNeeded(this, R.style.MyAlertDialogStyle)
        Timber.tag(logTag).d("onStart completed in FMStartActivity")
    }

    override fun openPage(title: String, url: String, newTab: Boolean) {
        super.openPage(title, url, newTab)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
