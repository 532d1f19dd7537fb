/*
 * Loads a bitmap from a URL on a plain background thread, turns it into a rounded or circular
 * drawable, and shows it on the main thread. loadImage shows the placeholder first and records the
 * requested URL in the view's tag.
 */
package hzy.app.networklibrary.util.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.net.URL
import valnorix.hzy.app.R

/**
 * context是未关闭的Activity
 */
fun contextIsActAndNoFinish(context: Context?): Boolean =
        context is Activity && !context.isFinishing && !context.isDestroyed

/**
 * 圆角图片，width、height大于0时缩放到该大小
 */
fun ImageView.setImageURLRound(url: String, radius: Int, isCenterCrop: Boolean, width: Int, height: Int, placeholder: Int) {
    if (isCenterCrop) {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    loadImage(url, placeholder) {
        // Scaling happens only when both sizes are positive, and it happens before rounding. The
        // radius therefore applies to the scaled bitmap's pixels.
        val bitmap = if (width > 0 && height > 0) Bitmap.createScaledBitmap(it, width, height, true) else it
        RoundedBitmapDrawableFactory.create(resources, bitmap).apply { cornerRadius = radius.toFloat() }
    }
}

/**
 * 圆形图片
 */
fun ImageView.setCircleImageUrl(url: String, placeholder: Int = R.drawable.default_placeholder_chatroom) {
    loadImage(url, placeholder) { RoundedBitmapDrawableFactory.create(resources, it).apply { isCircular = true } }
}

/**
 * 先显示占位图，在后台线程下载图片，完成后若控件未换成别的地址（列表复用），在主线程显示
 */
private fun ImageView.loadImage(url: String, placeholder: Int, toDrawable: (Bitmap) -> Drawable) {
    setImageResource(placeholder)
    // The tag marks the latest request. If a reused row asked for another URL, an older thread
    // that finishes later finds a different tag and drops its bitmap.
    tag = url
    if (url.isEmpty()) {
        return
    }
    Thread {
        val bitmap = try {
            // Any network or decode failure, or a null from decodeStream, leaves the placeholder
            // showing.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post {
                if (tag == url) {
                    setImageDrawable(toDrawable(bitmap))
                }
            }
        }
    }.start()
}
