/*
 * Handles clicks on the news detail dialog, chosen by action id. Id 0 opens a share chooser with
 * the article link, and any other id dismisses the dialog.
 */
package app.matchdetail2

import android.content.Intent
import android.view.View
import com.tt.tosport.ui.matchdetail.NewsDetailDialog

class NewsDetailClickListener(private val dialog: NewsDetailDialog, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Share the article link without the in-app marker
                val text = dialog.url.replace("&app=1", "").replace("?app=1", "")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                sendIntent.type = "text/plain"
                dialog.startActivity(Intent.createChooser(sendIntent, null))
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
