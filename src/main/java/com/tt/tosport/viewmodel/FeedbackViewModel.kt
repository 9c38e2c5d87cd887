/*
 * Submits user feedback by launching FeedbackSubmitLoader with the payload, and exposes the
 * feedback flow, which starts as null until something writes its public mutable field.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.viewmodel.flow.FeedbackSubmitLoader

class FeedbackViewModel : ViewModel() {

    @JvmField
    val _feedback = MutableStateFlow<Event?>(null)
    val feedback: StateFlow<Event?> = _feedback

    fun feedback(payload: Map<String, String>) {
        // The loader is constructed inside viewModelScope with this view model and the payload.
        viewModelScope.launch { FeedbackSubmitLoader(this@FeedbackViewModel, payload) }
    }
}
