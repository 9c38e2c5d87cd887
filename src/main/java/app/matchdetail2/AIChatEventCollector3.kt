/*
 * Handles the state events of a bookmark removal: loading events show or dismiss the fragment's
 * progress dialog, and errors appear as a toast. On success it shows a toast, then walks every
 * chat message and unsets the bookmark on the game models of the fragment's match.
 */
package app.matchdetail2

import app.util.showToast
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AIChatEventCollector3(
  private val frag: AIChatFragment
) : FlowCollector<Event> {

  override suspend fun emit(event: Event) {
    when (event) {
      is Event.LoadingEvent -> {
        if (event.bool) {
          frag.progressDialog.show()
        } else if (!event.bool) {
          frag.progressDialog.dismiss()
        }
      }

      is Event.SuccessEvent -> {
        val toastMessage = frag.resources.getString(R.string.favorite_removed)
        showToast(frag.requireActivity(), toastMessage)

        // Clears the bookmark flag on the game models of this match and refreshes their rows.
        var i = 0
        val restoredModels = ArrayList<MatchSearch.GameModel>()
        val messages = frag.messages
        val count = messages.size
        var json = ""

        while (i < count) {
          // Every entry of frag.messages must be a Message.Payload, or this cast throws.
          val payload: Message.Payload = messages.get(i) as Message.Payload
          val gameModels = payload.gameModel
          val unmatched = ArrayList<MatchSearch.GameModel>()
          val gameModelIterator = gameModels.iterator()

          while (gameModelIterator.hasNext()) {
            val model = gameModelIterator.next()
            // Only the models of the fragment's match get their bookmark cleared.
            if (model.matchId.toString() == frag.matchId) {
              unmatched.add(model)
            }
          }

          var changed = false
          val unmatchedIterator = unmatched.iterator()

          while (unmatchedIterator.hasNext()) {
            val model = unmatchedIterator.next()
            // The JSON is taken before the flag is cleared, so it holds the old bookmark value;
            // when several models match, only the last model's JSON is kept.
            json = Gson().toJson(model)
            model.bookmark = false
            changed = true
          }

          if (changed) {
            // Index i serves as the adapter position, so the adapter rows must line up one to one
            // with frag.messages.
            frag.msgListingAdapter.notifyItemChanged(i)
            val navigationMap = Gson().fromJson(json, MatchSearch.GameModel::class.java)
            restoredModels.add(navigationMap)
          }

          ++i
        }
      }

      is Event.ErrorEvent -> {
        showToast(frag.requireActivity(), event.error)
      }
    }
  }
}
