/*
 * Treats a text as expired when it contains either of two fixed Chinese phrases or the word
 * expired in any letter case; blank text is never expired.
 */
package com.tt.tosport.ui.messages;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class ExpiryTextChecker {
    public static boolean isExpired(String str) {
        if (!StringsKt.isBlank(str)) {
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing the same on every device locale, so "EXPIRED" still
            // matches "expired".
            String lowerCase = str.toLowerCase(locale);
            if (StringsKt.contains(str, "过期", false) || StringsKt.contains(str, "已失效", false) || StringsKt.contains(lowerCase, "expired", false)) {
                return true;
            }
        }
        return false;
    }
}
