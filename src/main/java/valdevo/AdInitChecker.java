/*
 * Decides whether the device belongs to a fixed country list. It takes the first non-empty country
 * code from the SIM, then the network, then the default locale, and compares it with the list,
 * ignoring case.
 */
package valdevo;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Chooses the ad path at start: Yandex for devices in its region (by SIM, network or locale
 * country), the mediation (AdMob / AppLovin MAX) elsewhere.
 */
public final class AdInitChecker {
    private static final String[] YANDEX_COUNTRIES = {"ru", "by", "kz", "uz", "am", "az", "kg", "tj", "md"};

    public static boolean isYandexRegion(Application application) {
        String country = null;
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            country = tm.getSimCountryIso();
            if (country == null || country.isEmpty()) country = tm.getNetworkCountryIso();
        }
        // If every source is empty the result is false, since no list entry is empty.
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        for (String c : YANDEX_COUNTRIES) {
            if (c.equalsIgnoreCase(country)) return true;
        }
        return false;
    }
}
