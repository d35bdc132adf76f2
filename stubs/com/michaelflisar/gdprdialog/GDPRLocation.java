// Stand-in for com.michaelflisar.gdprdialog.GDPRLocation (MFlisar's GDPRDialog library, not
// served here).
package com.michaelflisar.gdprdialog;

/** Where the user was found to be when consent was asked. */
public enum GDPRLocation {
    /** Not checked. */
    UNDEFINED,
    /** In the EEA, or the check could not tell. */
    IN_EAA_OR_UNKNOWN,
    /** Outside the EEA: the GDPR does not apply. */
    NOT_IN_EAA
}
