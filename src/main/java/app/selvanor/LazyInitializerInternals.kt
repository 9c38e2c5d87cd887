package app.selvanor

/*
 * Moved aside from LazyInitializer: its database-helper branch, a copy of a library's internals
 * (the lazy open helper of androidx.sqlite's framework implementation) that the shrinker had
 * merged into this lambda. Nothing in the app uses it; it stays out of the build (README).
 */

import app.compat.SQLiteCompat
import app.database.DatabaseRef
import app.database.LazyDatabaseHelper
import app.database.SQLiteHelper

object LazyInitializerInternals {
    /**
     * target must be a LazyDatabaseHelper, or the cast throws ClassCastException.
     */
    fun openHelper(target: Any): Any {
        val helper = target as LazyDatabaseHelper
        // A new reference on each call, so two calls never share a database reference.
        val dbRef = DatabaseRef()
        // The helper starts with an empty database reference.
        dbRef.database = null
        val openHelper = SQLiteHelper(helper.context, helper.name, dbRef, helper.factory)
        // Write-ahead logging is set before the helper is returned, so it is in place
        // before any open through it.
        SQLiteCompat.setWriteAheadLoggingEnabled(openHelper, helper.writeAheadLogging)
        return openHelper
    }
}
