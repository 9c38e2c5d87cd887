/*
 * Fetches one page of message records for a tab on the IO dispatcher and hands the parsed page to
 * the view model, which either replaces or appends the tab's records. If the request fails, the
 * error goes into the tab's page state instead.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.response.MessageRecordPage
import com.tt.tosport.ui.messages.data.MessageTab
import com.tt.tosport.ui.messages.data.TabPageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class LoadMessageTabPage(
    private val tab: MessageTab,
    private val tabPosition: Int,
    private val viewModel: MessagesViewModel,
    private val append: Boolean,
    private val stateFlow: MutableStateFlow<TabPageState>,
) {
    suspend operator fun invoke() {
        // Only building the parameters and making the request are guarded here. If either fails,
        // applyPage is skipped and the tab is marked initialized and no longer loading, with its
        // error text taken from viewModel.errMsg.
        runCatching {
            val params = MessageMapper.buildQueryParams(tab, tabPosition)
            withContext(Dispatchers.IO) { RequestMessageRecordPage(params)() }
        }.onSuccess { json ->
            val page = runCatching { Gson().fromJson(json, MessageRecordPage::class.java) }
                .getOrNull() ?: MessageRecordPage()
            // A body that cannot be parsed, or that parses to null, is applied as an empty
            // MessageRecordPage rather than reported as an error.
            viewModel.applyPage(tab, tabPosition, page, append)
        }.onFailure { error ->
            stateFlow.update { state ->
                state.copy(
                    isLoading = false,
                    error = viewModel.errMsg(error.message),
                    initialized = true,
                )
            }
        }
    }
}
