package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.RegisterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Shows loading, fetches a captcha on IO, then sends errors, completion and success to the
 * register view model.
 */
suspend fun CaptchaLoader2(viewModel: RegisterViewModel) {
    val mutableState = viewModel._captcha
    val loading = Event.LoadingEvent(true)
    mutableState.value = loading
    val source = flow(RegisterCaptchaCollector(2))
    val ioTransform = source.flowOn(Dispatchers.IO)
    val errorTransform = ioTransform.catch(RegisterCaptchaErrorCollector(viewModel))
    val loadingTransform = errorTransform.onCompletion(RegisterCaptchaLoadingCollector(viewModel))
    loadingTransform.collect(RegisterCaptchaCollector2(viewModel))
}
