/*
 * Drives AppUtil's gift queue against a local gift server. The ViewPagerActivity is started
 * without extras, so container_layout holds no fragment and its child count counts only gift
 * views. play resets mListLoadGift and loadPosition before it starts a chain. finishedGifts counts
 * onFinished lines logged under the tag SVGAImageView.
 */
package hzy.app.networklibrary.util

import android.os.Looper
import android.widget.FrameLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import valnorix.hzy.app.R
import valnorix.hzy.app.common.ViewPagerActivity
import valnorix.hzy.app.giftServer
import valnorix.hzy.app.waitUntil

@RunWith(RobolectricTestRunner::class)
class GiftQueueTest {

    /**
     * A short movie of 5 frames at 10 fps. /long.svga has 3 frames at 1 fps, so it is still
     * playing when the activity finishes.
     */
    private val gift = "{\"movie\":{\"fps\":10,\"frames\":5}}"
    private val server = giftServer("/a.svga" to gift, "/bad.svga" to "not a gift", "/c.svga" to gift,
            "/long.svga" to "{\"movie\":{\"fps\":1,\"frames\":3}}")
    private lateinit var activity: ViewPagerActivity
    private lateinit var layout: FrameLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ViewPagerActivity::class.java).setup().get()
        layout = activity.findViewById(R.id.container_layout)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun url(path: String) = server.url(path).toString()

    private fun play(vararg gifts: String) {
        AppUtil.mListLoadGift.clear()
        AppUtil.mListLoadGift.addAll(gifts)
        AppUtil.loadPosition = 0
        AppUtil.loadGiftAnimation(activity, "", gifts[0], null, layout, true)
    }

    private fun finishedGifts() = ShadowLog.getLogsForTag("SVGAImageView").count { it.msg.contains("onFinished") }

    @Test
    fun queuedGiftsPlayInOrderSkippingTheUnreadableOne() {
        play(url("/a.svga"), url("/bad.svga"), url("/c.svga"))
        // A loadPosition of 3 means the chain has stepped past all three entries. That includes
        // the unreadable one, which is requested but never finishes.
        waitUntil { AppUtil.loadPosition == 3 }

        assertEquals(listOf("/a.svga", "/bad.svga", "/c.svga"), List(3) { server.takeRequest().path })
        assertEquals(2, finishedGifts())
        assertEquals(0, layout.childCount)
    }

    @Test
    fun finishingTheActivityStopsTheGiftAndEndsTheChain() {
        play(url("/long.svga"), url("/a.svga"))
        waitUntil { server.requestCount == 1 }
        // The pause gives the background parse time to finish before idling the main looper starts
        // playback.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        activity.finish()
        // Ten seconds of looper time pass after finish. In that time the chain must not advance,
        // request the second gift or remove the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(0, AppUtil.loadPosition)
        assertEquals(1, server.requestCount)
        assertEquals(0, finishedGifts())
        assertEquals(1, layout.childCount)
    }

    @Test
    fun giftNamedByAMissingAssetIsSkippedToTheNext() {
        // A name without the URL prefix is read from assets. The missing file is skipped, so only
        // the second gift reaches the server.
        play("gift/none.svga", url("/a.svga"))
        waitUntil { AppUtil.loadPosition == 2 }

        assertEquals(1, server.requestCount)
        assertEquals(1, finishedGifts())
        assertEquals(0, layout.childCount)
    }
}
