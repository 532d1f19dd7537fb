/*
 * Shows one of the user's chat room lists. newInstance stores the mode in the arguments, and
 * onCreateView reads it, builds the list over mList and requests that mode's rooms. When the rooms
 * arrive, they replace mList's contents. The row adapter is handed this fragment, mList and an 8
 * dp radius in pixels.
 */
package valnorix.hzy.app.chatroom

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hzy.app.networklibrary.adapter.BaseRecyclerAdapter
import hzy.app.networklibrary.base.HttpClient
import hzy.app.networklibrary.basbean.DataInfoBean
import hzy.app.networklibrary.util.MainViewHolder
import hzy.app.networklibrary.util.image.setCircleImageUrl
import hzy.app.networklibrary.view.CircleImageView
import rx.schedulers.Schedulers
import valnorix.hzy.app.R

/**
 * 我的聊天室，mode：0我关注的 1我创建的 2我主持的
 */
class ChatRoomListMineFragment : Fragment() {

    private val mList = ArrayList<DataInfoBean>()
    private var mode = 0

    /**
     * This is valid only while the fragment is attached, because activity is null otherwise.
     */
    val mContext: Activity
        get() = activity

    fun isFromWoGuanzhude() = mode == 0

    fun isFromWochuangjiande() = mode == 1

    fun isFromWoZhuchide() = mode == 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must come from newInstance; without arguments this read fails.
        mode = arguments.getInt(MODE)
        val recyclerView = inflater.inflate(R.layout.fragment_chatroom_list_mine, container, false) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Converts 8 dp to pixels; for example, a density of 2.0 gives 16.
        val radius = (8 * resources.displayMetrics.density).toInt()
        val adapter = ChatRoomListMineAdapter(this, mList, radius, R.layout.item_chatroom_list_mine, mList)
        recyclerView.adapter = adapter
        // Results are posted through the RecyclerView's handler, so mList and the adapter change
        // on the main thread. Errors show their message, such as "HTTP 401 Client Error" for a
        // refused token.
        HttpClient.create().chatRoomListMine(mode)
                .observeOn(Schedulers.from { recyclerView.post(it) })
                .subscribe({
                    // Clearing first makes the result replace the list rather than add to it. The
                    // adapter is notified because the list changed outside it.
                    mList.clear()
                    mList.addAll(it)
                    adapter.notifyDataSetChanged()
                }, {
                    Toast.makeText(mContext, it.message, Toast.LENGTH_SHORT).show()
                })
        return recyclerView
    }

    /**
     * 房间成员头像
     */
    fun initMainPersonRecyclerAdapter(recyclerView: RecyclerView, avatarList: ArrayList<String>, item: DataInfoBean) {
        // A reused row keeps its layout manager, so the manager is set only once per RecyclerView.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
        // The item layout's root must be a CircleImageView, because initView casts itemView to it.
        recyclerView.adapter = object : BaseRecyclerAdapter<String>(R.layout.item_chatroom_person, avatarList) {
            override fun getViewHolder(view: View): RecyclerView.ViewHolder = MainViewHolder(view)

            override fun initView(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as CircleImageView).setCircleImageUrl(avatarList[position])
            }
        }
    }

    companion object {
        private const val MODE = "mode"

        fun newInstance(mode: Int) = ChatRoomListMineFragment().apply {
            arguments = Bundle().apply { putInt(MODE, mode) }
        }
    }
}
