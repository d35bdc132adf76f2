/*
 * Full-screen bottom dialog whose content is the inflated quit layout, with the binding kept for
 * the fragment's lifetime.
 */
package com.video.downloader.all.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.video.downloader.all.databinding.LayoutQuitBinding

class QuitFragment : BaseFullBottomFragment() {

    private lateinit var binding: LayoutQuitBinding
    private var text = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutQuitBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }
}
