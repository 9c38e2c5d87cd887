/*
 * Each call sets the view's background to the change-drop drawable.
 */
package app.network

import android.widget.TextView
import com.tt.tosport.R

class OddsDropBackground(private val view: TextView) : Function0<Unit> {
    override fun invoke() {
        view.setBackgroundResource(R.drawable.ic_odds_change_drop)
    }
}
