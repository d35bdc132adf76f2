/*
 * Supplies the rows of an address-bar autocomplete dropdown as a filterable list adapter. Callers
 * first hand it bookmarks, histories, search history and browsing history through the setters and
 * fields. SearchFilter then matches the typed text against bookmarks and histories on the filter
 * worker thread. publishResults stores those matches and calls buildSuggestions, which merges
 * matches, search history and browsing history into items under per-source quotas. getView renders
 * items with an icon chosen by imageId. Building an adapter also starts a thread that deletes
 * day-old ".suggest" files from the cache directory.
 */
package com.video.downloader.all.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.video.downloader.all.CognitoActivity
import com.video.downloader.all.R
import com.video.downloader.all.WebActivity
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.helper.PreferenceManager
import java.io.File
import java.io.FilenameFilter
import java.util.ArrayList
import java.util.Locale

class AutoCompleteAdapter(
    context: Activity,
    lightTheme: Boolean,
    private val incognito: Boolean
) :
    BaseAdapter(), Filterable {

    /**
     * What the dropdown shows; only publishResults replaces it, and a null list makes getCount
     * report zero rows.
     */
    private var items: MutableList<History>? = ArrayList()
    var historyEnabled = true
    var searchFilter: SearchFilter? = null

    private var accentColor = 0
    private val context: Context
    private var searchHistory: MutableList<History>? = ArrayList()
    /**
     * Holds the latest SearchFilter matches; buildSuggestions lists it first.
     */
    private var filteredResults: MutableList<History>? = ArrayList()
    /**
     * Public and shared by reference, so refreshHistoryEnabled's clear() empties the caller's list
     * too.
     */
    var browsingHistory: MutableList<History>? = ArrayList()
    private val inflater: LayoutInflater
    private val suggestionsTitle: String
    private val theme: Resources.Theme
    private val lightText: Boolean


    /**
     * Bookmarks are scanned before histories, so they take the first of the five filter slots.
     */
    private var bookmarks: MutableList<History> = ArrayList()
    private var histories: MutableList<History> = ArrayList()

    init {
        theme = context.theme
        inflater = LayoutInflater.from(context)
        historyEnabled = PreferenceManager.getInstance().googleSearchSuggestions
        this.context = context
        suggestionsTitle = context.getString(R.string.suggestions)
        // Incognito forces white title text even when the light theme is off.
        lightText = lightTheme || incognito
        // The cache cleanup runs off the calling thread, and it runs again for every adapter
        // built.
        Thread { clearOldCache(this.context) }.start()
        // accentColor stays 0 for any other activity, so getView leaves the row background
        // unchanged.
        if (context is WebActivity) {
            accentColor = context.resources.getColor(R.color.appColorPrimary)
        }
        if (context is CognitoActivity) {
            accentColor = context.resources.getColor(R.color.incog_primary)
        }
    }

    override fun getCount(): Int {
        return if (items != null) {
            items!!.size
        } else {
            0
        }
    }

    override fun getFilter(): Filter {
        if (searchFilter == null) {
            searchFilter = SearchFilter()
        }

        return searchFilter!!
    }

    override fun getItem(i: Int): Any {
        return items!![i]
    }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(i: Int): Long = 0

    @SuppressLint("NewApi")
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: SuggestionHolder

        // The holder is stored in the view's tag, so a recycled convertView must be one inflated
        // here.
        if (convertView == null) {
            view = inflater.inflate(R.layout.layout_item_suggestion, viewGroup, false)
            holder = SuggestionHolder()
            holder.titleView = view.findViewById(R.id.text_title)
            holder.urlView = view.findViewById(R.id.text_url)
            holder.icon = view.findViewById(R.id.icon)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as SuggestionHolder
        }

        val history = items!![position]

        holder.titleView!!.text = history.name
        holder.urlView!!.text = history.path

        // An imageId outside the three cases keeps the bookmark icon and leaves the text colour
        // untouched.
        var drawable = R.drawable.ic_bookmark
        when (history.imageId) {
            R.drawable.ic_bookmark -> if (lightText) {
                holder.titleView!!.setTextColor(Color.WHITE)
            }
            R.drawable.ic_history -> {
                if (lightText) {
                    holder.titleView!!.setTextColor(Color.WHITE)
                }
                drawable = R.drawable.ic_history
            }
            R.drawable.ic_search -> {
                if (lightText) {
                    holder.titleView!!.setTextColor(Color.WHITE)
                }
                drawable = R.drawable.ic_search
            }
        }

        // The overload that takes a theme is used only from Lollipop on.
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            holder.icon!!.setImageDrawable(context.resources.getDrawable(drawable))
        } else {
            holder.icon!!.setImageDrawable(context.resources.getDrawable(drawable, theme))
        }
        if (accentColor != 0)
            view.setBackgroundColor(accentColor)
        return view
    }



    fun clearOldCache(context: Context) {
        val dir = File(context.cacheDir.toString())
        val names = dir.list(NameFilter())
        val time = System.currentTimeMillis()
        // 60 * 60 * 1000 * 24 = 86,400,000 ms, so only files last modified more than a day ago are
        // deleted.
        val timeToRemove = 60 * 60 * 1000 * 24

        val iterator = names.iterator()
        while (iterator.hasNext()) {
            val file = File(dir, iterator.next())
            if (time - file.lastModified() > timeToRemove) {
                file.delete()
            }
        }
    }

    /**
     * Fills each quota in turn: filter matches first, then search history, then browsing history.
     * Each quota grows when the other sources are short. For example, with 3 matches, 0 searches
     * and 10 browsing entries, the quotas are results 2, search 1 and browsing 3, giving 5 rows.
     * In incognito the result quota becomes 3, giving 6 rows.
     */
    fun buildSuggestions(): List<History> {
        val suggestions = ArrayList<History>()

        val browsingSize = if (browsingHistory != null) browsingHistory!!.size else 0
        val searchSize = if (searchHistory != null) searchHistory!!.size else 0
        val resultSize = if (filteredResults != null) filteredResults!!.size else 0

        var resizeBrowsing: Int
        var resizeSearch: Int
        var resizeResults: Int

        // Browsing gets 5 minus the other two sources when they hold fewer than 3 rows together.
        // Otherwise it gets 4 minus the matches, then 3 when there are no searches, else 2.
        if (searchSize + resultSize < 3) {
            resizeBrowsing = 5 - resultSize - searchSize
        } else if (resultSize < 2) {
            resizeBrowsing = 4 - resultSize
        } else if (searchSize < 1) {
            resizeBrowsing = 3
        } else {
            resizeBrowsing = 2
        }

        if (browsingSize + resultSize < 4) {
            resizeSearch = 5 - browsingSize - resultSize
        } else {
            resizeSearch = 1
        }

        if (browsingSize + searchSize < 3) {
            resizeResults = 5 - browsingSize - searchSize
        } else {
            resizeResults = 2
        }


        // Disabling history or using incognito raises the search and result quotas by one each,
        // but the browsing quota is left as it is.
        if (!historyEnabled || incognito) {
            //disabled history
            resizeSearch++
            resizeResults++
        }

        // populate the list
        var i = 0
        while (i < resultSize && i < resizeResults) {
            if (filteredResults!!.size > i) {
                suggestions.add(filteredResults!![i])
            }
            i++
        }


        i = 0
        while (i < searchSize && i < resizeSearch) {
            if (searchHistory!!.size > i) {
                suggestions.add(searchHistory!![i])
            }
            i++
        }

        i = 0
        while (i < browsingSize && i < resizeBrowsing) {
            if (browsingHistory!!.size > i) {
                suggestions.add(browsingHistory!![i])
            }
            i++
        }

        return suggestions
    }

    fun setBookmarks(bookmarks: MutableList<History>) {
        this.bookmarks = bookmarks
    }

    /**
     * Re-reads the preference. Turning it off empties browsingHistory, so buildSuggestions then
     * adds no browsing rows.
     */
    fun refreshHistoryEnabled() {
        historyEnabled = PreferenceManager.getInstance().googleSearchSuggestions
        if (!historyEnabled) {
            browsingHistory?.clear()
        }
    }

    fun setHistories(histories: MutableList<History>) {
        this.histories = histories
    }

    fun setSearchHistory(searchHistory: MutableList<History>?) {
        this.searchHistory = searchHistory
    }

    inner class SearchFilter : Filter() {

        /**
         * Choosing a suggestion puts its path, not its name, into the text field.
         */
        override fun convertResultToString(resultValue: Any): CharSequence {
            val history = resultValue as History
            return history.path
        }

        /**
         * Runs on the Filter worker thread and fills a list of its own, which publishResults makes
         * filteredResults. A null constraint leaves filteredResults as it was. A row matches when
         * its name contains the lowercased query or its path starts with it.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val result = Filter.FilterResults()
            if (constraint != null) {
                val query = constraint.toString().toLowerCase(Locale.getDefault())
                val filtered: MutableList<History> = ArrayList()
                // A single counter caps matches at five across both lists.
                var added = 0
                for (j in bookmarks.indices) {
                    if (added >= 5) break
                    if (bookmarks[j].name.toLowerCase(Locale.getDefault()).contains(query)) {
                        filtered.add(bookmarks[j])
                    } else if (bookmarks[j].path.startsWith(query)) {
                        filtered.add(bookmarks[j])
                    } else {
                        continue
                    }

                    added++
                }
                for (j in histories.indices) {
                    if (added >= 5) break
                    if (histories[j].name.toLowerCase(Locale.getDefault()).contains(query)) {
                        filtered.add(histories[j])
                    } else if (histories[j].path.startsWith(query)) {
                        filtered.add(histories[j])
                    } else {
                        continue
                    }

                    added++
                }
                result.values = filtered
                // publishResults reads only values, so this count does not limit anything.
                result.count = 1

            }
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Runs on the UI thread: the worker's list becomes filteredResults here, then the
            // suggestions are rebuilt from the adapter's fields.
            if (results?.values != null) filteredResults = results.values as MutableList<History>
            // Suggestions are rebuilt even when values is null, so a null query re-merges the
            // current lists.
            items = buildSuggestions() as MutableList<History>

            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the three child views found once per inflated row, so a reused row skips the
     * findViewById calls.
     */
    inner class SuggestionHolder {
        var icon: ImageView? = null
        var titleView: TextView? = null
        var urlView: TextView? = null
    }

    /**
     * Limits the cleanup to files ending in ".suggest".
     */
    internal inner class NameFilter : FilenameFilter {
        override fun accept(dir: File, filename: String): Boolean {
            return filename.endsWith(".suggest")
        }
    }

    companion object {
        /**
         * Read once when the class loads and compared in getView.
         */
        private val sdkVersion = Build.VERSION.SDK_INT
    }
}
