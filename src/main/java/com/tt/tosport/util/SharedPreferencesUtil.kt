/*
 * Wraps a private SharedPreferences file named sport_review as a singleton obtained through
 * getInstance. Writes use apply, so they reach disk asynchronously. String reads fall back to a
 * default when a key is missing. removeAllIndex keeps only the keys listed in
 * AppConfig.notRemoveIndex.
 */
package com.tt.tosport.util

import app.network.AppConfig
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SharedPreferencesUtil private constructor(context: Context) {

    companion object : SingletonHolder<SharedPreferencesUtil, Context>(::SharedPreferencesUtil) {

        private const val PREF_NAME = "sport_review"

    }

    /**
     * The file is opened once per instance, and MODE_PRIVATE limits it to this app.
     */
    private val pref: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    //存储
    fun setIndex(id: String, value: String) {
        pref.edit().putString(id, value).apply()
    }

    //获取
    fun getIndex(id: String): String {
        // A missing key reads as the empty default.
        return pref.getString(id, "").toString()
    }

    /**
     * defRes is returned only when id has no stored value.
     */
    fun getIndex(id: String, defRes: String): String {
        return pref.getString(id, defRes).toString()
    }

    fun setBoolean(id: String, value: Boolean) {
        pref.edit().putBoolean(id, value).apply()
    }

    fun getBoolean(id: String): Boolean {
        return pref.getBoolean(id, false)
    }

    //删除某个字段
    fun clear(id: String) {
        pref.edit().remove(id).apply()
    }

    //删除不在保留列表中的字段
    fun removeAllIndex() {
        // Keys in AppConfig.notRemoveIndex survive; every other key is removed with its own apply.
        pref.all.keys.forEach {
            // Each key is checked against the keep-list before removal.
            if (!AppConfig.notRemoveIndex.contains(it))
                pref.edit().remove(it).apply()
        }
    }

    //打印所有的字段
    fun getAllIndex() {
        pref.all.keys.forEach {
            // Each value is read back through getIndex, so it is fetched as a string.
            Log.e("pref_dump", "key = $it, value = ${getIndex(it)}")
        }
    }

}
