/*
 * Handles a tap on an ad's close button. It hides the container, stores now plus the entry's
 * coolDownTime in seconds as the slot's expiry, under the same key AdRepository reads, and then
 * runs onClose.
 */
package ad

import android.view.View
import android.widget.FrameLayout
import app.layout.SwitchingLambda
import app.network.AppConfig
import app.network.ReviewStore
import com.tt.tosport.model.AdvertisementModel
import java.time.Instant

/**
 * 广告关闭按钮的点击监听：隐藏广告容器，并记录该广告位的冷却到期时间
 * @param view 广告容器
 * @param adData 广告内容
 * @param owner 广告仓库
 * @param localId 本地ID
 * @param onClose 关闭后的回调
 * ```
 * clickListener = ClickListener(conAdv,data,this,id,onClose)
 * imgClose.setOnClickListener(clickListener)
 * ```
 */
internal class ClickListener(
    private val view: FrameLayout,
    private val adData: AdvertisementModel,
    private val owner: AdRepository,
    private val localId: Int,
    private val onClose: SwitchingLambda? = null
) : View.OnClickListener {
    override fun onClick(v: View?) {
        //点击时隐藏界面
        view.visibility = View.GONE
        adData.coolDownTime.also {
            //保存新的过期时间到本地
            val expireTime = Instant.now().plusSeconds(it.toLong())
            val timeStr = owner.dateFormatter.format(expireTime)
            ReviewStore.getInstance(owner.context).put("adv_${owner.ballType ?: AppConfig.currentSportType.ballType}$localId",timeStr)
            onClose?.invoke()
        }
    }
}
