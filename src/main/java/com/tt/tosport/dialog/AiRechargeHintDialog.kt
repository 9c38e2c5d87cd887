/*
 * Shows a single-button hint dialog that is built through newInstance with empty arguments. Its
 * only button is handed to ClickDispatcher2, which performs the action when the button is clicked.
 */
package com.tt.tosport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.ClickDispatcher2
import com.tt.tosport.R

class AiRechargeHintDialog : CommonDialog() {
    companion object {
        /**
         * The bundle is empty but not null, so argument reads find a bundle.
         */
        fun newInstance(): AiRechargeHintDialog = AiRechargeHintDialog().apply {
            arguments = Bundle().apply { }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ai_recharge_faild, container, false)
        // Index 5 tells ClickDispatcher2 which action this button triggers. This is the dialog's
        // only button.
        view.findViewById<View>(R.id.tvRightBtn).setOnClickListener(ClickDispatcher2(this, 5))
        return view
    }
}
