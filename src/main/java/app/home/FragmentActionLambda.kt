/*
 * Handles two unrelated callbacks behind one three-argument function type, and kind picks which
 * one runs. For an outcome click it first requires login. It then uses the fragment's betSubmitted
 * flag as a guard, setting it before launching either a cart delete (DeleteBetShops) or a cart add
 * (LoadBetShops) in the view lifecycle scope. For the expand/collapse callback it primes a
 * HomeMatchItemAnimator with an anchor and a lowest bottom edge for the rows involved, and
 * schedules that animator's clear runnable.
 */
package app.home

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.daltavo.adapter.DeleteBetShops
import app.daltavo.adapter.LoadBetShops
import app.welberen.resolveNewTeamBetSide
import app.network.AppConfig
import app.home.match.HomeMatchItemAnimator
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Kind 0: collapse/expand animation of the home list in [NewHomeFragment].
 * Any other kind: click on a betting outcome in [DaltaVoFragment].
 */
class FragmentActionLambda(
    val fragment: Fragment,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Non-zero kind: arguments are (position, count, OutcomeBean) and fragment must be a
        // DaltaVoFragment; kind 0 expects (Boolean, Int, Int) and a NewHomeFragment.
        if (kind != 0) {
            val position = (p1 as Int)
            val count = (p2 as Int)
            val outcomeBean = (p3 as OutcomeBean)
            // A logged-out user is only sent to the login screen, and no cart request is made.
            if (!AppConfig.isLoggedIn) {
                val intent = Intent(fragment.requireActivity(), MultipleLoginActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            } else if (!(fragment as DaltaVoFragment).betSubmitted) {
                val isInCart = outcomeBean.isInCart
                if (isInCart) {
                    // An in-cart outcome with a blank cartId triggers nothing, and betSubmitted is
                    // left unchanged.
                    if (!outcomeBean.cartId.isNullOrBlank()) {
                        val params = HashMap<String, Any?>()
                        params["id"] = outcomeBean.cartId ?: ""
                        params["matchId"] = fragment.matchId
                        params["sportsType"] = fragment.sportType.ballType
                        fragment.betSubmitted = true
                        // Running in viewLifecycleOwner's scope means the request is cancelled if
                        // the fragment's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            app.daltavo.adapter.DeleteBetShops(fragment, params).invoke(this)
                        }
                    }
                } else {
                    // Ids and codes are sent as strings built with templates, while matchId and
                    // sportsType are passed as they are.
                    val params2 = HashMap<String, Any?>()
                    params2["matchId"] = fragment.matchId
                    params2["oddsType"] = "${outcomeBean.oddsTypeCode}"
                    params2["companyId"] = "${outcomeBean.companyId}"
                    params2["betTeamSide"] = "${outcomeBean.oddsFieldId}"
                    params2["creditType"] = "point"
                    params2["sportsType"] = fragment.sportType.ballType
                    params2["newTeamBetSide"] = resolveNewTeamBetSide(outcomeBean)
                    val uid = outcomeBean.uid
                    fragment.betSubmitted = true
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        app.daltavo.adapter.LoadBetShops(fragment, params2, uid).invoke(this)
                    }
                }
            }
        } else {
            val isExpand = p1 as Boolean
            val position = (p2 as Int)
            val count = (p3 as Int)
            // The safe cast means nothing happens unless the animator is a HomeMatchItemAnimator
            // whose skipEndCallback is false.
            val ft = (fragment as NewHomeFragment).itemAnimator as? HomeMatchItemAnimator
            if (ft != null && !ft.skipEndCallback) {
                val targetRV = ft.recyclerView
                // Any pending clear is cancelled so an earlier one cannot reset this animation. It
                // is posted again at the end.
                targetRV.removeCallbacks(ft.clearRunnable)
                ft.expanding = isExpand
                ft.enabled = true
                ft.hasAnimations = false
                val triggerVH = targetRV.findViewHolderForAdapterPosition(position)
                // The anchor is the decorated bottom of the clicked row. If that row is not laid
                // out, the anchor is null and maxBottom falls back to paddingTop.
                ft.anchorTop = triggerVH?.itemView?.let { view ->
                    targetRV.layoutManager?.getDecoratedBottom(view) ?: view.bottom
                }
                ft.maxBottom = ft.anchorTop ?: targetRV.paddingTop
                // On collapse, the visible children at adapter positions position+1 to
                // position+count raise maxBottom to their lowest bottom, capped at the visible
                // area. For example, position 4 and count 3 scan positions 5 to 7. A bottom of
                // 1900 with height 1800 and paddingBottom 40 is clamped to 1760.
                if (!isExpand && count > 0) {
                    val lastModified = position + count
                    val bottomLimit = targetRV.height - targetRV.paddingBottom
                    for (vi in 0 until targetRV.childCount) {
                        val child = targetRV.getChildAt(vi)
                        val idx = targetRV.getChildAdapterPosition(child)
                        if (idx in (position + 1)..lastModified) {
                            val prevMax = ft.maxBottom
                            val actualBottom = targetRV.layoutManager?.getDecoratedBottom(child) ?: child.bottom
                            val bottom = if (actualBottom > bottomLimit) bottomLimit else actualBottom
                            ft.maxBottom = max(prevMax, bottom)
                        }
                    }
                }
                // The animator state is cleared 420 ms after this call unless another call removes
                // the runnable first.
                targetRV.postDelayed(ft.clearRunnable, 420L)
            }
        }
    }

}
