package valnorix.hzy.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatroomserver.ChatRoomServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valnorix.hzy.app.common.ViewPagerActivity

/**
 * The app's start here, not a test (the default test run leaves it out): under Robolectric it starts
 * the server stand-in on 127.0.0.1, signs user 1001 in with the local server setting pointing at it,
 * opens "my chat rooms" in each mode through ViewPagerActivity.newInstance and prints each list.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = ChatRoomServer()
        signIn(server.start())
        for ((type, title) in listOf(ViewPagerActivity.TYPE_WO_GUANZHUDE to "我关注的",
                ViewPagerActivity.TYPE_WO_CHUANGJIANDE to "我创建的", ViewPagerActivity.TYPE_WO_ZHUCHIDE to "我主持的")) {
            println("== $title")
            rows(openMine(type)).forEach { println(describe(it)) }
        }
        server.server.shutdown()
    }

    private fun describe(row: View): String {
        fun shown(id: Int) = row.findViewById<View>(id).isShown
        fun text(id: Int) = if (shown(id)) row.findViewById<TextView>(id).text.toString() else ""
        val tags = listOf(R.id.zhibozhong_tip_text, R.id.kind_type_text_bot, R.id.shenhezhong_tip_text,
                R.id.fangjian_mingxi_text, R.id.fangjian_butie_text).map(::text).filter(String::isNotEmpty)
        val lock = if (shown(R.id.fangjian_suo_tip_img_bot)) "[锁] " else ""
        val avatars = row.findViewById<RecyclerView>(R.id.recycler_view_person_bot).adapter!!.itemCount
        return "${text(R.id.name_text_bot)} $lock${text(R.id.content_text_bot)} 热度${text(R.id.redu_tip_text_bot)}${text(R.id.redu_tip_text_bot2)}" +
                " | ${text(R.id.guanzhu_num_tip_text)} ${text(R.id.zaixian_num_tip_text)} ${text(R.id.fangwen_num_tip_text)}" +
                " | $tags | ${text(R.id.jinrishouyi_tip_text)} | 头像$avatars"
    }
}
