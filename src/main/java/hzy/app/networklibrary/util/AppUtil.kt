/*
 * Holds formatting, click debouncing, search highlighting and gift animation helpers in one
 * singleton. For example, getFormatNumber(125600) formats 12.56 and gives "12.56w", while numbers
 * below 10000 stay plain. The gift queue is mListLoadGift together with loadPosition. This is
 * process-wide mutable state that the callbacks chosen by loadGiftAnimation are handed, and the
 * tests reset both before they start a chain. lastClickTime is also shared, so isFastClick
 * debounces across all callers at once.
 */
package hzy.app.networklibrary.util

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import hzy.app.networklibrary.base.Constant
import java.net.URL
import java.text.DecimalFormat

object AppUtil {

    /**
     * 排队播放的礼物动画，loadPosition为正在播放的位置
     */
    val mListLoadGift = ArrayList<String>()
    var loadPosition = 0

    private const val FAST_CLICK_TIME = 500L
    private var lastClickTime = 0L

    /**
     * 热度等数值，一万及以上以w为单位
     */
    fun getFormatNumber(number: Long): String =
            if (number < 10000) number.toString() else "${formatPrice(number / 10000.0)}w"

    /**
     * 最多两位小数，去掉末尾的0
     */
    fun formatPrice(price: Double): String = DecimalFormat("0.##").format(price)

    /**
     * 人民币金额，最多四位小数
     */
    fun formatPrice4WithRmb(price: Double): String = "¥" + DecimalFormat("0.####").format(price)

    /**
     * 两次点击间隔太短时返回true，这次点击不处理
     */
    fun isFastClick(): Boolean {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // window.
        val time = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 ms and 1300 ms are 300 ms apart, which is under 500, so the
        // second click is dropped. A dropped click does not move lastClickTime, so a further click
        // at 1600 ms passes.
        if (time - lastClickTime < FAST_CLICK_TIME) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * text中的search部分显示为colorRes的颜色
     */
    fun putStrSearch(context: Context, search: String, text: String, colorRes: Int): SpannableString {
        val spannableString = SpannableString(text)
        val start = text.indexOf(search)
        // indexOf("") returns 0, so the empty check prevents a zero-length span. Only the first
        // match is colored; for example, "128" in "关注：128" spans 3 to 6.
        if (search.isNotEmpty() && start >= 0) {
            spannableString.setSpan(ForegroundColorSpan(context.getColor(colorRes)), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * 播放礼物动画svgaUrl（网络地址，或assets中的文件名），lastSvgaUrl为上一个播放的礼物。
     * 没有svgaImageView时在parentLayout中新加一个，isChain时播放完接着播放mListLoadGift的下一个。
     */
    fun loadGiftAnimation(activity: Activity, lastSvgaUrl: String, svgaUrl: String, svgaImageView: SVGAImageView?,
                          parentLayout: FrameLayout?, isChain: Boolean) {
        LogUtil.show("loadGiftAnimation:$svgaUrl last:$lastSvgaUrl", "SVGAImageView")
        // A view passed in by the caller keeps its place and gets GiftSvgaCallback. Otherwise a
        // new view is added to parentLayout, which must then be non-null. In that case isChain
        // chooses ChainGiftSvgaCallback, which is given svgaUrl, over LayoutGiftSvgaCallback.
        val imageView = svgaImageView ?: SVGAImageView(activity)
        imageView.callback = if (svgaImageView != null) GiftSvgaCallback(imageView, activity) else {
            parentLayout!!.addView(imageView)
            if (isChain) ChainGiftSvgaCallback(imageView, parentLayout, activity, svgaUrl)
            else LayoutGiftSvgaCallback(imageView, parentLayout, activity)
        }
        val parser = SVGAParser(activity)
        // Addresses with the OSS prefix are downloaded; any other string is read as an assets file
        // name.
        if (svgaUrl.startsWith(Constant.URL_IMAGE_LOAD_OSS)) {
            parser.decodeFromURL(URL(svgaUrl), GiftParseCompletion(activity, imageView, parentLayout, svgaUrl))
        } else {
            parser.decodeFromAssets(svgaUrl, AssetsGiftParseCompletion(activity, imageView, parentLayout, svgaUrl))
        }
    }
}
