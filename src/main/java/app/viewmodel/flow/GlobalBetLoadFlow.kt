package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.q_2

suspend fun GlobalBetLoadFlow(viewModel: GlobalBetViewModel) {
    // Balance requests run on the flowOn dispatcher, and the log handler only handles their
    // errors.
    q_2(
        flow(GlobalBetRequestFlow()).flowOn(d3.F_2.b),
        BalanceLogHandler()
    )
        .collect(BalanceCollector(viewModel))
}
