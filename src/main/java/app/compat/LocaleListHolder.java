/*
 * Holds a LocaleListWrapper, with a shared EMPTY holder built once from an empty LocaleList. parse
 * turns a comma-separated string of language tags into a holder. Hashing and text come from the
 * wrapped list.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
    public static final LocaleListHolder EMPTY;
    public final LocaleListWrapper locales;

    static {
        LocaleList emptyLocaleList = LocaleListApi.getEmptyLocaleList();
        EMPTY = new LocaleListHolder(new LocaleListWrapper(emptyLocaleList));
    }

    public LocaleListHolder(LocaleListWrapper localeListWrapper) {
        this.locales = localeListWrapper;
    }

    public static final LocaleListHolder parse(String str) {
        // Null or empty input returns the shared EMPTY instance. split with limit -1 keeps
        // trailing empty pieces, so "en-US," yields two entries, the second being the root locale
        // from an empty tag.
        if (str != null && !str.isEmpty()) {
            String[] split = str.split(",", -1);
            int length = split.length;
            Locale[] localeArr = new Locale[length];
            for (int index = 0; index < length; index++) {
                localeArr[index] = LocaleUtils.parseLocaleTag(split[index]);
            }
            LocaleList createLocaleList = LocaleListApi.createLocaleList(localeArr);
            return new LocaleListHolder(new LocaleListWrapper(createLocaleList));
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListHolder) && this.locales.equals(((LocaleListHolder) obj).locales);
    }

    @Override
    public final int hashCode() {
        return this.locales.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.locales.list.toString();
    }
}
