/*
 * Builds an async Handler on the main looper through the reflective factory below and keeps it in
 * a file-level context, which stays null if creation throws.
 */
package app.compat3

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

private val mainHandlerContext: AsyncHandlerContext? = runCatching {
    AsyncHandlerContext(createAsyncHandler(Looper.getMainLooper()), false)
}.getOrNull()

// Handler.createAsync is looked up reflectively
fun createAsyncHandler(looper: Looper): Handler =
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
