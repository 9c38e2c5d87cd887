/*
 * A bottom-sheet picker. The factory functions fill the list, default item, selected index and
 * listener before the sheet is shown. onCreate, which runs on first show, inflates the layout and
 * hands those values to a SearchFilterAdapter whose row callback also dismisses the sheet. Because
 * onCreate reads the properties once, they must be set before the first show. onProgressListener
 * is lateinit, so showing a constructor-built dialog without setting it throws.
 */
package app.matchdetail2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentChooseDialogBinding
import com.tt.tosport.ui.matchdetail.SearchFilterAdapter

class ChooseDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    var list : List<String> = emptyList()

    var defaultItem : String = ""

    /**
     * The constructor default is 0, while newInstance passes -1 when the caller gives no index.
     */
    var selectedIndex : Int = 0

    private lateinit var _binding: FragmentChooseDialogBinding

    lateinit var onProgressListener: (String, Int) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = FragmentChooseDialogBinding.inflate(LayoutInflater.from(context), null, false)

        _binding.rcView.apply {
            layoutManager = LinearLayoutManager(this@ChooseDialog.context)

            // The adapter receives the property values as they are at this moment, so later
            // reassigning list or defaultItem does not reach the shown rows.
            adapter = SearchFilterAdapter(list, defaultItem, selectedIndex, onProgressListener) {
                this@ChooseDialog.dismiss()
            }
        }

        setContentView(_binding.root)
        setCanceledOnTouchOutside(true)
    }

    companion object {
        /**
         * A picker of [list] with [defaultItem] marked (or the row at [selectedIndex], when one is
         * given); picking a row closes the sheet and reports (label, index) to the one listener
         * given, under whichever name the caller uses.
         */
        fun newInstance(
            context: Context,
            list: List<String>,
            defaultItem: String,
            selectedIndex: Int = -1,
            listener: ((String, Int) -> Any?)? = null,
            action: ((String, Int) -> Any?)? = null,
            onItemClick: ((String, Int) -> Any?)? = null,
        ): ChooseDialog {
            // The first non-null callback wins. For example, passing both listener and action
            // means only listener is called. If all three are null, picks reach no listener.
            val picked = listener ?: action ?: onItemClick
            return ChooseDialog(context, R.style.BottomSheet).apply {
                this.list = list
                this.defaultItem = defaultItem
                this.selectedIndex = selectedIndex
                // Wraps the chosen callback to fit the (String, Int) -> Unit type and discards its
                // Any? result.
                onProgressListener = { label, index -> picked?.invoke(label, index) }
            }
        }

        /** The same picker reporting the picked index alone. */
        fun newInstance(context: Context, list: List<String>, defaultItem: String, selectedIndex: Int, onPick: (Int) -> Unit): ChooseDialog =
            newInstance(context, list, defaultItem, selectedIndex, listener = { _, index -> onPick(index) })

        /** The same picker reporting (dialog, index, label). */
        fun newInstance(context: Context, list: List<String>, defaultItem: String, onPick: (ChooseDialog, Int, String) -> Unit): ChooseDialog {
            // The variable is declared before the call so the lambda can capture it. The lambda
            // runs only on a pick, after the assignment below, so the !! holds then; selectedIndex
            // falls back to -1 here.
            var dialog: ChooseDialog? = null
            dialog = newInstance(context, list, defaultItem, listener = { label, index -> onPick(dialog!!, index, label) })
            return dialog
        }
    }
}
