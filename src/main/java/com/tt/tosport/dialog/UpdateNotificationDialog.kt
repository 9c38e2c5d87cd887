/*
 * Shows an update notice as a dialog fragment. newInstance packs the version name, description and
 * showToday flag into the arguments bundle, and onCreate reads them back into fields. onCreateView
 * then inflates the layout, fills the texts, toggles the checkbox row and wires both buttons.
 * onCreate must set the fields before onCreateView uses them.
 */
package com.tt.tosport.dialog

import com.tt.tosport.listener.ConfirmationClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dialog.UpdateDialogClickListener
import com.tt.tosport.R

class UpdateNotificationDialog : CommonDialog() {
    var versionName: String? = null
    var desc: String? = null
    var confirmationClickListener: ConfirmationClickListener? = null
    var showToday : Boolean = false
    companion object {

        /**
         * 獲取 UpdateNotificationDialog 實例 ,用于彈出對話框
         */
        fun newInstance(
            versionName: String,
            desc: String,
            showToday: Boolean,
            confirmationClickListener: ConfirmationClickListener
        ): UpdateNotificationDialog {
            val fragment = UpdateNotificationDialog()
            // The keys here must match those read in onCreate, or the fields keep their defaults.
            val bundle = Bundle().apply {
                putString("versionName", versionName)
                putString("desc", desc)
                putBoolean("showToday", showToday)
            }
            fragment.arguments = bundle
            fragment.confirmationClickListener = confirmationClickListener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 獲取傳遞的參數
        arguments?.apply {
            versionName = getString("versionName")
            desc = getString("desc")
            showToday = getBoolean("showToday")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 加載佈局
        val view = inflater.inflate(R.layout.dialog_update_notification, container, false)

        // 初始化 UI 元素
        val checker = view.findViewById<CheckBox>(R.id.checker)
        val containerCB = view.findViewById<LinearLayout>(R.id.containerCB)
        val txtVersionName = view.findViewById<TextView>(R.id.txtVersionName)
        val txtDesc = view.findViewById<TextView>(R.id.txtDesc)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)

        // 將參數中的數據設置到 TextView 中
        txtDesc.text = desc?.replace("\\n", System.lineSeparator())
        txtVersionName.text = versionName
        containerCB.visibility = if (showToday){
            View.VISIBLE
        }else{
            View.GONE
        }

        // 設置取消按鈕點擊事件
        btnCancel.setOnClickListener(UpdateDialogClickListener(this@UpdateNotificationDialog, checker))
        // 設置確認按鈕點擊事件
        btnConfirm.setOnClickListener(UpdateDialogClickListener(checker, this@UpdateNotificationDialog))
        return view
    }
}
