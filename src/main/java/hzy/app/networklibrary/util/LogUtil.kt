/*
 * Sends messages to Logcat only while the compile-time DEBUG flag is true.
 */
package hzy.app.networklibrary.util

import android.util.Log

object LogUtil {

    /**
     * 调试模式：输出日志，可连接本地服务器
     */
    const val DEBUG = true

    fun show(msg: String, tag: String) {
        if (DEBUG) {
            Log.d(tag, msg)
        }
    }
}
