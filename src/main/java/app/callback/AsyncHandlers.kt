/*
 * Provides a main-thread coroutine dispatcher backed by an asynchronous Handler, whose messages
 * are not held back by sync barriers. The dispatcher is null if creating it throws.
 */
package app.callback

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher as HandlerWrapper
import kotlinx.coroutines.android.asCoroutineDispatcher

object AsyncHandlers {
    private val handlerWrapper: HandlerWrapper? = try {
        createAsyncHandler(Looper.getMainLooper()!!).asCoroutineDispatcher()
    } catch (th: Throwable) {
        null
    }

    @Volatile private var choreographer: Choreographer? = null

    @Suppress("DEPRECATION")
    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the createAsync factory is called by reflection. Older versions try the
        // constructor that takes an async flag set to true, and fall back to a plain Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        try {
            return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
    }

}
