/*
 * Builds the points-redemption screen as a two-span grid RecyclerView backed by a ConcatAdapter,
 * which joins a header row, the product list, a load-state row and a load-more/empty row. onCreate
 * creates every adapter before it starts any coroutine or listener, so the helper objects it hands
 * the activity to can read those lateinit fields. Three collectors run in lifecycleScope from
 * onCreate, and onResume starts a fourth. The region and category lists are kept as ArrayLists,
 * and regionAndCategory moves them in and out as a pair of Gson JSON strings.
 */
package com.tt.tosport.ui.profile.redeem

import android.os.Bundle
import android.util.TypedValue
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.DispatchClickListener
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityRedeemPointBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.profile.redeem.adapter.CategoryInfo
import com.tt.tosport.ui.profile.redeem.adapter.RegionInfo
import com.tt.tosport.viewmodel.RedeemPointViewModel
import app.welberen.LoadMoreAdapter
import app.home.MultiScrollListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.daltavo.adapter.ItemDiffCallback
import app.daltavo.adapter.SpanSizeLookup
import redeem.RedeemHeaderAdapter
import redeem.RedeemItemDecoration
import redeem.RedeemLoadStateAdapter
import redeem.RedeemProductAdapter
import app.redeem.ui.LoadStateObserver
import app.redeem.ui.RedeemFilterResultListener
import app.redeem.ui.RedeemPointsActionHandler
import app.redeem.ui.RedeemPointsEventHandler
import app.redeem.ui.RedeemPointsLifecycleCollector
import app.redeem.ui.RegionCategoryCollector
import app.redeem.ui.UserBalanceCollector

class RedeemPointsActivity : BaseActivity() {
    var regionFilter: Job? = null
    /**
     * Assigned in onCreate before any other member touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: ActivityRedeemPointBinding

    val viewModel: RedeemPointViewModel by viewModels()

    lateinit var headerAdapter: RedeemHeaderAdapter
    lateinit var productAdapter: RedeemProductAdapter
    lateinit var bottomAdapter: RedeemLoadStateAdapter
    lateinit var footerAdapter: LoadMoreAdapter
    lateinit var concatAdapter: ConcatAdapter

    /**
     * The regionAndCategory setter replaces this and categoryList with new lists rather than
     * changing them in place.
     */
    var regionList = ArrayList<RegionInfo>()
    var categoryList = ArrayList<CategoryInfo>()
    var isFirstLoad = true

    /** The empty-list row ([footerAdapter]), shown when the products come back empty. */
    val pointEmpty: LoadMoreAdapter get() = footerAdapter

    /** The first load state leaves the pull-to-refresh spinner alone (see [isFirstLoad]). */
    var skipRefreshIndicator: Boolean
        get() = isFirstLoad
        set(value) {
            // Writes through to isFirstLoad, so both names always read the same flag.
            isFirstLoad = value
        }

    /** The region and category lists as the view model loads them: region JSON, then category JSON. */
    var regionAndCategory: List<String>
        get() = listOf(Gson().toJson(regionList), Gson().toJson(categoryList))
        set(value) {
            // The setter needs at least two elements, with region JSON at index 0 and category
            // JSON at index 1, or it throws IndexOutOfBoundsException. The TypeToken subclasses
            // keep the element types, and a null parse result such as from "null" becomes an empty
            // list. A round trip gives new objects: two regions go to "[{…},{…}]" and come back as
            // a fresh two-item list.
            regionList = Gson().fromJson<ArrayList<RegionInfo>>(value[0], RedeemPointsActivityGetRegionAndTypeRegionTypeClosure1x2x1().type) ?: ArrayList()
            categoryList = Gson().fromJson<ArrayList<CategoryInfo>>(value[1], RedeemPointsActivityGetRegionAndTypeCategoryTypeClosure1x2x1().type) ?: ArrayList()
        }

    /**
     * Network state changes are ignored on this screen.
     */
    override fun onNetworkStateChanged(status: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // false gives light status-bar icons for the dark edge-to-edge background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        _binding = ActivityRedeemPointBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Returns the insets unchanged and applies no padding, so content draws under the system
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { v, insets ->
            insets
        }

        _binding.toolbar.apply {
            txtToolBarTitle.text = getString(R.string.str_redeem_points)
            // getDimension already returns pixels, so the size is set in PX; the default SP unit
            // would scale it a second time.
            txtToolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.redeem_toolbar_title_text_size))
        }
        // These result keys must match the keys the filter fragments use when they set their
        // results; the listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("redeemRegionFilterResult", this, RedeemFilterResultListener(this, 1))

        supportFragmentManager.setFragmentResultListener("redeemCategoryFilterResult", this, RedeemFilterResultListener(this, 2))

        // The header text starts empty and is filled in later by the collectors.
        headerAdapter = RedeemHeaderAdapter().apply {
            pointBalance = ""
            region = ""
            category = ""
            searchText = ""
            regionOptions = RedeemPointsActionHandler(this@RedeemPointsActivity, 0)
            categoryOptions = RedeemPointsActionHandler(this@RedeemPointsActivity, 1)
            typeOptions = RedeemPointsActionHandler(this@RedeemPointsActivity, 2)
            sortOptions = RedeemPointsEventHandler(this@RedeemPointsActivity, 0)
            filterOptions = RedeemPointsEventHandler(this@RedeemPointsActivity, 1)
        }
        productAdapter = RedeemProductAdapter(ItemDiffCallback<Any>(8)).apply {
            onItemClick = RedeemPointsEventHandler(this@RedeemPointsActivity, 2)
        }
        bottomAdapter = RedeemLoadStateAdapter()
        footerAdapter = LoadMoreAdapter(1)
        // Adapter order sets adapter positions: header first, then products, the load-state row,
        // and the footer last.
        concatAdapter = ConcatAdapter(headerAdapter, productAdapter, bottomAdapter, footerAdapter)
        val gridLayoutManager = GridLayoutManager(this, 2)
        // The lookup gets the same span count, 2, as the layout manager, so the two must change
        // together.
        gridLayoutManager.spanSizeLookup = SpanSizeLookup(this, 2)
        // Converts dp to px with truncation: at density 3.0 the values are 27, 36, 24 and 48 px;
        // at 1.5 the column gap is 13.5, which becomes 13.
        val column = (9.0f * resources.displayMetrics.density).toInt()
        val rowFirst = (12.0f * resources.displayMetrics.density).toInt()
        val rowOthers = (8.0f * resources.displayMetrics.density).toInt()
        val edges = (16.0f * resources.displayMetrics.density).toInt()
        _binding.recyclerView.addItemDecoration(RedeemItemDecoration(column, rowFirst, rowOthers, edges))
        _binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = concatAdapter
            // With no item animator, diff updates redraw rows without change animations.
            itemAnimator = null
        }
        _binding.recyclerView.addOnScrollListener(MultiScrollListener(this@RedeemPointsActivity, 8))
        // These coroutines run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch { RegionCategoryCollector(this@RedeemPointsActivity).run() }
        lifecycleScope.launch { LoadStateObserver(this@RedeemPointsActivity).run() }
        lifecycleScope.launch(block = RedeemPointsLifecycleCollector(this@RedeemPointsActivity))
        productAdapter.addLoadStateListener(RedeemPointsEventHandler(this, 3))
        _binding.refreshLayout.setOnRefreshListener(RedeemFilterResultListener(this, 0))
        _binding.toolbar.imgBack.setOnClickListener(DispatchClickListener(this, 11))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another activity, not only after onCreate.
        lifecycleScope.launch { UserBalanceCollector(this@RedeemPointsActivity).run() }
    }
}
