/*
 * Routes clicks by an integer type code, casting the untyped target and payload to whatever that
 * branch needs, so a code paired with the wrong objects throws ClassCastException. Code 0 handles
 * a click on one of the three odds columns of OddsFragmentNew. It sends a logged-out user to
 * login; otherwise it shows the AI marker, writes the chosen column into a shared Ref.IntRef and
 * publishes a Bundle to the global bet view model. The other codes open a URL, forward chat
 * resend, retry, image and message clicks, open a match detail screen, forward redeem product and
 * region clicks, or clear the redeem search.
 */
package app.odds

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.MatchAdapter
import app.adapter.MatchViewHolder
import com.tt.tosport.model.SportType
import app.network.AppConfig
import com.tt.tosport.ui.messages.adapter.MessageListAdapter
import chat.adapter.PrepareSuccessResult
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import com.tt.tosport.ui.messages.ChatExitOrRetryHandler
import com.tt.tosport.ui.messages.ChatImageClickHandler
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.profile.redeem.adapter.ProductInfo
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlin.jvm.internal.Ref
import redeem.ClearViewHolder
import redeem.RedeemHeaderAdapter
import redeem.RedeemProductAdapter

class OddsClickListener2(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
                0 -> {
                    val fragment = target as OddsFragmentNew
                    val selectedIndex = payload as Ref.IntRef
                    // A logged-out user only gets the login screen through the fragment's
                    // launcher; no marker, index or bundle is touched.
                    if (!AppConfig.loggedIn) {
            val intent = Intent(fragment.requireActivity(), MultipleLoginActivity::class.java)
            fragment.companyPickerLauncher.launch(intent)
            return
        }

        // A null result matches no AI team, so the else branch hides all three markers, and the
        // check below then returns.
        val betOddTypes = fragment.globalBetViewModel.oddsResult.value

        // 显示ai方案推荐
        when (betOddTypes?.aiPredictionTeam) {
            // Team 0 shows aiIv1, team 1 shows aiIv3 and team 2 shows aiIv2; only the matching
            // marker is set, and the other two keep their current visibility.
            0 -> fragment._binding.aiIv1.visibility = View.VISIBLE
            1 -> fragment._binding.aiIv3.visibility = View.VISIBLE
            2 -> fragment._binding.aiIv2.visibility = View.VISIBLE
            else -> {
                fragment._binding.aiIv1.visibility = View.GONE
                fragment._binding.aiIv2.visibility = View.GONE
                fragment._binding.aiIv3.visibility = View.GONE
            }
        }


        // With no odds, or an empty odds list, the click stops here, leaving the selected index
        // and targetTab unchanged.
        if (betOddTypes?.odds == null || betOddTypes.odds?.odds.isNullOrEmpty()) return

        // Only the first company's entry is used; its companyId goes into the bundle.
        val myOddsInfo = betOddTypes.odds?.odds?.firstOrNull()

        // the clicked column decides which side is bet on
        val clickedId = view?.id
        // These defaults apply to linItem1 and to any unmatched id, e.g. linItem3 gives side 5 and
        // "away", anything else 3 and "home".
        var newTeamBetSide = "home"
        var betTeamSide = 3
        when (clickedId) {
            fragment._binding.linItem1.id -> {
            }
            fragment._binding.linItem2.id -> {
                betTeamSide = 4
                newTeamBetSide = "draw"
            }
            fragment._binding.linItem3.id -> {
                betTeamSide = 5
                newTeamBetSide = "away"
            }
        }

        // The clicked view must be a non-null ViewGroup, or this cast throws.
        val group = view as ViewGroup
        (group.getChildAt(1) as TextView).text.toString()
        // Any id other than linItem1 or linItem2 selects index 2 here.
        when (group.id) {
            fragment._binding.linItem1.id -> {
                // The IntRef is shared with whoever built this listener, so the chosen column is
                // visible to it after the click.
                selectedIndex.element = 0
                betOddTypes.odds?.odds?.firstOrNull()?.homeWinMap?.eu
            }
            fragment._binding.linItem2.id -> {
                selectedIndex.element = 1
                betOddTypes.odds?.odds?.firstOrNull()?.drawMap?.eu
            }
            else -> {
                selectedIndex.element = 2
                betOddTypes.odds?.odds?.firstOrNull()?.awayWinMap?.eu
            }
        }

            val bundle = Bundle()
            // Falls back to company 0 when the first odds entry is null.
            bundle.putInt("companyId", myOddsInfo?.companyId ?: 0)
            bundle.putInt("betTeamSide", betTeamSide)
            bundle.putString("newTeamBetSide", newTeamBetSide)
            // Assigning the bundle hands the company and side to whatever observes targetTab.
            fragment.globalBetViewModel.targetTab.value = bundle

                }
            1->{
                    val result = target as OddsResponse.OddsResult
                        val itemView = payload as View
                    
        // Code 1 opens the result's URL with ACTION_VIEW; startActivity throws if no app can
        // handle it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.url))
        itemView.context.startActivity(intent)
    
                }
            2->{
                    val adapter = target as PrepareSuccessResult
                        val old = payload as ChatItem.Outgoing
                    // Code 2 resends by the local message id; nothing happens when onResendClick
                    // is null.
                    adapter.onResendClick?.invoke(old.msgLocalId)
                }
            3->{
                    // Code 3 accepts a null handler, which makes the click a no-op, and passes the
                    // item's id rather than its local id.
                    val onRetry = target as ChatExitOrRetryHandler?
                        val old = payload as ChatItem.Outgoing
                    onRetry?.invoke(old.id)
                }

            4->{
                    val onImageClick = target as ChatImageClickHandler
                        val image = payload as ChatAttachment.Image
                    // Code 4 passes the tapped image attachment to the handler.
                    onImageClick.invoke(image)
                }
            5->{
                    val adapter = target as MessageListAdapter
                        val item = payload as MessageItem
                    // Code 5 passes the message item to the adapter's click callback.
                    adapter.onClick.invoke(item)
                }
            6->{
                    val holder = target as MatchViewHolder
                        val adapter = payload as MatchAdapter
                    // getOrNull returns null for an unbound holder's NO_POSITION (-1) or an
                    // out-of-range position, so such clicks start nothing.
                    val matchVo = adapter.matchInfoList.getOrNull(holder.bindingAdapterPosition)
                if (matchVo != null) {
                    // The when has no else branch, so it covers every SportType value and picks
                    // the football or basketball detail screen.
                    var intent = Intent(holder.itemView.context, when(adapter.sportType) {
                        SportType.FOOTBALL -> {
                            MatchDetailActivity::class.java
                        }
                        SportType.BASKETBALL -> {
                            BallMatchDetailActivity::class.java
                        }
                    })

                    intent.apply {
                        putExtra("match_id", matchVo.matchId)
                        // Team names travel as one comma-joined string, e.g. "Home FC,Away FC".
                        putExtra("teamNames", matchVo.homeName + "," + matchVo.awayName)
                        putExtra("state", matchVo.statusId)
                    }
                    holder.itemView.context.startActivity(intent)
                }
                }
            
            7->{
                    val self = target as RedeemProductAdapter
                        val info = payload as ProductInfo
                        // Code 7 forwards the product; a null onItemClick makes this a no-op.
                        self.onItemClick?.invoke(info)
                    
                }
            8->{
                    val headerViewHolder = target as ClearViewHolder
                        val redeemHeaderAdapter = payload as RedeemHeaderAdapter
                        // Code 8 clears the search box and the adapter's stored text, then calls
                        // sortOptions with the empty string.
                        headerViewHolder.binding.etSearch.setText("")
                        redeemHeaderAdapter.searchText = ""
                        redeemHeaderAdapter.sortOptions?.invoke("")
                    
                }
        
                9->{
                    // Code 9 and every unrecognised code both treat the target as a region
                    // callback.
                    val onClick = target as (RegionInfo) -> Unit
                        val region = payload as RegionInfo
                    onClick.invoke(region)
                }
            else->{
                    val onClick = target as (RegionInfo) -> Unit
                        val info = payload as RegionInfo
                    onClick.invoke(info)
                }
               
        }
    }
}
