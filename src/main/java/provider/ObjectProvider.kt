/*
 * A single class plays several unrelated roles. kind, set by the constructor used, decides what
 * source, extra and cache hold and which methods apply. The secondary constructors set kinds 0, 6,
 * 7, 8, 9 and 10, and other kinds come through the Int or primary constructor. Kind 0 serves
 * widget measuring. Kind 8 tracks layout info per activity under a lock. Kind 10 keeps one value
 * per thread. Keys in extra with values in source form a piecewise-linear curve that can be
 * integrated. Kinds 4 and 5 build runtime objects from factories, and build assembles a backend
 * descriptor. A method used on the wrong kind finds other types in the fields, and its casts can
 * throw.
 */
package provider

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.Choreographer
import androidx.appcompat.app.N_2
import androidx.window.layout.C_2
import androidx.window.layout.D_2
import androidx.window.layout.M
import app.ui.click.MentionHelper
import bind.WorkStarterFactory
import chain.ReceiverCallback
import di.InstanceSource
import entry.ResultEntry
import com.google.android.datatransport.Priority
import inject.SchedulerFactory
import sched.TaskScheduler
import solver.DimensionBehaviour
import solver.Widget
import solver.WidgetContainer
import store.EventStorage
import supply.StorageSource
import threadmap.ThreadValueTable
import threadmap.ThreadValueTables
import threads.MainThread
import transport.BackendContext
import transport.DeliveryRuntime
import work.JobScheduling
import work.ScheduleSettings
import work.UploadWorker
import work.UploadWorkerFactory
import work.WorkStarter
import java.util.ArrayList
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

// The meaning of source, extra and cache depends on kind.
class ObjectProvider(
    @JvmField var source: Any?,
    @JvmField var extra: Any?,
    @JvmField var cache: Any?,
    @JvmField var kind: Int
) : InstanceSource {

    /**
     * Only kind is set. The fields that a kind's methods cast without null checks must be assigned
     * before those methods run.
     */
    constructor(i: Int) : this(null, null, null, i)

    /**
     * Kind 10 starts with an empty thread table in source. The plain object in extra is the
     * monitor that setThreadValue synchronizes on, and cache holds the main thread's value.
     */
    constructor() : this(AtomicReference(ThreadValueTables.empty), Any(), null, 10)

    constructor(contentProvider: Context?, vmClass: LocationManager?) : this(
        contentProvider, vmClass, N_2(), 6
    )

    constructor(showDcDialog: WidgetContainer?) : this(ArrayList<Widget>(), Measure(), showDcDialog, 0)

    constructor(theme2: String?) : this(
        theme2, ReceiverCallback(14), null, 9
    ) {
        // cache starts as the same ReceiverCallback instance as extra, the head node that toString
        // walks from.
        cache = extra
    }

    constructor(bundle: MentionHelper?) : this(
        bundle,
        Choreographer.getInstance(),
        null,
        7
    ) {
        // a_2 receives this, so it is created only after the primary constructor has run.
        cache = androidx.dynamicanimation.animation.a_2(this)
    }

    /**
     * In kind 8, the lock guards the activity map that updateLayoutInfo compares against. Weak
     * keys let the map drop activities that are no longer referenced.
     */
    constructor(onConfigurationChanged: MentionHelper?, marker: Char) : this(
        onConfigurationChanged,
        ReentrantLock(),
        WeakHashMap<Activity, M>(),
        8
    )

    /**
     * Inserts a (key, value) pair, keeping the keys in extra sorted and source aligned with them.
     * For example, keys [0.0, 1.0] plus 0.5: binarySearch gives -2, the index becomes 1, and the
     * keys end up as [0.0, 0.5, 1.0].
     */
    fun insertPoint(key: Double, value: Float) {
        val size: Int = (source as FloatArray).size + 1
        // A key that is already present yields its own index, so the new pair goes before the
        // existing equal key.
        var index: Int = (extra as DoubleArray).binarySearch(key)
        if (index < 0) {
            index = -index - 1
        }
        extra = (extra as DoubleArray).copyOf(size)
        source = (source as FloatArray).copyOf(size) as Any
        // cache becomes a zero-filled array of the new length. evaluate reads its entries as the
        // area accumulated up to each key.
        cache = DoubleArray(size)
        val temp = extra as DoubleArray
        // Shifts the tail one slot right over the zero padding added by copyOf. When appending at
        // the last index, the copy length is 0.
        System.arraycopy(temp, index, temp, index + 1, size - index - 1)
        System.arraycopy(source as FloatArray, index, source as FloatArray, index + 1, size - index - 1)
        (extra as DoubleArray)[index] = key
        (source as FloatArray)[index] = value
    }

    /**
     * Creates a BackendContext from the name in source, the optional bytes in extra and the
     * Priority in cache, first checking the two required ones.
     */
    fun build(): BackendContext {
        var str = ""
        if (source as String? == null) {
            str = "$str backendName"
        }
        if (cache as Priority? == null) {
            str = "$str priority"
        }
        // With neither set, the message is "Missing required properties: backendName priority". A
        // null extra is accepted.
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        } else {
            return BackendContext(
                source as String,
                extra as ByteArray?,
                cache as Priority
            )
        }
    }

    /**
     * Clamps key to [0, 1] and returns the area under the curve from the first key up to key.
     */
    fun evaluate(key: Double): Double {
        var key = key
        if (key < 0.0) {
            key = 0.0
        } else if (key > 1.0) {
            key = 1.0
        }
        val index: Int = (extra as DoubleArray).binarySearch(key)
        // An exact hit on any key but the first returns 1.0, and an exact hit on the first key
        // falls through to 0.0.
        if (index > 0) {
            return 1.0
        }
        if (index != 0) {
            // index2 - 1 is the insertion point p, so the segment runs from key p-1 (t2, v2) to
            // key p (t1, v1).
            val index2 = -index
            val index3 = index2 - 1
            val v1: Float = (source as FloatArray)[index3]
            val v2: Float = (source as FloatArray)[index2 - 2]
            val t1: Double = (extra as DoubleArray)[index3]
            val t2: Double = (extra as DoubleArray)[index2 - 2]
            // m is the segment's slope, and the result is cache[p-1] plus the integral of v2 + m(t
            // - t2) from t2 to key. Example: keys [0, 1], values [2, 4], cache[0] = 0 and key 0.5
            // give p = 1, m = 2 and 0.25 + 1.0 = 1.25.
            val m = (v1 - v2) / (t1 - t2)
            return ((key * key - t2 * t2) * m) / 2.0 + ((key - t2) * (v2 - t2 * m) + (cache as DoubleArray)[index2 - 2])
        }
        return 0.0
    }

    fun evaluateWave(key: Double, value: Double): Double {
        // value shifts the phase in whole cycles, and 6.283185307179586 is 2π. An evaluate of 0.25
        // with value 0 gives sin(π/2) = 1.
        return Math.sin((evaluate(key) + value) * 6.283185307179586)
    }

    /**
     * Copies the widget's behaviours and sizes into the Measure record in extra, runs measure.b,
     * then copies the measured size and baseline back onto the widget. It returns whether a
     * further solver pass is needed.
     */
    fun measureWidget(paddingLeft: Int, measure: androidx.constraintlayout.widget.d_2, element: Widget): Boolean {
        val dimension = element.dimensionBehaviours
        val horizontal = dimension[0]
        // The Measure record is reused across calls, which is why strategy is reset to 0 before
        // returning.
        val measureStrategy = extra as Measure
        measureStrategy.horizontalBehaviour = horizontal
        measureStrategy.verticalBehaviour = dimension[1]
        measureStrategy.horizontalDimension = element.horizontalSize()
        measureStrategy.verticalDimension = element.verticalSize()
        measureStrategy.measuredNeedsSolverPass = false
        measureStrategy.strategy = paddingLeft
        var z: Boolean = measureStrategy.horizontalBehaviour === DimensionBehaviour.MATCH_CONSTRAINT
        var z2: Boolean = measureStrategy.verticalBehaviour === DimensionBehaviour.MATCH_CONSTRAINT
        // An axis qualifies only when it is MATCH_CONSTRAINT with a positive dimensionRatio. If
        // its matchConstraintDefaults entry is then 4, the measurer is told that axis is FIXED.
        if (z && element.dimensionRatio > 0.0f) {
            z = true
        } else {
            z = false
        }
        if (z2 && element.dimensionRatio > 0.0f) {
            z2 = true
        } else {
            z2 = false
        }
        val fixed = DimensionBehaviour.FIXED
        val constraintWidget = element.matchConstraintDefaults
        if (z && constraintWidget[0] == 4) {
            measureStrategy.horizontalBehaviour = fixed
        }
        if (z2 && constraintWidget[1] == 4) {
            measureStrategy.verticalBehaviour = fixed
        }
        measure.b(element, measureStrategy)
        element.setWidth(measureStrategy.measuredWidth)
        element.setHeight(measureStrategy.measuredHeight)
        element.hasBaseline = measureStrategy.measuredHasBaseline
        element.setBaselineDistance(measureStrategy.measuredBaseline)
        measureStrategy.strategy = 0
        return measureStrategy.measuredNeedsSolverPass
    }

    /**
     * Records new layout info for an activity and passes it to that activity's registered
     * callbacks, doing nothing when the info is unchanged.
     */
    fun updateLayoutInfo(activity: Activity, info: M) {
        val lock = extra as ReentrantLock
        lock.lock()
        val infoByActivity = cache as WeakHashMap<Activity, M>
        try {
            // The compare and the put both happen under the lock. Equal info returns early, so
            // callbacks only hear changes.
            if (info == infoByActivity[activity]) {
                return
            }
            infoByActivity.put(activity, info)
        } finally {
            lock.unlock()
        }
        // Callbacks run after the lock is released, over a copy-on-write list that can be iterated
        // while it changes. Only callbacks whose a is this activity get c set and the info
        // delivered.
        for (callback in ((source as MentionHelper).value as D_2).b as CopyOnWriteArrayList<C_2>) {
            if (callback.a != activity) {
                continue
            }
            callback.c = info
            callback.b.accept(info)
        }
    }

    /**
     * Stores value for the calling thread, to be read back by get under kinds other than 4 and 5.
     */
    fun setThreadValue(value: ResultEntry?) {
        val currentThreadId = Thread.currentThread().id
        // The main thread writes cache with no locking. Every other thread takes the monitor in
        // extra.
        if (currentThreadId == MainThread.mainThreadId) {
            cache = value
            return
        }
        synchronized(extra!!) {
            var valueTable = (source as AtomicReference<ThreadValueTable?>).get()
            val found = valueTable!!.indexOf(currentThreadId)
            // A thread already in the table has its slot overwritten in place. A new thread's
            // table comes from withEntry and is published through the AtomicReference.
            if (found >= 0) {
                valueTable.values[found] = value
            } else {
                valueTable = valueTable.withEntry(currentThreadId, value)
                (source as AtomicReference<ThreadValueTable?>).set(valueTable)
            }
        }
    }

    override fun get(): Any? {
        when (kind) {
            4 -> {
                // Kinds 4 and 5 build a new object from their factories on every call.
                val first = IndexedFactory(5)
                val second = IndexedFactory(4)
                val scheduler = (source as SchedulerFactory).get() as TaskScheduler?
                val worker = (extra as UploadWorkerFactory).get() as UploadWorker?
                val starter = (cache as WorkStarterFactory).get() as WorkStarter?
                return DeliveryRuntime(first, second, scheduler, worker, starter)
            }
            5 -> {
                val context = (source as MentionHelper).value as Context?
                val storage = (extra as StorageSource).get() as EventStorage?
                val settings = (cache as IndexedFactory).get() as ScheduleSettings?
                return JobScheduling(context, storage, settings)
            }
            else -> {
                // Every other kind reads the per-thread value: the main thread's comes from cache,
                // other threads' come from the table, and a thread with no entry gets null.
                val currentThreadId = Thread.currentThread().id
                val value: Any?
                if (currentThreadId == MainThread.mainThreadId) {
                    value = cache as ResultEntry?
                } else {
                    val valueTable = (source as AtomicReference<*>).get() as ThreadValueTable
                    val found = valueTable.indexOf(currentThreadId)
                    value = if (found >= 0) valueTable.values[found] else null
                }
                return value
            }
        }
    }

    fun setBackendName(name: String?) {
        // Null is rejected at once, whereas build reports a missing name only when it is called.
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        source = name
    }

    /**
     * Sets the widget's size, restoring its minimums around the change, then sets the optimization
     * level from sizeDependentWidgetsCount on the container in cache and updates its hierarchy.
     */
    fun applyChildSize(widget: WidgetContainer, sizeDependentWidgetsCount: Int, w: Int, h: Int) {
        val sizeDependentWidgetsMask = widget.minWidth
        val sizePerformedMask = widget.minHeight
        // The saved minimums are cleared while setWidth and setHeight run, then restored, with a
        // negative saved value coming back as 0.
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(w)
        widget.setHeight(h)
        if (sizeDependentWidgetsMask < 0) {
            widget.minWidth = 0
        } else {
            widget.minWidth = sizeDependentWidgetsMask
        }
        if (sizePerformedMask < 0) {
            widget.minHeight = 0
        } else {
            widget.minHeight = sizePerformedMask
        }
        val siblingsMeasurer = cache as WidgetContainer?
        siblingsMeasurer!!.optimizationLevel = sizeDependentWidgetsCount
        siblingsMeasurer.updateHierarchy()
    }

    /**
     * Rebuilds the list in source from the children that are MATCH_CONSTRAINT on either axis, then
     * flags the dependency graph as invalidated.
     */
    fun collectMatchConstraints(widget: WidgetContainer) {
        val matchConstraints = source as ArrayList<Widget>
        // Clearing first keeps repeated calls from piling up duplicates.
        matchConstraints.clear()
        val size = widget.children.size
        for (i in 0 until size) {
            val child = widget.children[i] as Widget
            val behaviours = child.dimensionBehaviours
            if (!(behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT)) {
                continue
            }
            matchConstraints.add(child)
        }
        widget.dependencyGraph.invalidated = true
    }

    override fun toString(): String {
        when (kind) {
            // Prints source, then the values of the chain that starts after the head in extra, for
            // example name{1, [2, 3]}.
            9 -> {
                val builder = StringBuilder(32)
                builder.append(source as String?)
                builder.append('{')
                var entry = (extra as ReceiverCallback).next as ReceiverCallback?
                var separator = ""
                while (entry != null) {
                    val value = entry.value
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in arrayOf lets deepToString format any array,
                        // primitive ones included. The outer brackets it adds are cut off.
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    entry = entry.next as ReceiverCallback?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            // Kind 12 prints the keys under pos and the values under period.
            12 -> return "pos =" + Arrays.toString(extra as DoubleArray?) + " period=" + Arrays.toString(source as FloatArray?)
            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ObjectProvider? = null
    }
}
