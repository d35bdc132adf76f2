/*
 * Builds the browser's start page as a four-column grid. It shows speed-dial shortcuts first, then
 * one ad slot, a row of paste-link buttons, a history header and the recent history list. The
 * fragment owns the lists speedDials and historyItems and the loaded nativeAd. LiveData observers
 * and the ad loader fill these in onViewCreated and then call notifyDataSetChanged, and the inner
 * adapter reads the same fields to pick each position's view type and content. Taps go to the
 * hosting WebActivity or to BrowserViewModel, so onViewCreated must run before the menu and dialog
 * methods, because it sets viewModel.
 */
package com.video.downloader.all.fragments

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.video.downloader.all.AppConfig
import com.video.downloader.all.R
import com.video.downloader.all.StartActivity
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.AdUnifiedBinding
import com.video.downloader.all.databinding.HeaderHistoryBinding
import com.video.downloader.all.databinding.ItemHistoryBinding
import com.video.downloader.all.databinding.ItemSpeedDialBinding
import com.video.downloader.all.databinding.LayoutRecyclerBinding
import com.video.downloader.all.databinding.MyAdUnifiedBinding
import com.video.downloader.all.db.entity.History
import com.video.downloader.all.helper.util.Util
import com.video.downloader.all.livedata.BrowserViewModel
import com.video.downloader.all.view.MarginItemDecoration

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import timber.log.Timber

/**
 * The initial screen that the user sees when he opens the app. It contains speed dial shortcuts,
 * an ad and a list of recently visited sites
 */

class AppStartFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated and in the copy action, so
     * those uses depend on the view having been created.
     */
    private var binding: LayoutRecyclerBinding? = null

    private var viewModel: BrowserViewModel? = null
    private var adapter: AppStartAdapter? = null
    private var attached = false
    /**
     * Replaced as a whole each time the history LiveData emits a list that differs from the held
     * one; it starts empty so the adapter can count rows before the first emission.
     */
    private var historyItems: List<History> = ArrayList()
    /**
     * The speed-dial observer appends to this list and never replaces it. Its size fixes where the
     * ad slot, the paste row, the header and the history rows begin.
     */
    private var speedDials: MutableList<History> = ArrayList()
    private var logTag = AppStartFragment::class.java.simpleName
    /**
     * Set when the ad loader delivers an ad and destroyed in onDetach. Whether it is null decides
     * if the ad slot shows the loaded ad or the built-in promotion.
     */
    private var nativeAd: NativeAd? = null

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        // Requests Dagger member injection for this fragment once the activity exists.
        AndroidSupportInjection.inject(this)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onClick(view: View) {
        view.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so fields such as speedDials,
        // historyItems and nativeAd outlive a rebuilt view.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        binding = LayoutRecyclerBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
        // Releases the loaded ad when the fragment leaves its activity. Because getItemViewType
        // checks this field for null, the slot then falls back to TYPE_MY_AD.
        if (nativeAd != null) {
            nativeAd!!.destroy()
            nativeAd = null
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        adapter = AppStartAdapter(activity!!)
        // Four columns: speed-dial tiles take one span each and every other row takes all four.
        // For example, 5 speed dials fill one row of four plus one tile on the next row, so the
        // full-width ad slot starts a third row.
        val layoutManager = GridLayoutManager(activity, 4)

        // Only TYPE_ITEM, value 0, gets one span. History rows have a view type equal to their
        // position, which is at least 3, so they too take the full-width branch.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                return if (adapter!!.getItemViewType(position) == TYPE_ITEM) {
                    1
                } else 4
            }
        })

        binding!!.recycler.setLayoutManager(layoutManager)
        binding!!.recycler.addItemDecoration(MarginItemDecoration(Util.dpToPx(4)))
        binding!!.recycler.setItemAnimator(DefaultItemAnimator())
        binding!!.recycler.setAdapter(adapter)
        viewModel = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
        // The ViewModel is scoped to the activity, so this is the same instance the activity and
        // any other fragment using requireActivity() receive; loading is requested before the
        // LiveData is observed.
        viewModel!!.loadSpeedDials()
        viewModel!!.speedDials.observe(viewLifecycleOwner) { data: List<History> ->
            Timber.tag(AppStartFragment::class.java.simpleName).d("onActivityCreated: SpeedDials size " + data.size)
            for (history in data) {
                if (!speedDials.contains(history)) {
                    speedDials.add(history)
                }
            }

            // add an entry for adding a new speed dial
            val add = History()
            // The add tile is a synthetic History with id -1 and a path starting with about:add.
            // Both the click handler and the icon chooser treat that path as the add action rather
            // than a site.
            add.id = -1
            add.name = resources.getString(R.string.add)
            add.path = "about:addVideoSites"
            add.imageId = 0
            add.contentType = 5
            // contains relies on History equality, so an add entry that compares equal to one
            // already present is not appended again on later emissions.
            if (!speedDials.contains(add)) {
                speedDials.add(add)
            }
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            } else {
                Timber.tag(logTag).d("onActivityCreated: adapter was null")
            }
        }
        val appConfig = AppConfig.instance
        // Requests a native ad for the unit id from AppConfig. On success the ad is stored and the
        // adapter redrawn, which switches the slot's view type from TYPE_MY_AD to TYPE_NATIVE_AD
        // and so creates a NativeViewHolder.
        val builder = AdLoader.Builder(requireContext(), appConfig.nativeAdUnitId)
        builder.forNativeAd { nativeAd ->
            this.nativeAd = nativeAd

            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        }
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        }).build()
        // A failed load leaves nativeAd unchanged, so the slot keeps the built-in promotion unless
        // an ad arrived earlier.
        adLoader.loadAd(appConfig.createAdRequest())
        // Observes the history LiveData the view model returns for the argument 20. Rows are
        // rebound only when the emitted list is not equal to the held one, so identical emissions
        // cost nothing.
        viewModel!!.getRecentHistory(20).observe(viewLifecycleOwner) { history ->
            if (historyItems != history) {
                historyItems = history
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    fun showHistoryMenu(history: History) {
        // Shows a bottom-sheet menu for one history entry. Every item acts on that entry's name
        // and path: bookmark and speed-dial dialogs, copy, open in a new tab, share, or delete
        // through the view model.
        BottomSheetBuilder(activity, R.style.SheetMenu).setMode(0)
                .setMenu(R.menu.menu_history)
                .setIconTintColorResource(R.color.appColorPrimary)
                .setItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menu_add_bookmark -> {
                            // Every branch that calls the browser works in a WebActivity, incognito
                            // included.
                            val activity = activity as WebActivity?
                            activity!!.showBookmarkAddDialog(history.name, history.path)
                        }
                        R.id.menu_add_dial -> {
                            val activity = activity as WebActivity?
                            activity!!.showSpeedDialAddDialog(history.name, history.path)
                        }
                        R.id.copy -> {
                            // Copies the path as plain text and confirms with a Snackbar anchored
                            // to the list, which needs binding to be non-null.
                            val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            val clip = ClipData.newPlainText("label", history.path)
                            clipboard!!.setPrimaryClip(clip)
                            Snackbar.make(binding!!.recycler, R.string.link_copied, Snackbar.LENGTH_SHORT).show()
                        }
                        R.id.open -> {
                            val activity = activity as WebActivity?
                            activity!!.openNewTab(history.path, true)
                            activity.showBrowser("start frag open")
                        }
                        R.id.share -> {
                            // Sends the name as the subject and the path as the text through a
                            // system chooser, so the user picks the receiving app each time.
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, history.name)
                            intent.putExtra(Intent.EXTRA_TEXT, history.path)
                            startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
                        }
                        R.id.remove -> {
                            // Deletion goes through the view model; this fragment's historyItems
                            // only changes when the history LiveData emits again.
                            viewModel!!.deleteHistory(history)
                        }
                        R.id.speed_dial -> {
                            if (activity != null) {
                                (activity as WebActivity?)!!.showSpeedDialAddDialog(history.name, history.path)
                            }
                        }
                    }
                }.createDialog().show()
    }

    fun showAddDialog() {
        // Shows a bottom sheet for adding a speed dial. It reuses the link-download layout with
        // its title and hints replaced.
        val dialog = BottomSheetDialog(activity!!, R.style.MaterialDialogNoTitle)
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.activity_link_download, null)
        val cancelButton = view.findViewById<TextView>(R.id.cancel)
        val okButton = view.findViewById<TextView>(R.id.ok)
        // the layout's input_name field takes the url and input_url takes the site name
        val urlInput = view.findViewById<EditText>(R.id.input_name)
        val nameInput = view.findViewById<EditText>(R.id.input_url)
        val title = view.findViewById<TextView>(R.id.title)
        title.setText(R.string.add_speed_dial)
        urlInput.setHint(R.string.enter_url)
        nameInput.hint = getString(R.string.enter_site_name).uppercase(Locale.getDefault())
        // While a finger is down the parent is told not to intercept, so the enclosing scroll
        // container does not take touches meant for the field; on ACTION_UP interception is
        // allowed again.
        urlInput.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK compares only the action code and ignores any pointer index
            // bits.
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                // Allow ScrollView to intercept touch events.
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus,
            // cursor and selection itself.
            false
        }
        nameInput.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                // Allow ScrollView to intercept touch events.
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        cancelButton.setOnClickListener { dialog.cancel() }
        okButton.setOnClickListener {
            val url = urlInput.editableText.toString()
            val name = nameInput.editableText.toString()
            // An empty URL is rejected before validation. The name is not checked, so it may be
            // saved empty.
            if (url == "") {
                Toast.makeText(activity, R.string.invalied_url, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only input that Util.isUrl accepts is saved. The new entry gets contentType 5, the
            // same value as the add tile, and the current time as createdAt; the sheet closes only
            // after saveHistory is called.
            if (Util.isUrl(url)) {
                val history = History()
                history.name = name
                history.path = url
                history.contentType = 5
                history.createdAt = System.currentTimeMillis()
                viewModel!!.saveHistory(history)
                dialog.cancel()
            } else {
                Toast.makeText(activity, R.string.invalied_url, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
        }

        dialog.setContentView(view)
        dialog.show()
    }

    fun clearHistory() {
        viewModel!!.clearHistory()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Items are the speed dials, followed by an ad slot, the paste-link buttons, the history header
     * and the history entries. The item count is speedDials.size + historyItems.size + 3.
     */
    inner class AppStartAdapter(val context: Context)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Maps positions to view types. With 5 speed dials, positions 0-4 are TYPE_ITEM, 5 is the
         * ad slot, 6 is TYPE_PASTE, 7 is TYPE_HEADER, and 8 onward are history rows.
         */
        override fun getItemViewType(position: Int): Int {
            if (position < speedDials.size) {
                return TYPE_ITEM
            }
            if (position == speedDials.size) {
                // The slot's type depends on nativeAd at the moment of the call, so the adapter
                // must be notified whenever that field changes for the matching holder to be
                // created.
                return if (nativeAd == null) TYPE_MY_AD else TYPE_NATIVE_AD;
            } else if (position == speedDials.size + 1) {
                return TYPE_PASTE
            } else if (position == speedDials.size + 2) {
                return TYPE_HEADER
            }
            // History rows return their own position, which is always at least 3 and so never
            // equals a type constant; onCreateViewHolder sends these rows to its default branch.
            return position
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SpeedDialItemViewHolder) {
                val speedDial = speedDials[position]
                holder.binding.title.text = speedDial.name
                holder.binding.container.isClickable = true
                holder.binding.container
                        .setOnClickListener {
                            // Both about: paths open the add dialog. Any other path goes to
                            // searchOrNavigate in the activity, followed by showBrowser.
                            if (speedDial.path != "about:addbookmark" && speedDial.path != "about:addVideoSites") {
                                val activity = activity as WebActivity?
                                activity!!.searchOrNavigate(speedDial.path)
                                activity.showBrowser("start frag click")
                            } else {
                                showAddDialog()
                            }
                        }

                // show the icon on a coloured circle
                val path = speedDial.path
                // The first matching substring wins, so order matters: a path that contains two of
                // these words gets the icon of the earlier test.
                if (path.contains("facebook")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_facebook)
                    tintIcon(holder.binding.icon, Color.parseColor("#3b5998"))
                } else if (path.contains("instagram")) {
                    holder.binding.icon.setImageResource(R.drawable.instagram)
                    tintIcon(holder.binding.icon, Color.parseColor("#d72f83"))
                } else if (path.contains("google")) {
                    holder.binding.icon.setImageResource(R.drawable.google)
                    tintIcon(holder.binding.icon, Color.parseColor("#3D62CC"))
                } else if (path.contains("vk.com")) {
                    holder.binding.icon.setImageResource(R.drawable.vk)
                    tintIcon(holder.binding.icon, Color.parseColor("#5181b8"))
                } else if (path.contains("vimeo")) {
                    holder.binding.icon.setImageResource(R.drawable.vimeo)
                    tintIcon(holder.binding.icon, Color.parseColor("#51A7E1"))
                } else if (path.contains("dailymotion")) {
                    holder.binding.icon.setImageResource(R.drawable.dailymotion)
                    tintIcon(holder.binding.icon, Color.parseColor("#0064dc"))
                } else if (path.contains("liveleak")) {
                    holder.binding.icon.setImageResource(R.drawable.liveleak)
                    tintIcon(holder.binding.icon, Color.parseColor("#AE1A0F"))
                } else if (path.contains("twitter.com")) {
                    holder.binding.icon.setImageResource(R.drawable.tw__ic_logo_default)
                    tintIcon(holder.binding.icon, resources.getColor(R.color.twitter_cyan))
                } else if (path.contains("tubidy")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_tubidy)
                    tintIcon(holder.binding.icon, Color.parseColor("#69D0F3"))
                } else if (path.contains("imdb")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_imdb)
                    tintIcon(holder.binding.icon, Color.parseColor("#E6B91E"))
                } else if (path.contains("9gag.com")) {
                    holder.binding.icon.setImageResource(R.drawable.gag)
                    tintIcon(holder.binding.icon, Color.parseColor("#000000"))
                } else if (path.contains("sharechat")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_sharechat)
                    tintIcon(holder.binding.icon, Color.parseColor("#1C2938"))
                } else if (path.contains("about:addbookmark") || path.contains("about:add")) {
                    holder.binding.icon.setImageResource(R.drawable.ic_add)
                    tintIcon(holder.binding.icon, Color.parseColor("#999999"))
                } else {
                    // Unknown sites load a favicon for the path's domain from a web service
                    // through Glide. The title is replaced by the root domain, so the stored name
                    // is not shown for these tiles.
                    Glide.with(context)
                            .load("http://www.google.com/s2/favicons?domain_url=" + Util.getDomain(speedDial.path))
                            .into(holder.binding.icon)
                    tintIcon(holder.binding.icon, Color.parseColor("#999999"))
                    holder.binding.title.text = Util.getRootDomain(speedDial.path)
                }
            } else if (holder is NativeViewHolder) {

                // This holder is created only for TYPE_NATIVE_AD, which getItemViewType returns
                // only while nativeAd is non-null; the !! below expects the ad to still be set at
                // bind time.
                val adView = holder.binding.adView
                // This local copy pins the ad that is current at bind time; the uses below read the
                // local copy, not the field.
                val nativeAd = nativeAd
                // The media view and each asset view are registered on the ad view before any text
                // is filled in, so the ad view knows which child shows which asset.
                adView.mediaView = holder.binding.media;
                holder.binding.media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                // Set other ad assets.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.storeView = adView.findViewById(R.id.ad_store)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                (adView.headlineView as TextView?)!!.text = nativeAd!!.headline

                // Optional assets are hidden when they are missing.
                if (nativeAd.body == null) {
                    // A missing optional asset is made INVISIBLE and keeps its layout space. Only
                    // the icon uses GONE, which frees its space.
                    adView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    adView.bodyView!!.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)!!.text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as TextView?)!!.text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView?)!!.setImageDrawable(
                            if (nativeAd.icon == null) null else nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
                if (nativeAd.price == null) {
                    adView.priceView!!.visibility = View.INVISIBLE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView?)!!.text = nativeAd.price
                }
                if (nativeAd.store == null) {
                    adView.storeView!!.visibility = View.INVISIBLE
                } else {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView?)!!.text = nativeAd.store
                }
                // The rating arrives as a Double and is converted to Float for the RatingBar.
                if (nativeAd.starRating == null) {
                    adView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating!!.toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
                if (nativeAd.advertiser == null) {
                    adView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView?)!!.text = nativeAd.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }

                // Register the populated view with the native ad.
                adView.setNativeAd(nativeAd);

                // Get the video controller for the ad.
                val videoController = nativeAd.getMediaContent()?.getVideoController()

                // Video callbacks are attached only when the ad's media content has video; the end
                // callback adds nothing beyond the default.
                if (videoController != null && videoController.hasVideoContent()) {
                    // Listen for events in the video lifecycle.
                    videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            super.onVideoEnd()
                        }
                    })
                }
            } else if (holder is MyNativeViewHolder) {
                // Fills the built-in promotion from app resources only while no native ad is
                // loaded; a tap anywhere on its root opens the promoted app's store page.
                if (nativeAd == null) {
                    holder.binding.adMedia.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.coloring_ad, null));
                    holder.binding.adAppIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ocoloring_icon, null));
                    holder.binding.adHeadline.text = context.resources.getString(R.string.title_coloring_book);
                    holder.binding.adBody.text = context.resources.getString(R.string.desc_coloring_book);
                    holder.binding.adStars.rating = 5.0f;
                    holder.binding.adCallToAction.text = context.resources.getString(R.string.install);
                    holder.binding.rootAlias.setOnClickListener { view -> openStorePage(this@AppStartFragment, view) };
                }
            } else if (holder is ViewHolder) {
                // History rows are offset past the speed dials and the three fixed rows. For
                // example, with 5 speed dials, position 8 maps to historyItems[0].
                val pos = position - (speedDials.size + 3)
                Timber.tag(logTag).d("onBindViewHolder: position " + position + "  pos " + pos + "  size " + historyItems.size + " ad " + if (nativeAd == null) false else true)
                // A row whose pos falls outside historyItems is left unbound and keeps any earlier
                // content and history.
                if (pos < historyItems.size) {
                    val history = historyItems[pos]
                    holder.history = history
                    holder.binding.textTitle.text = history.name
                    holder.binding.textUrl.text = history.path
                }
            }
        }

        private fun openStorePage(fragment: AppStartFragment, view: View) {
            try {
                // Tries the app store's market scheme first. If no installed activity handles that
                // intent, the catch retries with a web URL for the same package id.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilder().append("market://details?id=").append("com.coloring.coloringbook.sheets.pages.mandala").toString())))
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilder().append("http://play.google.com/store/apps/details?id=").append("com.coloring.coloringbook.sheets.pages.mandala").toString())))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            Timber.tag(AppStartFragment::class.java.simpleName).d("onCreateViewHolder: $viewType")
            // Chooses the holder class from the view type.
            return if (viewType == TYPE_ITEM) {
                val binding = ItemSpeedDialBinding.inflate(inflater, parent, false)
                SpeedDialItemViewHolder(binding)
            } else if (viewType == TYPE_NATIVE_AD) {
                val binding = AdUnifiedBinding.inflate(inflater, parent, false)
                NativeViewHolder(binding)
            } else if (viewType == TYPE_HEADER) {
                val binding = HeaderHistoryBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            } else if (viewType == TYPE_PASTE) {
                PasteViewHolder(inflater.inflate(R.layout.item_paste_links, parent, false))
            } else if (viewType == TYPE_MY_AD) {
                val binding = MyAdUnifiedBinding.inflate(inflater, parent, false)
                MyNativeViewHolder(binding)
            } else {
                // Any type that is not one of the constants, meaning a history row, gets the
                // history layout here.
                val binding = ItemHistoryBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
        }

        /**
         * Three rows are added on top of the speed dials and history entries.
         */
        override fun getItemCount(): Int {
            // For example, 5 speed dials (the add tile included) and 2 history entries give 10
            // rows.
            return speedDials.size + historyItems.size + 3
        }

        fun tintIcon(imageView: ShapeableImageView?, color: Int) {
            // mutate gives this background its own drawable state, so colouring one tile does not
            // change other tiles that load the same circle resource. Drawable types other than the
            // three handled keep their original colour.
            val bgShape = resources.getDrawable(R.drawable.circle).mutate()
            if (bgShape is ShapeDrawable) {
                bgShape.paint.color = color
            } else if (bgShape is GradientDrawable) {
                bgShape.setColor(color)
            } else if (bgShape is ColorDrawable) {
                bgShape.color = color
            }
            // The coloured circle is set as the background, so the icon is drawn on top of it.
            imageView!!.background = bgShape
        }

        inner class HeaderViewHolder(binding: HeaderHistoryBinding)
            : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.goHistory.isClickable = true
                binding.goHistory.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Opens StartActivity with a true boolean extra under AppConfig's
                        // openHistoryKey.
                        val intent = Intent(getActivity(), StartActivity::class.java)
                        intent.putExtra(AppConfig.instance.openHistoryKey, true)
                        startActivity(intent)
                    }
                })
                binding.deleteHistory.isClickable = true
                binding.deleteHistory.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Clearing needs confirmation. Yes runs clearHistory on a new thread so
                        // the view model call is made off the main thread, and No only closes the
                        // dialog.
                        val builder = AlertDialog.Builder(getActivity()!!, R.style.MyAlertDialogStyle)

                        builder.setTitle(resources.getString(R.string.title_clear_history))
                                .setMessage(resources.getString(R.string.desc_clear_history))
                                .setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener { dialogInterface,
                                                                                                        i ->
                                    val thread = Thread(Runnable { clearHistory() })
                                    thread.start()

                                })
                                .setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener { dialogInterface,
                                                                                                       i ->

                                }).show()
                    }
                })
            }
        }

        inner class SpeedDialItemViewHolder(val binding: ItemSpeedDialBinding)
            : RecyclerView.ViewHolder(binding.root)

        inner class NativeViewHolder(val binding: AdUnifiedBinding)
            : RecyclerView.ViewHolder(binding.root)

        inner class MyNativeViewHolder(val binding: MyAdUnifiedBinding)
            : RecyclerView.ViewHolder(binding.root)

        inner class ViewHolder(val binding: ItemHistoryBinding)
            : RecyclerView.ViewHolder(binding.root) {
            /**
             * Set on each bind that finds a valid history index and null before that; the click
             * handlers do nothing while it is null.
             */
            var history: History? = null

            init {
                binding.layout.isClickable = true
                binding.layout.setOnClickListener { v: View? -> this.onItemClick(this, this@AppStartFragment, v!!) }
                binding.layout.setOnLongClickListener { v: View? ->
                    this.onItemLongClick(this, this@AppStartFragment, v!!)
                }
                binding.delIcon.isClickable = true
                binding.delIcon.setOnClickListener {
                    // The delete icon opens the same history menu as a long press rather than
                    // deleting directly. The NO_POSITION check skips holders that are no longer
                    // laid out at any position.
                    if (layoutPosition != RecyclerView.NO_POSITION
                            && history != null) {
                        this@AppStartFragment.showHistoryMenu(history!!)
                    }
                }
            }

            private fun onItemClick(holder: ViewHolder, fragment: AppStartFragment, v: View) {
                // Navigates to the entry's path and then shows the browser. The click is ignored
                // when the holder has no position or was never bound to an entry.
                if (holder.layoutPosition != RecyclerView.NO_POSITION) if (holder.history != null) {
                    val activity = fragment.activity as WebActivity?
                    activity!!.searchOrNavigate(holder.history!!.path)
                    activity.showBrowser("start frag item click")
                }
            }

            private fun onItemLongClick(holder: ViewHolder, fragment: AppStartFragment, v: View): Boolean {
                if (holder.layoutPosition != RecyclerView.NO_POSITION) {
                    if (holder.history != null) {
                        fragment.showHistoryMenu(holder.history!!)
                    }
                }
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                return true
            }
        }

        protected inner class PasteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            init {
                // A single listener, the holder itself, serves all six buttons; onClick maps them
                // to showLinkFragment indices 0 to 5 in this array's order.
                for (id in intArrayOf(R.id.link_fb, R.id.link_twitter, R.id.link_insta, R.id.link_igtv, R.id.link_tiktok, R.id.link_other)) {
                    itemView.findViewById<View>(id).setOnClickListener(this)
                }
            }

            override fun onClick(v: View) {
                when (v.id) {
                    R.id.link_fb -> {
                        (activity as WebActivity?)!!.showLinkFragment(0)
                    }
                    R.id.link_twitter -> {
                        (activity as WebActivity?)!!.showLinkFragment(1)
                    }
                    R.id.link_insta -> {
                        (activity as WebActivity?)!!.showLinkFragment(2)
                    }
                    R.id.link_igtv -> {
                        (activity as WebActivity?)!!.showLinkFragment(3)
                    }
                    R.id.link_tiktok -> {
                        (activity as WebActivity?)!!.showLinkFragment(4)
                    }
                    R.id.link_other -> {
                        (activity as WebActivity?)!!.showLinkFragment(5)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * TYPE_ITEM is 0 and the other types are negative, so none of them collides with a history
         * row's type, which is its position of 3 or more.
         */
        private const val TYPE_ITEM = 0;
        private const val TYPE_MY_AD = -2;
        private const val TYPE_NATIVE_AD = -1;
        private const val TYPE_HEADER = -3;
        private const val TYPE_PASTE = -4;
    }

}
