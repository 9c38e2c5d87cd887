/*
 * Starts a captcha load by first posting a loading event to the view model's captcha state, then
 * running SlideImageCodeEmitter on the IO dispatcher and passing errors, completion and each
 * emitted string to handlers bound to the view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ForgotPasswordViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun CaptchaLoader(viewModel: ForgotPasswordViewModel) {
    val captcha = viewModel._captcha
    val dataEvent = Event.LoadingEvent(true)
    captcha.value = dataEvent
    // flowOn moves only the emitter to Dispatchers.IO; catch, onCompletion and collect run on the
    // caller's dispatcher.
    flow { SlideImageCodeEmitter().emit(this) }.flowOn(Dispatchers.IO).catch(CaptchaErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(CaptchaLoadingEnd(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(CaptchaCollector(viewModel))
}
