package valnorix.hzy.app

import android.widget.FrameLayout
import hzy.app.networklibrary.util.AppUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import valnorix.hzy.app.common.ViewPagerActivity

/**
 * The gift queue's example, not a test: in the app's activity it queues three gifts served from
 * 127.0.0.1, the second unreadable, plays them into the activity's FrameLayout and prints each gift
 * as it starts, then what the layout holds at the end.
 */
@RunWith(RobolectricTestRunner::class)
class GiftExample {

    @Test
    fun example() {
        val server = giftServer("/rocket.svga" to "{\"movie\":{\"fps\":20,\"frames\":30}}",
                "/broken.svga" to "not a gift", "/rose.svga" to "{\"movie\":{\"fps\":20,\"frames\":10}}")
        val activity = Robolectric.buildActivity(ViewPagerActivity::class.java).setup().get()
        val layout = activity.findViewById<FrameLayout>(R.id.container_layout)
        AppUtil.mListLoadGift.addAll(listOf("/rocket.svga", "/broken.svga", "/rose.svga").map { server.url(it).toString() })
        ShadowLog.stream = System.out
        AppUtil.loadGiftAnimation(activity, "", AppUtil.mListLoadGift[0], null, layout, true)
        waitUntil { AppUtil.loadPosition == AppUtil.mListLoadGift.size }
        ShadowLog.stream = null
        println("queue ended at loadPosition ${AppUtil.loadPosition} of ${AppUtil.mListLoadGift.size}; views left in the layout: ${layout.childCount}")
        server.shutdown()
    }
}
