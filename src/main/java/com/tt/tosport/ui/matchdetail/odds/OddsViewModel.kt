/*
 * Loads the odds tab's data for one sport. Each get method launches a coroutine in viewModelScope
 * and marks its state flow as loading. It then runs its request on the IO dispatcher and passes
 * the answer to a catch handler, a completion handler and a collector, each given this view model.
 * Bookmaker odds and market lines are also parsed here onto replaying flows, and company info is
 * stored as success directly.
 */
package com.tt.tosport.ui.matchdetail.odds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.tt.tosport.model.SportType
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragmentInitViewModelTypeClosure1x1x1x1
import app.config.ApiEndpoints
import app.config.OddsRoutes
import app.network.AppConfig
import app.odds.AllMarketLineEmitter
import app.odds.AllMarketLineErrorHandler
import app.odds.AllMarketLineLoadingHandler
import app.odds.CompanyInfoErrorHandler
import app.odds.CompanyInfoLoadingHandler
import app.odds.OddsDetailCollector
import app.odds.OddsDetailErrorHandler
import app.odds.OddsDetailSuccessHandler
import app.odds.OddsExitCollector
import app.odds.OddsExitErrorHandler
import app.odds.OddsExitSuccessHandler
import app.odds.OddsInfoCollector
import app.odds.OddsInfoErrorHandler
import app.odds.OddsInfoSuccessHandler
import app.odds.oddsExitRequest
import app.odds.oddsInfoRequest
import app.odds.oddsListRequest
import app.util2.JsonRequestHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The odds tab's requests: each has its own state flow of [Event]s (loading, the data part as JSON,
 * the failure), set by the app/odds handlers; the bookmakers' odds and the market lines are also
 * given parsed ([oddsInfoObs], [allMarketLineObs]), the last answer kept for a late collector.
 */
class OddsViewModel(private val sportType: SportType = AppConfig.currentSportType) : ViewModel() {

    companion object {
        /**
         * The constructor takes an argument, so this initializer builds the view model with the
         * given sportType whenever the provider has none stored.
         */
        fun factory(sportType: SportType): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    OddsViewModel(sportType)
                }
            }

        private const val GATEWAY = "https://gateway.matchcenter.example/"
    }

    /**
     * Read once at construction; the !! throws there if that sport's endpoints have no odds
     * routes.
     */
    val oddsRoutes: OddsRoutes = ApiEndpoints.getEndpoints(sportType).odds!!

    /**
     * LoadingEvent(false) is the idle state seen before any request. The mutable flows are public
     * fields so the handlers given this view model can set them; the same holds for the four pairs
     * below.
     */
    @JvmField val _oddsInfo = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val oddsInfo: StateFlow<Event> = _oddsInfo

    @JvmField val _oddsDetail = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val oddsDetail: StateFlow<Event> = _oddsDetail

    @JvmField val _oddsExit = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val oddsExit: StateFlow<Event> = _oddsExit

    @JvmField val _allMarketLine = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val allMarketLine: StateFlow<Event> = _allMarketLine

    @JvmField val _companyInfo = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val companyInfo: StateFlow<Event> = _companyInfo

    /**
     * replay = 1 keeps only the last list for a collector that subscribes late; with no initial
     * value, a collector waits for the first answer.
     */
    private val _oddsInfoObs = MutableSharedFlow<List<OddsResponse.OddsResult>>(replay = 1)
    val oddsInfoObs: SharedFlow<List<OddsResponse.OddsResult>> = _oddsInfoObs

    private val _allMarketLineObs = MutableSharedFlow<List<Double>>(replay = 1)
    val allMarketLineObs: SharedFlow<List<Double>> = _allMarketLineObs

    val mAllMarketLine = MutableLiveData<ArrayList<Double>>()

    /** The bookmakers' odds of a market (`matchId`, `oddsType`, optional `marketLine`). */
    fun getOddsInfo(payload: Map<String, String>) {
        viewModelScope.launch {
            // Each call launches a new coroutine without cancelling the earlier one, so two calls
            // both write this flow and the one ending last leaves its events.
            _oddsInfo.value = Event.LoadingEvent(true)
            // flowOn moves only the request upstream to IO; onEach, the handlers and the collector
            // run in the launching coroutine. Parsing sits before catch, so a malformed body also
            // reaches the error handler, and a null parse becomes an empty list.
            flow<String> { oddsInfoRequest(payload) { emit(it) } }
                .flowOn(Dispatchers.IO)
                .onEach { _oddsInfoObs.emit(Gson().fromJson(it, BaseOddsChildFragmentInitViewModelTypeClosure1x1x1x1().type) ?: emptyList()) }
                .catch(OddsInfoErrorHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
                .onCompletion(OddsInfoSuccessHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
                .collect(OddsInfoCollector(this@OddsViewModel) as FlowCollector<String>)
        }
    }

    /** One bookmaker's odds history (`matchId`, `oddsType`, `companyId`). */
    fun getOddsDetail(payload: Map<String, String>) {
        viewModelScope.launch {
            _oddsDetail.value = Event.LoadingEvent(true)
            // The answer is not parsed here. catch sits before onCompletion, so if the error
            // handler does not rethrow, the completion handler sees a null cause; it sees a
            // CancellationException if viewModelScope is cleared first.
            flow<String> { oddsListRequest(payload) { emit(it) } }
                .flowOn(Dispatchers.IO)
                .catch(OddsDetailErrorHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
                .onCompletion(OddsDetailSuccessHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
                .collect(OddsDetailCollector(this@OddsViewModel) as FlowCollector<String>)
        }
    }

    /** Which markets the match has odds for (`matchId`). */
    fun getOddsExit(payload: Map<String, String>) {
        viewModelScope.launch {
            _oddsExit.value = Event.LoadingEvent(true)
            flow<String> { oddsExitRequest(payload) { emit(it) } }
                .flowOn(Dispatchers.IO)
                .catch(OddsExitErrorHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
                .onCompletion(OddsExitSuccessHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
                .collect(OddsExitCollector(this@OddsViewModel) as FlowCollector<String>)
        }
    }

    /** The market lines the bookmakers offer for a handicap or totals market (`matchId`, `oddsType`). */
    fun getAllMarketLine(payload: Map<String, String>) {
        viewModelScope.launch {
            _allMarketLine.value = Event.LoadingEvent(true)
            // postJson runs inside the flow, so it runs on IO and its errors reach catch; exactly
            // one string is emitted. A JSON array such as [0.5, 1.0] becomes the list [0.5, 1.0]
            // on _allMarketLineObs before the emitter gets the same string.
            flow { emit(JsonRequestHelper.postJson(Gson(), payload, "toJson(...)", GATEWAY + oddsRoutes.marketLines, 12)) }
                .flowOn(Dispatchers.IO)
                .onEach { _allMarketLineObs.emit(Gson().fromJson(it, Array<Double>::class.java)?.toList() ?: emptyList()) }
                .catch(AllMarketLineErrorHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
                .onCompletion(AllMarketLineLoadingHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
                .collect(AllMarketLineEmitter(this@OddsViewModel) as FlowCollector<String>)
        }
    }

    /** The bookmakers' names, logos and links (`companyIds`). */
    fun getCompanyInfo(payload: Map<String, String>) {
        viewModelScope.launch {
            _companyInfo.value = Event.LoadingEvent(true)
            // Unlike the other methods, success is set here: onEach stores the raw string, and
            // collect() with no collector only drives the flow.
            flow { emit(JsonRequestHelper.postJson(Gson(), payload, "toJson(...)", "https://gateway.odds-service.example/app/v1/odds/get-company-info", 12)) }
                .flowOn(Dispatchers.IO)
                .onEach { _companyInfo.value = Event.SuccessEvent(it) }
                .catch(CompanyInfoErrorHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
                .onCompletion(CompanyInfoLoadingHandler(this@OddsViewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
                .collect()
        }
    }
}
