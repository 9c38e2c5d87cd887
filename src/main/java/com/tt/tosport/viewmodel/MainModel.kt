/*
 * Offers the VersionCheckFlow stream and launches travellerInfoLoader in viewModelScope with this
 * model and the payload; travellerInfoFlow starts as null and is handed out as the mutable flow
 * itself.
 */
package com.tt.tosport.viewmodel

import app.viewmodel.flow.travellerInfoLoader
import app.viewmodel.flow.VersionCheckFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainModel : ViewModel() {
    private val travellerInfoFlow = MutableStateFlow<Any?>(null)

    fun initScheduleAPI(): Flow<String> = VersionCheckFlow().create()
    fun getTravellerInfo(payload: MutableMap<String, String>) {
        viewModelScope.launch { travellerInfoLoader(this@MainModel, payload) }
    }

    fun getTravellerInfoFlow(): MutableStateFlow<Any?> {
        return travellerInfoFlow
    }
}
