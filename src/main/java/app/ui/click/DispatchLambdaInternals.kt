package app.ui.click

/*
 * Moved aside from DispatchLambda: the callbacks the shrinker had merged into that hub from
 * library code (Room's query-argument binding and query cancellation, DataStore's actor draining
 * its write queue, kotlinx-coroutines' Android handler timeout removal). They copy internals of
 * served libraries, nothing in the app builds them, and they stay out of the build
 * (tools/sources-exclude.txt, README).
 */

import android.os.CancellationSignal
import androidx.room.g_2
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.HandlerContext
import store.MessageActor
import store.WriteRequest

/**
 * Needed because target and payload are cast to function types, which the runtime cannot check.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambdaInternals(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 5: bind the query's arguments to a compiled statement, then run block on it.
     */
    constructor(query: g_2, block: (SupportSQLiteStatement) -> Any?) : this(5, query, block)

    /**
     * Kind 5 returns the block's result. Every other kind, unknown ones included, returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val sqLiteDatabase = p1 as SupportSQLiteDatabase
            val query = target as g_2
            // Statement parameters are 1-based, so index starts at 1 and follows the order of
            // query.j.
            val compileStatement = sqLiteDatabase.compileStatement(query.h)
            var index = 1
            for (value in query.j) {
                // Post-increment hands out 1, 2, 3 for three values. A value of an unsupported
                // type still uses up its position.
                val position = index++
                when (value) {
                    // Values of any other type are skipped, leaving that parameter unbound.
                    null -> compileStatement.bindNull(position)
                    is Long -> compileStatement.bindLong(position, value)
                    is Double -> compileStatement.bindDouble(position, value)
                    is String -> compileStatement.bindString(position, value)
                    is ByteArray -> compileStatement.bindBlob(position, value)
                }
            }
            (payload as (SupportSQLiteStatement) -> Any?)(compileStatement)
        }
        // Kind 4 runs the callback first, then closes the queue so no new messages are accepted
        // before draining.
        4 -> {
            val th = p1 as Throwable?
            (target as (Throwable?) -> Unit)(th)
            val messageQueue = (payload as MessageActor).messageQueue
            // After close, new sends fail with th, or ClosedSendChannelException when th is null.
            // Messages already queued can still be received, which the loop relies on.
            messageQueue.close(th)
            // Fail every update request that is still queued.
            while (true) {
                // Drain stops as soon as tryReceive yields nothing; messages that are not
                // WriteRequest are dropped without completion.
                val message = messageQueue.tryReceive().getOrNull() ?: break
                if (message is WriteRequest) {
                    // With a null throwable the waiting caller still fails, with a
                    // CancellationException.
                    message.deferred.completeExceptionally(
                        th ?: CancellationException(
                            "DataStore scope was cancelled before updateData could complete"
                        )
                    )
                }
            }
            Unit
        }
        // Kind 7 ignores the throwable and only removes the pending runnable from the handler.
        7 -> {
            // This only checks that the argument is a Throwable or null. The value is not used.
            p1 as Throwable?
            (target as HandlerContext).handler.removeCallbacks(payload as Runnable)
            Unit
        }
        6 -> {
            // The cause is only cast. Signal and job are cancelled whatever it is, null included.
            val th = p1 as Throwable?
            val cancellationSignal = target as CancellationSignal?
            if (cancellationSignal != null) {
                // A null signal is skipped; the job is cancelled either way.
                SupportSQLiteCompat.Api16Impl.cancel(cancellationSignal)
            }
            (payload as Job).cancel()
            Unit
        }
        else -> Unit
    }
}
