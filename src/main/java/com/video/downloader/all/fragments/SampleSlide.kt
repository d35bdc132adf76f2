/*
 * Slide page that inflates a layout given through its arguments and can colour the view with id
 * main. newInstance packs both values into the argument bundle, and onCreate reads them back
 * before onCreateView uses them.
 */
package com.video.downloader.all.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.video.downloader.all.R

class SampleSlide : Fragment() {
    var layoutResId = 0
    var colorId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is read only if present; a missing key keeps the default of 0.
        if (arguments != null && requireArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = requireArguments().getInt(ARG_LAYOUT_RES_ID)
        }
        if (arguments != null && requireArguments().containsKey(ARG_COLOR_ID)) {
            colorId = requireArguments().getInt(ARG_COLOR_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout resource that was specified in newInstance
        val view: View = inflater.inflate(layoutResId, container, false)
        // Zero means no colour was given, so the layout's own background stays. The value is
        // passed to setBackgroundColor as a colour int, not as a resource id.
        if (colorId != 0) {
            view.findViewById<View>(R.id.main).setBackgroundColor(colorId)
        }
        return view
    }

    companion object {
        private const val ARG_LAYOUT_RES_ID = "layoutResId"
        private const val ARG_COLOR_ID = "colorId"
        @JvmStatic
        fun newInstance(layoutResId: Int, colorId: Int): SampleSlide {
            val sampleSlide = SampleSlide()
            val args = Bundle()
            args.putInt(ARG_LAYOUT_RES_ID, layoutResId)
            args.putInt(ARG_COLOR_ID, colorId)
            sampleSlide.setArguments(args)
            return sampleSlide
        }
    }
}
