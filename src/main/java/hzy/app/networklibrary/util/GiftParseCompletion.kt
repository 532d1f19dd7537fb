/*
 * Receives the parse result for a gift animation. If the activity is still usable, a successful
 * parse replaces whatever the SVGAImageView held and plays the new item from frame 0. A failure
 * removes the view from parentLayout and advances the shared cursor AppUtil.loadPosition so that
 * the next queued gift in AppUtil.mListLoadGift is loaded with svgaUrl.
 */
package hzy.app.networklibrary.util

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import hzy.app.networklibrary.util.image.contextIsActAndNoFinish

class GiftParseCompletion(private val activity: Activity,
                          private val svgaImageView: SVGAImageView,
                          private val parentLayout: FrameLayout?,
                          private val svgaUrl: String
                          ):SVGAParser.ParseCompletion{
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Stopping and clearing first means a previous animation on the same view is dropped
        // before the new item is set.
        if (contextIsActAndNoFinish(activity)){
            svgaImageView.stopAnimation(true)
            svgaImageView.clear()
            svgaImageView.setVideoItem(videoItem)
            svgaImageView.stepToFrame(0, true)
        }
    }

    override fun onError() {
        LogUtil.show("加载动画错误","SVGAImageView")
        try {
            // When no parent layout is given, a failure is only logged: the view is not touched
            // and the queue stays put.
            if (parentLayout!=null){
                svgaImageView.visibility=View.GONE
                svgaImageView.stopAnimation(true)
                svgaImageView.clear()
                parentLayout.removeView(svgaImageView)
                if (contextIsActAndNoFinish(activity)){
                    // skip the failed gift and play the next queued one
                    AppUtil.loadPosition++
                    if (AppUtil.loadPosition in 0..(AppUtil.mListLoadGift.size-1)) {
                        // The range check guards the list access. For example, a queue of two
                        // gifts with loadPosition at 1 becomes 2 after the increment, so no
                        // further load happens.
                        AppUtil.loadGiftAnimation(
                            activity,
                            svgaUrl,
                            AppUtil.mListLoadGift[AppUtil.loadPosition],
                            null,
                            parentLayout,
                            true
                        )
                    }

                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
