/*
 * Feeds the points-redeem screens. Two state flows hold the current product query and the record
 * filter. flatMapLatest turns each new value into a fresh Pager, and cachedIn keeps the pages for
 * the life of viewModelScope. loadProductList and loadRedeemRecord are the only writers, and both
 * skip values equal to the current one. One-shot requests for the balance, product detail,
 * redeeming and region or category are returned as cold flows, most of them moved to the IO
 * dispatcher. The suspend helpers serve the product detail screen and receive its activity.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import redeem.ProductQuery
import redeem.RedeemProductPagingSource
import redeem.RedeemRecordPagingSource
import app.redeem.ui.ProductDetailLoader
import app.redeem.ui.RedeemNowLoader
import app.redeem.ui.UserBalanceLoader
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import requests.CategoryRegionLoader
import requests.PointRedeemBalanceRequest
import app.viewmodel.flow.PointRedeemDetailFetcher
import app.viewmodel.flow.PointRedeemRequest

class RedeemPointViewModel : ViewModel() {
    /**
     * The first query has no keyword, no region or category filter, and canRedeem off, so the
     * first page is unfiltered.
     */
    private val _productListFlow = MutableStateFlow(
        ProductQuery(
            searchKeyword = "",
            region = emptyList(),
            category = emptyList(),
            canRedeem = false
        )
    )
    /**
     * The record filter type starts at 0, and the first Pager is built for it.
     */
    private val _redeemRecordFlow = MutableStateFlow(0)


    /**
     * When the query changes, flatMapLatest cancels the old Pager's flow and starts one for the
     * new query. Pages are 20 items with no placeholders.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val productListFlow = _productListFlow.flatMapLatest { it: ProductQuery ->
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                ProductListPagingSource(
                    searchKeyword = it.searchKeyword,
                    region = it.region,
                    category = it.category,
                    canRedeem = it.canRedeem
                )
            }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * This works like productListFlow, keyed on the record filter integer instead of a query.
     */
    val redeemRecordFlow = _redeemRecordFlow.flatMapLatest { type ->
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                RedeemRecordPagingSource(
                    type
                )
            }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * The flow is cold: each collection makes a new request, and flowOn moves it to the IO
     * dispatcher.
     */
    fun getUserBalance() =
        flow { emitAll(PointRedeemBalanceRequest().makeFlow()) }.flowOn(Dispatchers.IO)

    fun getProductDetail(payload: Map<String, String>) =
        flow { emitAll(PointRedeemDetailFetcher(payload).makeFlow()) }.flowOn(Dispatchers.IO)


    fun redeemNow(payload: Map<String, Any>) =
        flow { emitAll(PointRedeemRequest(payload).makeFlow()) }.flowOn(Dispatchers.IO)


    /**
     * Without flowOn, this request runs on the collector's dispatcher.
     */
    fun getRegionAndCategory() = flow { emitAll(CategoryRegionLoader().makeFlow()) }

    fun loadProductList(
        regionIds: List<String>? = null,
        categoryIds: List<String>? = null,
        keyword: String? = null,
        redeemOnly: Boolean? = null
    ) {
        val current = _productListFlow.value
        // A null argument keeps the current value, so a filter is cleared by passing an empty
        // list, not null. For example, with keyword "a" and region ["1"], loadProductList(keyword
        // = "b") gives keyword "b" and region ["1"].
        val newQuery = current.copy(
            searchKeyword = keyword ?: current.searchKeyword,
            region = regionIds ?: current.region,
            canRedeem = redeemOnly ?: current.canRedeem,
            category = categoryIds ?: current.category
        )
        // Calling again with region ["1"] builds a query equal to the current one, so no new Pager
        // is made.
        if (newQuery == current) return  // 避免重复刷新
        _productListFlow.value = newQuery
    }

    var selectedRegionIds: List<String> = mutableListOf() // 地区选中的 id 列表
    var selectedCategoryIds: List<String> = mutableListOf() // 类型选中的 id 列表


    /**
     * An unchanged filter returns early, and any other value swaps in a new record Pager.
     */
    fun loadRedeemRecord(filter: Int) {
        if (_redeemRecordFlow.value == filter) return
        _redeemRecordFlow.value = filter
    }

    /** The product screen's detail query: its SKUs and description for [productId]. */
    suspend fun queryRedeemProductDetail(activity: ProductDetailActivity, productId: String) =
        ProductDetailLoader(activity, mapOf("productId" to productId))()

    /** The points the product screen has to spend, loaded again whenever it opens. */
    suspend fun updatePointsAfterRedeem(activity: ProductDetailActivity, params: Map<String, String>) =
        UserBalanceLoader(activity)()

    /** Redeems the selected SKU; the answer opens the result screen. */
    suspend fun submitRedeemRequest(activity: ProductDetailActivity, params: LinkedHashMap<String, Any>) =
        RedeemNowLoader(activity, params)()

}

/** The product pages of one query. */
private fun ProductListPagingSource(searchKeyword: String, region: List<String>, category: List<String>, canRedeem: Boolean) =
    RedeemProductPagingSource(ProductQuery(searchKeyword, region, category, canRedeem))

/**
 * Turns the fetcher into a cold flow whose collector is handed to invoke on every collection.
 */
private fun PointRedeemDetailFetcher.makeFlow() = flow<String?> { invoke(this) }

private fun PointRedeemRequest.makeFlow() = flow<String> { invoke(this) }
