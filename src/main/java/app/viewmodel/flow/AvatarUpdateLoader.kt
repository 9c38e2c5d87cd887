/*
 * Puts a loading event in the view model's avatar update state, then collects a flow that calls
 * UploadHeadImageFlow with params on the IO dispatcher. Any upstream exception goes to the error
 * collector, and the loading collector then runs on completion.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChangeAvatarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun AvatarUpdateLoader(viewModel: ChangeAvatarViewModel, params: Map<String, Any?>) {
    val mutableState = viewModel._updateAvatar
    val loading = Event.LoadingEvent(true)
    // This is set on the caller's context before collection starts, so the loading state is
    // already shown while the upload runs on IO.
    mutableState.value = loading
    val source = flow { UploadHeadImageFlow(params) }
    val ioTransform = source.flowOn(Dispatchers.IO)
    val errorTransform = ioTransform.catch(ChangeAvatarErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
    // Because this sits after catch, it runs once the flow ends, both on success and after the
    // error collector has handled a failure.
    val loadingTransform = errorTransform.onCompletion(ChangeAvatarLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
    loadingTransform.collect(AvatarUpdateSuccessCollector(viewModel))
}
