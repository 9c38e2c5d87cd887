/*
 * Reads a Configuration's LocaleList, and writes one back by unwrapping the list inside a
 * LocaleListHolder's wrapper.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListHolder localeListHolder) {
        configuration.setLocales(localeListHolder.locales.list);
    }
}
