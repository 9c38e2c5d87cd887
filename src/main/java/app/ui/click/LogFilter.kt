/*
 * Wraps one object in value and lets a single class act as a login callback, a data-store and
 * corruption-handler wrapper, a content-info wrapper, a menu hover callback, an accessibility
 * command and a text and focus helper. Each method casts value to the type it needs, so it works
 * only on an instance built by the matching constructor; any other instance fails with
 * ClassCastException. Only onCollectToggle and toString read kind after construction; every other
 * method relies on the cast alone. The kind is fixed once built, while value stays reassignable.
 */
package app.ui.click

import androidx.core.view.accessibility.AccessibilityViewCommand
import accessibility.CommandArguments
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.F0_2
import androidx.core.view.F_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.window.layout.D_2
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.TeamResponse
import com.tt.tosport.ui.home.MyTeamEditListActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import app.network.AppConfig
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataStore
import datastore.FileDataStore
import edittext.EditTextHelper
import java.lang.reflect.Field
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import kotlinx.coroutines.flow.Flow
import app.config.Migration1To2
import provider.ObjectProvider
import span.MentionSpan
import app.home.LeagueTeamActions
import textview.TextViewHelper

/**
 * Shared implementation whose behaviour is selected by [kind]; [value] holds the wrapped object.
 */
class LogFilter : FacebookCallback<LoginResult>, ObjectProvider, CorruptionHandler<Any?>, F0_2, androidx.core.view.e_2, androidx.core.view.g_2, DataStore<Any?>, AccessibilityViewCommand {
   /**
    * Mutable holder whose runtime type must match what the called method casts it to.
    */
   var value: Any?
   val kind: Int

   constructor(value: Any?, kind: Int) {
      this.kind = kind
      this.value = value
   }

   /**
    * Kind 5 starts with null, kind 21 with an empty LinkedHashMap (the map addMigrations expects),
    * and any other kind with an empty LinkedHashSet.
    */
   constructor(kind: Int) {
      this.kind = kind
      this.value = if(kind != 5) if(kind != 21) LinkedHashSet<Any>() else LinkedHashMap<Any, Any>() else null
   }

   constructor(editText: AppCompatEditText) {
      this.kind = 4
      this.value = editText
   }

   constructor(produceNewData: (Any?) -> Any?) {
      this.kind = 12
      this.value = produceNewData
   }

   constructor(view: View) {
      this.kind = 19
      // On API 30 and above value is an F_2 holding the view; below that it is a nested LogFilter
      // of kind 18 around the same view, so code reading value must handle both shapes.
      if (Build.VERSION.SDK_INT >= 30) {
         val compat = F_2(view, 18)
         compat.j = view
         this.value = compat
      } else {
         this.value = LogFilter(view, 18)
      }
   }

   constructor(controller: WindowInsetsController) {
      this.kind = 19
      val compat = F_2(null, 18)
      compat.k = controller
      this.value = compat
   }

   constructor(view: TextView) {
      this.kind = 28
      this.value = TextViewHelper(view)
   }

   constructor(text: EditText) {
      this.kind = 27
      this.value = EditTextHelper(text)
   }

   constructor(outer: D_2) {
      this.kind = 23
      this.value = outer
   }

   /**
    * The field is made accessible here, once, before it is stored.
    */
   constructor(reflectField: Field) {
      this.kind = 29
      this.value = reflectField
      reflectField.isAccessible = true
   }

   constructor(info: ContentInfo) {
      this.kind = 17
      this.value = info
   }

   constructor(data: ClipData, source: Int) {
      this.kind = 16
      // Value becomes whatever d_2.i returns for the clip and source, not the ClipData itself.
      this.value = androidx.core.view.d_2.i(data, source)
   }

   /**
    * Valid only when value is a ContentInfo, as set by the kind 17 constructor.
    */
   override fun a(): ClipData {
      return (this.value as ContentInfo).clip
   }

   @Suppress("UNCHECKED_CAST")
   override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
      return (this.value as FileDataStore<Any?>).updateData { transform(it) }
   }

   @Suppress("UNCHECKED_CAST")
   override suspend fun handleCorruption(ex: CorruptionException): Any? {
      // Value must be the function given to the kind 12 constructor; its return becomes the
      // replacement data after corruption.
      return (this.value as (Any?) -> Any?)(ex)
   }

   override fun build(): androidx.core.view.h_2 {
      // The built ContentInfo is wrapped in a new kind 17 instance, so toString on that wrapper
      // shows the content info.
      return androidx.core.view.h_2(LogFilter((this.value as ContentInfo.Builder).build()))
   }

   /**
    * Cancels every pending callback on the popup handler, since a null token matches all messages,
    * and then schedules a switch to the entry after the hovered menu.
    */
   override fun c(menu: androidx.appcompat.view.menu.l_2?, item: androidx.appcompat.view.menu.n_2?) {
      val popup = this.value as androidx.appcompat.view.menu.f_2
      popup.m.removeCallbacksAndMessages(null)
      val infos = popup.o
      val size = infos.size
      var index = 0
      // Linear search by identity for the entry whose b is this menu; index -1 means it is not
      // listed and nothing is scheduled.
      while (true) {
         if (index >= size) {
            index = -1
            break
         }
         if (menu === (infos[index] as androidx.appcompat.view.menu.e_2).b) {
            break
         }
         index++
      }
      if (index == -1) {
         return
      }
      index++
      val nextInfo = if (index < infos.size) infos[index] as androidx.appcompat.view.menu.e_2 else null
      val switchRunnable = androidx.appcompat.view.menu.d_2(this, nextInfo, item, menu, 0)
      // switch sub-menus only after a short hover delay
      val uptime = SystemClock.uptimeMillis() + 200L
      // The menu is the message token, so m can later cancel this exact runnable.
      popup.m.postAtTime(switchRunnable, menu, uptime)
   }

   override fun d(uri: Uri?) {
      androidx.core.view.d_2.u(this.value as ContentInfo.Builder, uri)
   }

   override fun e(flags: Int) {
      androidx.core.view.d_2.t(this.value as ContentInfo.Builder, flags)
   }

   override fun f(): Int {
      return (this.value as ContentInfo).flags
   }

   override fun g(): ContentInfo {
      return this.value as ContentInfo
   }

   override fun get(): Any? {
      return this.value
   }

   @Suppress("UNCHECKED_CAST")
   override val data: Flow<Any?>
      get() = (this.value as FileDataStore<Any?>).data

   override fun h(): Int {
      return (this.value as ContentInfo).source
   }

   @Suppress("UNCHECKED_CAST")
   fun addMigrations(vararg migrations: Migration1To2) {
      for (migration in migrations) {
         val byStart = this.value as LinkedHashMap<Int, TreeMap<Int, Migration1To2>>
         // Every migration is filed under start 1 and end 2, so in a call with two migrations the
         // second replaces the first and a warning is logged.
         val startVersion = 1
         var byEnd = byStart[startVersion]
         if (byEnd == null) {
            byEnd = TreeMap()
            byStart[startVersion] = byEnd
         }
         if (byEnd.containsKey(2)) {
            Log.w("ROOM", "Overriding migration " + byEnd[2] + " with " + migration)
         }
         byEnd[2] = migration
      }
   }

   /**
    * Scans every MentionSpan over the whole text; one tagged "AI" is enough to return true.
    */
   fun hasAiSpan(): Boolean {
      val text = (this.value as AppCompatEditText).text!!
      val spans = text.getSpans(0, text.length, MentionSpan::class.java)
      for (span in spans) {
         if (span.tag == "AI") {
            return true
         }
      }
      return false
   }

   fun hideKeyboard() {
      val view = this.value as View?
      if (view != null) {
         (view.context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
      }
   }

   fun insertMention(name: String) {
      val editText = this.value as AppCompatEditText
      val text = editText.text!!
      val start = editText.selectionStart
      val mention = "@" + name + " "
      if (!this.hasAiSpan()) {
         text.insert(start, mention)
         text.setSpan(MentionSpan(), start, mention.length + start, 33)
      }
   }

   /**
    * Removes only messages posted with this menu as token, cancelling a switch that c scheduled.
    */
   override fun m(menu: androidx.appcompat.view.menu.l_2?, item: androidx.appcompat.view.menu.n_2?) {
      (this.value as androidx.appcompat.view.menu.f_2).m.removeCallbacksAndMessages(menu)
   }

   /**
    * Kinds 0 and 1 pass the item to the adapter's or cache's actions, if any; every other kind
    * treats value as the edit-list activity.
    */
   fun onCollectToggle(item: LeagueTeamManager) {
      when (kind) {
         0 -> {
            val actions: LeagueTeamActions? = (this.value as AreaAdapter).actions
            actions?.onCollectToggle(item)
         }
         1 -> {
            val actions: LeagueTeamActions? = (this.value as ApiRequestCache).actions
            actions?.onCollectToggle(item)
         }
         else -> {
            // A null isCollect counts as not collected, so the item is collected rather than
            // cancelled.
            val collected = item.isCollect == true
            val activity = this.value as MyTeamEditListActivity
            val viewModel: LeagueTeamManagerViewModel = activity.viewModel
            if (collected) {
               val result = item.data as TeamResponse.Result
               if (result.teamId != null) {
                  // The selected team is recorded before the request, and only when teamId is
                  // non-null; without an id no request is sent.
                  activity.selectedTeam = item
                  val map = HashMap<String, String>()
                  map["bizType"] = "1"
                  map["bizId"] = result.teamId!!
                  map["sportsType"] = "3"
                  // Logged-in users and travellers go through separate view-model calls with the
                  // same parameter map.
                  if (AppConfig.isLoggedIn) {
                     viewModel.userCancelCollect(map)
                  } else {
                     viewModel.travellerCancelCollect(map)
                  }
               }
            } else {
               val result = item.data as TeamResponse.Result
               if (result.teamId != null) {
                  activity.selectedTeam = item
                  val map = HashMap<String, String>()
                  map["bizType"] = "1"
                  map["bizId"] = result.teamId!!
                  map["sportsType"] = "3"
                  if (AppConfig.isLoggedIn) {
                     viewModel.userCollect(map)
                  } else {
                     viewModel.travellerCollect(map)
                  }
               }
            }
         }
      }
   }

   override fun onCancel() {
   }

   override fun onError(error: FacebookException) {
      val activity = this.value as MultipleLoginActivity
      val message = activity.resources.getString(R.string.s_error_login_facebook)
      activity.showError(activity, message)
   }

   override fun onSuccess(result: LoginResult) {
      // The access token is handed on together with the fixed type "1".
      val token = result.accessToken.token
      (this.value as MultipleLoginActivity).loginWithToken(token, "1")
   }

   /**
    * Picks a view to post a focus action on; a null value does nothing.
    */
   fun requestEditorFocus() {
      val root = this.value as View?
      if (root != null) {
         var view: View?
         if (!root.isInEditMode && !root.onCheckIsTextEditor()) {
            view = root.rootView.findFocus()
         } else {
            root.requestFocus()
            view = root
         }
         // Falls back to the window content view when nothing is focused.
         if (view == null) {
            view = root.rootView.findViewById<View>(android.R.id.content)
         }
         // The action is posted only while that view has window focus, so it runs after the
         // current frame rather than inline.
         if (view != null && view.hasWindowFocus()) {
            view.post(androidx.core.view.D_2(view, 0))
         }
      }
   }

   /**
    * Returns true only when DrawerLayout.k accepts the view and g(view) is not 2, after calling b
    * with true; otherwise the command is reported unhandled.
    */
   override fun perform(view: View?, arguments: CommandArguments?): Boolean {
      val drawerLayout = this.value as DrawerLayout
      if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
         drawerLayout.b(view, true)
         return true
      }
      return false
   }

   override fun setExtras(bundle: Bundle?) {
      androidx.core.view.d_2.v(this.value as ContentInfo.Builder, bundle)
   }

   /**
    * Only kind 17 gets a custom form; other kinds use the default object string.
    */
   override fun toString(): String {
      return when (kind) {
         17 -> "ContentInfoCompat{" + (this.value as ContentInfo) + "}"
         else -> super.toString()
      }
   }

   companion object {
      @JvmStatic
      fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): LogFilter {
         return LogFilter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 7)
      }
   }
}
