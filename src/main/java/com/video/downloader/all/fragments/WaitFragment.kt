/*
 * Shows a bottom sheet listing the downloadable items found for a page, or an empty-state panel
 * when none are found. newInstance stores the url, title and user agent in arguments, and onCreate
 * reads them back. onCreateView inflates the binding. onViewCreated wires the header buttons and
 * shows the network type. onActivityCreated observes viewModel.items, and each emitted list
 * redraws the sheet through updateWaitList. The header buttons call viewModel.onWaitClosed, and
 * every dismissal posts false to viewModel.showWaitSheet.
 */
package com.video.downloader.all.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.video.downloader.all.AVDApp
import com.video.downloader.all.R
import com.video.downloader.all.WebActivity
import com.video.downloader.all.databinding.FragmentWaitBinding
import com.video.downloader.all.download.DownloadableAdapter
import com.video.downloader.all.helper.constants.Constants
import com.video.downloader.all.model.Item
import com.video.downloader.all.view.SpacesItemDecoration

import timber.log.Timber

class WaitFragment : BaseFullBottomFragment() {

    /**
     * Filled from the arguments in onCreate; they stay empty when no arguments are set.
     */
    var url = ""
    var title = ""
    var userAgent = ""
    private var _binding: FragmentWaitBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Replaced by a new adapter on every non-empty emission; reading it before the first one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var downloadableAdapter: DownloadableAdapter

    companion object {
        @JvmStatic
        fun newInstance(url: String, title: String, userAgent: String): WaitFragment {
            // These keys must match the ones onCreate reads.
            val args = Bundle()
            args.putString("ARG_URL", url)
            args.putString("ARG_TITLE", title)
            args.putString("ARG_UA", userAgent)
            val fragment = WaitFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on every emission of viewModel.items, so it must cope with being called repeatedly on
     * the same view. A non-empty list rebuilds the adapter and hides the empty panel; an empty
     * list shows the panel and rewires its buttons.
     */
    private fun updateWaitList(waitList: List<Item>) {
        if (waitList.isNotEmpty()) {
            Timber.tag(logTag).d(" waitList size : ${waitList.size} ")
            binding.downloadCount.text = "${waitList.size} ${resources.getString(R.string.downloads)}"
            downloadableAdapter = DownloadableAdapter(waitList as MutableList<Item>, requireActivity(),requireActivity() as WebActivity)
            binding.downloadList.setHasFixedSize(true)
            binding.downloadList.layoutManager = GridLayoutManager(activity, 1)
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.spacing)
            // The guard stops a new spacing decoration from being added on each emission, which
            // would stack the gaps.
            if (binding.downloadList.itemDecorationCount == 0) binding.downloadList.addItemDecoration(SpacesItemDecoration(spacingInPixels))
            binding.downloadList.setItemAnimator(DefaultItemAnimator())
            binding.downloadList.adapter = downloadableAdapter

            // Show the thumbnail of the first item that has one
            for(item in waitList) {
                // Only the first item with a non-empty thumb is loaded. If no item has one, the
                // thumbnail view keeps whatever it showed before. Glide first shows a 10% size
                // preview and falls back to no_downloads on error.
                if(item.thumb.isNotEmpty()) {
                    Glide.with(this)
                        .load(item.thumb)
                        .thumbnail(0.1f)
                        .apply(RequestOptions.centerCropTransform())
                        .error(R.drawable.no_downloads)
                        .into(binding.thumbnail)
                    break
                }
            }

            binding.emptyView.emptyContainer.visibility = View.GONE
        }else{
            // Listeners set here replace the earlier ones, so repeated empty emissions do not
            // stack handlers.
            binding.emptyView.emptyContainer.visibility = View.VISIBLE
            binding.emptyView.pageUrl.text = url

            binding.emptyView.reportButton.setOnClickListener { v -> sendReport(v) }

            val onDismissListener = View.OnClickListener{
                dismiss()
            }

            // Dismisses the sheet and also stops loading in the current tab of the hosting
            // WebActivity.
            binding.emptyView.stopButton.isClickable = true
            binding.emptyView.stopButton.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    dismiss()
                    (requireActivity() as WebActivity).stopCurrentTab()
                }
            })
            // Unlike the header buttons, these only dismiss and do not call
            // viewModel.onWaitClosed; onDismiss still posts false to showWaitSheet.
            binding.emptyView.closeButton.setOnClickListener(onDismissListener)
            binding.emptyView.dismissButton.setOnClickListener(onDismissListener)
        }
    }

    private fun sendReport(view: View?) {
        binding.emptyView.reportPrompt.visibility = View.GONE
        binding.emptyView.reportSent.visibility = View.VISIBLE
        if (!url.startsWith("file://") && !url.contains("google.")) {
            var mailToAdd = "feedback@app.example"
            var ccMail = ""

            var windowManager: WindowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var displayMetrics: DisplayMetrics = DisplayMetrics()
            // Fills displayMetrics with the display size in pixels, which is used for the
            // Resolution line.
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            var brandString = Build.BRAND
            var manufacturerString = Build.MANUFACTURER
            var modelString = Build.MODEL
            var userString = Build.USER
            var versionReleaseString = Build.VERSION.RELEASE
            var versionSdk = Build.VERSION.SDK_INT
            val resolutionWidth = displayMetrics.widthPixels
            val resolutionHeight = displayMetrics.heightPixels
            var recipients = arrayOf(mailToAdd)
            var ccRecipients = arrayOf(ccMail)

            // ACTION_SENDTO with a bare mailto: uri limits the handlers to mail apps. The body
            // lists the page url and the Build fields read above.
            val emailToSend = Intent()
                .setAction(Intent.ACTION_SENDTO)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_CC, ccRecipients)
                .putExtra(Intent.EXTRA_SUBJECT, "REPORT")
                .putExtra(Intent.EXTRA_TEXT,  "Url: ${url}\n" +
                        "\n" +
                        "Application Id: com.video.downloader.all\n" +
                        "Version Name: 11.11\n" +
                        "\n" +
                        "Brand: ${brandString}\n" +
                        "Manufacturer: ${manufacturerString}\n" +
                        "Model: ${modelString}\n" +
                        "User: ${userString}\n" +
                        "Release: ${versionReleaseString}\n" +
                        "Sdk: ${versionSdk}\n" +
                        "Resolution: ${resolutionWidth} x ${resolutionHeight}\n")

            // If no app can take the intent, the resulting ActivityNotFoundException becomes a
            // short toast instead of a crash.
            try {
                startActivity(Intent.createChooser(emailToSend, "Complete action using"))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "No suitable application found", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Does the same as onDismissClick: it closes the sheet and tells the view model the sheet was
     * closed.
     */
    private fun onBackClick(view: View) {
        dismiss()
        viewModel.onWaitClosed()
    }

    private fun onDismissClick(view: View) {
        dismiss()
        viewModel.onWaitClosed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.tag(logTag).d(" onActivityCreated ")
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and no stale
        // binding is touched.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            updateWaitList(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its url, title and userAgent fields, across configuration
        // changes.
        retainInstance = true
        if (arguments != null) {
             url = requireArguments().getString("ARG_URL", "")
        }
        if (arguments != null) {
            title = requireArguments().getString("ARG_TITLE", "")
        }
        if (arguments != null) {
            // Falls back to Constants.USER_AGENT when the key is absent; url and title fall back
            // to an empty string.
            userAgent = requireArguments().getString("ARG_UA", Constants.USER_AGENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path, including a swipe or back press. postValue delivers the
        // false value on the main thread.
        viewModel.showWaitSheet.postValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clearDownloadable.setOnClickListener { v -> onBackClick(v) }
        binding.closeButton.setOnClickListener { v -> onDismissClick(v) }

        // Wi-Fi is checked before mobile, so a device with both shows Wi-Fi. With neither,
        // networkType keeps its layout text.
        val connManager =
            AVDApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var wifiInfo: NetworkInfo? = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        var mobileInfo: NetworkInfo? = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        if (wifiInfo?.isConnectedOrConnecting == true) {
            Timber.tag(WebActivity.TAG).d("on Wifi")
            binding.networkType.text = resources.getString(R.string.network_wifi)
        } else if (mobileInfo?.isConnectedOrConnecting == true) {
            Timber.tag(WebActivity.TAG).d("on Mobile")
            binding.networkType.text = resources.getString(R.string.network_mobile)
        } else {
            Timber.tag(WebActivity.TAG).d("not connected")
        }
        // Shows the values read from the arguments in onCreate.
        binding.titleText.text=title
        binding.urlText.text=url
    }
}
