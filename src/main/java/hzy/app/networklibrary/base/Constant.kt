/*
 * Holds app-wide fixed values in one singleton object: media directory prefixes, default animation
 * and image URLs, numeric codes for payment, likes, gifts, notifications, review status, uploads
 * and account screen entry modes, plus input ranges for profile fields. Most members are
 * compile-time constants, which Kotlin inlines where they are used, so changing one means
 * rebuilding every module that reads it. The few members declared with var can be reassigned at
 * run time, and the new value is seen by every reader in the process. Codes are plain Ints grouped
 * by comment, and several groups reuse the same numbers, so a code only has meaning together with
 * the field or request it belongs to.
 */
package hzy.app.networklibrary.base

object Constant {

    /**
     * Holds only a scheme prefix, not a full address.
     */
    const val URL_IMAGE_LOAD_OSS = "http"
    const val URL_WX_LOGO = "thirdwx.qlogo.cn"

    /**
     * 应用目录
     */
    val DIR_IMG = "android/image"
    /**
     * These directory prefixes are plain val, not const, so they are read through the object
     * instead of being inlined. They are relative paths with no leading or trailing slash, so
     * callers must add separators when joining them.
     */
    val DIR_VOD = "android/video"
    val DIR_AUDIO = "android/audio"

    const val DEFAULT_LIANAI_CHENGBAO_SVGA_URL = "http://media-two.example/webStorage/web_17149827515781990.svga"
    const val DEFAULT_XINGQIU_SVGA_URL = "http://media-two.example/webStorage/web_17120374538996828.svga"
    const val DEFAULT_HEAD_URL = "http://media-one.example/webStorage/web_17158626939596816.png"

    /**客服电话*/
    var KEFU_PHONE = "0000-00000000"
    const val URL_BAODENG_GIF = "http://media-one.example/webStorage/web_17158630491375190.gif"
    const val URL_CAIQUAN_GIF = "http://media-one.example/webStorage/web_17158630319625906.gif"
    const val URL_TOUZI_GIF = "http://media-one.example/webStorage/web_1715863062885861.gif"

    /**
     * The YAOQING_* amounts are mutable Doubles with defaults. Any code that reassigns one changes
     * it for every later reader, and nothing here synchronizes those writes.
     */
    var YAOQING_JINBI_SHOUYI = 88.00;
    /**
     *邀请获取的礼物收益
     */
    var YAOQING_LIWU_SHOUYI = 15.00;
    /**
     * 邀请获取的邀请充值收益
     */
    var YAOQING_CHONGZHI_SHOUYI = 12.00;


    var YAOQING_SHARE_URL = ""

    const val TX_SDKAPPID = 0


    //////////////////////////////////////////////////////
    //用户信息参数值设定
    //////////////////////////////////////////////////////
    const val SHENGAO_MIN = 100F
    const val SHENGAO_MAX = 200F
    const val AGE_MIN = 16F
    const val AGE_MAX = 70F
    const val TIZHONG_MIN = 30F
    const val TIZHONG_MAX = 150F
    const val DISTANCE_MIN = 1F
    const val DISTANCE_MAX = 300F
    const val FENSHU_MIN = 1F
    const val FENSHU_MAX = 100F

    //////////////////////////////////////////////////////
    //支付类型
    //////////////////////////////////////////////////////
    const val ZHIFU_TYPE_WX = 1                //微信
    /**
     * Payment codes start at 1, so 0 is not a payment type here.
     */
    const val ZHIFU_TYPE_ZFB = 2                //支付宝
    const val ZHIFU_TYPE_JIFEN = 3            //积分支付
    const val ZHIFU_TYPE_YUE = 4                //余额支付


    //////////////////////////////////////////////////////
    //收藏类型
    //////////////////////////////////////////////////////
    const val COLLECT_TYPE_VOD = 0                //视频

    //////////////////////////////////////////////////////
    //点赞类型
    //////////////////////////////////////////////////////
    const val LIKE_TYPE_VOD = 0                //点赞视频
    /**
     * The like codes 0 and 1 overlap with COLLECT_TYPE_VOD, which is also 0, so the request type
     * decides which meaning applies.
     */
    const val LIKE_TYPE_COMMENT = 1            //点赞评论

    //////////////////////////////////////////////////////
    //礼物分类id
    //////////////////////////////////////////////////////
    const val CATEGORY_ID_LIWU_NORMAL = 13        //普通礼物
    /**
     * Gift category ids are not contiguous (12, 13, 17), so they cannot be derived from an index
     * or position.
     */
    const val CATEGORY_ID_LIWU_BAOXIANG = 12    //宝箱礼物
    const val CATEGORY_ID_LIWU_BEIBAO = 17      //背包礼物

    /**
     * 青铜开宝箱
     */
    @JvmField
    val GIFT_ID_QINGTONGBAOXIANG = 119
    @JvmField
    val GIFT_ID_QINGTONGBAOXIANG_BAOGUO = 79
    @JvmField
    val GIFT_ID_BAIYINBAOXIANG = 120
    @JvmField
    val GIFT_ID_BAIYINBAOXIANG_BAOGUO = 80
    @JvmField
    val GIFT_ID_HUANGJINBAOXIANG = 121
    @JvmField
    val GIFT_ID_HUANGJINBAOXIANG_BAOGUO = 81

    //////////////////////////////////////////////////////
    //星级
    //////////////////////////////////////////////////////

    const val XINGJI_JINXING_1 = 1        //金星
    /**
     * Star levels run 1..5, and the numeric suffix in each name equals its value.
     */
    const val XINGJI_MUXING_2 = 2        //木星
    const val XINGJI_SHUIXING_3 = 3        //水星
    const val XINGJI_HUOXING_4 = 4        //火星
    const val XINGJI_TUXING_5 = 5        //土星


    //////////////////////////////////////////////////////
    //小道具
    //////////////////////////////////////////////////////
    const val TYPE_DAOJU_CAIQUAN = 1    //石头剪刀布
    /**
     * Prop types run 1..4 with no zero value.
     */
    const val TYPE_DAOJU_TOUZI = 2        //摇骰子
    const val TYPE_DAOJU_BAODENG = 3    //喊报灯
    const val TYPE_DAOJU_BIAOQING = 4    //表情

    //////////////////////////////////////////////////////
    //结果
    //////////////////////////////////////////////////////
    const val TYPE_RESULT_ONE = 1
    const val TYPE_RESULT_TWO = 2
    const val TYPE_RESULT_THREE = 3
    const val TYPE_RESULT_FOUR = 4
    const val TYPE_RESULT_FIVE = 5

    const val TYPE_RESULT_SIX = 6
    /**
     * JIANDAO, SHITOU and BU reuse 1..3, the same numbers as TYPE_RESULT_ONE..THREE. A result of 2
     * therefore reads as TWO or as SHITOU, so the prop type that produced it must be known to tell
     * them apart.
     */
    const val TYPE_RESULT_JIANDAO = 1    //剪刀手
    const val TYPE_RESULT_SHITOU = 2    //石头
    const val TYPE_RESULT_BU = 3        //布


    //////////////////////////////////////////////////////
    //邀约类型
    //////////////////////////////////////////////////////
    const val YAOYUE_TYPE_LIAOTIAN = 0        //聊天
    /**
     * Invitation codes run 0..2, so 0 is a real type here and not an unset marker.
     */
    const val YAOYUE_TYPE_YUEJIAN = 1        //约见
    const val YAOYUE_TYPE_BENXIAN = 2        //奔现

    //////////////////////////////////////////////////////
    //会员类型
    //////////////////////////////////////////////////////
    const val VIP_TYPE_BAIYINI = 1
    /**
     * Membership codes run 1..3, so 0 matches none of them.
     */
    const val VIP_TYPE_HUANGJIN = 2
    const val VIP_TYPE_HEIKA = 3


    //////////////////////////////////////////////////////
    //推送action类型
    //////////////////////////////////////////////////////
    const val ACTION_JPUSH = 0        //极光推送

    /**
     * These string keys name the action type and its message fields wherever an action is passed
     * as key/value data.
     */
    const val KEY_ACTION_TYPE = "action"    //action 类型
    const val KEY_ACTION_MESSAGE = "actionmessage"
    const val KEY_ACTION_MESSAGE_TYPE = "actionmessagetype"

    //////////////////////////////////////////////////////
    //通知
    //////////////////////////////////////////////////////
    const val NOTIFY_ENTITY_TYPE_PINGLUN = 100            //评论
    /**
     * Both comment codes are 100, while the other NOTIFY_TYPE codes are single digits with gaps
     * (0, 1, 3, 5), so range checks cannot separate the groups.
     */
    const val NOTIFY_ENTITY_TYPE_HUIFU = 101                //回复

    const val NOTIFY_TYPE_SYS = 0                        //系统通知
    const val NOTIFY_TYPE_LIWU = 1                        //礼物通知
    const val NOTIFY_TYPE_PINGLUN = 100                    //评论通知
    const val NOTIFY_TYPE_DIANZAN = 3                    //点赞通知
    const val NOTIFY_TYPE_SHOUCANG = 5                    //收藏通知

    //////////////////////////////////////////////////////
    //用户信息类型
    //////////////////////////////////////////////////////
    const val USER_INFO_TYPE_DANSHEN = 0                //单身
    const val USER_INFO_TYPE_HONGNIANG = 1                //红娘

    /**
     * 验证码，0注册 1绑定手机号 2忘记密码 3登录
     */
    const val CODE_REGISTER = 0 //注册
    /**
     * The values follow the order listed in the comment above, 0 to 3.
     */
    const val CODE_BIND_PHONE = 1//绑定手机号
    const val CODE_FORGET_PWD = 2//忘记密码
    const val CODE_LOGIN = 3//登录

    /**
     * 账号页面分发方式
     */
    const val ENTRY_TYPE_LOGIN_BY_CODE = 1//验证码登录
    /**
     * Entry modes run 1..9 without gaps, including ENTRY_TYPE_INPUT_CODE_ZHUXIAO below.
     */
    const val ENTRY_TYPE_LOGIN_BY_PWD = 2//密码登录
    const val ENTRY_TYPE_REGISTER = 3//注册
    const val ENTRY_TYPE_UPDATE_PWD = 4//忘记密码
    const val ENTRY_TYPE_BIND_PHONE = 5//验证码登录后，需要绑定手机号
    const val ENTRY_TYPE_BIND_PHONE_UPDATE = 6//未绑定手机号的情况下 再绑定手机号
    const val ENTRY_TYPE_SET_BASE_INFO = 7//绑定手机号 设置基础信息
    const val ENTRY_TYPE_INPUT_CODE = 8//输入验证码

    const val ENTRY_TYPE_INPUT_CODE_ZHUXIAO = 9//账号注销


    /**头像是否支持gif*/
    const val HEADER_PHOTO_GIF = false


    /**推送action，重新加载svga布局*/
    const val REFRESH_SVGA_VIEW = "refreshSVGAView"
    /**
     * Declared as Long so it can be passed straight to APIs that take a Long delay.
     */
    const val SVGA_LOAD_DELAY_TIME = 1000L

    //////////////////////////////////////////////////////
    //支付状态
    //////////////////////////////////////////////////////
    const val PAY_STATUS_WEIZHIFU = 0
    /**
     * Only two payment states exist, 0 and 1.
     */
    const val PAY_STATUS_YIZHIFU = 1


    //////////////////////////////////////////////////////
    //处理类型
    //////////////////////////////////////////////////////
    const val DEAL_TYPE_TO_NORMAL = 1
    /**
     * Handling codes are 1 and 2, with no zero value.
     */
    const val DEAL_TYPE_TO_FINISH_ALL = 2

    //////////////////////////////////////////////////////
    //大家都在聊频道  类型与房间绑定
    //////////////////////////////////////////////////////
    const val CHATROOM_TYPE_PAIDUI_NVSHEN = 1//派对女神
    /**
     * Chat room types run 1..6, and each type is bound to a room as the section comment says.
     */
    const val CHATROOM_TYPE_DIANTAI_JIAOYOU = 2//电台交友
    const val CHATROOM_TYPE_YINYUE_NANSHEN = 3//音乐男神
    const val CHATROOM_TYPE_JIAOYOU_XIANGQIN = 4//交友相亲
    const val CHATROOM_TYPE_GEREN = 5//个人
    const val CHATROOM_TYPE_LIANAIXINGQIU = 6//恋爱星球


    //////////////////////////////////////////////////////
    //系统通知
    //////////////////////////////////////////////////////
    const val SYS_NOTIFY_TYPE_JUBAO = 3
    /**
     * System notice codes are sparse (3, 5, 6, 7), so they cannot be used as array indexes.
     */
    const val SYS_NOTIFY_TYPE_XIAZAI = 5
    const val SYS_NOTIFY_TYPE_XITONG = 6
    const val SYS_NOTIFY_TYPE_GUANFANG = 7

    //////////////////////////////////////////////////////
    //审核状态
    //////////////////////////////////////////////////////
    const val SHENHE_STATUS_ZHONG = 0//审核中
    /**
     * Review states run 0..4, so 0 is an active state and not a default.
     */
    const val SHENHE_STATUS_TONGGUO = 1//通过
    const val SHENHE_STATUS_JUJUE = 2//拒绝
    const val SHENHE_STATUS_WEIHUIFU = 3//未回复
    const val SHENHE_STATUS_XIAJIA = 4//下架
    /*类型及类别 0举报类型 1征稿要求类型 2征稿拒绝类型 3话题问答 4语录视频 5自剪视频 6红娘寄语*/
    const val KIND_TYPE_JUBAO_TYPE = 0
    /**
     * Kind codes run 0..6 in the order the comment above lists them.
     */
    const val KIND_TYPE_ZHENGGAO_YAOQIU_TYPE = 1
    const val KIND_TYPE_ZHENGGAO_JUJUE_TYPE = 2
    const val KIND_TYPE_HUATI_WENDA = 3
    const val KIND_TYPE_YULU_SHIPIN = 4
    const val KIND_TYPE_ZIJIAN_SHIPIN = 5
    const val KIND_TYPE_HONGNIANGJIYU = 6
    //////////////////////////////////////////////////////
    //上传视频对象 0话题问答 1语录视频 2自剪视频
    //////////////////////////////////////////////////////
    const val UPLOAD_VOD_OBJECT_TYPE_HUATI_WENDA = 0
    /**
     * Upload object codes equal the matching KIND_TYPE code minus 3: HUATI_WENDA 3→0, YULU_SHIPIN
     * 4→1, ZIJIAN_SHIPIN 5→2. Converting between the two sets needs that offset.
     */
    const val UPLOAD_VOD_OBJECT_TYPE_YULU_SHIPIN = 1
    const val UPLOAD_VOD_OBJECT_TYPE_ZIJIAN_SHIPIN = 2
    //////////////////////////////////////////////////////
    //上传视频类型 0口播 1形象陪约
    //////////////////////////////////////////////////////
    const val UPLOAD_VOD_TYPE_KOUBO = 0
    /**
     * Only two upload kinds exist, 0 and 1.
     */
    const val UPLOAD_VOD_TYPE_XINGXIANG_PEIYUE = 1

}
