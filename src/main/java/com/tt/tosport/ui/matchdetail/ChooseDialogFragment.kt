/*
 * Shows a bottom-sheet dialog with a list of strings and marks one of them as the current choice.
 * `newInstance` fills the fields, and `onCreate` hands them to a `SearchFilterAdapter` when the
 * dialog is first created. Tapping a row closes the dialog and passes that row's text and position
 * to `onProgressListener`.
 */
package com.tt.tosport.ui.matchdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentChooseDialogBinding

class ChooseDialogFragment(context: Context) : BottomSheetDialog(context, R.style.HomeOddsBottomSheet) {
    private var dataStr: List<String> = emptyList()
    private var defaultItem : String = ""
    private var defaultIndex = -1
    /**
     * This is `lateinit`, so it must be set before the dialog is shown. `newInstance` does that;
     * building the dialog with the plain constructor and showing it would throw when `onCreate`
     * reads this field.
     */
    lateinit var onProgressListener: (String, Int) -> Unit
    private lateinit var _binding: FragmentChooseDialogBinding

    companion object {

        fun newInstance(
            context: Context,
            dataStr: List<String>,
            defaultItem: String,
            defaultIndex: Int = -1,
            onProgressListener: (String, Int) -> Unit
        ): ChooseDialogFragment {
            val fragment = ChooseDialogFragment(context)
            fragment.dataStr = dataStr
            fragment.defaultItem = defaultItem
            fragment.onProgressListener = onProgressListener
            fragment.defaultIndex = defaultIndex
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentChooseDialogBinding.inflate(LayoutInflater.from(context),null,false)
        _binding.rcView.layoutManager = LinearLayoutManager(context)
        // The trailing lambda is the adapter's dismiss callback, so any row tap closes this
        // dialog.
        _binding.rcView.adapter = SearchFilterAdapter(dataStr,defaultItem,defaultIndex,onProgressListener) {
            dismiss()
        }
        setContentView(_binding.root)
        setCanceledOnTouchOutside(true)
    }
}
