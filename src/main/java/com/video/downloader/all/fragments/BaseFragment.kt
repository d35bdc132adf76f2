/*
 * Base dialog fragment for the other fragments. Once the host activity exists, it runs Dagger
 * injection, turns on the options menu and fetches the BrowserViewModel from the activity's
 * ViewModelProvider, so every fragment in that activity shares one model instance. The injected
 * members (dao, executor and the child injector) are only set after onActivityCreated, so
 * subclasses must not read them earlier. showToast gives subclasses a styled, centred Snackbar,
 * and supportFragmentInjector hands the injector to child fragments.
 */
package com.video.downloader.all.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.video.downloader.all.AVDApp
import com.video.downloader.all.R
import com.video.downloader.all.db.dao.BrowserDao
import com.video.downloader.all.livedata.BrowserViewModel
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import java.util.concurrent.Executor
import javax.inject.Inject
import timber.log.Timber

open class BaseFragment : DialogFragment(), HasSupportFragmentInjector {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this call the lateinit dao and dispatchingAndroidInjector are unset, and reading
        // either one throws.
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(requireActivity()).get(BrowserViewModel::class.java)
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @JvmField
    @Inject
    var executor: Executor? = null
    lateinit var viewModel: BrowserViewModel
    /**
     * Holds the runtime subclass name, so a QuitFragment logs under "QuitFragment" with no extra
     * code.
     */
    var logTag: String = javaClass.simpleName

    @Inject
    lateinit var dao: BrowserDao

    /**
     * The annotation lets a WebView JavaScript bridge call this method as well as Kotlin code.
     */
    @JavascriptInterface
    fun showToast(toast: String) {
        // Does nothing once the fragment is detached. The activity layout must contain a view with
        // id coordinatorLayout, or the non-null findViewById result fails.
        if (activity != null) {
            val coordinatorLayout: CoordinatorLayout = requireActivity().findViewById(R.id.coordinatorLayout)
            Timber.tag(logTag).d("showToast: $toast")
            val snackbar = Snackbar.make(coordinatorLayout, toast, Snackbar.LENGTH_SHORT)
            snackbar.view.setBackgroundResource(R.drawable.card_toast)
            val textView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.setTextColor(
                ContextCompat.getColor(
                    AVDApp.appContext,
                    R.color.white
                )
            )
            // These params replace the Snackbar's default bottom anchoring and centre it
            // horizontally and vertically in the coordinator.
            val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // Top margin is a quarter of the screen height in pixels; a 2000 px screen gives 500.
            params.setMargins(0, AVDApp.appContext.getResources().getDisplayMetrics().heightPixels / 4, 0, 0)
            snackbar.view.layoutParams = params
            snackbar.show()
        }
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
}
