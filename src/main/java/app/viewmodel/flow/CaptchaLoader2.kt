/*
 * Puts a loading event in the register view model's captcha state, then collects a flow in which
 * SlideImageCodeEmitter emits through the flow's own collector on the IO dispatcher.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.RegisterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun CaptchaLoader2(viewModel: RegisterViewModel) {
    val mutableState = viewModel._captcha
    val loading = Event.LoadingEvent(true)
    mutableState.value = loading
    val source = flow { SlideImageCodeEmitter().emit(this) }
    val ioTransform = source.flowOn(Dispatchers.IO)
    // Failures go to the captcha error collector, and the loading collector runs afterwards, on
    // success or failure, because it is attached after catch.
    val errorTransform = ioTransform.catch(RegisterCaptchaErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
    val loadingTransform = errorTransform.onCompletion(RegisterCaptchaLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
    // Emitted captcha strings reach RegisterCaptchaCollector.
    loadingTransform.collect(RegisterCaptchaCollector(viewModel))
}
