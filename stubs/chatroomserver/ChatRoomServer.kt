package chatroomserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the app's server, which can't be had here. It listens on 127.0.0.1 and answers the
 * app's API from chatroom-data.json beside it: the user is the one whose token the request carries
 * (a missing or unknown token gets 401), and "chatRoom/mineList?type=0|1|2" lists the rooms that
 * user follows, owns or hosts.
 */
class ChatRoomServer {

    private val data = javaClass.getResourceAsStream("chatroom-data.json")!!.reader().use {
        JsonParser.parseReader(it).asJsonObject
    }

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    /**
     * Starts listening and gives the address (host:port) for the app's local server setting.
     */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "127.0.0.1:${server.port}"
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val user = objects("users").firstOrNull { it["token"].asString == request.getHeader("watermelon_talk_token") }
                ?: return MockResponse().setResponseCode(401).setBody("{\"msg\":\"请先登录\"}")
        val url = request.requestUrl!!
        val relation = listOf("followerIds", "ownerIds", "hostIds").getOrNull(url.queryParameter("type")?.toIntOrNull() ?: -1)
        if (url.encodedPath() != "/chatRoom/mineList" || relation == null) {
            return MockResponse().setResponseCode(404)
        }
        val rooms = JsonArray()
        objects("rooms").filter { it[relation].asJsonArray.contains(user["id"]) }.forEach(rooms::add)
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(rooms.toString())
    }

    private fun objects(name: String) = data[name].asJsonArray.map(JsonObject::class.java::cast)
}
