/*
 * Opens each "my chat rooms" mode through ViewPagerActivity against a local ChatRoomServer and
 * checks what the rows show. The checks cover room order per mode, formatted numbers and spans,
 * which parts each room state shows or hides, where detail and subsidy taps lead, and the toast
 * for a refused token. setUp signs user 1001 in against the server, so each openMine call loads
 * live data.
 */
package valnorix.hzy.app.chatroom

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatroomserver.ChatRoomServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valnorix.hzy.app.R
import valnorix.hzy.app.common.ViewPagerActivity
import valnorix.hzy.app.openMine
import valnorix.hzy.app.recyclerView
import valnorix.hzy.app.rows
import valnorix.hzy.app.signIn
import valnorix.hzy.app.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChatRoomListMineFragmentTest {

    private val server = ChatRoomServer()

    @Before
    fun setUp() {
        signIn(server.start())
    }

    @After
    fun tearDown() {
        server.server.shutdown()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the visibility constant rather than a boolean, so GONE and INVISIBLE can be told
     * apart.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility

    @Test
    fun eachModeListsTheUsersRoomsAsBound() {
        // Each call opens a fresh activity and lays out every row, so the names come back for all
        // rooms in server order.
        val names = { type: Int -> rows(openMine(type)).map { it.text(R.id.name_text_bot) } }
        assertEquals(listOf("深夜电台", "周末派对"), names(ViewPagerActivity.TYPE_WO_GUANZHUDE))
        assertEquals(listOf("新开的房间", "我的小屋", "音乐男神"), names(ViewPagerActivity.TYPE_WO_CHUANGJIANDE))
        assertEquals(listOf("深夜电台", "新开的房间", "音乐男神"), names(ViewPagerActivity.TYPE_WO_ZHUCHIDE))

        val row = rows(openMine(ViewPagerActivity.TYPE_WO_ZHUCHIDE))[0]
        assertEquals("ID:880501", row.text(R.id.content_text_bot))
        // Heat of ten thousand or more is shown in w units through getFormatNumber, with at most
        // two decimals.
        assertEquals("12.56w", row.text(R.id.redu_tip_text_bot))
        assertEquals("电台交友", row.text(R.id.kind_type_text_bot))
        assertEquals("35%", row.text(R.id.fangjian_butie_text))
        // Income shows yuan with up to four decimals and points in parentheses.
        assertEquals("今日收益¥12.5(1250积分)", row.text(R.id.jinrishouyi_tip_text))
        assertEquals("在线：36", row.text(R.id.zaixian_num_tip_text))
        val follow = row.findViewById<TextView>(R.id.guanzhu_num_tip_text).text as Spanned
        assertEquals("关注：128", follow.toString())
        // putStrSearch colors only the count, so exactly one span must cover "128", and it must be
        // gray_3.
        val span = follow.getSpans(0, follow.length, ForegroundColorSpan::class.java).single()
        assertEquals("128", follow.substring(follow.getSpanStart(span), follow.getSpanEnd(span)))
        assertEquals(row.context.getColor(R.color.gray_3), span.foregroundColor)
        // The room has three avatars, so the nested avatar list holds three items.
        assertEquals(3, row.findViewById<RecyclerView>(R.id.recycler_view_person_bot).adapter!!.itemCount)
    }

    @Test
    fun followedRoomsShowLiveStateLockAndTypeName() {
        // The followed list holds a live room and a not-live room, in that order.
        val (live, notLive) = rows(openMine(ViewPagerActivity.TYPE_WO_GUANZHUDE))
        assertEquals("直播中", live.text(R.id.zhibozhong_tip_text))
        assertEquals(live.context.getColor(R.color.main_color), live.findViewById<TextView>(R.id.zhibozhong_tip_text).currentTextColor)
        assertEquals(View.VISIBLE, live.shown(R.id.fangjian_suo_tip_img_bot))
        assertEquals(View.VISIBLE, live.shown(R.id.kind_type_text_bot))
        assertEquals("未开播", notLive.text(R.id.zhibozhong_tip_text))
        assertEquals(live.context.getColor(R.color.gray_9), notLive.findViewById<TextView>(R.id.zhibozhong_tip_text).currentTextColor)
        assertEquals(View.GONE, notLive.shown(R.id.fangjian_suo_tip_img_bot))
        assertEquals(View.GONE, notLive.shown(R.id.kind_type_text_bot))
        // Followed rooms hide the parts used for created rooms and show heat in redu_tip_text_bot2
        // instead.
        for (row in listOf(live, notLive)) {
            listOf(R.id.redu_tip_text_bot, R.id.chatroom_type_top_view, R.id.guanzhu_tip_view_layout,
                    R.id.fangjian_mingxi_text, R.id.fangjian_butie_text, R.id.shenhezhong_tip_text)
                    .forEach { assertEquals(View.GONE, row.shown(it)) }
            assertEquals(View.VISIBLE, row.shown(R.id.redu_tip_text_bot2))
        }
        // 9800 is below ten thousand, so it stays a plain number.
        assertEquals("9800", notLive.text(R.id.redu_tip_text_bot2))
    }

    @Test
    fun createdRoomsUnderReviewAndOfType5HideTheirParts() {
        // Created rooms come back in server order: one under review, one of type 5 and one open.
        val (review, personal, open) = rows(openMine(ViewPagerActivity.TYPE_WO_CHUANGJIANDE))
        assertEquals(View.VISIBLE, review.shown(R.id.shenhezhong_tip_text))
        listOf(R.id.guanzhu_tip_view_layout, R.id.fangjian_mingxi_text, R.id.fangjian_butie_text, R.id.redu_tip_text_bot)
                .forEach { assertEquals(View.GONE, review.shown(it)) }
        assertEquals(View.GONE, personal.shown(R.id.jinrishouyi_tip_text))
        // For the type 5 room, detail and subsidy are INVISIBLE rather than GONE, so they are
        // hidden but still take their space in the row.
        assertEquals(View.INVISIBLE, personal.shown(R.id.fangjian_mingxi_text))
        assertEquals(View.INVISIBLE, personal.shown(R.id.fangjian_butie_text))
        listOf(R.id.guanzhu_tip_view_layout, R.id.fangjian_mingxi_text, R.id.fangjian_butie_text, R.id.jinrishouyi_tip_text)
                .forEach { assertEquals(View.VISIBLE, open.shown(it)) }
        assertEquals(View.GONE, open.shown(R.id.shenhezhong_tip_text))
        assertEquals("房间补贴", open.text(R.id.fangjian_butie_text))
        // 45.6789 keeps all four decimals, which is the most formatPrice4WithRmb allows.
        assertEquals("今日收益¥45.6789(4567积分)", open.text(R.id.jinrishouyi_tip_text))
    }

    @Test
    fun detailAndSubsidyTapsOpenTheRoomsPageOnce() {
        fun tap(row: View, id: Int): Pair<Int, String>? {
            // Advancing the clock by one second clears the 500 ms isFastClick window left by any
            // earlier tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            row.findViewById<View>(id).performClick()
            // Returns null when the tap started no activity.
            val intent = shadowOf(row.context as ViewPagerActivity).nextStartedActivity ?: return null
            return intent.getIntExtra(ViewPagerActivity.ENTRY_TYPE, 0) to intent.getStringExtra(ViewPagerActivity.ENTRY_ID)!!
        }
        val created = rows(openMine(ViewPagerActivity.TYPE_WO_CHUANGJIANDE))[2]
        // In the created list, detail opens entry type 38 and subsidy opens 40, both with the room
        // id. In the hosted list, subsidy does nothing and detail opens 43.
        assertEquals(38 to "505", tap(created, R.id.fangjian_mingxi_text))
        assertEquals(40 to "505", tap(created, R.id.fangjian_butie_text))
        val hosted = rows(openMine(ViewPagerActivity.TYPE_WO_ZHUCHIDE))[2]
        assertNull(tap(hosted, R.id.fangjian_butie_text))
        assertEquals(43 to "505", tap(hosted, R.id.fangjian_mingxi_text))
        // a second tap right after the first is dropped
        hosted.findViewById<View>(R.id.fangjian_mingxi_text).performClick()
        // No idleFor comes before that click, so no clock time passed since the previous tap.
        assertNull(shadowOf(hosted.context as ViewPagerActivity).nextStartedActivity)
    }

    @Test
    fun refusedTokenShowsTheMessageAndNoRooms() {
        signIn("127.0.0.1:${server.server.port}", token = "token-unknown")
        // waitForRooms is off because this list never fills.
        val activity = openMine(ViewPagerActivity.TYPE_WO_GUANZHUDE, waitForRooms = false)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the HttpException message for the 401.
        assertEquals("HTTP 401 Client Error", ShadowToast.getTextOfLatestToast())
        assertEquals(0, recyclerView(activity).adapter!!.itemCount)
    }
}
