package app.ui.dialog

/**
 * The screen that hosts the slider puzzle (PuzzleVerificationDialog): the dialog's listeners hand
 * the slider position and the close and renew taps back to it.
 */
interface PuzzleScrollListener
