package com.tt.tosport.ui.messages;

import java.util.Locale;

import text.StringCheckUtils;
import selvanor.base.StringUtils;

public abstract class ExpiryTextChecker {
    public static boolean isExpired(String str) {
        // A blank string always counts as not expired.
        if (!StringCheckUtils.isBlank(str)) {
            Locale locale = Locale.ROOT;
            String lowerCase = androidx.datastore.preferences.protobuf.T_2.m(locale, "ROOT", str, locale, "toLowerCase(...)");
            // The Chinese markers are matched in the original text, and "expired" is matched in
            // the lowercase copy, so "EXPIRED" also counts.
            if (StringUtils.contains(str, "过期", false) || StringUtils.contains(str, "已失效", false) || StringUtils.contains(lowerCase, "expired", false)) {
                return true;
            }
        }
        return false;
    }
}
