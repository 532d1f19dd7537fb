package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import org.json.JSONObject

/**
 * Stand-in for the SVGA player library's parser. It reads only the animation's movie spec, a JSON
 * object {"movie": {"fps": N, "frames": N}}, from a URL or from the app's assets, off the main
 * thread, and answers on the main thread: onComplete, or onError when it can't be read.
 */
class SVGAParser(private val context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion) = decode(callback) { url.openStream() }

    fun decodeFromAssets(name: String, callback: ParseCompletion) = decode(callback) { context.assets.open(name) }

    private fun decode(callback: ParseCompletion, open: () -> InputStream) {
        Thread {
            val entity = try {
                val movie = JSONObject(open().use { String(it.readBytes(), Charsets.UTF_8) }).getJSONObject("movie")
                SVGAVideoEntity(movie.getInt("frames"), movie.getInt("fps"))
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (entity == null) callback.onError() else callback.onComplete(entity)
            }
        }.start()
    }
}
