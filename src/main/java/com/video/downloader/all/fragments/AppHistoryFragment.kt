/*
 * Shows the browsing history in a bottom sheet, with search, per-row actions, a clear-all button
 * and a banner ad. onCreateView inflates the binding and onViewCreated builds the ad, list and
 * listeners. After injection, onActivityCreated starts observeHistories, which subscribes to the
 * LiveData that viewModel.searchHistory returns for the current searchQuery. Each non-empty list
 * replaces the adapter, while an empty one swaps the list for the empty view. Tapping a row opens
 * its path in the host activity, cast to WebActivity. A long press or the delete icon opens
 * showMenu's action sheet, whose actions go to the clipboard, the host activity, viewModel or a
 * share chooser.
 */
package com.video.downloader.all.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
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
import com.google.android.material.snackbar.Snackbar
import com.video.downloader.all.AppConfig
import com.video.downloader.all.Intro
import com.video.downloader.all.R
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.LayoutHistoryBinding
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.view.SpacesItemDecoration

import dagger.android.support.AndroidSupportInjection

import timber.log.Timber

class AppHistoryFragment : BaseFullBottomFragment() {

    /**
     * Replaced with a new instance on every non-empty list the observer receives; row handlers
     * reach it only through the RecyclerView.
     */
    private var adapter: HistoryItemAdapter? = null
    private var _binding: LayoutHistoryBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Text of the search box, written on each afterTextChanged; an empty string loads the whole
     * history and also selects the empty state that shows the help button.
     */
    var searchQuery = ""
    /**
     * Last non-empty list delivered; it is not cleared when a query matches nothing, so it can
     * still hold earlier results.
     */
    var histories: List<History> = ArrayList()
    /**
     * Kept so observeHistories can detach the previous query's LiveData before subscribing to a
     * new one.
     */
    private var historiesLiveData: LiveData<List<History>>? = null

    /**
     * Builds and shows an action sheet for one row; the listener captures the history passed in,
     * so each action works on that entry even if the list changes meanwhile.
     */
    fun showMenu(history: History) {

        val sheet = BottomSheetBuilder(requireActivity(), R.style.SheetMenu)
            .setMode(0)
            .setMenu(R.menu.menu_history)
            .setIconTintColorResource(R.color.appColorPrimary)
            .setItemClickListener(object : BottomSheetItemClickListener {
                override fun onBottomSheetItemClick(item: MenuItem) {
                    when (item.itemId) {
                        R.id.copy -> {
                            val clipboard =
                                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Only the path is copied; the clip label is a fixed string.
                            val clip = ClipData.newPlainText("label", history.path)
                            clipboard.setPrimaryClip(clip)
                            Snackbar.make(binding.recycler, R.string.link_copied, Snackbar.LENGTH_SHORT).show()
                        }
                        // This action and the next two need the host to be a WebActivity; under
                        // any other activity the cast throws ClassCastException.
                        R.id.menu_add_bookmark -> (requireActivity() as WebActivity).showBookmarkAddDialog(
                            history.name,
                            history.path
                        )
                        R.id.menu_add_dial -> (requireActivity() as WebActivity).showSpeedDialAddDialog(
                            history.name,
                            history.path
                        )
                        // Opens the path in a new tab, switches the host to its browser and then
                        // closes this sheet.
                        R.id.open -> {
                            (requireActivity() as WebActivity).openNewTab(history.path, true)
                            (requireActivity() as WebActivity).showBrowser("history open")
                            dismiss()
                        }
                        // Only asks viewModel to delete; nothing here changes the shown rows,
                        // which change only when the observer in observeHistories receives a new
                        // list.
                        R.id.remove -> viewModel.deleteHistory(history)
                        R.id.share -> {
                            // Sends the name as subject and the path as text through the system
                            // chooser, so the user picks the receiving app.
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, history.name)
                            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, history.path)
                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    resources.getString(R.string.share)
                                )
                            )
                        }
                    }
                }
            })
            .createDialog()

        sheet.show()
    }

    /**
     * The snackbar is shown as soon as the viewModel call returns, whatever its outcome; the rows
     * empty only through the observer.
     */
    fun clearHistory() {
        viewModel.clearHistory()
        Snackbar.make(binding.recycler, "Deleted successfully", Snackbar.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across activity recreation, so fields such as searchQuery
        // and histories survive it while the views are built again.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        // A new banner is created on each view creation and added to the layout's adContainer.
        val adView = AdView(activity)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = AppConfig.bannerAdUnitId
        val adContainer = view.findViewById<RelativeLayout>(R.id.adContainer)
        adContainer.addView(adView)
        adView.adListener = object : AdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.tag(logTag).d("onAdLoaded: ADMOB banner loaded")
            }

            // A failed load hides the banner view; a successful one only logs.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                adView.visibility = View.GONE
            }
        }
        val adRequest = AppConfig.createAdRequest()
        adView.loadAd(adRequest)


        // The first adapter shows whatever histories holds now, which is empty on first creation
        // or the retained list after recreation, until the observer replaces it.
        adapter = HistoryItemAdapter(activity, histories)
        binding.recycler.apply {
            // A grid with a single span lays the rows out as one column.
            layoutManager = GridLayoutManager(activity, 1)
            addItemDecoration(SpacesItemDecoration(this@AppHistoryFragment.resources.getDimensionPixelSize(R.dimen.spacing)))
            itemAnimator = DefaultItemAnimator()
            adapter = this@AppHistoryFragment.adapter
        }

        // Entering search mode hides the title-bar controls and the empty view, shows the search
        // bar and focuses its input with the soft keyboard.
        binding.search.isClickable = true
        binding.search.setOnClickListener {
            binding.emptyView.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.search.visibility = View.GONE
            binding.close.visibility = View.GONE
            binding.searchParent.searchBar.visibility = View.VISIBLE
            binding.searchParent.searchInput.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.searchParent.searchInput, 0)
        }

        binding.close.isClickable = true
        binding.close.setOnClickListener {
            // Closing the sheet also passes false to isLoading, as a row click does.
            dismiss()
            viewModel.isLoading.postValue(false)
        }

        binding.searchParent.searchBack.isClickable = true
        // The empty view is not restored here; the observer run by clearing the text sets it
        // again.
        binding.searchParent.searchBack.setOnClickListener {
            binding.title.visibility = View.VISIBLE
            binding.search.visibility = View.VISIBLE
            binding.close.visibility = View.VISIBLE
            binding.searchParent.searchBar.visibility = View.GONE
            // Leaving search clears its text, which fires afterTextChanged: searchQuery is reset
            // and the whole history reloads there, so no separate reload is needed.
            binding.searchParent.searchInput.setText("")

            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard by the input's window token, which exists while the view is
            // attached.
            imm.hideSoftInputFromWindow(binding.searchParent.searchInput.windowToken, 0)
        }

        binding.searchParent.searchClear.isClickable = true
        binding.searchParent.searchClear.setOnClickListener {
            // Clearing here keeps the search bar open; the full history reloads only through the
            // afterTextChanged path.
            binding.searchParent.searchInput.setText("")
        }

        binding.searchParent.searchInput.addTextChangedListener(object : TextWatcher {

            // Runs on every edit, so each keystroke resubscribes. For example, typing "ab"
            // subscribes for "a", then drops that and subscribes for "ab".
            override fun afterTextChanged(s: Editable) {
                searchQuery = binding.searchParent.searchInput.text.toString()
                observeHistories()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.fab.isClickable = true
        // Asks for confirmation before clearing; only the positive button calls clearHistory, and
        // the negative one just closes the dialog.
        binding.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AlertDialog.Builder(
                    requireActivity(),
                    R.style.MyAlertDialogStyle
                )
                    .setTitle(resources.getString(R.string.title_clear_history))
                    .setMessage(resources.getString(R.string.desc_clear_history))
                    .setPositiveButton(
                        resources.getString(R.string.yes),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(
                                dialogInterface: DialogInterface,
                                which: Int
                            ) {
                                clearHistory()  // -- delete function calling
                            }

                        }).setNegativeButton(
                        resources.getString(R.string.no),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(
                                dialogInterface: DialogInterface,
                                which: Int
                            ) {
                            }

                        }).show()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = LayoutHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection comes before the first observeHistories call, which reads viewModel.
        AndroidSupportInjection.inject(this)
        observeHistories()
    }

    /** Observes the current query's rows only: the previous query's LiveData is dropped first. */
    fun observeHistories() {
        historiesLiveData?.removeObservers(this)
        historiesLiveData = viewModel.searchHistory(searchQuery)
        // The fragment is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        historiesLiveData!!.observe(this, {
            // For a non-empty result, a new adapter is built for the list and attached, and the
            // list and clear-all button become visible.
            if (it.size > 0) {
                histories = it
                adapter = HistoryItemAdapter(requireActivity(), histories)
                binding.apply {
                    binding.recycler.adapter = adapter
                    binding.emptyView.visibility = View.GONE
                    binding.fab.visibility = View.VISIBLE
                    binding.recycler.visibility = View.VISIBLE
                }
                // The adapter was just attached with the full list, so this call only requests a
                // full redraw of it.
                adapter!!.notifyDataSetChanged()
            } else {
                // An empty result with no query means there is no history at all, so the help
                // button that opens Intro is shown; with a query it means no match, and the help
                // button stays hidden.
                if (searchQuery == "") {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recycler.visibility = View.GONE
                    binding.fab.visibility = View.GONE
                    binding.buttonHelp.visibility = View.VISIBLE
                    // This is set again on every empty delivery, and each call replaces the
                    // earlier listener.
                    binding.buttonHelp.setOnClickListener {
                        startActivity(
                            Intent(
                                requireActivity(),
                                Intro::class.java
                            )
                        )
                    }
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recycler.visibility = View.GONE
                    binding.fab.visibility = View.GONE
                    binding.buttonHelp.visibility = View.GONE
                }
            }
        })
    }

    /**
     * An inner class, so rows can call the fragment's showMenu, dismiss, viewModel and
     * requireActivity. It keeps the list it was built with and never swaps it, so a new list needs
     * a new adapter.
     */
    inner class HistoryItemAdapter(private val context: Context, private var items: List<History>) :
        RecyclerView.Adapter<HistoryItemAdapter.ViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return ViewHolder(inflater.inflate(R.layout.layout_item_history_list, parent, false))
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]

            // Title and URL come straight from the History fields; the icon and its background
            // depend on the path below.
            viewHolder.titleView.text = item.name
            viewHolder.urlView.text = item.path

            // Checks run in this order and the first match wins. Each is a substring test on the
            // whole path, so a path that contains two of these words anywhere, including in its
            // query text, gets the earlier icon.
            if (item.path.contains("facebook")) {
                viewHolder.getIconView().setImageResource(R.drawable.ic_facebook)
                tintCardBackground(
                    viewHolder.getIconView(),
                    Color.parseColor("#3b5998")
                )
            } else if (item.path.contains("instagram")) {
                viewHolder.getIconView().setImageResource(R.drawable.instagram)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#d72f83"))
            } else if (item.path.contains("9gag.com")) {
                viewHolder.getIconView().setImageResource(R.drawable.gag)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#000000"))
            } else if (item.path.contains("google")) {
                viewHolder.getIconView().setImageResource(R.drawable.google)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#3D62CC"))
            } else if (item.path.contains("vimeo")) {
                viewHolder.getIconView().setImageResource(R.drawable.vimeo)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#51A7E1"))
            } else if (item.path.contains("dailymotion")) {
                viewHolder.getIconView().setImageResource(R.drawable.dailymotion)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#0064dc"))
            } else if (item.path.contains("liveleak")) {
                viewHolder.getIconView().setImageResource(R.drawable.liveleak)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#AE1A0F"))
            } else if (item.path.contains("about:addbookmark")) {
                viewHolder.getIconView().setImageResource(R.drawable.ic_add)
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#999999"))
            } else if (!item.path.startsWith("file:///")) {
                Glide.with(context)
                    .load("http://www.google.com/s2/favicons?domain_url=" + item.path)
                    .into(viewHolder.getIconView())
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#999999"))
            } else {
                tintCardBackground(viewHolder.getIconView(), Color.parseColor("#999999"))
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * mutate() gives the loaded card drawable its own state, so coloring one row does not
         * recolor every other use of the same resource. A drawable that is not a shape, gradient
         * or color kind is set without a tint.
         */
        fun tintCardBackground(view: ImageView, color: Int) {
            val drawable = this@AppHistoryFragment.resources.getDrawable(
                R.drawable.bookmark_card
            ).mutate()
            if (drawable is ShapeDrawable) {
                drawable.paint.color = color
            } else if (drawable is GradientDrawable) {
                drawable.setColor(color)
            } else if (drawable is ColorDrawable) {
                drawable.setColor(color)
            }
            // Applied as the icon's background, behind the image that onBindViewHolder sets.
            view.setBackgroundDrawable(drawable)
        }

        fun getItems(): List<History> {
            return items
        }

        /**
         * Looks up each row's views and sets its listeners once. Because a holder is reused for
         * other rows, each listener reads layoutPosition at click time and takes the matching
         * entry from items.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val cardLayout: RelativeLayout
            val titleView: TextView
            val urlView: TextView
            private val iconView: ImageView
            private val deleteButton: ImageView

            init {
                cardLayout = itemView.findViewById(R.id.relative)
                titleView = itemView.findViewById(R.id.title)
                urlView = itemView.findViewById(R.id.url)
                iconView = itemView.findViewById(R.id.icon)
                deleteButton = itemView.findViewById(R.id.delete)

                cardLayout.isClickable = true
                cardLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val position = layoutPosition
                        // The holder can report NO_POSITION when it is not laid out at a valid
                        // row, and the click is then ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            // Closes the sheet and posts false to viewModel.isLoading; the host
                            // then navigates to the row's path through searchOrNavigate and shows
                            // its browser.
                            dismiss()
                            viewModel.isLoading.postValue(false)
                            val item = items[position]
                            (requireActivity() as WebActivity).searchOrNavigate(item.path)
                            (requireActivity() as WebActivity).showBrowser("history click")
                        }
                    }

                })

                cardLayout.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        val position = layoutPosition
                        if (position != RecyclerView.NO_POSITION) {
                            val item = items[position]
                            showMenu(item)
                        }
                        // Returning true consumes the long press, so the plain click handler does
                        // not also run.
                        return true
                    }
                })

                deleteButton.isClickable = true
                // The delete icon opens the same action sheet as a long press; deletion happens
                // only through the sheet's remove entry.
                deleteButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val position = layoutPosition
                        if (position != RecyclerView.NO_POSITION) {
                            val item = items[position]
                            showMenu(item)
                        }
                    }
                })
            }

            fun getIconView(): ImageView {
                return iconView
            }
        }
    }
}
