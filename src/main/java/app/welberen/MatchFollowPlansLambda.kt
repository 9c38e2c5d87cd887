/*
 * Returns a value picked by kind on each call. 0 gives a new WelbeRenMatchNavigator, 1 the
 * activity's ViewModelStore, and anything else its default CreationExtras. requireActivity throws
 * if the fragment is detached.
 */
package app.welberen

import com.tt.tosport.ui.welberen.WelbeRenMatchNavigator
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment

/**
 * 比赛方案页使用的提供者：0 为导航器，1 为 Activity 的 ViewModelStore，其余为 Activity 的默认 CreationExtras。
 */
class MatchFollowPlansLambda(
    private val fragment: MatchFollowPlansFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> WelbeRenMatchNavigator(fragment)
            1 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
