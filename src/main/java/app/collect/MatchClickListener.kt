/*
 * Click handler that passes its match to the callback's openDaltaVo. Both kind branches act alike:
 * a non-null callback is cast to NewHomeFragment, so it must be one, and a null callback makes the
 * click do nothing.
 */
package app.collect

import android.view.View
import com.tt.tosport.response.MatchResponse.MatchVo
import com.tt.tosport.ui.home.NewHomeFragment
import callback.HomeCallback

class MatchClickListener(val fragment: HomeCallback?, val item: MatchVo, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (fragment != null) {
                    (fragment as NewHomeFragment).openDaltaVo(item)
                }
            }
            else -> {
                if (fragment != null) {
                    (fragment as NewHomeFragment).openDaltaVo(item)
                }
            }
        }
    }
}
