package valnorix.hzy.app

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hzy.app.networklibrary.util.KEY_HTTP_HOST_LOCAL
import hzy.app.networklibrary.util.KEY_HTTP_URL_LOCAL
import hzy.app.networklibrary.util.KEY_TOKEN
import hzy.app.networklibrary.util.KEY_USER_ID
import hzy.app.networklibrary.util.SP_NAME
import java.net.InetAddress
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valnorix.hzy.app.common.ViewPagerActivity

/**
 * Signs the user in and points the app's local server setting at host (host:port).
 */
fun signIn(host: String, token: String = "token-1001", userId: Int = 1001) {
    RuntimeEnvironment.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_TOKEN, token).putInt(KEY_USER_ID, userId)
            .putBoolean(KEY_HTTP_URL_LOCAL, true).putString(KEY_HTTP_HOST_LOCAL, host).commit()
}

/**
 * Runs the main looper until condition holds, giving background threads time to answer.
 */
fun waitUntil(condition: () -> Boolean) {
    repeat(500) {
        if (condition()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    throw AssertionError("timed out")
}

/**
 * Opens "my chat rooms" of entry type from the launcher through the app's own intent and, unless
 * told not to, waits for its list.
 */
fun openMine(type: Int, waitForRooms: Boolean = true): ViewPagerActivity {
    val launcher = Robolectric.buildActivity(ViewPagerActivity::class.java).setup().get()
    ViewPagerActivity.newInstance(launcher, type, "")
    val activity = Robolectric.buildActivity(ViewPagerActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    if (waitForRooms) {
        waitUntil { (recyclerView(activity).adapter?.itemCount ?: 0) > 0 }
    }
    return activity
}

fun recyclerView(activity: ViewPagerActivity): RecyclerView = activity.findViewById(R.id.recycler_view)

fun rows(activity: ViewPagerActivity): List<View> {
    val recyclerView = recyclerView(activity)
    recyclerView.measure(0, 0)
    recyclerView.layout(0, 0, 1080, 20000)
    return (0 until recyclerView.adapter!!.itemCount).map { recyclerView.findViewHolderForAdapterPosition(it)!!.itemView }
}

/**
 * Serves gifts on 127.0.0.1: each path its body, anything else 404.
 */
fun giftServer(vararg gifts: Pair<String, String>) = MockWebServer().apply {
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest) =
                gifts.toMap()[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
    }
    start(InetAddress.getByName("127.0.0.1"), 0)
}
