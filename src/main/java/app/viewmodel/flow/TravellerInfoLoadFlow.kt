package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.q_2

suspend fun TravellerInfoLoadFlow(
    viewModel: FirstLaunchViewModel,
    params: Map<String, String>
) {
    // Loading is set before collection starts, so observers see it even if the request fails at
    // once.
    viewModel.travellerInfoFlow.value = Event.LoadingEvent(true)

    // The error handler sits inside the finisher, so the finisher still runs after a handled
    // error.
    o_2(
        q_2(
            flow(TravellerRequestFlow2(params)).flowOn(d3.F_2.b),
            FirstLaunchTravellerInfoErrorHandler(viewModel)
        ),
        TravellerInfoLoadingFinisher(viewModel)
    )
        .collect(TravellerInfoCollector(viewModel))
}
