package hzy.app.networklibrary.base

import hzy.app.networklibrary.basbean.DataInfoBean
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * 接口
 */
interface API {

    /**
     * 我的聊天室列表 type：0我关注的 1我创建的 2我主持的
     */
    @GET("chatRoom/mineList")
    fun chatRoomListMine(@Query("type") type: Int): Observable<ArrayList<DataInfoBean>>
}
