/*
 * Builds the Retrofit service used for HTTP calls and works out the REST and WebSocket addresses.
 * create() calls the private get(), which builds a new Gson, OkHttpClient and Retrofit each time,
 * so every call returns a separate API instance with its own connection pool. The base address is
 * fixed when get() runs. The header values, by contrast, are read again by the interceptor on
 * every request, so a new token reaches the next request without calling create() again. Only
 * debug builds with the local-server flag set use the host stored in user settings; every other
 * case uses the fixed remote addresses.
 */
package hzy.app.networklibrary.base

import android.content.pm.PackageManager
import android.os.Build

import com.google.gson.GsonBuilder

import hzy.app.networklibrary.util.LogUtil
import hzy.app.networklibrary.util.getFirstResumeApp
import hzy.app.networklibrary.util.getHttpHostLocal
import hzy.app.networklibrary.util.getHttpUrlLocal
import hzy.app.networklibrary.util.getToken
//Context的getUserId()（系统用户）优先于同名扩展函数，这里用别名调用扩展函数
import hzy.app.networklibrary.util.getUserId as getLoginUserId

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import rx.schedulers.Schedulers

/**
 * 网络框架
 *
 * 封装网络框架：OKhttp+Retrofit+Rxjava。
 * 通过HttpClient得到Api实例后，直接进行接口调用。
 */

object HttpClient {

    /**
     * 请求头本地化字段
     */
    const val LANGUAGE_KEY = "Accept-Language"
    /**
     * 请求头版本字段
     */
    const val VERSION_KEY = "android_version"
    const val DEVICE_TYPE_KEY = "deviceType"//设备类型 1Android
    const val DEVICE_NAME_KEY = "equipmentName"//设备名 品牌 设备型号 系统版本
    const val JPUSH_REGISTRATION_KEY = "registrationId"//用户注册id


    /**
     * 请求头Token字段
     */
    const val TOKEY_KEY = "watermelon_talk_token"

    /**
     * The key getters just return the constants above. The *Value getters do the real work, and
     * the interceptor calls each of them on every request.
     */
    val tokenKey: String
        get() = TOKEY_KEY

    /**
     * Read from stored login state on each access, so a login or logout changes the header on the
     * very next request.
     */
    val tokenValue: String
        get() = App.instance().getToken()

    val versionKey: String
        get() = VERSION_KEY

    val versionValue: String
        /**
         * If the package lookup throws, the exception leaves the interceptor and that request
         * fails.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        get() = App.instance().packageManager.getPackageInfo(App.instance().packageName, 0).versionCode.toString()

    val deviceTypeKey: String
        get() = DEVICE_TYPE_KEY

    val deviceTypeValue: String
        get() = "1"

    val deviceNameKey: String
        get() = DEVICE_NAME_KEY

    /**
     * Fields are joined with single spaces. For example, brand X, model Y and release 13 give "X Y
     * Android 13".
     */
    val deviceNameValue: String
        get() = Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE

    val jpushKey: String
        get() = JPUSH_REGISTRATION_KEY

    val jpushValue: String
        get() {
            if (isAllowLoadSdk) {
            }
            return ""
        }

    val isAllowLoadSdk: Boolean
        //首次进入程序时不加载sdk
        get() = !App.instance().getFirstResumeApp()

    /**
     * The local address is used only when LogUtil.DEBUG and the stored local flag are both true; a
     * release build with the flag set still gets baseURLNetWork. The value is read once per get(),
     * so changing the flag needs a new create().
     */
    val baseUrl: String
        get() = if (LogUtil.DEBUG && App.instance().getHttpUrlLocal()) baseURLLocal else baseURLNetWork


    /**
     * Each call returns a new API instance. A caller holding an older instance keeps that
     * instance's base URL.
     */
    fun create(): API {

        return get()
    }

    /**
     * The remote bases end in a slash, so the room id and user id can be appended directly. The
     * local variants are getters that re-read hostLocal on every access.
     */
    private const val URLWebSocket = "wss://203.0.113.10:1000/privateLetterWebSocket/"
    private const val URLWebSocketChatRoom = "wss://203.0.113.10:1000/chatRoomWebSocket/"
    private val URLWebSocketLocal get() = "ws://$hostLocal/privateLetterWebSocket/"
    private val URLWebSocketChatRoomLocal get() = "ws://$hostLocal/chatRoomWebSocket/"

    val webSocketUrl: String
        get() {
            // The DEBUG-remote branch and the release branch build the same string; only DEBUG
            // with the local flag picks URLWebSocketLocal. For user id 42, the result is the
            // chosen base followed by 42. Every access logs the full URL.
            var URLWebSocketReal = ""
            if (LogUtil.DEBUG) {
                if (App.instance().getHttpUrlLocal()) {
                    URLWebSocketReal = URLWebSocketLocal + App.instance().getLoginUserId()
                    LogUtil.show("URLWebSocket:$URLWebSocketReal", "WebSocketUtil")
                } else {
                    URLWebSocketReal = URLWebSocket + App.instance().getLoginUserId()
                    LogUtil.show("URLWebSocket:$URLWebSocketReal", "WebSocketUtil")
                }
            } else {
                URLWebSocketReal = URLWebSocket + App.instance().getLoginUserId()
                LogUtil.show("URLWebSocket:$URLWebSocketReal", "WebSocketUtil")
            }
            return URLWebSocketReal
        }

    fun getWebSocketChatRoomUrl(chatRoomId: String): String {
        // The room id comes before the user id, separated by one slash. Room "7" and user 42 give
        // the chosen base followed by "7/42".
        var URLWebSocketReal = ""
        if (LogUtil.DEBUG) {
            if (App.instance().getHttpUrlLocal()) {
                URLWebSocketReal = URLWebSocketChatRoomLocal + chatRoomId + "/" + App.instance().getLoginUserId()
                LogUtil.show("URLWebSocket:$URLWebSocketReal", "WebSocketUtil")
            } else {
                URLWebSocketReal = URLWebSocketChatRoom + chatRoomId + "/" + App.instance().getLoginUserId()
                LogUtil.show("URLWebSocket:$URLWebSocketReal", "WebSocketUtil")
            }
        } else {
            URLWebSocketReal = URLWebSocketChatRoom + chatRoomId + "/" + App.instance().getLoginUserId()
            LogUtil.show("URLWebSocket:$URLWebSocketReal", "WebSocketUtil")
        }
        return URLWebSocketReal
    }

    //基础路由
    private const val baseURLNetWork = "https://203.0.113.10:1000/"
    /**
     * Ends in a slash, which Retrofit requires of a base URL. It is rebuilt from hostLocal on each
     * read.
     */
    private val baseURLLocal get() = "http://$hostLocal/"

    //本地服务器地址 host:port，用户设置中可改
    private const val HOST_LOCAL = "203.0.113.20:1000"
    /**
     * HOST_LOCAL is passed to getHttpHostLocal, whose result supplies the host:port for every
     * local REST and WebSocket address.
     */
    private val hostLocal: String
        get() = App.instance().getHttpHostLocal(HOST_LOCAL)

    /**
     * 连接/读超时时间
     */
    const val CONNECT_TIME_OUT: Long = 20

    /**
     * Both timeouts are applied in seconds through TimeUnit.SECONDS in get(), so a connect or a
     * single read may wait up to 20 seconds.
     */
    const val READ_TIME_OUT: Long = 20


    /**
     * 创建API实例
     */
    private fun get(): API {

        // This Gson, with NullStringToEmptyAdapterFactory registered, is handed to
        // CustomGsonConverterFactory, so response conversion goes through both.
        val gson = GsonBuilder().registerTypeAdapterFactory(NullStringToEmptyAdapterFactory()).create()

        // Interceptors run in the order they are added. The header interceptor runs first and the
        // logging one second, so logged requests already carry the added headers. The pool keeps
        // at most 5 idle connections, each closed after 20 seconds unused.
        val retrofit = Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder()
                        .connectionPool(ConnectionPool(5, 20L, TimeUnit.SECONDS))//连接池
                        .addInterceptor { chain ->
                            val oldRequest = chain.request()

                            // 添加新的参数
                            val newRequest =
                                    oldRequest.newBuilder()
                                            .addHeader(tokenKey, tokenValue)
                                            .addHeader(versionKey, versionValue)
                                            .addHeader(deviceTypeKey, deviceTypeValue)
                                            .addHeader(deviceNameKey, deviceNameValue)
                                            .addHeader(jpushKey, jpushValue)
                                            .method(oldRequest.method(), oldRequest.body())
                                            .build()

                            // addHeader appends rather than replaces. method() reapplies the
                            // original method and body, so POST bodies pass through unchanged.
                            chain.proceed(newRequest)
                        }
                        .addInterceptor(BaseHttpLoggingInterceptor(object : BaseHttpLoggingInterceptor.Logger {
                            // Each message from the logging interceptor goes to LogUtil with the
                            // tag HttpClient.
                            override fun log(message: String) {
                                LogUtil.show(message, "HttpClient")
                            }
                        }).setLevel(BaseHttpLoggingInterceptor.Level.BODY))
                        .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)//连接超时
                        .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)//读数据超时
                        .build())
                .addConverterFactory(CustomGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()

        // The RxJava adapter subscribes each call on Schedulers.io(), so network work runs off the
        // caller's thread. Results also arrive on an io thread unless the caller applies
        // observeOn.
        return retrofit.create(API::class.java)
    }
}
