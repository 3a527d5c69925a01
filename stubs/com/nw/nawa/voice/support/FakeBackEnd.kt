// Stand-in for the app's HTTP back end, which can't be had here: a small server on this machine (OkHttp's
// MockWebServer) that the app's own domain setting points at, with plain answers for the requests the app sends at
// start and on the main screen. MockWebServer is a test-scoped library, so the build compiles this file with the
// tests and the start (build/test_sources.py), not into the app's classes.
package com.nw.nawa.voice.support

import app.network.HttpManager
import app.room.socket.AppState
import app.session.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import net.HostConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import storage.KvStorage

/**
 * The app's back end on this machine, for the tests and the start: each path answers the file the test [serve]s there or
 * what it sets with [answer]
 * (else its [startAnswers] one if the app asks for it at start or on the main screen, else an answer of code 200 and
 * data null), and every request is kept in [requests].
 * [start] points the app's domain setting at it; call [shutdown] after the test.
 */
class FakeBackEnd {

    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val answers = ConcurrentHashMap<String, (RecordedRequest) -> String>()
    private val files = ConcurrentHashMap<String, ByteArray>()

    /** Answers every request to [path] (e.g. "/user/getUserInfo") with [body]. */
    fun answer(path: String, body: String) = answer(path) { body }

    /** Answers every request to [path] with what [body] makes of it. */
    fun answer(path: String, body: (RecordedRequest) -> String) {
        answers[path] = body
    }

    /** Serves the file [bytes] (a picture, a video) at [path]. */
    fun serve(path: String, bytes: ByteArray) {
        files[path] = bytes
    }

    /** The requests sent to [path] so far. */
    fun requestsTo(path: String) = requests.filter { it.requestUrl!!.encodedPath == path }

    fun start(): FakeBackEnd {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@FakeBackEnd.dispatch(request)
        }
        server.start()
        useServer(server)
        return this
    }

    /**
     * Stops the server, then waits until the app's requests still on their way have ended (they fail now): the
     * answers they post to the main looper land in this test's looper, which Robolectric clears after the test,
     * and not in the next test's setup, before its app is made.
     */
    fun shutdown() {
        server.shutdown()
        val dispatcher = HttpManager.client.dispatcher
        val end = System.currentTimeMillis() + 10_000
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    private fun dispatch(request: RecordedRequest): MockResponse {
        requests += request
        val path = request.requestUrl!!.encodedPath
        files[path]?.let { return MockResponse().setBody(okio.Buffer().write(it)) }
        val body = (answers[path] ?: startAnswers[path])?.invoke(request) ?: """{"code":200,"msg":"","data":null}"""
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }

    companion object {
        /**
         * The answers that the start and the main screen (MainActivity, MainFragment and the tabs it loads) get when
         * the test set none for that path: the plainest answer of the shape each request parses (an empty list
         * where it reads a list, an object whose read fields are set where it reads an object) for the signed-in
         * user of the session, a user with no news: no update, a plain white tab theme, no notices, no gifts, no
         * followed rooms, an empty room of its own. A test that needs another answer sets it with [answer].
         */
        val startAnswers: Map<String, (RecordedRequest) -> String> = mapOf(
            "/version/check" to { _ -> ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":"","auditVersion":false}""") },
            "/oauth2/validateToken" to { _ -> ok("{}") },
            "/config/getSplash" to { _ -> ok("[]") },
            "/config/configure" to { _ -> ok("""{"sysMsgUserList":[],"svipMaxLevel":5}""") },
            "/config/getAppThemeConfig" to { _ ->
                ok("""{"bottomNavBgUrl":"","bottomTabCheckColor":"#FFFFFF","bottomTabUncheckColor":"#CCFFFFFF",
                    |"discoveryCheckIcon":"","discoveryUnCheckIcon":"","homeCheckIcon":"","homeUncheckIcon":"","meCheckIcon":"",
                    |"meTopNavBgUrl":"","meUncheckIcon":"","msgCheckIcon":"","msgUncheckIcon":"","topNavBgUrl":""}""".trimMargin())
            },
            "/user/banner/switch/getSwitchByUidAndType" to { _ -> ok("{}") },
            "/user/getUserInfo" to { request ->
                val uid = dataOf(request).get("targetUid")?.asInt?.takeIf { it != 0 } ?: UserSession.getUid()
                ok("""{"uid":$uid,"appNoStr":"$uid","nick":"User $uid","avatar":"","gender":1,"birth":"2000-01-01",
                    |"countryIcon":"","userDesc":"","vipInfo":{"useDays":0,"vipLevel":0},"medalList":[],"titleList":[],
                    |"userIdentity":[]}""".trimMargin())
            },
            "/purse/query" to { _ -> ok("""{"diamondNum":"0","goldNum":0,"redbeanNum":"0","uid":${UserSession.getUid()}}""") },
            "/notice/private/list" to { _ -> ok("[]") },
            "/index/roomAttention" to { _ -> ok("[]") },
            "/index/recently" to { _ -> ok("[]") },
            "/index/getMain" to { _ -> ok("""{"bannerList":[],"roomVoList":[]}""") },
            "/index/getRecommendRoom" to { _ -> ok("[]") },
            "/hd/aladdin-lamp/checkUserSign" to { _ -> ok("""{"signFlag":true,"signSwitch":false}""") },
            "/hd/first-anniversary/getFireworksReward" to { _ -> ok("""{"countDown":0,"actId":0,"timeStamp":0}""") },
            "/room/stream/mine" to { _ ->
                val uid = UserSession.getUid()
                ok("""{"avatar":"","countryIcon":"","frontCover":"","roomDesc":"","title":"Room $uid","uid":$uid,"themeId":0,
                    |"themeName":"","themeIconUrl":""}""".trimMargin())
            },
            "/room/stream/getMemeList" to { _ -> ok("[]") },
            "/room/gift/panel" to { _ -> ok("""{"giftPanelList":[],"giftVersion":"","giftNumList":[]}""") },
            "/user/getGiftInfo" to { _ -> ok("""{"uid":${UserSession.getUid()},"showGiftCountry":false,"giftTypeList":[]}""") },
        )

        /**
         * Points the app's domain setting at [server] on this machine, under both its names, as DomainStartup sets a
         * found domain: the requests' base URL and the stored DOMAIN_URL that web pages take their address from. The
         * room socket follows the domain as on the app's own domain switch (SwitchDomainFragment): a socket left open
         * at an earlier domain is closed (else the app's next connect would reuse it there), and the app's next
         * connect opens it here.
         */
        fun useServer(server: MockWebServer) {
            val domain = server.url("/").toString().trimEnd('/')
            HostConfig.baseUrl = domain
            KvStorage.putString(domain, "DOMAIN_URL")
            AppState.getInstance().release()
        }

        /** A JSON answer of code 200 that carries [data] (JSON text). */
        fun ok(data: String) = """{"code":200,"msg":"","data":$data}"""

        /** The `data` parameter a request carries: in its query, its form body or its JSON body. */
        fun dataOf(request: RecordedRequest): JsonObject {
            request.requestUrl!!.queryParameter("data")?.let { return JsonParser.parseString(it).asJsonObject }
            val text = request.body.clone().readUtf8()
            val data = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject.get("data")
            else ("http://form/?$text").toHttpUrl().queryParameter("data")?.let { JsonParser.parseString(it) }
            return if (data != null && data.isJsonPrimitive) JsonParser.parseString(data.asString).asJsonObject
            else data?.asJsonObject ?: JsonObject()
        }

        /** The form body of a request, decoded. */
        fun formOf(request: RecordedRequest): String = URLDecoder.decode(request.body.clone().readUtf8(), "UTF-8")
    }
}
