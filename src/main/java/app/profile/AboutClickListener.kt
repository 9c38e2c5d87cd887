/*
 * Handles taps on the about screen, choosing the behaviour from an integer action code fixed when
 * the listener is built. It can close the screen, open an email chooser for support, open the
 * agreement or terms screens, or check for updates. The update check runs in the activity's
 * lifecycle scope. It takes the flow from the main view model, runs it on the IO dispatcher,
 * passes it through FlowErrorHandler and RetryPolicy, and hands emitted values to
 * AppUpdateCollector.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.errors.FlowErrorHandler
import app.retry.RetryPolicy
import com.tt.tosport.ui.profile.AboutActivity
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import com.tt.tosport.viewmodel.MainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

class AboutClickListener(private val activity: AboutActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            // An exception from building or starting the chooser is caught and shown through
            // handleErrorMessage instead of escaping the click.
            1 -> try {
                // ACTION_SENDTO with a bare mailto: URI limits matches to mail apps; the recipient
                // goes in EXTRA_EMAIL as an array.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>("support@mail.example")
                )
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        "选择邮箱应用"
                    )
                )
            } catch (e: Exception) {
                // 异常时显示错误信息
                activity.handleErrorMessage(null, "没找到邮箱应用")
            }

            2 -> activity.startActivity(Intent(activity, UserAgreementActivity::class.java))
            3 -> activity.startActivity(
                Intent(
                    activity,
                    TermAndConditionActivity::class.java
                )
            )

            // Opens the same screen as action 3, differing only by the isTAC extra set to true.
            4 -> activity.startActivity(
                Intent(
                    activity,
                    TermAndConditionActivity::class.java
                ).putExtra("isTAC", true)
            )
            // 处理“检测更新”按钮点击事件
            else -> activity.lifecycleScope.launch {
                // Any action outside 0..4 lands here; passing true puts the collector in manual
                // mode, so the user always gets a dialog or a message.
                activity.mainViewModel.value.initScheduleAPI()
                    .flowOn(Dispatchers.IO)
                    .catch(FlowErrorHandler(15, activity))
                    .retryWhen(RetryPolicy(3))
                    .collect(AppUpdateCollector(true, activity))
            }
        }
    }
}
