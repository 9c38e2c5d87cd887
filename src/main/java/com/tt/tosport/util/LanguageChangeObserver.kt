/*
 * Callback that LanguageManager invokes on every registered observer after it switches the locale.
 */
package com.tt.tosport.util

interface LanguageChangeObserver {
    fun onLanguageChanged()
}
