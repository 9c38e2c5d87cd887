/*
 * Passes a back press to one owner: a match detail screen's handleBack, a lambda that receives
 * this callback, or a fragment manager. The constructor used sets target and kind, and
 * handleOnBackPressed casts target by kind, so a mismatched pair throws ClassCastException.
 */
package app.basketball.match

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

// kind 0: basketball match detail, 1: callback lambda, 2: fragment manager, else: match detail
class BackPressCallback private constructor(
    val target: Any,
    val kind: Int,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    constructor(activity: BaseActivity, kind: Int) : this(activity, kind, true)

    constructor(onBackPressed: (BackPressCallback) -> Unit) : this(onBackPressed, 1, true)

    /**
     * Starts disabled, unlike the other two constructors, so it handles no back press until
     * something enables it.
     */
    constructor(fragmentManager: FragmentManager) : this(fragmentManager, 2, false)

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                (target as BallMatchDetailActivity).handleBack()
            }
            1 -> {
                (target as (BackPressCallback) -> Unit).invoke(this)
            }
            2 -> {
                (target as FragmentManager).x(true)
                val manager = (target as FragmentManager)
                // The branch is chosen by h.isEnabled, read after x(true) has already run.
                if (manager.h.isEnabled) {
                    (target as FragmentManager).O()
                } else {
                    (target as FragmentManager).g.b()
                }
            }
            else -> {
                (target as MatchDetailActivity).handleBack()
            }
        }
    }
}
