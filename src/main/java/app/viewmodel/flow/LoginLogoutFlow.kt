package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Loading is set before the flow starts so observers see it even if onStart runs later.
 */
suspend fun LoginLogoutFlow(mModel: LoginViewModel) {
    mModel.logoutFlow.value = Event.LoadingEvent(true)
    flow {
        // flowOn moves this request onto the IO dispatcher; collection stays on the caller's
        // context.
        LogoutRequestFlow()
    }.flowOn(Dispatchers.IO)
        .catch(LogoutErrorHandler(mModel))
        .onStart(LogoutLoadingHandler(mModel))
        .collect(LogoutSuccessCollector(mModel))
}
