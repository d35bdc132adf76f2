// Stand-in for com.kobakei.ratethisapp.RateThisApp (kobakei's RateThisApp library, not served
// here). Counts launches and the days since the first launch in SharedPreferences and asks for a
// store rating when both thresholds are reached.
package com.kobakei.ratethisapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

/** Asks the user to rate the app once it has been used for a while. */
public final class RateThisApp {

    /** Days since the first launch before the dialog is due. */
    static final int INSTALL_DAYS = 7;
    /** Launches before the dialog is due. */
    static final int LAUNCH_TIMES = 10;

    static final String PREFS_NAME = "RateThisApp";
    static final String KEY_INSTALL_DATE = "rta_install_date";
    static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    static final String KEY_OPT_OUT = "rta_opt_out";

    private RateThisApp() {
    }

    /** Counts one launch; the first call also records the install date. */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /** Whether the dialog is due: not opted out, enough launches and enough days. */
    static boolean shouldShowRateDialog(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_OPT_OUT, false)) {
            return false;
        }
        // Both thresholds are fixed here; the library lets an app set them through
        // RateThisApp.init with a Config.
        if (prefs.getInt(KEY_LAUNCH_TIMES, 0) < LAUNCH_TIMES) {
            return false;
        }
        long installDate = prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - installDate;
        return elapsed >= TimeUnit.DAYS.toMillis(INSTALL_DAYS);
    }

    /** Shows the dialog when it is due; returns whether it was shown. */
    public static boolean showRateDialogIfNeeded(Context context, int themeId) {
        if (shouldShowRateDialog(context)) {
            showRateDialog(context, themeId);
            return true;
        }
        return false;
    }

    /**
     * Shows the dialog now. "Rate now" opens the app's store page and stops asking; "Later" starts
     * the count again; "No, thanks" stops asking.
     */
    public static void showRateDialog(Context context, int themeId) {
        if (context == null) {
            return;
        }
        String appName = appName(context);
        // The texts are fixed English here; the library reads them from string resources that an
        // app can override.
        new AlertDialog.Builder(context, themeId)
                .setTitle("Rate " + appName)
                .setMessage("If you like " + appName + ", please rate it in the store. "
                        + "It takes a moment and helps a lot. Thank you!")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    openStorePage(context);
                    setOptOut(context, true);
                })
                .setNeutralButton("Later", (dialog, which) -> restartCount(context))
                .setNegativeButton("No, thanks", (dialog, which) -> setOptOut(context, true))
                .setOnCancelListener(dialog -> restartCount(context))
                .show();
    }

    private static void openStorePage(Context context) {
        String pkg = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // No store and no browser: nothing to open.
            }
        }
    }

    private static void restartCount(Context context) {
        prefs(context).edit()
                .putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                .putInt(KEY_LAUNCH_TIMES, 0)
                .apply();
    }

    private static void setOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }

    private static String appName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null || label.length() == 0 ? "this app" : label.toString();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
