package hzy.app.networklibrary.basbean

/**
 * 聊天室信息
 */
class DataInfoBean {
    var chatRoomId = ""
    var thirdId = ""
    var name = ""
    var avatarUrl = ""
    var password = ""
    var chatRoomType = 0//5个人
    var chatRoomTypeName = ""
    var status = 0//1直播中；我创建的：0审核中
    var heatValue = 0L//热度
    var avatarList: ArrayList<String>? = null//房间成员头像
    var gz = 0//关注
    var zx = 0//在线
    var fw = 0//访问
    var jrsy = 0//今日收益 积分
    var jrsyRmb = 0.0//今日收益 元
    private var zcrbl = 0F//主持人比例

    fun getZcrbl(): Float = zcrbl
}
