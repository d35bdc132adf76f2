/*
 * Finds downloadable media for the page the app is showing and publishes it as a LiveData set of
 * Item. Entry points such as fetchUrl, fetchAndParseAsync, parseDocumentAsync and the Instagram
 * helpers hand their work to a cached thread pool. A fetched body is routed by its url to a
 * DailyMotion, Vimeo or Instagram JSON reader, or to the Jsoup scan in parseDocument. Most readers
 * build a local set of Items, size each one with a HEAD request, and pass the set to sendLinks,
 * which rewrites names and merges them into the shared items set before posting it. Iframe sources
 * and Instagram pages without public data go out separately on urlLiveData.
 */
package com.video.downloader.all

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.model.Item
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.regex.Pattern
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.commons.io.FilenameUtils
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import timber.log.Timber

/**
 * Extends LiveData so observers receive the merged items set. Every publish uses postValue, which
 * can be called from worker threads; if several posts land before the main thread runs, observers
 * get only the latest value.
 */
class Parser @Inject constructor(var client: OkHttpClient) : LiveData<Set<Item>>() {

    @JvmField
    var enabled = false
    var tag: String = Parser::class.java.simpleName
    @JvmField
    var urlLiveData = MutableLiveData<String>()
    var baseUrl = ""
    /**
     * Prefix for the generated file names. configure sets it, and sendLinks turns its spaces into
     * underscores.
     */
    var title = ""
    /**
     * Holds urls that were fetched successfully or seen as iframe sources, and fetchUrl skips any
     * url in here. The synchronized wrapper lets the pool threads add to it at the same time.
     */
    var checkedUrls: MutableSet<String> = Collections.synchronizedSet(TreeSet())
    /**
     * Base of the last DailyMotion parse. parseDailyMotionNew ignores a second call with the same
     * base.
     */
    var lastDailyMotionBase = ""
    /**
     * Shared by parseMetaDocument and parseVimeoJson. Whichever runs first for a base marks it,
     * and both then return early for that base until reset clears the field.
     */
    var lastParsedBase = ""
    /**
     * Set from og:image by the document scans and copied into Items built afterwards. configure
     * and reset clear it.
     */
    var thumbnail = ""
    /**
     * The published set. Built from an empty TreeSet, it takes that set's ordering, so Items are
     * sorted and deduplicated by Item's natural ordering. The skip-list set also tolerates adds
     * while another thread iterates it.
     */
    var items = ConcurrentSkipListSet<Item>(TreeSet())
    var pendingUrls: MutableList<String> = Collections.synchronizedList(
        ArrayList()
    )
    /**
     * fetchUrlContent sends any url containing either of these two prefixes to
     * parseDailyMotionNew.
     */
    var dailyMotionEmbedUrl = "https://www.dailymotion.com/embed/video/"
    var dailyMotionMetadataUrl = "https://www.dailymotion.com/player/metadata/video"
    /**
     * fetchUrl compares the whole url with each entry, so a url is dropped only when it equals one
     * of these strings exactly.
     */
    var ignoredHosts: ArrayList<String> =
        arrayListOf(
            "https://sb.scorecardresearch.com",
            "https://www.google-analytics.com/",
            "https://static1.dmcdn.net/",
            "https://cdnegc.trafficfactory.biz",
            "https://logger-03.vty.dailymotion.com"
        )
    /**
     * A cached pool reuses idle threads and creates new ones on demand. Queued tasks therefore run
     * in parallel, and the fields above are read and written from several threads at once.
     */
    var executor: Executor = Executors.newCachedThreadPool()

    /**
     * Empties the published set and still posts it, because sendLinks posts even when it is given
     * an empty set.
     */
    fun clearAndNotify() {
        items.clear()
        sendLinks(items)
    }

    /**
     * Takes the page url first and the HTML-escaped JSON second, then runs decodeInstaBody on the
     * pool.
     */
    fun parseInstaBodyAsync(src: String, data: String) {
        executor.execute {
            decodeInstaBody(data, this, src)
        }
    }

    /**
     * url is the address that gets fetched. base is what the items record as their page and what
     * parseInstaJson compares with the site root.
     */
    fun fetchPublicInstaAsync(url: String, base: String) {
        executor.execute {
            fetchPublicInstaVideo(url, this, base)
        }
    }

    /**
     * The filters run in this order: YouTube urls, listed hosts, urls already in checkedUrls, no
     * network, then local file urls. Only a url that passes all of them is fetched on the pool.
     * name is carried into the file names built downstream.
     */
    fun fetchUrl(baseUrl: String, name: String, url: String) {
        if (url.contains("youtube.com")) return
        if (ignoredHosts.contains(url)) {
            Timber.tag(tag).d("checkedUrls contains  $url")
            return
        }

        if (checkedUrls.contains(url)) {
            Timber.tag(tag).d("checkedUrls contains  $url")
            return
        }
        val context = AVDApp.getInstance()

        if (!Util.isNetworkAvailable(context)) {
            return
        }

        if (url.startsWith("file:///"))
            return
        Timber.tag(tag).d("fetchUrl: $url")
        executor.execute {
            fetchUrlContent(url, this, baseUrl, name)
        }
    }

    /**
     * Fetches a page and runs only the og: meta scan on it, not the full parseDocument.
     */
    fun fetchAndParseAsync(url: String) {
        executor.execute {
            fetchAndParseDocument(url, this)
        }
    }

    private fun parseVimeoAsync(base: String, name: String, str: String) {
        executor.execute {
            parseVimeoJson(this, base, str, name)
        }
    }

    /**
     * Reads DailyMotion player metadata. It picks a poster thumbnail, cuts out the qualities
     * object, and for each HLS entry downloads the master playlist to pull out the progressive
     * file urls. It makes network calls on the calling thread. Results are merged into this.items
     * and posted directly, not through sendLinks, so their names keep the form built here.
     */
    private fun parseDailyMotionNew(base: String, name: String, data: String) {
        // The guard checks and then sets the same field, so a repeat call for the same page does
        // nothing. reset does not clear this field.
        if (lastDailyMotionBase == base) return
        this.lastDailyMotionBase = base
        // This local list shadows the items field. Below, this.items refers to the shared set.
        val items: MutableList<Item> =
            ArrayList()

        var thumb = ""
        try {
            var i = 1
            val root = JSONObject(data)
            // Poster keys are tried in the order 60, 120, 180, and the first one present wins. A
            // posters value that is not an object leaves thumb empty through the inner catch.
            if (root.has("posters")) {
                try {
                    val posters = root.getJSONObject("posters")
                    if (posters.has("60")) {
                        thumb = posters.getString("60")
                    } else if (posters.has("120")) {
                        thumb = posters.getString("120")
                    } else if (posters.has("180")) {
                        thumb = posters.getString("180")
                    }
                } catch (e: Exception) {
                    thumb = ""
                }
            }

            var str = data

            Timber.tag(tag).d(" before tesing quqlities and reporting ")

            // Keeps only the text from the "qualities": key up to just before ,"reporting", then
            // wraps it in braces so it parses as its own object. For example,
            // {"id":1,"qualities":{"auto":[...]},"reporting":{}} becomes
            // {"qualities":{"auto":[...]}}. If either marker is missing, the whole body is wrapped
            // instead.
            if (str.contains("\"qualities\":") && str.contains(",\"reporting\"")) {
                val start = str.indexOf("\"qualities\":")
                val end = str.indexOf(",\"reporting\"")
                str = str.substring(start, end)
            }

            str = "{${str}}"
            try {
                Timber.tag(tag).d(str)
                val json = JSONObject(str)

                Timber.tag(tag).d(json.toString())

                if (str.contains("qualities")) {
                    Timber.tag(tag).d("str contains qualities ")
                    val qualities = json.getJSONObject("qualities")
                    val keys = qualities.keys()
                    Timber.tag(tag).d("keys $keys")

                    // Each key maps to an array of sources. Only entries whose type is the HLS
                    // mime type are followed.
                    while (keys.hasNext()) {
                        val key = keys.next()
                        Timber.tag(tag).d("key $key")

                        val jsonArray = qualities.getJSONArray(key)
                        for (j in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(j)
                            Timber.tag(tag).d("type " + jsonObject.getString("type"))

                            if (jsonObject.getString("type") == "application/x-mpegURL") {
                                // Jsoup serves as a plain HTTP client here. It follows redirects,
                                // accepts the non-HTML playlist content type and returns the body
                                // even when the status is an error.
                                val document =
                                    Jsoup.connect(jsonObject.getString("url"))
                                        .followRedirects(true).ignoreContentType(true)
                                        .ignoreHttpErrors(true).execute()
                                val playlist = document.body()
                                val lines =
                                    playlist.split("\n".toRegex()).toTypedArray()
                                // Only lines that carry both a quality name and a progressive url
                                // are kept. Every other playlist line is ignored.
                                val variants =
                                    lines.filter { line ->
                                        line.contains("\",PROGRESSIVE-URI=\"")
                                    }

                                Timber.tag(tag).d(" list1 size : " + variants.size + " ")


                                for (s in variants) {
                                    // Keeps lines whose first position in variants is even: the
                                    // 1st, 3rd, 5th and so on. For a line ending in
                                    // ,NAME="480",PROGRESSIVE-URI="X", the type below is 480 and
                                    // the url is X.
                                    if (variants.indexOf(s) % 2 == 0) {
                                        // The offset 7 is the length of ,NAME=" so `nameStart`
                                        // points at the first character of the quality name.
                                        val nameStart = s.indexOf(",NAME=\"") + 7
                                        // The offset 19 is the length of ",PROGRESSIVE-URI=" so
                                        // `urlStart` points at the first character of the url.
                                        val urlStart = s.indexOf("\",PROGRESSIVE-URI=\"") + 19
                                        Timber.tag(tag).d("type= " + s.substring(nameStart, nameStart + 3))
                                        Timber.tag(tag)
                                            .d(" url= " + s.substring(urlStart, s.length - 1) + "  ")
                                        // The url runs from `urlStart` to one before the end of
                                        // the line, which drops the closing quote.
                                        val url = s.substring(urlStart, s.length - 1)
                                        val type =
                                            s.substring(nameStart, s.indexOf("\",PROGRESSIVE-URI=\""))


                                        val item = Item()
                                        val fileName = FilenameUtils.getBaseName(url)
                                        val fileExtension = Util.findKnownExtension(url)

                                        item.type = type
                                        item.url = url
                                        item.thumb = thumb
                                        item.baseUrl = base
                                        // nanoTime and the per-call counter i keep names distinct
                                        // even when two variants share a url file name.
                                        item.name = (title
                                                + name + "_" + System.nanoTime() + "_" + i++ + "_" + Util.sanitizeFileName(
                                            fileName + fileExtension
                                        ))
                                        item.size = getContentLength(item.url)

                                        items.add(item)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Timber.tag(tag).d("has no qualities")
                }

                Timber.tag(tag).d("getDailyMotionNew: items size " + items.size)
                // Nothing is posted when no variant was found. An exception anywhere above also
                // ends with nothing posted, because the merge happens only at this point.
                if (items.size > 0) {
                    this.items.addAll(items)
                    Timber.tag(tag).d("getDailyMotionNew: items size " + this.items.size)
                    postValue(this.items)
                }
            } catch (e: Exception) {
                Timber.tag(tag).d("Exception parseDMNew$e")
            }
        } catch (e: java.lang.Exception) {
            Timber.tag(tag).d("getDailyMotionNew: $e")
        }
    }

    /**
     * Sends a HEAD request and returns the Content-Length header as a long. It returns -1 when the
     * header is absent or any IOException occurs, which includes a malformed or empty url. It
     * blocks on the network, so it belongs on a worker thread such as those the executor tasks
     * here provide.
     */
    fun getContentLength(url: String): Long {
        var result = -1L
        var http: HttpURLConnection? = null
        try {
            http = URL(url).openConnection() as HttpURLConnection

            // prepare the HEAD request
            http.requestMethod = "HEAD" // To only get the headers
            // Reading contentLength makes HttpURLConnection send the request without an explicit
            // connect. No response code is checked, so an error response reports whatever length
            // header it carries.
            result = http.contentLength.toLong()
        } catch (e: IOException) {
            result = -1L
        } finally {
            if (http != null) {
                http.disconnect()
            }
        }
        return result
    }

    /**
     * Scans raw page text for "video_url":"…" values that end at ","video_view_count":, making one
     * Item per match. Each new search starts at the end of the previous match.
     */
    fun parseInstaVideos(base: String, name: String, str: String) {
        Timber.tag(tag).d("getInsta: getInsta called")
        val items: MutableSet<Item> = TreeSet()
        try {
            Timber.tag(tag).d("getInsta: ")
            var url: String
            var item: Item?
            var index = str.indexOf("\"video_url\":\"")
            Timber.tag(tag).d("getInsta: index $index")

            while (index >= 0) {
                // If the closing marker is missing, pos is -1 and substring throws. The catch
                // keeps the items found so far, and they are still sent below.
                val pos = str.indexOf("\",\"video_view_count\":", index)

                // the url starts right after the 13 characters of "video_url":"
                url = str.substring(index + 13, pos)

                url = url.replace("\\\\".toRegex(), "")
                Timber.tag(tag).d("getInsta: url $url")
                item = Item()
                item.type = ""
                item.url = url
                item.thumb = thumbnail
                item.baseUrl = base
                // Dots are removed before the extension is appended, so a base name a.b becomes ab
                // followed by the extension.
                item.name = (name
                        + title + Util.sanitizeFileName(FilenameUtils.getBaseName(item.url))).replace(
                    "\\.".toRegex(),
                    ""
                ) + Util.findKnownExtension(item.url)
                item.size = getContentLength(item.url)
                items.add(item)
                index = str.indexOf("\"video_url\":\"", pos)
            }
        } catch (e: Exception) {
            Timber.tag(tag).d("getInsta: $e")
        }

        // Items go through sendLinks, which reshapes their names into the final form.
        if (items.size > 0) {
            sendLinks(items)
        } else {
            Timber.tag(tag).d("getInsta: items size 0")
        }
    }

    // Reads the post JSON of Instagram; the page body and the public JSON fetch both end here.
    private fun parseInstaJson(base:String , data: String) {
        // An Item for a child or for the single post is kept only when its HEAD request returns a
        // length, so a failed size check drops that media.
        try {

            Timber.tag(tag).d("parseInstaJson enter ")
            val items: MutableSet<Item> = Collections.synchronizedSet(TreeSet())

            val root = JSONObject(data)

        // A response without graphql, other than one for the site root, is treated as needing a
        // login. The page url is posted for the host, and the login prompt is shown only while the
        // instagram_login_shown flag reads false.
        if (!root.has("graphql") && base != "https://www.instagram.com/"){
            // no public data: report the url and prompt for login once
            urlLiveData.postValue(base)
            if (!PrefsHelper.getBoolean("instagram_login_shown", false)) {
                AVDApp.runOnMainThread {
                    showInstaLoginPromptNewTask()
                }
                // The flag is set from this worker thread after the prompt has been queued on the
                // main thread.
                PrefsHelper.putBooleanAsync("instagram_login_shown", true)
            }

        }
        Timber.tag(tag).d("parseInstaJson has(\"graphql ")

        // With no graphql key this throws, the outer catch logs it, and nothing is sent.
        val graphql = root.getJSONObject("graphql")
            val shortcodeMedia = graphql.getJSONObject("shortcode_media")

            // The thumbnail is the first entry of display_resources, and every child of a carousel
            // shares it.
            val thumb = (shortcodeMedia.getJSONArray("display_resources").get(0)as JSONObject).getString("src")

            // edge_sidecar_to_children marks a multi-item post, and each child node gets its own
            // Item.
            if (shortcodeMedia.has("edge_sidecar_to_children")) {
                Timber.tag(tag).d("parseInstaJson multiple ")

                val edges =
                    shortcodeMedia.getJSONObject("edge_sidecar_to_children").getJSONArray("edges")
                for (i in 0 until edges.length()) {
                    val node = edges.getJSONObject(i).getJSONObject("node")
                    try {
                        val item = Item()
                        item.type = ""

                        val displayUrl = node.getString("display_url")
                        // A node without "is_video" leaves item.url empty. Its HEAD request then
                        // fails (-1), and only this child is skipped.
                        if (node.has("is_video")) {
                            if (node.getBoolean("is_video")) {
                                val videoUrl = node.getString("video_url")
                                // Turns &amp; back into & so the query string of the media url is
                                // usable.
                                item.url = videoUrl.replace("&amp;", "&")
                            } else {
                                item.url = displayUrl.replace("&amp;", "&")
                            }
                        }
                        item.thumb = thumb

                        item.baseUrl = base
                        // Names here are the base name, an underscore and the extension. sendLinks
                        // adds the title prefix later.
                        item.name = FilenameUtils.getBaseName(item.url) + "_" + Util.findKnownExtension(item.url)
                        item.size = getContentLength(item.url)
                        if (item.size != -1L)
                            items.add(item)



                    } catch (e: Exception) {
                        Timber.tag(tag).d("shouldInterceptRequest: $e")
                    }
                }
            } else {
                Timber.tag(tag).d("parseInstaJson single ")
                try {
                    val item = Item()
                    item.type = ""
                    val displayUrl = shortcodeMedia.getString("display_url")
                    if (shortcodeMedia.has("is_video")) {
                        if (shortcodeMedia.getBoolean("is_video")) {
                            item.url = shortcodeMedia.getString("video_url").replace("&amp;", "&")
                        } else
                            item.url = displayUrl.replace("&amp;", "&")
                    }

                    item.thumb = thumb
                    item.baseUrl = base
                    item.name = FilenameUtils.getBaseName(item.url) + "_" + Util.findKnownExtension(item.url)
                    item.size = getContentLength(item.url)
                    if (item.size != -1L)
                        items.add(item)

                } catch (e: Exception) {
                    Timber.tag(tag).d("parseInstaJson: $e")
                }

            }

            if (items.size > 0) {
                sendLinks(items)
            }
        } catch (e: Exception) {
            Timber.tag(tag).d("parseInstaJson exception : ${e.localizedMessage} ")
        }
    }

    // Appends '?__a=1' or '&__a=1'; returns an empty string if the url already ends with it.
    fun buildInstaJsonUrl(src: String): String {
        var jsonUrl = ""
        // For a url ending in /p/abc/, the result ends in /p/abc/?__a=1. For a url whose query is
        // a=b, it ends in a=b&__a=1.
        if (!src.endsWith("__a=1")) {
            jsonUrl = if (src.contains("?")) "$src&__a=1" else "$src?__a=1"
        }
        Timber.tag(tag).d("Insta JSON url : $jsonUrl")
        return jsonUrl
    }

    /**
     * Runs parseDocument as its own pool task. fetchUrlContent calls this even though it is
     * already on a worker thread.
     */
    fun parseDocumentAsync(baseUrl: String, name: String, document: Document) {
        executor.execute {
            parseDocument(this, document, baseUrl, name)
        }
    }

    fun parseMetaAsync(baseUrl: String, document: Document) {
        executor.execute {
            parseMetaDocument(this, baseUrl, document)
        }
    }


    fun pullLinksFromString(text: String?): ArrayList<String> {
        Timber.tag(tag).d("pullLinksFromString : ")

        val links = ArrayList<String>()
        if (text == null) {
            return links
        }

        val mediaExtensions = Util.getMediaExtensions()
        // The final character class leaves out . , ; : ! ?, so punctuation right after a url is
        // not captured.
        val regex =
            "\\(?\\b(https://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]"
        val p = Pattern.compile(regex)
        val m = p.matcher(text)
        while (m.find()) {
            var urlStr = m.group()
            // drop the parentheses the pattern may have matched around the url
            if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
                urlStr = urlStr.substring(1, urlStr.length - 1)
            }
            // Repeated urls are skipped, so the list keeps the first-seen order without
            // duplicates.
            if (!links.contains(urlStr)) {
                for (ext in mediaExtensions) {
                    if (urlStr.contains(ext)) {
                        links.add(urlStr)
                        break
                    }
                }
            }
        }
        return links
    }

    /**
     * Synchronized on this Parser, like sendLinks. It passes the whole shared set, so sendLinks
     * renames every item in it, not only the new one.
     */
    @Synchronized
    fun addItem(item: Item) {
        items.add(item)
        sendLinks(items)
    }

    /**
     * Reshapes names and merges them into the shared set. The title, with spaces as underscores,
     * is put before the base name, with its dots turned into underscores, and the result goes
     * through Util.sanitizeFileName. The extension comes from the name, else from the url, else
     * .mp4, and a TikTok url or page always gets .mp4.
     */
    @Synchronized
    fun sendLinks(items: Set<Item>) {
        if (items.size > 0) {
            for (item in items) {
                // For example, with title My Clip and name clip.part.webm, the prefix is My_Clip,
                // the base name becomes clip_part, and My_Clipclip_part is then sanitized.
                val prefix = title.replace(" ".toRegex(), "_")
                var postfix = FilenameUtils.getBaseName(item.name).replace("\\.".toRegex(), "_")
                postfix = Util.sanitizeFileName(prefix + postfix)

                var ext: String? = Util.findKnownExtension(item.name)
                if (ext == null || ext == ".") {
                    ext = Util.findKnownExtension(item.url)
                }

                if (ext == null || ext == ".") {
                    ext = ".mp4"
                }

                if (item.url.contains("tiktok.com") || item.baseUrl.contains("tiktok.com")) {
                    ext = ".mp4"
                }

                // Long names keep their first 25 and last 40 characters, so an 80-character
                // postfix becomes 65.
                if (postfix.length > 65) {
                    postfix = postfix.substring(0, 25) + postfix.substring(postfix.length - 40)
                }

                item.name = postfix + ext
                Timber.tag(tag).d("sendLinks: $item")
                // Names are changed in place on the same Item objects. They are merged into the
                // shared set even when the set passed in is that same set.
                this.items.add(item)
            }
        }

        // Posts even when nothing was added, so observers always see the current set.
        postValue(this.items)
    }

    override fun onActive() {
        super.onActive()
    }

    override fun onInactive() {
        super.onInactive()
    }

    /**
     * Call before parsing a page. Every name builder reads title, and thumbnail is cleared so the
     * previous page's image is not reused.
     */
    fun configure(base: String, title: String) {
        baseUrl = base
        this.title = title
        thumbnail = ""
    }

    /**
     * Clears the dedupe state so a page can be parsed again. Unlike clearAndNotify, it posts
     * nothing, and it leaves title, baseUrl and lastDailyMotionBase unchanged.
     */
    fun reset() {
        lastParsedBase = ""
        thumbnail = ""
        pendingUrls.clear()
        items.clear()
        checkedUrls.clear()
    }


    companion object {
        @JvmStatic
        fun parseDocument(parser: Parser, document: Document, baseUrl: String, name: String) {
            Timber.tag(parser.tag).d("parseDocument: called")

            Timber.tag(parser.tag).d("parseDocument: called 2")

            val items: MutableSet<Item> = TreeSet()

            try {
                val embeds = document.select("iframe")
                for (embed in embeds) {
                    Timber.tag(parser.tag).d("parseDocument: iframe found ")
                    var thisUrl = embed.attr("src")
                    if (thisUrl.isNullOrEmpty()) {
                        continue
                    }
                    // Each src is recorded before it is rewritten. The same raw src in a later
                    // document is then skipped, and a later fetchUrl with that exact string also
                    // returns early.
                    if (parser.checkedUrls.contains(thisUrl)) {
                        continue
                    }
                    parser.checkedUrls.add(thisUrl)
                    // For a protocol-relative src, the slashes are removed. If Util.getDomain can
                    // read the rest, it is kept as it is; otherwise the base page's domain is put
                    // in front. replace removes every // in the string, not only the leading one.
                    if (thisUrl.startsWith("//")) {
                        var domain = Util.getDomain(thisUrl.replace("//", ""))
                        thisUrl = if (domain != null) {
                            thisUrl.replace("//", "")
                        } else {
                            Util.getDomain(baseUrl) + thisUrl.replace(
                                "//",
                                ""
                            )
                        }
                    }
                    // Adds a scheme that matches the base page: http for an http base and https
                    // for an https base. A src that already starts with http is left alone.
                    if (baseUrl.contains("http://")) {
                        if (!thisUrl.startsWith("http")) {
                            thisUrl = "http://" + thisUrl.replace("//", "")
                        }
                    }
                    if (baseUrl.contains("https://")) {
                        if (!thisUrl.startsWith("http")) {
                            thisUrl = "https://" + thisUrl.replace("//", "")
                        }
                    }
                    thisUrl = thisUrl.replace("///", "//")
                    Timber.tag(parser.tag).d("parseDocument: iframe src posted")
                    // Iframe sources are not turned into items here. They are published on
                    // urlLiveData instead, each one set on the main thread so none is dropped.
                    val frameUrl = thisUrl
                    AVDApp.runOnMainThread { parser.urlLiveData.value = frameUrl }
                }

                // Only og:video values whose known extension is a video extension become Items.
                // og:image sets the shared thumbnail, so Items from og:video tags earlier in the
                // document keep the thumbnail that was set before.
                val metas = document.getElementsByTag("meta")
                for (meta in metas) {
                    val value = meta.attr("content")
                    val property = meta.attr("property")
                    if (property == "og:video") {
                        val ext = Util.findKnownExtension(value)
                        if (ext.isNotEmpty()) {
                            Timber.tag(parser.tag).d("parseDocument: meta video ext $ext")
                            if (Util.getVideoExtensions().contains(ext)) {
                                val item = Item()
                                item.url = value
                                item.thumb = parser.thumbnail
                                item.baseUrl = baseUrl
                                item.name = (parser.title
                                        + name
                                        + "_" + Util.sanitizeFileName(FilenameUtils.getBaseName(value))).replace(
                                    "\\.".toRegex(),
                                    ""
                                ) + Util.findKnownExtension(value)
                                item.size = parser.getContentLength(item.url)
                                items.add(item)
                            }
                        }
                    }

                    if (property == "og:image") {
                        Timber.tag(parser.tag).d("parseDocument: og:image found")
                        parser.thumbnail = value
                    }
                }


                val videoTags = document.getElementsByTag("video")
                Timber.tag(parser.tag).d("parseTheString: video tag  " + videoTags.size)
                // Each video element contributes every non-blob source child, then its own src
                // attribute.
                for (el in videoTags) {
                    val sourceTags = el.getElementsByTag("source")
                    for (source in sourceTags) {
                        Timber.tag(parser.tag).d("parseTheString: video tag  source " + source.attr("src"))
                        val value = source.attr("src")
                        if (!value.isNullOrEmpty() && !value.startsWith("blob:")) {
                            val item = Item()
                            item.url = value
                            item.thumb = parser.thumbnail
                            item.baseUrl = baseUrl
                            item.name = ((parser.title
                                    + name) + "_" + Util.sanitizeFileName(
                                FilenameUtils.getBaseName(
                                    value
                                )
                            )).replace("\\.".toRegex(), "") + Util.findKnownExtension(value)
                            item.size = parser.getContentLength(item.url)
                            items.add(item)
                        }
                    }


                    if (el.hasAttr("src")) {
                        var value = el.attr("src")
                        if (!value.isNullOrEmpty()) {
                            Timber.tag(parser.tag).d("parseTheString: video tab  src attr $value")
                            // A root-relative src gets the base page's domain in front, then a
                            // scheme below if the result still lacks one.
                            if (value.startsWith("/")) {
                                value = Util.getDomain(baseUrl) + value
                            }
                            if (baseUrl.contains("http://")) {
                                if (!value.startsWith("http")) {
                                    value = "http://$value"
                                }
                            }
                            if (baseUrl.contains("https://")) {
                                if (!value.startsWith("http")) {
                                    value = "https://$value"
                                }
                            }
                            if (!value.startsWith("blob:")) {
                                val item = Item()
                                item.url = value
                                item.thumb = parser.thumbnail
                                item.baseUrl = baseUrl
                                // Unlike the other passes, this name leaves out the name argument.
                                item.name = (parser.title + Util.sanitizeFileName(
                                    FilenameUtils.getBaseName(
                                        item.url
                                    )
                                )).replace("\\.".toRegex(), "")
                                item.name += Util.findKnownExtension(item.url)
                                item.size = parser.getContentLength(item.url)
                                items.add(item)
                            }
                        }
                    }
                }

                // collect media links from the src attributes of all non-image elements
                val srcElements = document.select("[src]")
                // abs:src resolves the attribute against the document's base uri. For a document
                // parsed from a string without one, a relative src resolves to an empty string.
                for (el in document.getElementsByAttribute("src")) {
                    if (el.tagName() != "img") {
                        val value = el.attr("abs:src")
                        if (Util.getMediaExtensions().contains(Util.findKnownExtension(value)) && !value.startsWith("blob:")) {
                            val item = Item()
                            item.url = value
                            item.thumb = parser.thumbnail
                            item.baseUrl = baseUrl
                            item.name = (parser.title
                                    + name + "_" + Util.sanitizeFileName(
                                FilenameUtils.getBaseName(
                                    item.url
                                )
                            )).replace(
                                "\\.".toRegex(),
                                ""
                            ) + Util.findKnownExtension(item.url)
                            item.size = parser.getContentLength(item.url)
                            items.add(item)
                        }
                    }
                }
                for (el in srcElements) {
                    if (el.tagName() != "img") {
                        val value = el.attr("abs:src")
                        if (Util.getMediaExtensions().contains(Util.findKnownExtension(value)) && !value.startsWith("blob:")) {
                            val item = Item()
                            item.url = value
                            item.thumb = parser.thumbnail
                            item.baseUrl = baseUrl
                            item.name = (parser.title
                                    + name + "_" + Util.sanitizeFileName(
                                FilenameUtils.getBaseName(
                                    value
                                )
                            )).replace(
                                "\\.".toRegex(),
                                ""
                            ) + Util.findKnownExtension(item.url)
                            item.size = parser.getContentLength(item.url)
                            items.add(item)
                        }
                    }
                }

                // The whole serialised HTML is searched as text, which also reaches urls inside
                // scripts and attributes that the passes above do not read.
                val links = parser.pullLinksFromString(document.html())
                for (s in links) {
                    val item = Item()
                    item.url = s
                    item.thumb = parser.thumbnail
                    item.baseUrl = baseUrl
                    item.name = (parser.title
                            + Util.sanitizeFileName(FilenameUtils.getBaseName(s))).replace(
                        "\\.".toRegex(), ""
                    ) + Util.findKnownExtension(item.url)
                    item.size = parser.getContentLength(item.url)
                    items.add(item)
                }


                if (items.size > 0) {
                    parser.sendLinks(items)
                }
            } catch (e: Exception) {
                Timber.tag(parser.tag).d("exception $e")
            }
        }

        /**
         * Shows a toast and opens StartActivity with the Instagram login page as its data. A Toast
         * needs a looper thread, so callers queue this with runOnMainThread.
         */
        private fun showInstaLoginPromptNewTask() {
            val app = AVDApp.getInstance()
            Toast.makeText(
                app,
                "to download private Instagram post you need to login",
                Toast.LENGTH_LONG
            ).show()

            val intent = Intent(app, StartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // Required if starting activity from non-activity context
            intent.data = Uri.parse("https://www.instagram.com/accounts/login/")
            app.startActivity(intent)
        }

        @JvmStatic
        fun parseMetaDocument(parser: Parser, baseUrl: String, document: Document) {
            if (baseUrl == parser.lastParsedBase)
                return
            parser.lastParsedBase = baseUrl;
            if (parser.items.size > 0) {
                return;
            }

            val items: MutableSet<Item> = TreeSet()
            try {
                for (meta in document.getElementsByTag("meta")) {
                    val value = meta.attr("content")
                    val name = meta.attr("property")
                    if (name == "og:video") {
                        val ext = Util.findKnownExtension(value)
                        if (ext.isNotEmpty() && Util.getVideoExtensions().contains(ext)) {
                            val item = Item()
                            item.url = value
                            item.thumb = parser.thumbnail
                            item.baseUrl = baseUrl
                            // Names here are the title, an underscore and the sanitized base name
                            // with dots removed, followed by the extension. sendLinks reshapes
                            // them again.
                            item.name = ("${parser.title}_${Util.sanitizeFileName(
                                FilenameUtils.getBaseName(value)
                            )}".replace(
                                "\\.".toRegex(),
                                ""
                            ) + Util.findKnownExtension(value))
                            item.size = parser.getContentLength(item.url)
                            items.add(item)
                        }
                    }

                    if (name == "og:image") {
                        Timber.tag(parser.tag).d("parseDocument: og:image found")
                        parser.thumbnail = value
                    }
                }

                if (items.size > 0) {
                    parser.sendLinks(items)
                }
            } catch (e: Exception) {
                Timber.tag(parser.tag).d("exception $e")
            }
        }

        @JvmStatic
        fun decodeInstaBody(htmlStr: String, parser: Parser, src: String) {
            // FROM_HTML_MODE_COMPACT exists from API 24. Older versions use the one-argument
            // overload. Tags are stripped and &amp; is restored before JSON parsing.
            val body =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(
                        htmlStr,
                        Html.FROM_HTML_MODE_COMPACT
                    ).toString()
                else
                    Html.fromHtml(htmlStr).toString())
                    .replace("&amp;", "&")
            Timber.tag(parser.tag).d("fetchInstaUrl src: $src body: $body")

            // src becomes the base recorded on the items, and parseInstaJson compares it with the
            // site root.
            parser.parseInstaJson(src, body)
        }

        @JvmStatic
        fun fetchPublicInstaVideo(url: String, parser: Parser, base: String) {
            try {
                val request = Request.Builder()
                    .header(
                        "User-Agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:69.0) Gecko/20100101 Firefox/69.0"
                    )
                    .url(url)
                    .build()

                // execute blocks until the response arrives. Here it runs on a pool thread through
                // fetchPublicInstaAsync.
                val response = parser.client.newCall(request).execute()
                val body = response.body()

                if (response.isSuccessful && body != null) {

                    Timber.tag(parser.tag).d(" fetchPublicInstaVideo:  response was ok")

                    // string() reads the whole body into memory and closes it.
                    val data = body.string()

                    parser.parseInstaJson(base, data)
                    Timber.tag(parser.tag).d(" fetchPublicInstaVideo:  parseInstaJson")
                }
            } catch (e: Exception) {

                Timber.tag(parser.tag).d("fetchPublicInstaVideo exception : " + e.stackTrace + " ")

                if (!PrefsHelper.getBoolean("instagram_login_shown", false)) {
                    AVDApp.runOnMainThread {
                        showInstaLoginPrompt()
                    }
                    PrefsHelper.putBooleanAsync("instagram_login_shown", true)
                }
            }
        }

        private fun showInstaLoginPrompt() {
            val app = AVDApp.getInstance()
            Toast.makeText(
                app,
                "to download private Instagram post you need to login",
                Toast.LENGTH_LONG
            ).show()

            val intent = Intent(app, StartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("https://www.instagram.com/accounts/login/")
            app.startActivity(intent)
        }

        @JvmStatic
        fun fetchUrlContent(
            url: String,
            parser: Parser, baseUrl: String,
            name: String
        ) {
            try {
                val request = Request.Builder()
                    .header(
                        "User-Agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:69.0) Gecko/20100101 Firefox/69.0"
                    )
                    .url(url)
                    .build()

                val response = parser.client.newCall(request).execute()
                val body = response.body()

                // Only a successful response marks the url as checked. A failed status leaves the
                // url open for a later fetchUrl and does not trigger the Jsoup fallback.
                if (response.isSuccessful && body != null) {
                    parser.checkedUrls.add(url)
                    val data = body.string()

                    if (url.contains("instagram.com")) {
                        Timber.tag(parser.tag).d("Sending data from Insta ")
                        parser.parseInstaVideos(baseUrl, name, data)
                        val doc = Jsoup.parse(data)

                        parser.parseDocumentAsync(baseUrl, name, doc)
                    }

                    if (url.contains(parser.dailyMotionEmbedUrl)
                        || url.contains(parser.dailyMotionMetadataUrl)
                    ) {
                        Timber.tag(parser.tag).d("Sending data from DM ")
                        parser.parseDailyMotionNew(baseUrl, name, data)
                    }

                    if (url.contains("https://player.vimeo.com/video/")) {
                        parser.parseVimeoAsync(baseUrl, name, data)
                    } else {
                        Timber.tag(parser.tag).d("fetchUrl: data contains iframe ${data.contains("<iframe")}")
                        val doc = Jsoup.parse(data)
                        parser.parseDocumentAsync(baseUrl, name, doc)
                    }
                }
            } catch (ex: java.lang.Exception) {
                Timber.tag(parser.tag).d("fetchUrl: exception $ex")
                // The fallback ignores HTTP error status, so the url is marked checked whatever
                // the server answered. Only an IOException is caught here.
                try {
                    val res =
                        Jsoup.connect(url).followRedirects(true).ignoreContentType(true)
                            .ignoreHttpErrors(true).execute()

                    val data = res.body()
                    parser.checkedUrls.add(url)

                    if (url.contains("instagram.com")) {
                        Timber.tag(parser.tag).d("Sending data from Insta ")
                        parser.parseInstaVideos(baseUrl, name, data)
                        val doc = Jsoup.parse(data)
                        parser.parseDocumentAsync(baseUrl, name, doc)
                    }

                    if (url.contains(parser.dailyMotionEmbedUrl)
                        || url.contains(parser.dailyMotionMetadataUrl)
                    ) {
                        Timber.tag(parser.tag).d("Sending data from DM ")
                        parser.parseDailyMotionNew(baseUrl, name, data)
                    }

                    if (url.contains("https://player.vimeo.com/video/")) {
                        parser.parseVimeoAsync(baseUrl, name, data)
                    } else {
                        Timber.tag(parser.tag).d("fetchUrl: data contains iframe ${data.contains("<iframe")}")
                        val doc = Jsoup.parse(data)
                        parser.parseDocumentAsync(baseUrl, name, doc)
                    }
                } catch (e: IOException) {
                    Timber.tag(parser.tag).d("fetchUrl: exception $e")
                }
            }

        }

        @JvmStatic
        fun fetchAndParseDocument(url: String, parser: Parser) {
            try {
                val doc: Document =
                    Jsoup.parse(Jsoup.connect(url).followRedirects(true).ignoreContentType(true)
                        .ignoreHttpErrors(true).execute().body())
                parser.parseMetaAsync(url, doc)
            } catch (e: IOException) {
                Timber.tag(parser.tag).d("fetchAndParseDocument: exception $e")
            }
        }

        @JvmStatic
        fun parseVimeoJson(parser: Parser, base: String, data: String, name: String) {
            // Shares lastParsedBase with parseMetaDocument, so a base that was already
            // meta-scanned is skipped here too.
            if (base == parser.lastParsedBase) return

            parser.lastParsedBase = base
            val items: MutableSet<Item> = TreeSet()
            try {

                val root: JSONObject = JSONObject(data)
                // The thumbnail is video.thumbs["640"] when every level exists, otherwise empty.
                val thumb =
                    if (root.has("video")
                        && root.getJSONObject("video").has("thumbs")
                        && root.getJSONObject("video").getJSONObject("thumbs").has("640")
                    )
                        root.getJSONObject("video").getJSONObject("thumbs").getString("640")
                    else ""

                if (root.has("request")) {
                    Timber.tag(parser.tag).d("getVimeo: has request")
                    val request = root.getJSONObject("request")

                    if (request.has("files")) {
                        Timber.tag(parser.tag).d("getVimeo: has Files")
                        val files = request.getJSONObject("files")

                        if (files.has("progressive")) {
                            Timber.tag(parser.tag).d("getVimeo: has progressive")

                            val progressive = files.getJSONArray("progressive")
                            for (i in 0 until progressive.length()) {
                                val element = progressive.getJSONObject(i)
                                val item = Item()
                                item.type = element.getString("quality")
                                item.url = element.getString("url")
                                item.baseUrl = base
                                // FilenameUtils.getName keeps the extension, so these names end
                                // with the file name from the url, unlike the getBaseName forms
                                // used elsewhere.
                                item.name =
                                    parser.title +
                                            name + "_" + item.type + Util.sanitizeFileName(
                                        FilenameUtils.getName(element.getString("url"))
                                    )
                                item.thumb = thumb
                                item.size = parser.getContentLength(item.url)
                                items.add(item)
                            }
                        } else {
                            Timber.tag(parser.tag).d("getVimeo: has no progressive json")

                        }
                    } else {
                        Timber.tag(parser.tag).d("getVimeo: has no files json")

                    }
                } else {
                    Timber.tag(parser.tag).d("getVimeo: has no result json")

                }
            } catch (e: java.lang.Exception) {
                Timber.tag(parser.tag).d(" getVimeo: Exception parseVim$e")
            }

            Timber.tag(parser.tag).d("getVimeo: return ${items.size}")
            // A JSON error partway through leaves the entries read so far in items, and they are
            // still sent.
            if (items.size > 0) {
                parser.sendLinks(items)
            }
        }
    }
}
