/*
 * Binds chat room rows in a RecyclerView list, with each row's layout depending on which list the
 * owning fragment is showing. A full bind goes through the base adapter into initView, which reads
 * the item from the constructor's list by position and fills every field of the row. A bind with
 * payloads does not rebuild the row; it only checks the position and logs the payloads. The
 * fragment is asked which list mode applies (isFromWoGuanzhude, isFromWochuangjiande,
 * isFromWoZhuchide), and the fragment also builds the nested avatar list in each row.
 */
package valnorix.hzy.app.chatroom

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import hzy.app.networklibrary.adapter.BaseRecyclerAdapter
import hzy.app.networklibrary.base.Constant
import hzy.app.networklibrary.basbean.DataInfoBean
import hzy.app.networklibrary.util.AppUtil
import hzy.app.networklibrary.util.LogUtil
import hzy.app.networklibrary.util.MainViewHolder
import hzy.app.networklibrary.util.image.setCircleImageUrl
import hzy.app.networklibrary.util.image.setImageURLRound
import hzy.app.networklibrary.view.CircleImageView
import hzy.app.networklibrary.view.TextViewApp

import valnorix.hzy.app.R
import valnorix.hzy.app.common.ViewPagerActivity

/**
 * Rows are read from list, not from data passed to the base adapter, so the caller must keep list
 * in step with the adapter's positions; radius is the corner radius for the room cover image.
 */
class ChatRoomListMineAdapter(private val fragment: ChatRoomListMineFragment, private val list: ArrayList<DataInfoBean>, private val radius: Int, layoutId: Int, data: MutableList<DataInfoBean>)
    : BaseRecyclerAdapter<DataInfoBean>(layoutId, data) {


    /**
     * Every holder is a MainViewHolder, which lets the type check in initView pass for every row
     * this adapter creates.
     */
    override fun getViewHolder(view: View): RecyclerView.ViewHolder {
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        LogUtil.show("payloads:${payloads.size}  position:${position} ", "onBindViewHolder")
        // With no payloads the row is rebuilt in full; a non-empty payload list takes the partial
        // path below.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {// 增量更新
            val realPosition = getRealPosition(holder);// ***重要
            // Returns early when the holder's adapter position falls outside list, for example -1
            // for a holder that has been detached, so no index is read out of range.
            if (realPosition<0||realPosition>list.size-1){
                return;
            }
            val item = list[position]
            item.let {
                // Each payload is only logged here; no view is changed on this path.
                for (payloadsItem in payloads) {
                    LogUtil.show("payloadsItem:${payloadsItem}", "onBindViewHolder")
                }
            }
        }
    }

    override fun initView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            val itemView = holder.itemView
            // The getter is shared by all three list modes, so every branch below sets each view's
            // visibility itself; otherwise a recycled row would keep the state left by the row it
            // showed before.
            val item = list[position]
            itemView.findViewById<LinearLayout>(R.id.content_info_layout_list).visibility = View.VISIBLE
            // Loads the room avatar with the adapter's radius and uses the chat room placeholder
            // while loading or on failure.
            itemView.findViewById<CircleImageView>(R.id.content_image_bot).setImageURLRound(item.avatarUrl, radius, true, 0, 0, R.drawable.default_placeholder_chatroom)
            itemView.findViewById<TextViewApp>(R.id.name_text_bot).text = item.name
            itemView.findViewById<TextViewApp>(R.id.content_text_bot).text = "ID:${item.thirdId}"
            // The lock icon shows only when the room has a non-empty password; a null password
            // counts as empty.
            itemView.findViewById<ImageView>(R.id.fangjian_suo_tip_img_bot).visibility = if (item.password.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<TextViewApp>(R.id.kind_type_text_bot).text = item.chatRoomTypeName
            itemView.findViewById<TextViewApp>(R.id.kind_type_text_bot).visibility = if (item.chatRoomTypeName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The same formatted heat value goes into two text views, and the branches below
            // choose which of them is shown.
            itemView.findViewById<TextViewApp>(R.id.redu_tip_text_bot).text = AppUtil.getFormatNumber(item.heatValue)
            itemView.findViewById<TextViewApp>(R.id.redu_tip_text_bot2).text = AppUtil.getFormatNumber(item.heatValue)
            // The owner icon is hidden but still gets the avatar loaded into it.
            itemView.findViewById<CircleImageView>(R.id.fangzhu_head_icon_img_bot).visibility = View.GONE
            itemView.findViewById<CircleImageView>(R.id.fangzhu_head_icon_img_bot).setCircleImageUrl(item.avatarUrl)
            // The double-bang throws a NullPointerException if avatarList is null, so the server
            // data must always carry it.
            fragment.initMainPersonRecyclerAdapter(itemView.findViewById<RecyclerView>(R.id.recycler_view_person_bot), item.avatarList!!, item)
            itemView.findViewById<TextViewApp>(R.id.shenhezhong_tip_text).visibility = View.GONE
            // Visible by default; the personal room type check further down hides it again.
            itemView.findViewById<TextViewApp>(R.id.jinrishouyi_tip_text).visibility = View.VISIBLE
            if (fragment.isFromWoGuanzhude()) {
                itemView.findViewById<LinearLayout>(R.id.header_tip_info_layout).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.chatroom_type_top_view).visibility = View.GONE
                itemView.findViewById<View>(R.id.chatroom_type_bot_view).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.guanzhu_tip_view).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.guanzhu_tip_view_layout).visibility = View.GONE
                itemView.findViewById<TextViewApp>(R.id.fangjian_mingxi_text).visibility = View.GONE
                itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).visibility = View.GONE
                itemView.findViewById<TextViewApp>(R.id.redu_tip_text_bot).visibility = View.GONE
                itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).visibility = View.VISIBLE
                // In this mode a status of 1 selects the first label, main color and its
                // background; any other value falls to the grey label.
                if (item.status == 1) {
                    itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).text = "直播中"
                    itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).setBackgroundResource(R.drawable.fangjian_zhibozhong_tip_bg)
                    itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).setTextColor(itemView.resources.getColor(R.color.main_color))
                } else {
                    itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).text = "未开播"
                    itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).setBackgroundResource(R.drawable.fangjian_weizhibo_tip_bg)
                    itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).setTextColor(itemView.resources.getColor(R.color.gray_9))
                }

            } else {
                itemView.findViewById<TextViewApp>(R.id.zhibozhong_tip_text).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.header_tip_info_layout).visibility = View.GONE
                itemView.findViewById<View>(R.id.chatroom_type_top_view).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.chatroom_type_bot_view).visibility = View.GONE
                itemView.findViewById<View>(R.id.guanzhu_tip_view).visibility = View.VISIBLE
                if (fragment.isFromWochuangjiande()) {//我创建的
                    // Opens the ViewPagerActivity page with code 40 for this room, after a
                    // fast-click check drops repeated taps.
                    itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).setOnClickListener {
                        if (AppUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        ViewPagerActivity.newInstance(fragment.mContext, 40, item.chatRoomId)
                    }
                    // All five views here depend on the same status test: while status equals
                    // SHENHE_STATUS_ZHONG only the pending label shows, and otherwise the follow
                    // layout, both action texts and the heat text show.
                    itemView.findViewById<TextViewApp>(R.id.shenhezhong_tip_text).visibility = if (item.status == Constant.SHENHE_STATUS_ZHONG) View.VISIBLE else View.GONE
                    itemView.findViewById<LinearLayout>(R.id.guanzhu_tip_view_layout).visibility = if (item.status == Constant.SHENHE_STATUS_ZHONG) View.GONE else View.VISIBLE
                    itemView.findViewById<TextViewApp>(R.id.fangjian_mingxi_text).visibility = if (item.status == Constant.SHENHE_STATUS_ZHONG) View.GONE else View.VISIBLE
                    itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).visibility = if (item.status == Constant.SHENHE_STATUS_ZHONG) View.GONE else View.VISIBLE
                    itemView.findViewById<TextViewApp>(R.id.redu_tip_text_bot).visibility = if (item.status == Constant.SHENHE_STATUS_ZHONG) View.GONE else View.VISIBLE
                    // Runs after the status lines, so for CHATROOM_TYPE_GEREN rooms it overrides
                    // them; INVISIBLE keeps the two texts' layout space while hiding them.
                    if (item.chatRoomType==Constant.CHATROOM_TYPE_GEREN) {
                        itemView.findViewById<TextViewApp>(R.id.jinrishouyi_tip_text).visibility =View.GONE
                        itemView.findViewById<TextViewApp>(R.id.fangjian_mingxi_text).visibility =View.INVISIBLE
                        itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).visibility =View.INVISIBLE
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.guanzhu_tip_view_layout).visibility = View.VISIBLE
                    itemView.findViewById<TextViewApp>(R.id.fangjian_mingxi_text).visibility = View.VISIBLE
                    itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).visibility = View.VISIBLE
                    // The empty listener replaces any listener left by an earlier bind in the
                    // other mode, so a tap does nothing here.
                    itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).setOnClickListener {

                    }
                    // Multiplies the ratio by 100 to show it as a percent; for example, 0.25
                    // becomes 25, which formatPrice formats before the percent sign is added.
                    itemView.findViewById<TextViewApp>(R.id.fangjian_butie_text).text = "${AppUtil.formatPrice((100 * item.getZcrbl()).toDouble())}%"
                    itemView.findViewById<TextViewApp>(R.id.redu_tip_text_bot).visibility = View.VISIBLE
                }
            }

            // Set in every mode; in the followed-rooms mode this text is GONE, so the listener has
            // no visible effect there.
            itemView.findViewById<TextViewApp>(R.id.fangjian_mingxi_text).setOnClickListener {
                if (AppUtil.isFastClick()) {
                    return@setOnClickListener
                }
                // Picks page code 43 for the isFromWoZhuchide list and 38 for every other list,
                // both keyed by the room's chatRoomId.
                if (fragment.isFromWoZhuchide()) {
                    ViewPagerActivity.newInstance(fragment.mContext, 43, item.chatRoomId)
                } else
                    ViewPagerActivity.newInstance(fragment.mContext, 38, item.chatRoomId)
            }
            // Each of these three count lines passes the number alone, the full label that
            // contains it, and a color resource to putStrSearch.
            itemView.findViewById<TextViewApp>(R.id.guanzhu_num_tip_text).text = AppUtil.putStrSearch(fragment.mContext, item.gz.toString(), "关注：${item.gz}", R.color.gray_3)
            itemView.findViewById<TextViewApp>(R.id.zaixian_num_tip_text).text = AppUtil.putStrSearch(fragment.mContext, item.zx.toString(), "在线：${item.zx}", R.color.gray_3)
            itemView.findViewById<TextViewApp>(R.id.fangwen_num_tip_text).text = AppUtil.putStrSearch(fragment.mContext, item.fw.toString(), "访问：${item.fw}", R.color.gray_3)
            // Today's earnings line joins jrsyRmb, formatted with the currency helper, and jrsy,
            // formatted as a plain price in the bracketed points part.
            itemView.findViewById<TextViewApp>(R.id.jinrishouyi_tip_text).text = "今日收益${AppUtil.formatPrice4WithRmb(item.jrsyRmb)}(${AppUtil.formatPrice(item.jrsy.toDouble())}积分)"

        }
    }

}
