package com.tt.tosport.ui.welberen

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.callbacks.InsetsListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.databinding.FragmentWelbeRenBetBinding
import kotlinx.coroutines.CoroutineScope

/** The navigator that opens a plan leg's match from this screen, made when first used. */
fun Fragment.installMatchNavigator(): Lazy<WelbeRenMatchNavigator> = lazy { WelbeRenMatchNavigator(this) }

/** Runs [block] while this screen's view is at least started, cancelling it below that. */
suspend fun Fragment.repeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)

/** How much of this view the window shows (the keyboard hides the rest). */
fun View.visibleHeightInWindow(): Int {
    // The frame is filled in place; only its bottom is used below.
    val frame = Rect()
    getWindowVisibleDisplayFrame(frame)
    val location = IntArray(2)
    getLocationInWindow(location)
    // Visible frame bottom minus the view's top, clamped to 0..height: bottom 1500, top 300,
    // height 1600 gives 1200.
    return (frame.bottom - location[1]).coerceIn(0, height)
}

/** Keeps the bet sheet's amount field above the keyboard: the sheet's bottom is padded by what the window hides. */
fun refreshWelbeRenBetInputLayout(binding: FragmentWelbeRenBetBinding, visibleHeight: Int, inputVisible: Boolean) {
    // With no input shown the padding drops to 0. Height 1600 with 1200 visible gives 400.
    val hidden = if (inputVisible) (binding.root.height - visibleHeight).coerceAtLeast(0) else 0
    // Only changed padding is set, so an unchanged value does not request another layout.
    if (binding.root.paddingBottom != hidden) {
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, hidden)
    }
}

/** The outermost fragment above this one (this one when it has no parent). */
val Fragment.rootParentFragment: Fragment
    get() = generateSequence(this) { it.parentFragment }.last()

/** Pads this full-screen view by the system bars, as the other plan screens do. */
fun View.applySystemBarInsets() = ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(7))
