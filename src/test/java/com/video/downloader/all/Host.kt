/*
 * Supplies what a device would provide and Robolectric lacks. It binds FileDownloader's service,
 * pumps the main looper until a condition holds, and replays WebView client callbacks for a URL
 * that was never fetched. It also runs a local HTTP server and draws a view to a file. Tests call
 * idleUntil after taps and asynchronous saves, and serve together with loadInto lets a test feed
 * pages to the app's parsing code.
 */
package com.video.downloader.all

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/** What a device does for the app and Robolectric does not: the host's part, for tests and the start. */
object Host {
    /** Binds FileDownloader's service the way the system would (its separate-process mode). */
    fun bindFileDownloader() {
        // Later tests of a class keep the first service: a new one would take over FileDownloader's message flow.
        if (FileDownloader.getImpl().isServiceConnected) return
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        // Robolectric builds the service without the system. Its binder is then registered with
        // the shadow application, so FileDownloader's own bindService call receives it.
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(intent))
        FileDownloader.getImpl().bindService()
        idleUntil { FileDownloader.getImpl().isServiceConnected }
    }

    /** Runs the main looper until [done] or the time is up. */
    fun idleUntil(ms: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        // Each round advances the main looper by 50 ms of scheduled time and sleeps 20 ms of real
        // time so background threads can progress. With done always false, the loop runs for the
        // full ms of wall time and returns false.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    /** A WebView loads nothing here: the host calls its clients back for the URL it was told to load. */
    fun loadInto(view: WebView) {
        val url = shadowOf(view).lastLoadedUrl
        val client = view.webViewClient
        client.onPageStarted(view, url, null)
        // The intercept callback's response is discarded. The callbacks run in the started,
        // request, finished order that a real load gives.
        client.shouldInterceptRequest(view, url)
        client.onPageFinished(view, url)
    }

    /** Serves [pages] (path, or path?query, to body) on 127.0.0.1, [slowMs] before each 8 kB; returns the server's base URL. */
    fun serve(pages: Map<String, Pair<String, ByteArray>>, slowMs: Long = 0): String {
        // Port 0 lets the system pick a free port, which is read back for the returned URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val page = pages[ex.requestURI.toString()] ?: pages[ex.requestURI.path]
            if (page == null) ex.sendResponseHeaders(404, -1) else {
                ex.responseHeaders.add("Content-Type", page.first)
                if (ex.requestMethod == "HEAD") ex.responseHeaders.add("Content-Length", page.second.size.toString())
                // A length of -1 means no body, so HEAD replies carry only headers and their
                // Content-Length is set by hand.
                ex.sendResponseHeaders(200, if (ex.requestMethod == "HEAD") -1 else page.second.size.toLong())
                // A 20000-byte body goes out as 8192, 8192 and 3616 bytes, with a slowMs pause
                // before each.
                if (ex.requestMethod != "HEAD") for (at in page.second.indices step 8192) {
                    Thread.sleep(slowMs)
                    ex.responseBody.write(page.second, at, minOf(8192, page.second.size - at))
                }
            }
            ex.close()
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}"
    }

    /** Draws [view] to a PNG file. */
    fun draw(view: View, file: File) {
        // Bitmap.createBitmap rejects a zero size, so a view that was never laid out still yields
        // a one-pixel image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
