/*
 * Checks HttpClient against a local ChatRoomServer. setUp starts the server and signs user 1001 in
 * with the local-server setting pointing at its host, and tearDown shuts it down. The tests cover
 * the room list's path, headers and parsing, a refused token reaching onError, and the WebSocket
 * and base URLs with the local setting on and off.
 */
package hzy.app.networklibrary.base

import android.os.Build
import hzy.app.networklibrary.util.KEY_HTTP_URL_LOCAL
import hzy.app.networklibrary.util.SP_NAME
import chatroomserver.ChatRoomServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.HttpException
import valnorix.hzy.app.signIn

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private val server = ChatRoomServer()
    private lateinit var host: String

    @Before
    fun setUp() {
        host = server.start()
        signIn(host)
    }

    @After
    fun tearDown() {
        server.server.shutdown()
    }

    @Test
    fun listCallReachesTheLocalServerWithTheHeaders() {
        var thread = ""
        // toBlocking waits for the first emission, so the assertions below see a finished request.
        // doOnNext records which thread delivered that emission.
        val rooms = HttpClient.create().chatRoomListMine(0)
                .doOnNext { thread = Thread.currentThread().name }
                .toBlocking().first()

        val request = server.server.takeRequest()
        assertEquals("/chatRoom/mineList?type=0", request.path)
        assertEquals("token-1001", request.getHeader("watermelon_talk_token"))
        assertEquals("3", request.getHeader("android_version"))
        assertEquals("1", request.getHeader("deviceType"))
        assertEquals("${Build.BRAND} ${Build.MODEL} Android ${Build.VERSION.RELEASE}", request.getHeader("equipmentName"))
        assertEquals("", request.getHeader("registrationId"))
        // The call is expected to run on RxJava's io scheduler, whose threads are named
        // RxIoScheduler-n.
        assertTrue(thread, thread.startsWith("RxIoScheduler"))
        assertEquals(listOf("深夜电台", "周末派对"), rooms.map { it.name })
        // null strings in the server's JSON are read as ""
        assertEquals("", rooms[1].password)
        assertEquals("", rooms[1].chatRoomTypeName)
        // The response body, including thirdId, is expected in the log under the tag HttpClient.
        assertTrue(ShadowLog.getLogsForTag("HttpClient").any { it.msg.contains("\"thirdId\":\"880501\"") })
    }

    @Test
    fun refusedTokenReachesOnError() {
        signIn(host, token = "token-unknown")
        // Nothing blocks here, so a latch waits up to ten seconds for onError to arrive from the
        // background thread.
        val done = CountDownLatch(1)
        var error: Throwable? = null
        HttpClient.create().chatRoomListMine(0).subscribe({}, {
            error = it
            done.countDown()
        })

        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Retrofit reports the server's 401 as an HttpException.
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun webSocketAddressesEndInTheUserAndRoom() {
        assertEquals("ws://$host/privateLetterWebSocket/1001", HttpClient.webSocketUrl)
        assertEquals("ws://$host/chatRoomWebSocket/501/1001", HttpClient.getWebSocketChatRoomUrl("501"))

        // commit writes synchronously, so the reads that follow already see the local setting off
        // and switch to the fixed secure host.
        App.instance().getSharedPreferences(SP_NAME, 0).edit().putBoolean(KEY_HTTP_URL_LOCAL, false).commit()
        assertEquals("wss://203.0.113.10:1000/privateLetterWebSocket/1001", HttpClient.webSocketUrl)
        assertEquals("wss://203.0.113.10:1000/chatRoomWebSocket/501/1001", HttpClient.getWebSocketChatRoomUrl("501"))
        assertEquals("https://203.0.113.10:1000/", HttpClient.baseUrl)
    }
}
