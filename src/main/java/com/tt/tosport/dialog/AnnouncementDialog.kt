/*
 * Shows a dialog with a heading, a multi-line message and one button that closes it. newInstance
 * puts both strings in the fragment's arguments. onCreate copies them into the fields, and
 * onCreateView then writes the fields into the inflated layout, so the arguments must be set
 * before the fragment is created.
 */
package com.tt.tosport.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.tt.tosport.R

class AnnouncementDialog :CommonDialog() {
    /**
     * Stays null until onCreate reads the arguments, and a null title leaves the heading empty.
     */
    var title: String? = null
    var description: String? = null

    companion object {
        fun newInstance(title: String, desc: String): AnnouncementDialog {
            val instance = AnnouncementDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("desc", desc)
            instance.arguments = args
            return instance
        }
    }

    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_announcement, container, false).apply {

        val txtNotice = findViewById<TextView>(R.id.txtNotice)
        val txtDesc = findViewById<TextView>(R.id.txtDesc)

        val confirmButton = findViewById<Button>(R.id.btnConfirm)


        txtNotice.text = title
        // Literal "\n" sequences in the description become real line breaks
        txtDesc.text = description?.replace("\\n",System.lineSeparator())


        confirmButton.setOnClickListener{ dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the fields keep any values assigned to them directly.
        arguments?.let {
            title = it.getString("title")
            description = it.getString("desc")
        }
    }
}
