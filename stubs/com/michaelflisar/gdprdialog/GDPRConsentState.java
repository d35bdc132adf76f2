// Stand-in for com.michaelflisar.gdprdialog.GDPRConsentState (MFlisar's GDPRDialog library, not
// served here).
package com.michaelflisar.gdprdialog;

/** A consent decision together with the location it was made in. */
public class GDPRConsentState {

    private final GDPRConsent consent;
    private final GDPRLocation location;
    private final long date;

    /** A decision made now. */
    public GDPRConsentState(GDPRConsent consent, GDPRLocation location) {
        this(consent, location, System.currentTimeMillis());
    }

    GDPRConsentState(GDPRConsent consent, GDPRLocation location, long date) {
        this.consent = consent == null ? GDPRConsent.UNKNOWN : consent;
        this.location = location == null ? GDPRLocation.UNDEFINED : location;
        this.date = date;
    }

    public GDPRConsent getConsent() {
        return consent;
    }

    public GDPRLocation getLocation() {
        return location;
    }

    long getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "GDPRConsentState{consent=" + consent + ", location=" + location + "}";
    }
}
