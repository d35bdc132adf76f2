// Stand-in for com.michaelflisar.gdprdialog.GDPRConsent (MFlisar's GDPRDialog library, not
// served here).
package com.michaelflisar.gdprdialog;

/** What the user agreed to. */
public enum GDPRConsent {
    /** Not asked yet. */
    UNKNOWN,
    /** The user refused. */
    NO_CONSENT,
    /** Only non-personalised ads and data. */
    NON_PERSONAL_CONSENT_ONLY,
    /** Personalised ads and data allowed. */
    PERSONAL_CONSENT
}
