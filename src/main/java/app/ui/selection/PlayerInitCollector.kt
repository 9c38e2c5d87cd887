package app.ui.selection

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import d3.F_2
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.q_2

suspend fun BBPlayerActivity.collectPlayerInit(map: HashMap<String, String>) {


        val initFlow = playerViewModel.value.fetchInitApis(map)
            .flowOn(F_2.b)
        // The fetch runs on the dispatcher given to flowOn; errors go to FlowErrorHandler and
        // DismissProgressDialogJob is attached as a second stage before values reach
        // PlayerInitValueCollector.
        o_2(
            q_2(initFlow, FlowErrorHandler(9, this, null)),
            DismissProgressDialogJob(8, this, null)
        ).collect(PlayerInitValueCollector(this))

}
