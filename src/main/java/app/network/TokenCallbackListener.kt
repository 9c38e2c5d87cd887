/*
 * One class serves several callback roles, and what arg1–arg3 must hold depends on the interface
 * method called and, for apply, on kind. onComplete handles a token fetch: it saves the token and
 * registers it with the server. execute stores an event through the EventStore inside a
 * transaction, using a kind-3 instance as the transaction body, and then schedules delivery. apply
 * with kind 2 turns an events cursor into PersistedEvent objects, kind 3 inserts one event with
 * its chunks and metadata, and any other kind builds a dropped-event and storage snapshot. Every
 * role casts its args unchecked, so wrong types only fail with ClassCastException when that method
 * runs.
 */
package app.network

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.support.v4.media.session.g_2
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import encoding.PayloadEncoding
import logmetrics.DroppedEventCount
import logmetrics.EventDropGroup
import logmetrics.EventReason
import logmetrics.GlobalLogEventState
import logmetrics.LogEventSnapshot
import logmetrics.LogStorageInfo
import logmetrics.StorageLimits
import persistence.EventStore
import persistence.EventStoreCallback
import persistence.EventStoreConfig
import persistence.PersistedEvent
import priority.PriorityMapping
import app.service.ServiceHolder
import snapshot.SnapshotHolder
import app.operation.Operation
import transport.EventMetadataBuilder
import transport.EventMetadataResult
import com.google.android.datatransport.runtime.EncodedPayload
import transport.TransportContext
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNCHECKED_CAST")
class TokenCallbackListener(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind : Int
) : com.google.android.gms.tasks.OnCompleteListener<Any?>,
    Operation<Any?>,
    EventStoreCallback<Any?>,
    Continuation<Any?, Any?> {
    /**
     * arg1, arg2 and arg3 must be the success callback, the failure callback and a Context. A
     * failed task reports its own exception, or a generic IllegalStateException when it has none,
     * and returns before the result is read.
     */
    override fun onComplete(task: Task<Any?>) {
        val onSuccess = arg1 as () -> Unit
        val onFailure = arg2 as (Throwable) -> Unit
        val context = arg3 as Context
        if (!task.isSuccessful) {
            onFailure(task.exception ?: IllegalStateException("FCM token fetch failed"))
            return
        }

        // A null or blank token counts as a failure. A non-blank token is saved to
        // AppConfig.savedUsername before registration is attempted, so the saved value changes
        // even if the server call later fails.
        val token = task.result as String?
        if (token == null || token.toString().isBlank()) {
            onFailure(IllegalStateException("FCM token empty"))
            return
        }

        AppConfig.savedUsername=token
        PushTokenRegistrar.registerWithServer(context,token,onSuccess,onFailure)

    }

    /**
     * arg1 is the ServiceHolder, whose networkClient must be an EventStore; arg2 is the
     * TransportContext and arg3 is the event to store.
     */
    override fun execute(): Any? {
        val serviceHolder = arg1 as ServiceHolder
        val eventStore = serviceHolder.networkClient as EventStore
        val transportContext = arg2 as TransportContext
        val event = arg3 as EventMetadataResult
        val tag = "TRuntime." + "SQLiteEventStore"
        // Level 3 is Log.DEBUG, so the message string is built only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + transportContext.priority + ", name=" + event.transportName + " for destination " + transportContext.backendName)
        }
        // The kind-3 instance is built as (store, event, context), which matches the order in
        // which apply reads arg1–arg3. A null result makes the !! throw and skips scheduling,
        // while the -1 returned for a full store is non-null and still reaches schedule.
        val insertedId = eventStore.inTransaction(TokenCallbackListener(eventStore, event, transportContext, 3)) as Long?
        insertedId!!
        serviceHolder.cacheStore.schedule(transportContext, 1, false)
        return null
    }

    // kind 2：读取事件；kind 3：写入事件；其他：汇总丢弃事件统计
    override fun apply(input: Any?): Any? {
        return when(kind) {
            2 -> {
                // Kind 2 reads a cursor whose columns are: 0 id, 1 transport name, 2 timestamp, 3
                // uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9
                // pseudonymous id, and 10 and 11 the experiment blobs. arg2 is the list to append
                // to, and arg3 is the TransportContext attached to every event.
                val cursor = input as Cursor
                val eventStore = arg1 as EventStore
                val events = arg2 as ArrayList<PersistedEvent?>
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    // A nonzero column 7 means the payload bytes are in column 5 of this row. Zero
                    // means they are stored as chunks in event_payloads.
                    val inline = if (cursor.getInt(7) != 0) 1 else 0
                    val builder = EventMetadataBuilder()
                    builder.metadata = HashMap<Any?, Any?>()
                    // A null transport name aborts the whole read with a NullPointerException,
                    // including events already appended.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.transportName = transportName
                    builder.timestampMs = cursor.getLong(2)
                    builder.uptimeMs = cursor.getLong(3)
                    if (inline != 0) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING, in both
                        // the inline and the chunked branch.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.payload = EncodedPayload(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        // Chunks are ordered by sequence_num so they concatenate in the order kind
                        // 3 wrote them.
                        val payloadCursor = eventStore.database().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // The first pass sums chunk sizes to size one array, and the second copies
                        // each chunk at its running offset. For example, chunks of 4, 4 and 2
                        // bytes give a 10-byte array with copies at offsets 0, 4 and 8. No rows
                        // gives an empty payload, and finally closes the cursor even if a read
                        // throws.
                        val bytes: ByteArray = try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalSize += chunk.size
                            }
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            var index = 0
                            while (index < chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                                index++
                            }
                            joined
                        } finally {
                            payloadCursor.close()
                        }
                        builder.payload = EncodedPayload(encoding, bytes)
                    }
                    // Optional columns are copied only when they are not SQL NULL; otherwise the
                    // builder keeps its own values.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }

                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    val metadataResult = builder.build()

                    val persistedEvent = PersistedEvent(eventId, arg3 as TransportContext, metadataResult)
                    events.add(persistedEvent)
                }
                return null
            }

            3-> {
                // Kind 3 receives the transaction's database as input. arg1 is the store, arg2 the
                // event and arg3 its TransportContext.
                val database = input as SQLiteDatabase
                val eventStore = arg1 as EventStore
                val metadataResult = arg2 as EventMetadataResult
                // The file size is page_count × page_size; for example, 1000 pages of 4096 bytes
                // is 4,096,000 bytes. At or above config.maxStorageBytes, nothing is inserted, a
                // CACHE_FULL drop is recorded for the transport name, and -1 is returned.
                val storageSize = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                if (storageSize >= eventStore.config.maxStorageBytes) {
                    eventStore.recordDroppedEvent(1L, EventReason.CACHE_FULL, metadataResult.transportName)
                    return -1L
                }


                // Reuses the existing transport_contexts row for this context. Otherwise it
                // inserts one with next_request_ms 0 and the extras Base64-encoded with flag 0
                // (Base64.DEFAULT) when present, and the new row id becomes contextId.
                var contextId = EventStore.findTransportContextId(database, arg3 as TransportContext) as Long?
                if (contextId == null) {

                    val contentValues = ContentValues()
                    contentValues.put("backend_name", (arg3 as TransportContext).backendName)
                    contentValues.put("priority", PriorityMapping.toValue((arg3 as TransportContext).priority))
                    contentValues.put("next_request_ms", 0)
                    if ((arg3 as TransportContext).extras != null) {
                        contentValues.put("extras", Base64.encodeToString((arg3 as TransportContext).extras, 0))
                    }
                    contextId = database.insert("transport_contexts", null, contentValues)
                }
                val payload = metadataResult.payload
                val length =  payload.bytes.size
                val maxBlobSize = eventStore.config.maxBlobBytesPerRow
                // Payloads of up to maxBlobBytesPerRow bytes are stored inline in the events row.
                // Larger ones store an empty inline payload with inline false and are written to
                // event_payloads instead.
                val isNormalPayload = length <= maxBlobSize
                // SQLiteDatabase.insert returns the new row id, or -1 on error, and that id keys
                // the chunk and metadata rows below.
                val insertedId: Long? = run {
                    val contentValues2 = ContentValues()
                    contentValues2.put("context_id", contextId)
                    contentValues2.put("transport_name", metadataResult.transportName)
                    contentValues2.put("timestamp_ms", metadataResult.timestampMs)
                    contentValues2.put("uptime_ms", metadataResult.uptimeMs)
                    contentValues2.put("payload_encoding", payload.encoding.name)
                    contentValues2.put("code", metadataResult.code)
                    contentValues2.put("num_attempts", 0)
                    contentValues2.put("inline", isNormalPayload)
                    contentValues2.put("payload", if (isNormalPayload) payload.bytes else ByteArray(0))
                    contentValues2.put("product_id", metadataResult.productId)
                    contentValues2.put("pseudonymous_id", metadataResult.pseudonymousId)
                    contentValues2.put("experiment_ids_clear_blob", metadataResult.experimentIdsClear)
                    contentValues2.put("experiment_ids_encrypted_blob", metadataResult.experimentIdsEncrypted)
                    database.insert("events", null, contentValues2)
                }
                if (!isNormalPayload) {
                    // 超出单行上限的负载按块拆分存储
                    val chunkCount: Int = Math.ceil(payload.bytes.size.toDouble() / maxBlobSize.toDouble()).toInt()
                    for (sequence in 1..chunkCount) {
                        val payloadBytes = payload.bytes
                        val insertedBlob: ByteArray =  payloadBytes.copyOfRange(
                            (sequence - 1) * maxBlobSize,
                            Math.min(sequence * maxBlobSize, payloadBytes.size)
                        )
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", insertedId)
                        contentValues3.put("sequence_num", sequence)
                        contentValues3.put("bytes", insertedBlob)
                        database.insert("event_payloads", null, contentValues3)
                    }
                }

                // Each metadata entry becomes one event_metadata row keyed by the new event id.
                for (entry in Collections.unmodifiableMap<String, String>(metadataResult.metadata).entries) {
                    val contentValues4 = ContentValues()
                    contentValues4.put("event_id", insertedId)
                    contentValues4.put("name", entry.key as String?)
                    contentValues4.put("value", entry.value as String?)
                    database.insert("event_metadata", null, contentValues4)
                }
                // The event id is the transaction result that execute checks with !!.
                insertedId
            }

            else -> {
                // Other kinds read a cursor of (name, reason code, count) rows. arg2 collects the
                // counts per name, and arg3 is the SnapshotHolder that is filled and then read
                // back.
                val cursor = input as Cursor
                val eventStore = arg1 as EventStore
                val droppedByName = arg2 as HashMap<String, ArrayList<DroppedEventCount?>?>
                while (cursor.moveToNext()) {
                    val name = cursor.getString(0)
                    val reasonCode: Int = cursor.getInt(1)
                    var reason: EventReason? = EventReason.REASON_UNKNOWN
                    // Codes 1–6 map to specific reasons. Code 0 and any unrecognized code leave
                    // REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = EventReason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            reason = EventReason.CACHE_FULL
                        } else if (reasonCode == 3) {
                            reason = EventReason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            reason = EventReason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            reason = EventReason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            reason = EventReason.SERVER_ERROR
                        } else {
                            g_2.s("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode)
                        }
                    }

                    val count = cursor.getLong(2)

                    // Counts are grouped by name, creating the list the first time a name appears.
                    // For example, rows (a,1,5) and (a,2,3) give a → [5 MESSAGE_TOO_OLD, 3
                    // CACHE_FULL].
                    if (!droppedByName.containsKey(name)) {
                        droppedByName.put(name, ArrayList<DroppedEventCount?>())
                    }
                    droppedByName[name]!!.add(DroppedEventCount(count, reason))
                }
                val snapshotHolder = arg3 as SnapshotHolder

                // One EventDropGroup per name is appended to the holder's dropGroups, and because
                // the map is a HashMap the groups come out in no fixed order.
                for (entry in droppedByName.entries) {
                    ArrayList<Any?>()
                    val eventDropGroup = EventDropGroup(entry.key, Collections.unmodifiableList(entry.value as ArrayList<Any?>?) )

                    (snapshotHolder.dropGroups as ArrayList<EventDropGroup?>).add(eventDropGroup)
                }
                val now = eventStore.clock.now()
                val stateDatabase = eventStore.database()
                // The last upload time is read in its own transaction, and
                // setTransactionSuccessful is reached only if the read completes. endTransaction
                // runs in every case, and the state pairs the stored time with the current clock
                // time.
                stateDatabase.beginTransaction()
                val globalState = try {
                    val stateCursor = stateDatabase.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val state = try {
                        stateCursor.moveToNext()
                        val lastUploadMs = stateCursor.getLong(0)
                        GlobalLogEventState(lastUploadMs, now)
                    } finally {
                        stateCursor.close()
                    }
                    stateDatabase.setTransactionSuccessful()
                    state
                } finally {
                    stateDatabase.endTransaction()
                }
                snapshotHolder.globalState = globalState

                // Size uses the same page_count × page_size measure as kind 3.
                val storageSize: Long =eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()*eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                snapshotHolder.storageInfo = LogStorageInfo(StorageLimits(storageSize, EventStoreConfig.DEFAULT.maxStorageBytes))
                // The returned snapshot is assembled from the holder fields just set, with
                // dropGroups wrapped as a read-only list.
                snapshotHolder.sourceName = eventStore.nameProvider.get() as String?

                LogEventSnapshot(snapshotHolder.globalState as GlobalLogEventState, Collections.unmodifiableList(snapshotHolder.dropGroups as ArrayList<EventDropGroup?>), snapshotHolder.storageInfo as LogStorageInfo, snapshotHolder.sourceName as String?)
            }
        }
    }

    /**
     * As a Continuation, arg1–arg3 must be a TaskCompletionSource, an AtomicBoolean and a
     * CancellationTokenSource. They are passed with the task to CrashlyticsTasks.a, and its result
     * is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsTasks.a(
            arg1 as TaskCompletionSource<Any?>,
            arg2 as AtomicBoolean,
            arg3 as CancellationTokenSource,
            task
        )
    }


}
