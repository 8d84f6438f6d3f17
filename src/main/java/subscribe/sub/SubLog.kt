package subscribe.sub

import android.util.Log

/**
 * The subscription framework's debug log.
 */
object SubLog {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
