package app.debugtools

/*
 * Moved aside from ResponseDispatcher: the cases the shrinker had merged into that lambda from
 * library code (the Lottie pull-to-refresh layout's resume, window's Version number packing, DataStore's active-file registration, Room's
 * statement creation). Nothing in the app constructs these cases; they stay out of the build
 * (tools/sources-exclude.txt, README).
 */

import androidx.room.b0_2
import app.state.TripleIdKey
import store.ActiveFileRegistry
import store.DataStoreHolder
import java.io.File
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import com.tt.tosport.component.LottieSwipeRefreshLayout

/**
 * Runs one of several cases chosen by caseId. target must have the type that case casts it to, or
 * a ClassCastException is thrown.
 */
class ResponseDispatcherInternals(val target: Any, val caseId: Int) : Lambda<Any?>(
    0
), Function0<Any?> {

    override fun invoke(): Any? {
        // Any caseId other than 7, 8 and 27 falls through to the createNewStatement branch, so
        // target must then be a b0_2.
        return when (caseId) {
            7 -> {
                LottieSwipeRefreshLayout.getLottieAnimationView(target as LottieSwipeRefreshLayout).resumeAnimation()
            }
            8 -> {
                // Packs three ids into one number: first in bits 64 and up, second in 32..63,
                // third in 0..31. For (1, 2, 3) the value is 2^64 + 2·2^32 + 3.
                val key = target as TripleIdKey
                // A negative part sign-extends and, through or, sets the bits above it, so
                // distinct keys stay distinct only while second and third are non-negative.
                BigInteger.valueOf(key.first.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(key.second.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(key.third.toLong()))
            }
            // Returns the produced file, but only after its absolute path has been registered.
            27 -> {
                // Registration happens under the registry lock so two holders racing for the same
                // path cannot both pass the check.
                val file = (target as DataStoreHolder).produceFile.invoke() as File
                val absolutePath = file.absolutePath
                val registry: ActiveFileRegistry = DataStoreHolder.activeFileRegistry
                synchronized(registry.activeFilesLock) {
                    // Paths are compared as absolute strings, so two relative paths naming one
                    // file are caught, but symlinked aliases are not.
                    check(!registry.activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    // The path stays registered after this returns; a second holder for it throws
                    // IllegalStateException until it is removed.
                    registry.activeFiles.add(absolutePath)
                }
                // This line is reached only when the path was not registered before, because the
                // check above throws otherwise.
                file
            }
            else -> b0_2.`_access$createNewStatement`(target as b0_2)
        }
    }
}
