/*
 * Binds match favourite buttons in list rows and reconciles them when a favourite request
 * finishes. Bind calls store the match id, the in-flight flag and the collectable flag as keyed
 * tags on the target view, keep the shown state in its plain tag, and attach a
 * BookmarkClickListener. Keys in the shared pendingCollects set mark matches with an in-flight
 * request, and binding reads that set so any row bound to such a match stays non-interactive.
 * completeMatchCollect updates the vo and the global bet view model, removes the key, and then
 * refreshes the row only if it still shows the same match id.
 */
package app.network

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.bet.SportMatchKey
import app.collect.CollectCallback
import app.common.ObjectHolder
import app.util.showToast
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse

/*
 * 赛事收藏按钮绑定工具。
 *
 * 统一处理收藏图标的样式、显隐、点击，以及收藏请求返回后的状态同步。
 *
 * 传入非空 wrapper 时，点击与 `tag_match_collect_*` 状态都挂在 wrapper 上（即 tagTarget），
 * ImageView 本身不再可点击、可聚焦；否则 tagTarget 就是 ImageView 本身。
 */
object MatchCollectUtils {
    /**
     * These keyed tag ids are written on the tag target, while the view's plain tag separately
     * holds the displayed collected state.
     */
    val tagMatchCollectId = R.id.tag_match_collect_id
    val tagMatchCollectRequesting = R.id.tag_match_collect_requesting
    val tagMatchCollectCollectable = R.id.tag_match_collect_collectable

    /** 记录复用 ViewHolder 上当前挂着的赛事 id，用于收藏请求返回时校验视图是否还属于该赛事。 */
    private val View.pendingMatchCollectId: String?
        get() = getTag(tagMatchCollectId) as? String

    /** 当前赛事收藏请求是否在途；true 时按钮不可点击，防止重复点击破坏状态。 */
    private val View.pendingMatchCollectRequesting: Boolean
        get() = getTag(tagMatchCollectRequesting) == true

    /** 跨 ViewHolder 复用时识别"仍有收藏请求在途"的全局集合；内部为 LinkedHashSet，访问时对持有者加锁。 */
    val pendingCollects = ObjectHolder(3)

    fun ImageView.setCollectIcon(collected: Boolean, isBs: Boolean) {
        setImageResource(
            if (collected) R.mipmap.home_sc_on else if (isBs) R.mipmap.home_sc_bs else R.mipmap.home_sc_off
        )
    }

    /** 设置收藏图标可见性；不可见或请求在途时同时关闭点击与聚焦。
     *  @param visible 图标是否展示 */
    fun View.applyCollectState(visible: Boolean) {
        // Visibility depends only on visible, but interaction also needs no request in flight. For
        // example, visible true with the requesting tag true gives a shown but disabled button.
        val visibleInteractive = visible && !pendingMatchCollectRequesting
        visibility = if (visible) View.VISIBLE else View.GONE
        isEnabled = visibleInteractive
        isClickable = visibleInteractive
        isFocusable = visibleInteractive
    }

    fun completeMatchCollect(
        result: CollectResult,
        ownerState: Lifecycle.State,
        tagTarget: View,
        triggerView: ImageView,
        currentId: String,
        pendingKey: SportMatchKey?,
        ballType: String,
        matchVo: MatchResponse.MatchVo?,
        fallbackCollected: Boolean,
        targetCollected: Boolean,
        collectable: Boolean,
        showBschoiceIcon: Boolean,
        onComplete: (Boolean) -> Unit,
        onCollectChanged: ((Boolean) -> Unit)?
    ) {
        // 只有 owner 未销毁时才更新视图和回调。
        val ownerAlive = ownerState != Lifecycle.State.DESTROYED

        // 成功（ok 且没有错误信息）时采用目标状态，失败时回退到本次点击前的状态。
        val isSuccess = result.success && result.message == null
        // Success needs both the ok flag and a null message. For example, success true with
        // message "busy" resolves to fallbackCollected and later toasts "busy".
        val resolvedCollected: Boolean
        if (isSuccess) {
            resolvedCollected = targetCollected
        } else {
            resolvedCollected = fallbackCollected
        }
        // The vo is updated before the lifecycle check, so it carries the resolved state even when
        // the owner is already destroyed.
        matchVo?.bookmark = resolvedCollected

        // If the view model call throws, the finally block still removes the pending key, but the
        // exception then leaves the method before any view or callback update.
        try {
            // 成功时写入收藏结果，失败时回滚全局缓存。
            val grabViewModel = {
                (SportChitzApplication.appContext as? SportChitzApplication)?.globalBetViewModel
            }
            if (isSuccess) {
                grabViewModel()?.handleMatchCollectSuccess(ballType, currentId, targetCollected, matchVo)
            } else {
                grabViewModel()?.rollbackMatchCollect(ballType, currentId, fallbackCollected)
            }
        } finally {
            // 同步全局缓存时即使抛异常，也要释放 pending。
            removePendingCollect(pendingKey)
        }

        if (!ownerAlive) {
            // Fragment / Activity 已被销毁：全局缓存已同步，不再触达视图和回调。
            return
        }

        // onComplete receives the resolved state on both outcomes; onCollectChanged fires only on
        // success, so a rollback reports no change.
        onComplete(resolvedCollected)
        if (isSuccess) {
            onCollectChanged?.invoke(resolvedCollected)
        }

        // 视图复用守卫：确认当前 ViewHolder 仍是同一个赛事，不一致就放弃本轮 UI 更新。
        if (tagTarget.getTag(tagMatchCollectId) == currentId) {
            // 结束 requesting，恢复可点击状态。
            tagTarget.setTag(tagMatchCollectRequesting, false)
            // The plain tag holds the shown collected state; bindCollectButton and
            // refreshCollectState read it back as previousCollected while a request is in flight.
            tagTarget.tag = resolvedCollected

            triggerView.setCollectIcon(resolvedCollected, showBschoiceIcon)

            // 可收藏或已收藏 → 显示；二者均为 false → 隐藏。
            val isCollectable = (tagTarget.getTag(tagMatchCollectCollectable) as? Boolean) ?: collectable
            // The collectable tag written at bind time takes precedence, and the parameter is used
            // only when that tag is missing or not a Boolean. Because the requesting tag was just
            // cleared, a visible button becomes interactive again.
            tagTarget.applyCollectState(isCollectable || resolvedCollected)
        }

        // 界面至少 STARTED 时提示：优先显示错误信息，成功时提示已收藏 / 已取消。
        if (ownerState.isAtLeast(Lifecycle.State.STARTED)) {
            // A server message is shown first. On success without one, the text follows
            // targetCollected; a failure without a message shows no toast.
            val message = result.message
                ?: if (isSuccess) {
                    tagTarget.context.getString(if (targetCollected) R.string.favorite_added else R.string.favorite_removed)
                } else {
                    null
                }
            message?.let { showToast(tagTarget.context, it) }
        }
    }

    /**
     * Removal and the containment check share the pendingCollects lock. The global pending flag is
     * cleared only when the key was actually present, so a null key or a second removal for the
     * same match changes nothing.
     */
    fun removePendingCollect(key: SportMatchKey?) {
        @Suppress("UNCHECKED_CAST")
        val removed = synchronized(pendingCollects) {
            key != null && (pendingCollects.value as LinkedHashSet<SportMatchKey>).remove(key)
        }
        if (removed && key != null) updateCollectPending(key, false)
    }

    /** 按 ballType + matchId 更新全局的收藏 pending 状态。 */
    fun updateCollectPending(key: SportMatchKey, pending: Boolean) {
        // Does nothing when the app context is not a SportChitzApplication or its
        // globalBetViewModel is null.
        val app = SportChitzApplication.appContext as? SportChitzApplication
        app?.globalBetViewModel?.setMatchCollectPending(key.ballType, key.matchId, pending)
    }

    /**
     * 绑定收藏按钮：写入状态 tag、设置图标、绑定点击并计算显隐。
     *
     *  - [matchId] / [isCollected]：调用方传入的赛事 id 与收藏状态。
     *  - [matchVo]：可选的完整 vo，交给点击与回调路径使用。
     *  - [showBschoiceIcon]：未收藏时使用 `home_sc_bs` 图标，否则使用 `home_sc_off`；已收藏永远是 `home_sc_on`。
     *  - [wrapperView]：非空时由它承接点击与状态 tag。
     *  - [collectable]：是否可收藏；可见性为 `collectable || 已收藏`。
     */
    fun bindCollectButton(
        button: ImageView,
        matchId: String?,
        matchVo: MatchResponse.MatchVo?,
        isCollected: Boolean,
        showBschoiceIcon: Boolean,
        wrapperView: View?,
        ballType: String,
        collectable: Boolean,
        onComplete: (Boolean) -> Unit,
        onCollectChanged: ((Boolean) -> Unit)?,
    ) {
        // State tags, the click listener and visibility go on tagTarget; the button itself gets
        // the icon.
        val tagTarget: View = wrapperView ?: button
        if (wrapperView != null) {
            // wrapper 承接点击，ImageView 本身不再可点击。
            button.isClickable = false
            button.isFocusable = false
        }
        // This must be read before the match id tag is overwritten below, or reuse of the same
        // match could not be detected.
        val previousId = tagTarget.pendingMatchCollectId
        // matchId 为 null / blank 时没有 pending key。
        val key = matchId?.takeIf { it.isNotBlank() }?.let { SportMatchKey(ballType, it) }
        val isReuseSameMatch = previousId == matchId
        // Only a row rebound to the same match keeps its optimistic state. For example, moving a
        // holder from match A to match B shows B's isCollected even if A's request is still in
        // flight.
        val pendingRequesting = isReuseSameMatch && tagTarget.pendingMatchCollectRequesting
        val previousCollected = tagTarget.tag == true
        // 收藏请求在途时复用视图继续显示之前的乐观状态，避免滚动复用时按钮闪回旧值。
        val displayCollected = if (pendingRequesting) previousCollected else isCollected

        tagTarget.setTag(tagMatchCollectId, matchId)
        // 读全局集合，新 holder 绑定同一场在途赛事时也能拿到 true。
        @Suppress("UNCHECKED_CAST")
        val pendingRequestingNow = key?.let {
            synchronized(pendingCollects) { (pendingCollects.value as LinkedHashSet<SportMatchKey>).contains(it) }
        } ?: false
        // The requesting tag comes from the shared set rather than the row's old tag, so a fresh
        // holder for an in-flight match is disabled by applyCollectState below. A blank or null id
        // never counts as pending.
        tagTarget.setTag(tagMatchCollectRequesting, pendingRequestingNow)
        tagTarget.setTag(tagMatchCollectCollectable, collectable)
        tagTarget.tag = displayCollected
        button.setCollectIcon(displayCollected, showBschoiceIcon)
        // Each bind replaces any earlier listener, and a null onCollectChanged becomes an empty
        // lambda.
        tagTarget.setOnClickListener(
            BookmarkClickListener(
                ballType,
                collectable,
                button,
                showBschoiceIcon,
                tagTarget,
                onComplete,
                matchVo,
                onCollectChanged ?: {}
            )
        )
        val visible = collectable || displayCollected
        tagTarget.applyCollectState(visible)
        // DispatchRunnable is posted only when the button is its own tag target and is shown.
        if (wrapperView == null && visible) {
            button.post(DispatchRunnable(button, 0))
        }
    }

    /** 按赛事 vo 绑定收藏按钮：收藏状态取 vo.bookmark，是否可收藏由比赛状态决定。 */
    fun bindCollectButtonForVo(
        button: ImageView,
        matchVo: MatchResponse.MatchVo?,
        ballType: String = AppConfig.currentSportType.ballType,
        callback: CollectCallback? = null,
        onCollectChanged: ((Boolean) -> Unit)? = null,
    ) {
        // A null vo gives no match id, and so no pending key, plus an uncollected, plain-icon
        // button with no wrapper. Collectability comes from the vo's statusId under the ball
        // type's sport.
        bindCollectButton(
            button,
            matchVo?.matchId,
            matchVo,
            matchVo != null && matchVo.bookmark,
            false,
            null,
            ballType,
            isCollectable(matchVo?.statusId, SportType.fromBallType(ballType)),
            BookmarkCallback(matchVo, callback as Function1<Any?, Any?>?),
            onCollectChanged
        )
    }

    /** 只有赛事 id、没有 vo 时绑定收藏按钮。 */
    fun bindCollectButtonSimple(
        button: ImageView,
        matchId: String?,
        isCollected: Boolean,
        wrapperView: FrameLayout? = null,
        ballType: String,
        collectable: Boolean,
        onComplete: (Boolean) -> Unit,
        showBschoiceIcon: Boolean = false,
    ) {
        bindCollectButton(
            button,
            matchId,
            null,
            isCollected,
            showBschoiceIcon,
            wrapperView,
            ballType,
            collectable,
            onComplete,
            null
        )
    }

    /** 比赛处于以下状态时不可收藏：足球 8，篮球 14 / 19；状态未知时视为可收藏。 */
    fun isCollectable(statusId: Int?, sportType: SportType): Boolean {
        // Worked cases: football status 8 gives false, basketball status 8 gives true, and
        // basketball status 19 gives false.
        if (statusId == null) return true
        return when (sportType) {
            SportType.FOOTBALL -> statusId != 8
            SportType.BASKETBALL -> statusId != 14 && statusId != 19
        }
    }

    /** 不重新绑定点击，只刷新收藏按钮的状态、显隐与图标。
     *  [requesting] 非空时覆盖请求在途状态；请求在途时保留之前显示的收藏状态。 */
    fun refreshCollectState(
        button: ImageView,
        isCollected: Boolean,
        showBschoiceIcon: Boolean = false,
        wrapperView: FrameLayout? = null,
        collectable: Boolean,
        requesting: Boolean? = null,
    ) {
        val tagTarget: View = wrapperView ?: button
        val pendingRequesting = requesting ?: tagTarget.pendingMatchCollectRequesting
        if (requesting != null) {
            // The override must be written before applyCollectState, because that call reads the
            // requesting tag to decide interactivity.
            tagTarget.setTag(tagMatchCollectRequesting, requesting)
        }
        // This must be read before the plain tag is overwritten further down.
        val previousCollected = tagTarget.tag == true
        val displayCollected = if (pendingRequesting) previousCollected else isCollected
        tagTarget.setTag(tagMatchCollectCollectable, collectable)
        tagTarget.applyCollectState(collectable || displayCollected)
        tagTarget.tag = displayCollected
        button.setCollectIcon(displayCollected, showBschoiceIcon)
    }

    fun isStatusCollectable(statusId: Int?, sportType: SportType): Boolean = isCollectable(statusId, sportType)

    /**
     * This goes through the full bind, so the click listener is replaced too, with no collect
     * callback and no onCollectChanged.
     */
    fun updateCollectIcon(button: ImageView, matchVo: MatchResponse.MatchVo?, ballType: String) =
        bindCollectButtonForVo(button, matchVo, ballType)

    /** The call shape of a compiled default-argument call (mask 124: all but the button and the vo left at their defaults). */
    fun updateCollectStatus(
        button: ImageView,
        matchVo: MatchResponse.MatchVo?,
        ballType: String?,
        callback: CollectCallback?,
        onCollectChanged: ((Boolean) -> Unit)?,
        mask: Int,
    ) = bindCollectButtonForVo(button, matchVo, ballType ?: AppConfig.currentSportType.ballType, callback, onCollectChanged)
}
