package com.obvilor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.network.ApiClient
import app.socket.SocketManager
import com.obvilor.R
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The stub server of a test, with users made directly in its store. */
class TestServer : StubServer(0) {
    val url = "http://127.0.0.1:${start()}/"

    fun addUser(email: String, phone: String, password: String = "Secret#123"): User = User().also {
        it.email = email; it.phone = phone; it.password = password; users[it.uniqueCode] = it
    }

    /** A virtual number of user (the AvailableDid fields MainActivity reads). */
    fun addNumber(user: User, number: String, callerIdType: Int = 33, type: String = "A"): String {
        val code = "N$number"
        user.numbers += mapOf("uniquecode" to code, "name" to "France", "number" to number,
            "type" to type, "status" to type, "caller_id_type" to callerIdType)
        return code
    }

    fun user(email: String): User? = users.values.firstOrNull { it.email == email }

    /** Points the app at this server. */
    fun use(): TestServer = apply { ApiClient.setBaseUrl(url); SocketManager.setUrl(url) }

    fun close() { ApiClient.setBaseUrl(null); SocketManager.setUrl(null); stop() }
}

/** Runs the main looper until check holds (answers of the stub server arrive there). */
fun waitUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun FragmentActivity.screen(): Fragment? {
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentById(R.id.container)
}

/** Waits for the next activity act starts that is of class type. */
fun <T : Activity> nextStarted(act: Activity, type: Class<T>): Intent {
    var intent: Intent? = null
    waitUntil("start of ${type.simpleName}") {
        val next = shadowOf(act).nextStartedActivity
        if (next?.component?.className == type.name) intent = next
        intent != null
    }
    return intent!!
}

/** SplashActivity as the launcher starts it, 2 s on: the intent of the screen it opens. */
fun startApp(): Intent {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    val next = shadowOf(splash).nextStartedActivity
    assertNotNull(next)
    return next
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.bottomBNV).selectedItemId = id }

/** The first view of type in this view's tree (itself included), or null. */
fun <T : View> View.firstOf(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstOf(type) } }
