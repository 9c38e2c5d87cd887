/*
 * Lazily builds one T from the argument of the first getInstance call, using double-checked
 * locking. Later arguments are ignored.
 */
package com.tt.tosport.util

import android.content.Context

open class SingletonHolder<out T : Any, in A>(private val constructor: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // The second null check inside the lock stops two threads from both constructing.
        return instance ?: synchronized(this) {
            instance ?: constructor(arg).also {
                instance = it
            }
        }
    }

    /**
     * Removes some login keys and blanks others to empty strings.
     */
    fun loginOut(context: Context) {
        SharedPreferencesUtil.getInstance(context).apply {
            clear("token")
            clear("userId")
            setIndex("user_name", "")
            setIndex("random_key", "")
            setIndex("country_code", "")
            setIndex("login_mobile_username", "")
            clear("avatar_id")
            clear("user_center_id")
            setIndex("user_nickname", "")
        }
    }
}
