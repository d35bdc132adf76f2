// Stand-in for com.michaelflisar.gdprdialog.GDPR (MFlisar's GDPRDialog library, not served here).
// Keeps the consent state in SharedPreferences; it is UNKNOWN until set with setConsent.
package com.michaelflisar.gdprdialog;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the user's GDPR consent. Call {@link #init} once before reading it. */
public class GDPR {

    static final String PREFS_NAME = "gdpr_consent";
    private static final String KEY_CONSENT = "consent";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_DATE = "date";

    private static final GDPR INSTANCE = new GDPR();

    private SharedPreferences prefs;

    private GDPR() {
    }

    public static GDPR getInstance() {
        return INSTANCE;
    }

    /** Binds the store to the app's SharedPreferences. Calling it again is harmless. */
    public synchronized GDPR init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return this;
    }

    /**
     * The stored decision, or UNKNOWN / UNDEFINED when none was stored (or {@link #init} has not
     * run yet). Never null.
     */
    public synchronized GDPRConsentState getConsentState() {
        // No consent dialog and no location check exist here, so only setConsent changes this
        // state; the library's GDPR class can also show the dialog that asks the user.
        if (prefs == null || !prefs.contains(KEY_CONSENT)) {
            return new GDPRConsentState(GDPRConsent.UNKNOWN, GDPRLocation.UNDEFINED, 0L);
        }
        return new GDPRConsentState(
                parse(GDPRConsent.class, prefs.getString(KEY_CONSENT, null), GDPRConsent.UNKNOWN),
                parse(GDPRLocation.class, prefs.getString(KEY_LOCATION, null), GDPRLocation.UNDEFINED),
                prefs.getLong(KEY_DATE, 0L));
    }

    /** Stores a decision. Requires {@link #init}. */
    public synchronized void setConsent(GDPRConsentState state) {
        if (prefs == null) {
            throw new IllegalStateException("GDPR.init(Context) must be called first");
        }
        prefs.edit()
                .putString(KEY_CONSENT, state.getConsent().name())
                .putString(KEY_LOCATION, state.getLocation().name())
                .putLong(KEY_DATE, state.getDate())
                .apply();
    }

    /**
     * True when personal data may be collected: the user gave personal consent, or the user is
     * outside the EEA.
     */
    public boolean canCollectPersonalInformation() {
        GDPRConsentState state = getConsentState();
        return state.getConsent() == GDPRConsent.PERSONAL_CONSENT
                || state.getLocation() == GDPRLocation.NOT_IN_EAA;
    }

    private static <E extends Enum<E>> E parse(Class<E> type, String name, E fallback) {
        if (name == null) {
            return fallback;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
