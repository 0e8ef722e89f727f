/*
 * A value type for placement ids that round-trips through text: toString picks the prefix from the
 * two flags, and parse picks the flags from the prefix, so for any id that parse returned,
 * parse(id.toString()) equals id. Because equals and hashCode compare all three fields, it can
 * serve as a map key.
 */
package com.appbrain;

import java.io.Serializable;

/**
 * An ad placement id: a number plus the kinds of ad it may be used for (banner, interstitial or
 * both for a custom id). Its text form is "BANNER_n", "INTERSTITIAL_n" or "CUSTOM_n", which
 * {@link #parse(String)} reads back.
 */
public final class AdId implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String BANNER = "BANNER_";
    private static final String INTERSTITIAL = "INTERSTITIAL_";
    private static final String CUSTOM = "CUSTOM_";

    /** The placement number, sent to the server and used as the placement index. */
    public final int id;
    public final boolean isBanner;
    public final boolean isInterstitial;

    public AdId(int id, boolean isBanner, boolean isInterstitial) {
        this.id = id;
        this.isBanner = isBanner;
        this.isInterstitial = isInterstitial;
    }

    /**
     * Reads the text form written by {@link #toString()}; returns null for null, an unknown
     * prefix, or a number that is missing or negative.
     */
    public static AdId parse(String text) {
        if (text == null) {
            return null;
        }
        // Surrounding whitespace is dropped, so " BANNER_7 " reads as banner 7, but a space after
        // the prefix, as in "BANNER_ 7", makes the number fail to parse.
        String value = text.trim();
        boolean banner;
        boolean interstitial;
        String number;
        if (value.startsWith(BANNER)) {
            banner = true;
            interstitial = false;
            number = value.substring(BANNER.length());
        } else if (value.startsWith(INTERSTITIAL)) {
            banner = false;
            interstitial = true;
            number = value.substring(INTERSTITIAL.length());
        } else if (value.startsWith(CUSTOM)) {
            // CUSTOM_ sets both flags: "CUSTOM_12" gives id 12, usable for both banners and
            // interstitials.
            banner = true;
            interstitial = true;
            number = value.substring(CUSTOM.length());
        } else {
            return null;
        }
        try {
            // parseInt accepts a sign, so "BANNER_+3" gives 3 and "BANNER_-3" gives -3, which is
            // then refused; an empty number or one outside int range throws and gives null.
            int id = Integer.parseInt(number);
            return id < 0 ? null : new AdId(id, banner, interstitial);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdId)) {
            return false;
        }
        AdId that = (AdId) other;
        return id == that.id && isBanner == that.isBanner && isInterstitial == that.isInterstitial;
    }

    @Override
    public int hashCode() {
        // The two flags fill the low two bits, so the same id with different flags never collides:
        // CUSTOM_5 hashes to 5*4+2+1 = 23, and BANNER_5 to 22.
        return id * 4 + (isBanner ? 2 : 0) + (isInterstitial ? 1 : 0);
    }

    @Override
    public String toString() {
        // Both flags print as CUSTOM_, banner alone as BANNER_, and every other case as
        // INTERSTITIAL_; new AdId(3, false, true), for example, prints as INTERSTITIAL_3.
        return (isBanner ? (isInterstitial ? CUSTOM : BANNER) : INTERSTITIAL) + id;
    }
}
