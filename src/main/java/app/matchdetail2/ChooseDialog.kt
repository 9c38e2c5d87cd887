package app.matchdetail2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.databinding.FragmentChooseDialogBinding

class ChooseDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    var list : List<String> = emptyList()

    var defaultItem : String = ""

    var selectedIndex : Int = 0

    private lateinit var _binding: FragmentChooseDialogBinding

    /**
     * Must be assigned before the dialog is first shown; onCreate reads it to build the adapter,
     * and reading it unassigned throws.
     */
    lateinit var onProgressListener: (index: Any, bean: Any) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = FragmentChooseDialogBinding.inflate(LayoutInflater.from(context), null, false)

        _binding.rcView.apply {
            layoutManager = LinearLayoutManager(this@ChooseDialog.context)

            // The adapter receives list, defaultItem and selectedIndex as they are at creation, so
            // set them before showing; the last lambda dismisses the dialog after a pick.
            adapter = ScoreFilterAdapter(list, defaultItem, selectedIndex, onProgressListener) {
                this@ChooseDialog.dismiss()
            }
        }

        setContentView(_binding.root)
        setCanceledOnTouchOutside(true)
    }

    companion object {
    }
}
