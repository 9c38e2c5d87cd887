package com.tt.tosport.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.click.ClickDispatcher2
import com.tt.tosport.databinding.FragmentHomeCollectHintBinding

/**
 * The home screen's hint on collecting leagues and teams; its button closes it
 * (ClickDispatcher2 kind 15).
 */
class HomeFragmentCollectHintDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeCollectHintBinding.inflate(inflater, container, false).also { it.llBox.setOnClickListener(ClickDispatcher2(this, 15)) }.root
}
