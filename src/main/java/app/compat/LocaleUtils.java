/*
 * Locale helpers: parseLocaleTag delegates to Locale.forLanguageTag, and areLocalesEquivalent
 * decides whether two locales should count as the same.
 */
package app.compat;

import java.util.Locale;

import app.locale.LocaleNormalizer;

public abstract class LocaleUtils {
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    /**
     * Equal locales match at once, and different languages never match. The pseudo-locales en-XA
     * and ar-XB match only an identical locale. Otherwise, if the first locale has a likely
     * script, the second's likely script must be the same. Without a script, the first locale's
     * country must be empty or equal to the second's.
     */
    public static boolean areLocalesEquivalent(Locale locale, Locale locale2) {
        if (locale.equals(locale2)) {
            return true;
        }
        if (!locale.getLanguage().equals(locale2.getLanguage())) {
            return false;
        }
        // Either argument being a pseudo-locale here means the two are unequal, so the result is
        // false.
        Locale[] localeArr = PSEUDO_LOCALES;
        for (Locale locale3 : localeArr) {
            if (locale3.equals(locale)) {
                return false;
            }
        }
        for (Locale locale4 : localeArr) {
            if (locale4.equals(locale2)) {
                return false;
            }
        }
        String script = LocaleNormalizer.getScript(LocaleNormalizer.addLikelySubtags(LocaleNormalizer.forLocale(locale)));
        if (!script.isEmpty()) {
            return script.equals(LocaleNormalizer.getScript(LocaleNormalizer.addLikelySubtags(LocaleNormalizer.forLocale(locale2))));
        }
        String country = locale.getCountry();
        return country.isEmpty() || country.equals(locale2.getCountry());
    }

    public static Locale parseLocaleTag(String str) {
        return Locale.forLanguageTag(str);
    }
}
