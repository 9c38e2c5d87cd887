/*
 * Sets the odds view's background by change type: 0 uses the change-up drawable, 1 the change-drop
 * drawable, and any other value, including 2, makes it transparent.
 */
package app.network

import android.graphics.Color
import android.widget.TextView
import com.tt.tosport.R

class OddsBackgroundAction(
    private val view: TextView,
    private val changeType: Int
) : Function0<Unit> {
    override fun invoke() {
        when(changeType){
            0 ->{
                view.setBackgroundResource(R.drawable.ic_odds_change_up)
            }
            1 ->{
                view.setBackgroundResource(R.drawable.ic_odds_change_drop)
            }
            2 ->{
                // 这里设置为透明
                view.setBackgroundColor(Color.TRANSPARENT)
            }
            else ->{
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
