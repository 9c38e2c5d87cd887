package com.tt.tosport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.click.ClickDispatcher2
import com.tt.tosport.databinding.LayoutNoUsageTipsDialogBinding

/**
 * Tells the user the AI uses are spent; its button closes it through [callback]'s chat screen
 * (ClickDispatcher2 kind 7).
 */
class NoUsageTipsDialog(message: String? = null, onConfirm: Any? = null) : CommonDialog() {
    var callback: Any? = onConfirm

    init {
        arguments = bundleOf("message" to message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutNoUsageTipsDialogBinding.inflate(inflater, container, false)
        binding.tvContent.text = requireArguments().getString("message")
        binding.tvRightBtn.setOnClickListener(ClickDispatcher2(this, 7))
        return binding.root
    }
}
