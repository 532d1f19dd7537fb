/*
 * Hosts one page chosen by the entryType extra. Only the three "my chat rooms" types map to a
 * fragment, and the id extra is not read here.
 */
package valnorix.hzy.app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import valnorix.hzy.app.R
import valnorix.hzy.app.chatroom.ChatRoomListMineFragment

/**
 * 按entryType显示对应页面
 */
class ViewPagerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_pager)
        // indexOf turns 35, 36 and 37 into modes 0, 1 and 2. Any other type, or no extra at all
        // (0), gives -1 and leaves container_layout empty, which the gift tests rely on.
        val mode = intArrayOf(TYPE_WO_GUANZHUDE, TYPE_WO_CHUANGJIANDE, TYPE_WO_ZHUCHIDE).indexOf(intent.getIntExtra(ENTRY_TYPE, 0))
        // On recreation the fragment manager restores the fragment itself, so the fragment is
        // added only on a fresh start.
        if (mode >= 0 && savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container_layout, ChatRoomListMineFragment.newInstance(mode))
                    .commit()
        }
    }

    companion object {
        const val ENTRY_TYPE = "entryType"
        const val ENTRY_ID = "id"

        /**
         * 我的聊天室：我关注的、我创建的、我主持的
         */
        const val TYPE_WO_GUANZHUDE = 35
        const val TYPE_WO_CHUANGJIANDE = 36
        const val TYPE_WO_ZHUCHIDE = 37

        fun newInstance(context: Context, type: Int, id: String) {
            context.startActivity(Intent(context, ViewPagerActivity::class.java)
                    .putExtra(ENTRY_TYPE, type)
                    .putExtra(ENTRY_ID, id))
        }
    }
}
