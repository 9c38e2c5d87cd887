/*
 * Bottom sheet where the user picks a favorite section or option, or opens favorite management. It
 * shares HomeFavoriteViewModel with its parent fragment, so it has to be shown as a child
 * fragment. While the view is STARTED it collects pickerState: success items are rendered, an
 * error leaves the current list untouched, and any other state shows the empty label. Every tap
 * goes through runOnceAndDismiss, which forwards only the first action and then closes the sheet.
 */
package com.tt.tosport.ui.home.favorite

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tt.tosport.databinding.DialogHomeFavoritePickerBinding
import kotlinx.coroutines.launch

class HomeFavoritePickerDialog : BottomSheetDialogFragment() {

    companion object {
        const val MODE_DEFAULT = 0
    }

    var binding: DialogHomeFavoritePickerBinding? = null

    /**
     * The view model is lazy, so requireParentFragment runs only on first use, after the fragment
     * is attached.
     */
    val viewModel: HomeFavoriteViewModel by lazy {
        ViewModelProvider(requireParentFragment())[HomeFavoriteViewModel::class.java]
    }

    /**
     * The adapter is created with the fragment, so it outlives each view; its callbacks reach the
     * view model only when a row is tapped.
     */
    val adapter = HomeFavoritePickerAdapter(
        onHeaderClick = { type -> runOnceAndDismiss { viewModel.selectSection(type) } },
        onOptionClick = { option -> runOnceAndDismiss { viewModel.selectOption(option) } }
    )
    /**
     * This flag is never reset, so one dialog instance handles at most one action.
     */
    private var actionDone = false

    // Only the first selection is handled; the dialog closes right after it.
    fun runOnceAndDismiss(action: () -> Unit) {
        if (actionDone) return
        actionDone = true
        action()
        // Allowing state loss lets the dismissal go through even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogHomeFavoritePickerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters the old RecyclerView from the long-lived adapter. This
        // has to happen before the binding is dropped.
        binding!!.rvFavoritePicker.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { sheet ->
                sheet.layoutParams.height = (620 * resources.displayMetrics.density).toInt()
                // The transparent sheet background leaves only the inflated layout's own
                // background visible.
                sheet.setBackgroundResource(android.R.color.transparent)

                BottomSheetBehavior.from(sheet).apply {
                    // The sheet opens fully expanded. skipCollapsed makes a downward drag hide it
                    // instead of stopping at the peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        binding.rvFavoritePicker.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HomeFavoritePickerDialog.adapter
        }

        // If the parent is not a FavoriteListMarker, nothing is dispatched, but the sheet still
        // dismisses.
        binding.containerManageFavorites.setOnClickListener {
            runOnceAndDismiss {
                (parentFragment as? FavoriteListMarker)?.dispatchFavoriteManagerClick()
            }
        }
        // Tapping the empty-state label leads to the same manager action.
        binding.tvFavoritePickerEmpty.setOnClickListener {
            runOnceAndDismiss {
                (parentFragment as? FavoriteListMarker)?.dispatchFavoriteManagerClick()
            }
        }

        // repeatOnLifecycle cancels collection on stop and restarts it on each return to STARTED,
        // so renderList runs only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pickerState.collect { state ->
                    when (state) {
                        is SuccessState -> renderList(state.data.items)

                        is ErrorState -> {
                        }

                        else -> renderList(emptyList())
                    }
                }
            }
        }
    }

    private fun renderList(items: List<HomeFavoritePickerItem>) {
        val b = binding!!
        // submitList diffs in the background, but visibility is toggled at once from the new
        // list's size.
        adapter.submitList(items)
        val isEmpty = items.isEmpty()
        b.tvFavoritePickerEmpty.isVisible = isEmpty
        b.rvFavoritePicker.isVisible = !isEmpty
    }
}
