/*
 * Handles a tap on a match bookmark button by flipping its state optimistically and handing the
 * request to a coroutine. The view's tags carry the match id, an in-flight flag and a collectable
 * flag, and the plain tag holds the current bookmark Boolean. A shared pendingCollects set keyed
 * by sport and match id stops a second request for the same match from starting. The view, the
 * match entity and the global view model are updated first, and then MatchHeaderLoader runs in the
 * view's lifecycle scope.
 */
package app.network

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.MatchResponse
import app.bet.SportMatchKey
import app.network.MatchCollectUtils.applyCollectState
import app.network.MatchCollectUtils.pendingCollects
import app.network.MatchCollectUtils.setCollectIcon
import app.network.MatchCollectUtils.tagMatchCollectId
import app.network.MatchCollectUtils.tagMatchCollectCollectable
import app.network.MatchCollectUtils.tagMatchCollectRequesting
import java.util.LinkedHashSet
import kotlinx.coroutines.launch

/**
 * 比赛收藏按钮的点击监听器通用实现。
 *
 * @param ballType sport type key
 * @param button collect button icon
 * @param onExpandTab called with the new bookmark state
 */
class BookmarkClickListener(
    private val ballType: String,
    private val collectable: Boolean,
    private val button: ImageView,
    private val isHistory: Boolean,
    private val indicatorView: View,
    private val onExpandTab: (Boolean) -> Unit,
    private val entity: MatchResponse.MatchVo?,
    private val onChanged: (Boolean) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val ballType = ballType
        val collectable = collectable
        val button = button
        val indicatorView = indicatorView
        val isHistory = isHistory
        val onExpandTab = onExpandTab
        val entity = entity
        val onChanged = onChanged
        // A missing or blank id tag ends the click with no change.
        val matchId = (view.getTag(tagMatchCollectId) as? String)?.takeUnless { it.isBlank() }
            ?: return
        if (view.getTag(tagMatchCollectRequesting) == true) {
            return
        }
        val lifecycleOwner = view.findViewTreeLifecycleOwner()
        // Taps are ignored when the view has no lifecycle owner or the owner is below STARTED, so
        // the launch below only happens on a started scope.
        if (lifecycleOwner == null || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val key = SportMatchKey(ballType, matchId)
        // add returns false for a key that is already present, which drops this tap; nothing in
        // this method removes the key again.
        if (!synchronized(pendingCollects) { (pendingCollects.value as LinkedHashSet<SportMatchKey>).add(key) }) {
            // Another collect/cancel is already in flight for this match.
            return
        }
        view.setTag(tagMatchCollectRequesting, true)

        val actionable = view.getTag(tagMatchCollectCollectable) as? Boolean ?: true
        view.applyCollectState(actionable || view.getTag() == true)

        // The plain tag is the current bookmark flag; any value other than true counts as not
        // bookmarked.
        val isCurrentlyBookmarked = view.getTag() == true
        val targetState = !isCurrentlyBookmarked
        val actionableForToggle = view.getTag(tagMatchCollectCollectable) as? Boolean

        // 更新 UI 并记录之前的状态（用于失败回滚）
        val finalCollectable = actionableForToggle ?: collectable
        view.setTag(targetState)
        button.setCollectIcon(targetState, isHistory)
        // When the old state is false this passes true, so the indicator is active after
        // bookmarking whatever collectable is.
        indicatorView.applyCollectState(finalCollectable || !isCurrentlyBookmarked)
        // 立即反馈 UI，并同步 match 对象的 bookmark 状态
        onExpandTab(targetState)
        entity?.bookmark = targetState

        val application = SportChitzApplication.appContext as? SportChitzApplication
        val globalBetViewModel = application?.globalBetViewModel

        // 乐观更新
        globalBetViewModel?.updateMatchCollectOptimistically(ballType, matchId, targetState)

        // 标记为 pending
        MatchCollectUtils.updateCollectPending(key, true)

        val scope = lifecycleOwner.lifecycleScope
        // The launched block receives the prior and target states plus the key, the view and the
        // callbacks updated above.
        scope.launch(block = MatchHeaderLoader(
            owner = lifecycleOwner,
            view = view,
            indicator = button,
            matchId = matchId,
            key = key,
            ballType = ballType,
            entity = entity,
            wasBookmarked = isCurrentlyBookmarked,
            targetState = targetState,
            collectable = finalCollectable,
            isHistory = isHistory,
            onChanged = onChanged,
            onExpandTab = onExpandTab
        ))
    }
}
