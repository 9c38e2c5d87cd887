/*
 * Six untyped fields take different meanings per constructor, so a method only works on an
 * instance from the matching constructor and otherwise fails at its first cast. The view instance
 * keeps the target vertically centred on the visible part of the container: scheduleUpdate posts
 * the runnable, updateTranslation writes translationY, and stop cancels both and resets the
 * offset. The no-argument instance holds drawable id groups that getTintList matches against. The
 * broadcast instance keeps the pending result that finishDisconnect completes last.
 */
package app.points

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.RemoteException
import android.support.v4.media.b_2
import android.support.v4.media.d_2
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.R
import androidx.appcompat.widget.B_2
import androidx.appcompat.widget.L0
import androidx.appcompat.widget.k1
import androidx.appcompat.widget.m0_2
import androidx.appcompat.content.res.AppCompatResources
import app.graphics.ColorBlender
import app.network.DispatchRunnable

// One holder serving three roles, depending on the constructor used:
// centering a view inside a container, tint lookups, and finishing a media browser disconnect.
class TintManager {
	/**
	 * host is the container view, the first id group, or a b_2 given this instance; target is the
	 * centred view or the second id group, and stays null in the broadcast constructor.
	 */
	@JvmField
	val host: Any?
	@JvmField
	var target: Any? = null
	/**
	 * state is the reused Rect for visible-bounds queries, an id group, or the Context; observer
	 * starts null in the view constructor and holds an id group or the Intent in the others.
	 */
	@JvmField
	val state: Any?
	@JvmField
	var observer: Any? = null
	/**
	 * listener is the pre-draw listener, the default-tint id group, or the pending broadcast
	 * result; task is the posted DispatchRunnable or the checkable-button id group, and stays null
	 * in the broadcast constructor.
	 */
	@JvmField
	val listener: Any?
	@JvmField
	var task: Any? = null

	/**
	 * The Rect, listener and runnable are allocated once so every update reuses them; observer
	 * stays null, which is what lets scheduleUpdate post.
	 */
	constructor(container: View, target: View) {
		this.host = container
		this.target = target
		this.state = Rect()
		this.listener = ViewPreDrawListener(this)
		this.task = DispatchRunnable(this, 3)
	}

	constructor() {
		// getTintList reads target, listener and task, in that order, after its explicit id
		// checks.
		this.host = intArrayOf(R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha)
		this.target = intArrayOf(R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha)
		this.state = intArrayOf(R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl)
		this.observer = intArrayOf(R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult)
		this.listener = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
		this.task = intArrayOf(R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim)
	}

	constructor(context: Context, intent: Intent, pendingResult: BroadcastReceiver.PendingResult) {
		this.host = b_2(this)
		this.state = context
		this.observer = intent
		this.listener = pendingResult
	}

	/**
	 * The messenger is unregistered only when both connection and messenger exist; a
	 * RemoteException is logged and swallowed so the disconnect and the finish of the pending
	 * result still run.
	 */
	fun finishDisconnect() {
		val callback = this.task as d_2
		val browser = callback.a
		val connection = browser.f
		if (connection != null) {
			val messenger = browser.g
			if (messenger != null) {
				try {
					connection.sendRequest(7, null, messenger)
				} catch (e: RemoteException) {
					Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.")
				}
			}
		}

		browser.b.disconnect()
		(this.listener as BroadcastReceiver.PendingResult).finish()
	}

	/**
	 * Explicit ids are checked first, then the target, listener and task groups; the first
	 * matching branch wins, and an unknown id returns null.
	 */
	fun getTintList(context: Context, i: Int): ColorStateList? {
		if (i == R.drawable.abc_edit_text_material) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext)
		} else if (i == R.drawable.abc_switch_track_mtrl_alpha) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track)
		} else if (i == R.drawable.abc_switch_thumb_material) {
			// The middle entry is colorControlActivated either way. When the theme's thumb color
			// is a stateful list, the first entry takes its color for that state and the last its
			// default color; otherwise both are single-color lookups of the same attribute.
			val states = arrayOfNulls<IntArray>(3)
			val colors = IntArray(3)
			val thumbColors = k1.d(context, R.attr.colorSwitchThumbNormal)
			if (thumbColors != null && thumbColors.isStateful) {
				states[0] = k1.b
				colors[0] = thumbColors.getColorForState(states[0], 0)
				states[1] = k1.e
				colors[1] = k1.c(context, R.attr.colorControlActivated)
				states[2] = k1.f
				colors[2] = thumbColors.defaultColor
			} else {
				states[0] = k1.b
				colors[0] = k1.b(context, R.attr.colorSwitchThumbNormal)
				states[1] = k1.e
				colors[1] = k1.c(context, R.attr.colorControlActivated)
				states[2] = k1.f
				colors[2] = k1.c(context, R.attr.colorSwitchThumbNormal)
			}
			return ColorStateList(states, colors)
		} else if (i == R.drawable.abc_btn_default_mtrl_shape) {
			// Default, borderless and colored buttons differ only in the base color handed to
			// buttonColorStateList: colorButtonNormal, 0 and colorAccent.
			return buttonColorStateList(context, k1.c(context, R.attr.colorButtonNormal))
		} else if (i == R.drawable.abc_btn_borderless_material) {
			return buttonColorStateList(context, 0)
		} else if (i == R.drawable.abc_btn_colored_material) {
			return buttonColorStateList(context, k1.c(context, R.attr.colorAccent))
		} else if (i == R.drawable.abc_spinner_mtrl_am_alpha || i == R.drawable.abc_spinner_textfield_background_material) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner)
		} else if (containsId(i, this.target as IntArray)) {
			return k1.d(context, R.attr.colorControlNormal)
		} else {
			if (containsId(i, this.listener as IntArray)) {
				return AppCompatResources.getColorStateList(context, R.color.abc_tint_default)
			} else if (containsId(i, this.task as IntArray)) {
				return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable)
			} else {
				return if (i == R.drawable.abc_seekbar_thumb_material) AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb) else null
			}
		}
	}

	/**
	 * Does nothing while the container has no visible part or the target has no height yet.
	 * Example: visible top 100 and bottom 500, target height 40 and top 300 give 300 − 20 − 300 =
	 * −20, moving the target up 20 px; the property is written only when the value changes.
	 */
	fun updateTranslation() {
		val view = this.host as View
		val rect = this.state as Rect
		if (view.getLocalVisibleRect(rect) && !rect.isEmpty) {
			val targetView = this.target as View
			if (targetView.height > 0) {
				// Offset that puts the target's center on the center of the visible part of the container
				val offset = (rect.top + rect.bottom) / 2.0f - targetView.height / 2.0f - targetView.top
				if (targetView.translationY != offset) {
					targetView.translationY = offset
				}
			}
		}
	}

	/**
	 * Removing first keeps at most one queued run however often this is called; posting happens
	 * only while observer holds no ViewTreeObserver.
	 */
	fun scheduleUpdate() {
		val view = this.host as View
		val runnable = this.task as DispatchRunnable
		view.removeCallbacks(runnable)
		if ((this.observer as ViewTreeObserver?) == null) {
			view.post(runnable)
		}
	}

	/**
	 * The listener is removed only from a live ViewTreeObserver, since removing from a dead one
	 * throws; observer is then cleared and the translation reset, so a later scheduleUpdate can
	 * post again.
	 */
	fun stop() {
		(this.host as View).removeCallbacks(this.task as DispatchRunnable)
		var viewTreeObserver = this.observer as ViewTreeObserver?
		if (viewTreeObserver != null) {
			if (!viewTreeObserver.isAlive) {
				viewTreeObserver = null
			}
			if (viewTreeObserver != null) {
				viewTreeObserver.removeOnPreDrawListener(this.listener as ViewPreDrawListener)
			}
		}
		this.observer = null
		(this.target as View).translationY = 0.0f
	}

	companion object {
		@JvmStatic
		fun containsId(resId: Int, values: IntArray): Boolean {
			for (value in values) {
				if (value == resId) {
					return true
				}
			}
			return false
		}

		@JvmStatic
		fun buttonColorStateList(context: Context, color: Int): ColorStateList {
			val states = arrayOfNulls<IntArray>(4)
			val colors = IntArray(4)
			val baseColor = k1.c(context, R.attr.colorControlHighlight)
			states[0] = k1.b
			colors[0] = k1.b(context, R.attr.colorButtonNormal)

			states[1] = k1.d
			colors[1] = ColorBlender.composite(baseColor, color)

			states[2] = k1.c
			colors[2] = ColorBlender.composite(baseColor, color)

			states[3] = k1.f
			colors[3] = color

			return ColorStateList(states, colors)
		}

		@JvmStatic
		fun starLayerDrawable(manager: L0, context: Context, dimenRes: Int): LayerDrawable {
			val size = context.resources.getDimensionPixelSize(dimenRes)
			val filled = manager.c(context, R.drawable.abc_star_black_48dp)
			val half = manager.c(context, R.drawable.abc_star_half_black_48dp)

			val star: BitmapDrawable
			val tiledStar: BitmapDrawable
			if (filled is BitmapDrawable && filled.intrinsicWidth == size &&
					filled.intrinsicHeight == size) {
				star = filled
				// A separate BitmapDrawable over the same bitmap carries the horizontal REPEAT
				// tiling, so the background layer stays untiled.
				tiledStar = BitmapDrawable(star.bitmap)
			} else {
				val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
				val canvas = Canvas(bitmap)
				filled.setBounds(0, 0, size, size)
				filled.draw(canvas)
				star = BitmapDrawable(bitmap)
				tiledStar = BitmapDrawable(bitmap)
			}
			tiledStar.setTileModeX(Shader.TileMode.REPEAT)

			val seconds: BitmapDrawable
			if (half is BitmapDrawable && half.intrinsicWidth == size &&
					half.intrinsicHeight == size) {
				seconds = half
			} else {
				val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
				val canvas = Canvas(bitmap)
				half.setBounds(0, 0, size, size)
				half.draw(canvas)
				seconds = BitmapDrawable(bitmap)
			}

			// Layer order sets the ids: plain star as background, half star as secondary progress,
			// tiled star as progress.
			val stars = LayerDrawable(arrayOf<Drawable>(star, seconds, tiledStar))
			stars.setId(0, android.R.id.background)
			stars.setId(1, android.R.id.secondaryProgress)
			stars.setId(2, android.R.id.progress)
			return stars
		}

		@JvmStatic
		fun applyColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
			val stateSet = m0_2.a
			val mutate = drawable.mutate()
			mutate.setColorFilter(B_2.c(color, mode ?: B_2.b))
		}
	}
}
