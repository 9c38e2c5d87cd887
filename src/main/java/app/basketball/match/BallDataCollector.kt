package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.viewmodel.MatchDetailsViewModel

/**
 * 从 ViewModel 获取 flow
 * 收集ball data
 */
suspend fun BallDataFragment.collectBallData() {
    (viewModel.value as MatchDetailsViewModel).ballData.collect(BallDataEventCollector(this))
}
