/*
 * Shows the saved bookmarks as a searchable list with dialogs to add, edit and act on each entry.
 * Data comes from BrowserViewModel: bookmarks() observes filterHistory(query), and
 * onBookmarksChanged swaps in a new BookmarkItemAdapter for each list it receives, switching
 * between the list and the empty view. The search input drives query through afterTextChanged, so
 * typing, clearing and leaving search all reload the list through the same path. The add and edit
 * dialogs check input with Util.isUrl before calling saveHistory. A long press or the delete icon
 * on a row opens a menu sheet whose actions call into WebActivity or the view model.
 */
package com.video.downloader.all.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder
import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.video.downloader.all.AppConfig
import com.video.downloader.all.R
import com.video.downloader.all.StartActivity
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.LayoutBookmarkBinding
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.livedata.BrowserViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import timber.log.Timber

/**
 * The search listener, the LiveData callback and the row clicks all share query, bookmarkList and
 * adapter. viewModel is inherited and is assigned in onActivityCreated, so every path that reaches
 * bookmarks() depends on that call having run first.
 */
class AppBookmarkFragment :
    BaseFullBottomFragment() {
    /**
     * An empty query means no filter. bookmarks() reads it to choose the LiveData, and
     * onBookmarksChanged reads it to decide whether an empty result shows the empty view.
     */
    var query: String = ""
    /**
     * This keeps the LiveData currently observed, so bookmarks() can detach it before it moves to
     * the LiveData for a new query.
     */
    private var bookmarksLiveData: LiveData<List<History>>? = null
    private var adapter: BookmarkItemAdapter? = null
    private var attached = false
    /**
     * This holds the last non-empty list received. An empty result never replaces it.
     */
    private var bookmarkList: List<History> = ArrayList()
    /**
     * The binding is assigned in onCreateView, and every read goes through !!, so any access
     * before that throws NullPointerException.
     */
    private var binding: LayoutBookmarkBinding? = null

    /**
     * Injection and the activity-scoped view model must exist before bookmarks(), which calls
     * viewModel.filterHistory. Scoping to requireActivity() gives this fragment the same
     * BrowserViewModel instance, including isLoading, as any other caller using that activity's
     * provider.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
        bookmarks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This keeps the fragment instance and its fields across configuration changes instead of
        // recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = LayoutBookmarkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(logTag).d("onResume: bookmark fragment resumed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        // The adapter starts with whatever bookmarkList holds, which is empty on first creation.
        // onBookmarksChanged replaces this adapter once data arrives.
        adapter = BookmarkItemAdapter(requireActivity(), bookmarkList)

        // A grid with a span count of 1 lays the rows out as a single column.
        b.recycler.layoutManager = GridLayoutManager(requireActivity(), 1)
        b.recycler.itemAnimator = DefaultItemAnimator()
        b.recycler.adapter = adapter

        // The banner is built in code and added to adContainer. If loading fails it is set to
        // GONE, so it takes up no space in the layout.
        val adView: AdView = AdView(requireActivity())
        adView.setAdSize(AdSize.SMART_BANNER)
        adView.setAdUnitId(AppConfig.bannerAdUnitId)
        val adContainer = view.findViewById<RelativeLayout>(R.id.adContainer)
        adContainer.addView(adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adView.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.tag(logTag).d("onAdLoaded: ADMOB banner loaded")
            }
        })
        adView.loadAd(AppConfig.createAdRequest())

        b.search.isClickable = true
        // Entering search hides the header controls and the empty view, shows the search bar,
        // focuses its input, and then asks the input method to show the keyboard for that field.
        b.search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                b.emptyView.visibility = View.GONE
                b.title.visibility = View.GONE
                b.search.visibility = View.GONE
                b.close.visibility = View.GONE

                b.searchParent.searchBar.visibility = View.VISIBLE
                b.searchParent.searchInput.requestFocus()

                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(b.searchParent.searchInput, 0)
            }
        })

        b.close.isClickable = true
        b.close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closing dismisses the sheet and posts false to the shared isLoading. postValue
                // delivers the value on the main thread later, not during this click.
                dismiss()
                viewModel.isLoading.postValue(false)
            }
        })

        b.searchParent.searchBack.isClickable = true
        b.searchParent.searchBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                b.title.visibility = View.VISIBLE
                b.search.visibility = View.VISIBLE
                b.close.visibility = View.VISIBLE

                b.searchParent.searchBar.visibility = View.GONE
                // Leaving search clears its text, which fires afterTextChanged: query is reset and
                // all bookmarks reload there, so no separate reload is needed. emptyView is not
                // restored.
                b.searchParent.searchInput.setText("")
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the search input's window token. Passing 0 means no
                // extra flags.
                imm.hideSoftInputFromWindow(b.searchParent.searchInput.getWindowToken(), 0)
            }
        })

        b.searchParent.searchClear.isClickable = true
        b.searchParent.searchClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Setting empty text fires afterTextChanged, which resets query and reloads the
                // full list.
                b.searchParent.searchInput.setText("")
            }
        })

        b.searchParent.searchInput.addTextChangedListener(object : TextWatcher {
            // Every change reloads the list, including a programmatic setText. query takes the
            // whole current text, and bookmarks() moves observation to the filtered LiveData. For
            // example, typing "vim" one letter at a time observes filterHistory for "v", then
            // "vi", then "vim".
            override fun afterTextChanged(editable: Editable) {
                query = b.searchParent.searchInput.text.toString()
                bookmarks()
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // ignored
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        b.fab.isClickable = true
        // The floating button opens the same add dialog used by the empty view's help button and
        // by the add entry in the list.
        b.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showAddDialog()
            }
        })
        Timber.tag(logTag)
            .d("onCreateView: bookmark fragment isGetActivityNull " + (requireActivity() == null))
    }

    /**
     * This gives callbacks a non-null binding. It throws if it is read before onCreateView has
     * run.
     */
    private val bindingOf: LayoutBookmarkBinding
        get() {
            return binding!!
        }

    /**
     * Each call observes the LiveData for the current value of query, with the fragment as owner,
     * so callers must set query first. Results arrive only while the fragment is at least started.
     * The previous query's LiveData is no longer observed, so its results cannot replace these.
     */
    private fun bookmarks() {
        bookmarksLiveData?.removeObservers(this)
        bookmarksLiveData = viewModel.filterHistory(query)
        bookmarksLiveData!!.observe(this, Observer { bookmarks -> onBookmarksChanged(bookmarks) })
    }

    /**
     * A non-empty result builds a new adapter around the new list instead of changing the old one,
     * then shows the list and the floating button. An empty result with an empty query shows the
     * empty view and hides both. An empty result during a search changes nothing, so a query that
     * matches no bookmark leaves the previous matches on screen.
     */
    private fun onBookmarksChanged(bookmarks: List<History>) {
        if (bookmarks.size > 0) {
            Timber.tag(logTag).d("onActivityCreated: " + bookmarks.size)
            bookmarkList = bookmarks
            adapter = BookmarkItemAdapter(requireActivity(), bookmarkList)
            val b = bindingOf
            b.recycler.adapter = adapter
            b.emptyView.visibility = View.GONE
            b.recycler.visibility = View.VISIBLE
            b.fab.visibility = View.VISIBLE
            adapter!!.notifyDataSetChanged()
        } else {
            if (query == "") {
                val b = bindingOf
                b.emptyView.visibility = View.VISIBLE
                b.recycler.visibility = View.GONE
                b.fab.visibility = View.GONE
                // The help button in the empty view opens the add dialog. Its listener is set
                // again each time the empty state appears.
                b.buttonHelp.setOnClickListener { showAddDialog() }
            }
        }
    }

    /**
     * The dialog reuses the activity_link_download layout. The view with id input_url serves as
     * the title field and the view with id input_name serves as the URL field. The title hint is
     * upper-cased in the default locale.
     */
    private fun showAddDialog() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.MaterialDialogNoTitle)
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.activity_link_download, null)

        val cancel = view.findViewById<TextView>(R.id.cancel)
        val ok = view.findViewById<TextView>(R.id.ok)
        val titleInput = view.findViewById<EditText>(R.id.input_url)
        val urlInput = view.findViewById<EditText>(R.id.input_name)
        val head = view.findViewById<TextView>(R.id.title)
        head.setText(R.string.add_bookmark_title)
        urlInput.setHint(R.string.url)
        titleInput.hint = resources.getString(R.string.title).uppercase(Locale.getDefault())
        cancel.setOnClickListener { v -> dialog.cancel() }
        // Empty text and text that Util.isUrl rejects both show the same invalid-URL toast, and
        // the dialog stays open so the user can correct it.
        ok.setOnClickListener { v ->
            val url: String = urlInput.getEditableText().toString()
            val title: String = titleInput.getEditableText().toString()
            if (url != "") {
                if (Util.isUrl(url)) {
                    // A record with this URL is looked up before anything is saved. The answer
                    // arrives through LiveData, so the save or delete happens in the observer and
                    // not here.
                    val liveData = viewModel.findBookmarkByUrl(url)
                    liveData.observe(this@AppBookmarkFragment, object : Observer<History?> {
                        override fun onChanged(history: History?) {
                            // an existing bookmark with the same URL is removed instead of added twice
                            if (history == null) {
                                // A new History gets the entered title and URL, contentType 4 and
                                // the current time in milliseconds before it is passed to
                                // saveHistory.
                                val bookmark = History()
                                bookmark.name = title
                                bookmark.path = url
                                bookmark.contentType = 4
                                bookmark.createdAt = System.currentTimeMillis()
                                viewModel.saveHistory(bookmark)
                                // Only the new-bookmark branch cancels the dialog. When the URL
                                // already exists, the record is deleted and the dialog stays open.
                                dialog.cancel()
                                Snackbar.make(
                                    bindingOf.recycler,
                                    R.string.bookmark_added,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            } else {
                                viewModel.deleteHistory(history)
                                Snackbar.make(
                                    bindingOf.recycler,
                                    R.string.bookmark_removed,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                            // one-shot lookup: stop observing after the first result
                            liveData.removeObserver(this)
                            // Both calls act only on the LiveData returned by findBookmarkByUrl for
                            // this dialog.
                            liveData.removeObservers(this@AppBookmarkFragment)
                        }
                    })
                } else Toast.makeText(
                    requireActivity(),
                    R.string.invalied_url,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.invalied_url,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The content is attached only after all listeners are wired, then shown.
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * This uses the same layout, field roles and validation as the add dialog, pre-filled from the
     * bookmark. On OK it changes the passed History in place and saves it without any
     * duplicate-URL lookup. It also resets createdAt to now, so an edited bookmark takes a new
     * timestamp.
     */
    private fun showEditDialog(bookmark: History) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.MaterialDialogNoTitle)
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.activity_link_download, null)

        val cancel = view.findViewById<TextView>(R.id.cancel)
        val ok = view.findViewById<TextView>(R.id.ok)
        val titleInput = view.findViewById<EditText>(R.id.input_url)
        val urlInput = view.findViewById<EditText>(R.id.input_name)
        val head = view.findViewById<TextView>(R.id.title)

        titleInput.setText(bookmark.name)
        urlInput.setText(bookmark.path)
        head.setText(R.string.add_bookmark_title)
        urlInput.setHint(R.string.url)
        titleInput.hint = resources.getString(R.string.title).uppercase(Locale.getDefault())
        cancel.setOnClickListener { v -> dialog.cancel() }
        ok.setOnClickListener { v ->
            val url: String = urlInput.getEditableText().toString()
            val title: String = titleInput.getEditableText().toString()
            if (url != "") {
                if (Util.isUrl(url)) {
                    bookmark.name = title
                    bookmark.path = url
                    bookmark.contentType = 4
                    bookmark.createdAt = System.currentTimeMillis()
                    viewModel.saveHistory(bookmark)
                    Snackbar.make(
                        bindingOf.recycler,
                        R.string.bookmark_updated,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    dialog.cancel()
                } else Toast.makeText(
                    requireActivity(),
                    R.string.invalied_url,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.invalied_url,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * This builds a menu sheet from R.menu.menu_bookmark and dispatches by item id, with each
     * action applied to the given history record. The open and speed_dial actions cast the host
     * activity, so they require it to be a WebActivity. The other items need only the fragment and
     * the view model.
     */
    fun showMenu(history: History) {
        val menuSheetView = BottomSheetBuilder(requireActivity(), R.style.SheetMenu)
            .setMode(0)
            .setMenu(R.menu.menu_bookmark)
            .setIconTintColorResource(R.color.appColorPrimary)
            .setItemClickListener(object : BottomSheetItemClickListener {
                override fun onBottomSheetItemClick(item: MenuItem) {
                    when (item.itemId) {
                        // open and speed_dial work in any WebActivity, incognito included; open
                        // closes the sheet over the page.
                        R.id.open -> {
                            (requireActivity() as WebActivity).searchOrNavigate(history.path)
                            (requireActivity() as WebActivity).showBrowser("Bookmark open")
                            dismiss()
                        }
                        R.id.copy -> {
                            val clipboard = requireActivity().getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            // Only the path goes to the clipboard, under a fixed label, and a
                            // snackbar confirms the copy.
                            val clip = ClipData.newPlainText("label", history.path)
                            clipboard.setPrimaryClip(clip)
                            Snackbar.make(
                                bindingOf.recycler,
                                R.string.link_copied,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                        R.id.share -> {
                            // The path is shared as plain text with the name as the subject,
                            // through a system chooser titled with the share string.
                            val sharingIntent = Intent(Intent.ACTION_SEND)
                            sharingIntent.type = "text/plain"
                            sharingIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                history.name
                            )
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, history.path)
                            this@AppBookmarkFragment.startActivity(
                                Intent.createChooser(
                                    sharingIntent,
                                    resources.getString(R.string.share)
                                )
                            )
                        }
                        // Removal goes through deleteHistory with the record as passed, as in the
                        // add dialog.
                        R.id.remove -> run {
                            viewModel.deleteHistory(history)
                            Snackbar.make(
                                bindingOf.recycler,
                                R.string.bookmark_removed,
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                        }
                        // Editing opens the pre-filled dialog for this same record, which is saved
                        // in place on OK.
                        R.id.edit -> this@AppBookmarkFragment.showEditDialog(history)
                        // The bookmark's name and path go to the activity's speed-dial dialog,
                        // which takes over from here.
                        R.id.speed_dial -> if (requireActivity() != null) (requireActivity() as WebActivity).showSpeedDialAddDialog(
                            history.name,
                            history.path
                        )
                    }
                }
            })
            .createDialog()
        menuSheetView.show()
    }

    /**
     * The adapter binds a fixed list. Nothing in it adds or removes items; instead,
     * onBookmarksChanged builds a new adapter for each result. It is an inner class so its rows
     * can reach the fragment's dialogs, dismiss, requireActivity and resources.
     */
    inner class BookmarkItemAdapter(
        private val context: Context,
        val items: List<History>
    ) :
        RecyclerView.Adapter<BookmarkItemAdapter.ViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private var selectedItems = SparseBooleanArray()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = inflater.inflate(R.layout.layout_item_history_list, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The icon is chosen by substring checks on path, and the first match wins in the
            // order written. For example, a path containing both "google" and "vimeo" gets the
            // google icon, because that check comes before the vimeo one. Each known case sets a
            // bundled drawable and a fixed background color.
            val record = items[position]
            holder.titleView.text = record.name
            holder.urlView.text = record.path

            // icon; a favicon load still pending for this view's previous record is cancelled
            Glide.with(context).clear(holder.iconView)
            if (record.path.contains("facebook")) {
                holder.iconView.setImageResource(R.drawable.ic_facebook)
                tintBackground(holder.iconView, Color.parseColor("#3b5998"))
            } else if (record.path.contains("instagram")) {
                holder.iconView.setImageResource(R.drawable.instagram)
                tintBackground(holder.iconView, Color.parseColor("#d72f83"))
            } else if (record.path.contains("9gag.com")) {
                holder.iconView.setImageResource(R.drawable.gag)
                tintBackground(holder.iconView, Color.parseColor("#000000"))
            } else if (record.path.contains("google")) {
                holder.iconView.setImageResource(R.drawable.google)
                tintBackground(holder.iconView, Color.parseColor("#3D62CC"))
            } else if (record.path.contains("vimeo")) {
                holder.iconView.setImageResource(R.drawable.vimeo)
                tintBackground(holder.iconView, Color.parseColor("#51A7E1"))
            } else if (record.path.contains("dailymotion")) {
                holder.iconView.setImageResource(R.drawable.dailymotion)
                tintBackground(holder.iconView, Color.parseColor("#0064dc"))
            } else if (record.path.contains("liveleak")) {
                holder.iconView.setImageResource(R.drawable.liveleak)
                tintBackground(holder.iconView, Color.parseColor("#AE1A0F"))
            } else if (record.path.contains("about:addbookmark")) {
                // A row whose path contains about:addbookmark acts as an add entry. Its icon is
                // the add drawable, and the click handling below treats it separately.
                holder.iconView.setImageResource(R.drawable.ic_add)
                tintBackground(holder.iconView, Color.parseColor("#999999"))
            } else {
                if (!record.path.startsWith("file:///")) {
                    Glide.with(context)
                        .load("http://www.google.com/s2/favicons?domain_url=" + record.path)
                        .into(holder.iconView)
                }
                tintBackground(holder.iconView, Color.parseColor("#999999"))
            }
        }

        /**
         * mutate() gives this drawable its own state, so changing its color does not recolor other
         * views that load bookmark_card. The color is applied according to the drawable's concrete
         * type. Any other type is set as the background unchanged.
         */
        fun tintBackground(view: ImageView, color: Int) {
            var background: Drawable = getResources().getDrawable(R.drawable.bookmark_card).mutate()
            if (background is ShapeDrawable) {
                background.paint.color = color
            } else if (background is GradientDrawable) {
                background.setColor(color)
            } else if (background is ColorDrawable) {
                background.color = color
            }
            view.setBackgroundDrawable(background)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Listeners are attached once per holder and read layoutPosition at click time, so a
         * recycled holder acts on the item it currently shows. NO_POSITION, returned while the
         * layout is pending, is ignored.
         */
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val relativeLayout: RelativeLayout
            val titleView: TextView
            val urlView: TextView
            val iconView: ImageView
            val deleteView: ImageView

            init {
                relativeLayout = itemView.findViewById(R.id.relative)
                titleView = itemView.findViewById(R.id.title)
                urlView = itemView.findViewById(R.id.url)
                iconView = itemView.findViewById(R.id.icon)
                deleteView = itemView.findViewById(R.id.delete)
                relativeLayout.isClickable = true
                relativeLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val position = layoutPosition
                        if (position != RecyclerView.NO_POSITION) {
                            val bookmark = items[position]
                            // The add entry opens the add dialog. Every other entry launches
                            // StartActivity with the path parsed as the intent data and then
                            // dismisses the sheet.
                            if (bookmark.path != "about:addbookmark") {
                                requireActivity()
                                    .startActivity(
                                        Intent(
                                            requireActivity(),
                                            StartActivity::class.java
                                        ).setData(Uri.parse(bookmark.path))
                                    )
                                dismiss()
                            } else {
                                this@AppBookmarkFragment.showAddDialog()
                            }
                        }
                    }
                })
                relativeLayout.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        val position = layoutPosition
                        if (position != RecyclerView.NO_POSITION) {
                            val bookmark = items[position]
                            // A long press on the add entry does nothing. Other rows open the
                            // action menu for their record.
                            if (bookmark.path != "about:addbookmark") {
                                this@AppBookmarkFragment.showMenu(bookmark)
                            }
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // fire as well.
                        return true
                    }
                })
                // The delete icon opens the same action menu as a long press. Removal itself
                // happens through that menu's remove item, and the add entry is skipped here too.
                deleteView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val position = layoutPosition
                        if (position != RecyclerView.NO_POSITION) {
                            val bookmark = items[position]
                            if (bookmark.path != "about:addbookmark") {
                                this@AppBookmarkFragment.showMenu(bookmark)
                            }
                        }
                    }
                })
            }
        }
    }
}
