package com.tt.tosport.ui.matchdetail.odds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.tt.tosport.model.SportType
import app.config.ApiEndpoints
import app.config.OddsRoutes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the boolean outcome of each odds request as its own StateFlow; every flow starts false and
 * only changes when its request returns.
 */
class OddsViewModel(private val sportType: SportType) : ViewModel() {

    companion object {
        /**
         * ViewModel has no no-arg constructor here, so the provider needs this factory to pass the
         * sport type in.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    OddsViewModel(sportType)
                }
            }
    }

    /**
     * Routes are resolved once at construction from the sport type, so one instance serves only
     * that sport.
     */
    val oddsRoutes: OddsRoutes = ApiEndpoints.getEndpoints(sportType).detail

    private val _oddsInfo = MutableStateFlow(false)
    val oddsInfo: StateFlow<Boolean> = _oddsInfo

    private val _oddsDetail = MutableStateFlow(false)
    val oddsDetail: StateFlow<Boolean> = _oddsDetail

    private val _oddsExit = MutableStateFlow(false)
    val oddsExit: StateFlow<Boolean> = _oddsExit

    private val _allMarketLine = MutableStateFlow(false)
    val allMarketLine: StateFlow<Boolean> = _allMarketLine

    private val _companyInfo = MutableStateFlow(false)
    val companyInfo: StateFlow<Boolean> = _companyInfo

    /**
     * Never written in this class; it is exposed for callers to post to and observe.
     */
    val mAllMarketLine = MutableLiveData<ArrayList<Double>>()

    fun getOddsInfo(payload: Map<String, String>) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and
        // the flow then keeps its last value.
        viewModelScope.launch {
            // Overlapping calls are not serialized; whichever finishes last sets the value.
            _oddsInfo.value = oddsRoutes.getOddsInfo(payload)
        }
    }

    fun getOddsDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            _oddsDetail.value = oddsRoutes.getOddsDetail(payload)
        }
    }

    fun getOddsExit(payload: Map<String, String>) {
        viewModelScope.launch {
            _oddsExit.value = oddsRoutes.getOddsExit(payload)
        }
    }

    fun getAllMarketLine(payload: Map<String, String>) {
        viewModelScope.launch {
            _allMarketLine.value = oddsRoutes.getAllMarketLine(payload)
        }
    }

    fun getCompanyInfo(payload: Map<String, String>) {
        viewModelScope.launch {
            _companyInfo.value = oddsRoutes.getCompanyInfo(payload)
        }
    }
}
