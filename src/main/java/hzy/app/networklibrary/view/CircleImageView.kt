/*
 * An ImageView that clips its drawing to a centered circle whose radius is half the shorter side.
 * For example, a 100 by 60 view gives center (50, 30) and radius 30.
 */
package hzy.app.networklibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 圆形显示的ImageView
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addCircle(width / 2F, height / 2F, minOf(width, height) / 2F, Path.Direction.CW)
        // The clip must come before super.onDraw to confine the image to the circle.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
