/*
 * Lazily builds one shared instance from the constructor function using double-checked locking,
 * and also clears stored login data.
 */
package app.network

import android.content.Context

abstract class SingletonHolder<out T : Any, in A : Any>(private val constructor: Function1<A, T>) {
    @Volatile
    private var instance: Any? = null


    // 单例获取方法
    fun getInstance(arg: A): T {
        // The volatile read lets later calls skip the lock, and the second null check inside it
        // keeps two racing threads from both constructing.
        if (instance != null) return instance as T
        synchronized(this) {
            if (instance == null) {
                instance = constructor(arg)
            }
        }
        return instance as T
    }

    fun loginOut(context: Context) {
        val store: ReviewStore = ReviewStore.getInstance(context) as ReviewStore
        store.remove("token")
        store.remove("userId")
        store.put("user_name","")
        store.put("random_key","")
        store.put("country_code","")
        store.put("login_mobile_username","")
        store.remove("avatar_id")
        store.remove("user_center_id")
        store.put("user_nickname","")
    }

}
