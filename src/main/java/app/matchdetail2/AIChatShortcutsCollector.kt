/*
 * Turns each Event from a flow into shortcut chips in the AI chat fragment. On success, the JSON
 * result is parsed into shortcut entries, and each entry becomes a styled TextView that is
 * appended to the fragment's shortcut row. A tap on a chip is passed to a MatchRowListener with
 * code 13 and the chip's label. An error shows its message on the activity, and loading does
 * nothing. The fragment must be attached, since requireContext and requireActivity are called.
 */
package app.matchdetail2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener
import app.network.AppConfig
import app.util.showErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class AIChatShortcutsCollector(
    private val fragment: AIChatFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not an Event throws ClassCastException here.
        val status: Event = value as Event
        when (status) {
            is Event.LoadingEvent -> {
            }
            is Event.SuccessEvent -> {
                val type = object : TypeToken<ArrayList<MessageStream.Shortcut>>() {}.type
                val successList: ArrayList<MessageStream.Shortcut> = Gson().fromJson<ArrayList<MessageStream.Shortcut>>(status.result, type)
                // All chips share this one LayoutParams object; the end margin is 8dp converted to
                // pixels, so a density of 2.0 gives 16px.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val scale = fragment.requireContext().resources.displayMetrics.density
                params.setMarginEnd((8 * scale).toInt())

                successList.forEach { shortcut ->
                    val textView = TextView(fragment.context)
                    textView.layoutParams = params
                    textView.id = View.generateViewId()
                    // The label is picked by matching the default language against the first eight
                    // supported languages; any other language falls back to the English label.
                    val label = when (AppConfig.defaultLanguage) {
                        AppConfig.supportedLanguages[0] -> shortcut.labelEn
                        AppConfig.supportedLanguages[1] -> shortcut.labelEs
                        AppConfig.supportedLanguages[2] -> shortcut.labelPt
                        AppConfig.supportedLanguages[3] -> shortcut.labelUr
                        AppConfig.supportedLanguages[4] -> shortcut.labelHi
                        AppConfig.supportedLanguages[5] -> shortcut.labelBn
                        AppConfig.supportedLanguages[6] -> shortcut.labelZh
                        AppConfig.supportedLanguages[7] -> shortcut.labelZhTw
                        else -> shortcut.labelEn
                    }
                    textView.text = label
                    textView.setTextColor(fragment.resources.getColor(R.color.white_70))
                    textView.setBackgroundResource(R.drawable.bg_282e36_r16)
                    textView.textSize = 12f

                    // Padding of 12dp horizontal and 6dp vertical, so a density of 3.0 gives 36px
                    // and 18px.
                    val cScale = fragment.requireContext().resources.displayMetrics.density
                    val pStart = (12 * cScale).toInt()
                    val pTop = (6 * cScale).toInt()
                    val pEnd = (12 * cScale).toInt()
                    val pBottom = (6 * cScale).toInt()
                    textView.setPadding(pStart, pTop, pEnd, pBottom)
                    textView.setOnClickListener(MatchRowListener(13, this@AIChatShortcutsCollector.fragment, label))
                    // Chips are added after any chips already in the row, so each further success
                    // event appends another full set.
                    this@AIChatShortcutsCollector.fragment._binding.linShortcut.addView(textView)
                }
            }
            is Event.ErrorEvent -> {
                fragment.requireActivity().showErrorMessage(status.error)
            }
        }
    }
}
