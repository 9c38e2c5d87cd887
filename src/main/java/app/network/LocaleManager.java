/*
 * Switches the app language by setting the default locale, updating the application's resource
 * configuration and then recreating each registered activity.
 */
package app.network;

import android.content.res.Configuration;

import com.tt.tosport.SportChitzApplication;
import com.tt.tosport.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

public abstract class LocaleManager {

    public static final ArrayList activities = new ArrayList();

    public static void setLanguage(SportChitzApplication application, String language) {
        // The language must be non-null. The entry at index 7 of the supported list becomes
        // Locale.TRADITIONAL_CHINESE, and any other code becomes a plain Locale.
        Locale locale = language.equals(AppConfig.supportedLanguages.get(7)) ? Locale.TRADITIONAL_CHINESE : new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = application.getResources().getConfiguration();
        configuration.setLocale(locale);
        // The layout direction follows the new locale, so a right-to-left language flips layouts.
        configuration.setLayoutDirection(locale);
        // Recreate every registered activity so the new locale takes effect.
        ArrayList arrayList = activities;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index < size) {
                // Every registered entry must be a BaseActivity or this cast throws.
                Object current = arrayList.get(index);
                index++;
                ((BaseActivity) current).recreate();
            } else {
                return;
            }
        }
    }
}
