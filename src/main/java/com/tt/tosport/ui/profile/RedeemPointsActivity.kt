/*
 * Builds a points screen as a single RecyclerView fed by a ConcatAdapter of a header, a paged
 * point history, an empty-state view and an end-of-list footer. onCreate inflates the layout,
 * wires the adapters, starts the point summary load and begins collecting both the paging load
 * state and the view model's point history flow. Results and errors are handed to helper closure
 * objects that are given this activity. pointBalance is shared state that the back button returns
 * to the caller as the "points" extra.
 */
package com.tt.tosport.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityRedeemPointBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.adapter.OddsPointBottomAdapter
import com.tt.tosport.ui.matchdetail.adapter.OddsPointEmptyAdapter
import com.tt.tosport.ui.matchdetail.adapter.OddsPointHeaderAdapter
import com.tt.tosport.ui.matchdetail.adapter.OddsPointPagingAdapter
import com.tt.tosport.util.ToastUtils
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class RedeemPointsActivity : BaseActivity() {
    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    private val matchDetailsViewModel: MatchDetailsViewModel by viewModels()
    /**
     * Internal rather than private, so these members are reachable from other classes in the
     * module, such as the closure objects given this activity.
     */
    internal lateinit var pointHeadAdapter: OddsPointHeaderAdapter
    internal lateinit var pointAdapter: OddsPointPagingAdapter
    private lateinit var pointBottom: OddsPointBottomAdapter
    private lateinit var pointEmpty: OddsPointEmptyAdapter
    internal lateinit var _binding: ActivityRedeemPointBinding
    internal var isFirstLoad = true
    /**
     * Starts empty, so the caller receives an empty "points" extra unless a value is assigned
     * before the back button is pressed.
     */
    internal var pointBalance="";
    override fun onNetworkStateChanged(isConnected: Boolean) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        _binding = ActivityRedeemPointBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Only the navigation bar inset is applied, as bottom padding, so the last rows clear the
        // bar under edge-to-edge; returning insets leaves them unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = systemBars.bottom)
            insets
        }

        pointHeadAdapter= OddsPointHeaderAdapter().apply {
            setOnDailyRewardClick(RedeemPointsActivityOnCreateClosure2x1(this@RedeemPointsActivity))
            setOnConsecutiveRewardClick(RedeemPointsActivityOnCreateClosure2x2(this@RedeemPointsActivity))
            setOnSportsTypeChanged {
                matchDetailsViewModel.setSportsType(it)
            }

        }
        pointAdapter=OddsPointPagingAdapter()
        pointBottom= OddsPointBottomAdapter()
        pointEmpty= OddsPointEmptyAdapter()
        // Adapters render in the order they are added: header, history rows, then empty view; the
        // footer is appended later only when paging ends.
        val concatAdapter = ConcatAdapter().apply {
            // OddsPointHeaderAdapter to display odds point head information
            addAdapter(pointHeadAdapter)
            addAdapter(pointAdapter)
            addAdapter(pointEmpty)
        }
        _binding.recyclerView.adapter=concatAdapter
        loadPointData()

        lifecycleScope.launch {
            pointAdapter.loadStateFlow.collectLatest(RedeemPointsActivityOnCreateClosure3x1(this@RedeemPointsActivity))
        }
        // Observe point history data
        lifecycleScope.launch {
            matchDetailsViewModel.pointHistoryFlow.collectLatest(RedeemPointsActivityOnCreateClosure4x1(this@RedeemPointsActivity))
        }
        pointAdapter.addLoadStateListener {
            // The empty view shows only after a refresh finishes with zero rows, so it stays
            // hidden while the first page is still Loading.
            var isEmpty = it.refresh is LoadState.NotLoading && pointAdapter.itemCount == 0
            pointEmpty.setShow(isEmpty)
            // The footer needs both endOfPaginationReached and at least one row; an empty result
            // shows the empty view instead of the footer.
            var over = it.append is LoadState.NotLoading && (it.append as LoadState.NotLoading).endOfPaginationReached && pointAdapter.itemCount>0
            pointBottom.isEnd(over)
            //If the end of pagination is reached, add bottom adapter
            if(over){
                concatAdapter.addAdapter( pointBottom)
            }else{
                concatAdapter.removeAdapter(pointBottom)
            }
        }

        //Setup title
        _binding.toolbar.txtToolBarTitle.setText(getString(R.string.title_point))

        //Setup pull-to-refresh
        _binding.refreshLayout.setOnRefreshListener {
            // Each pull-to-refresh launches a new coroutine in the activity's lifecycle scope, so
            // it is cancelled when the activity is destroyed.
            lifecycleScope.launch(block = RedeemPointsActivityOnCreateClosure6x1(this@RedeemPointsActivity))
        }
        _binding.toolbar.imgBack.setOnClickListener {
            // Returns RESULT_OK with the current pointBalance before finishing, so the caller can
            // update its displayed points.
            val resultIntent = android.content.Intent().apply {
                putExtra("points", pointBalance)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }

    }

    /**
     * Load odds point data
     */
    internal fun loadPointData() {        val params= mapOf("page" to 1)
        // Always requests page 1; flowOn moves only the upstream request to the IO dispatcher,
        // while collection stays on the main thread. A null error message is shown as the text
        // "null".
        lifecycleScope.launch {
            matchDetailsViewModel.pointDisplay(params)
                .flowOn(Dispatchers.IO)
                .catch {
                    // Show the error message
                    ToastUtils.showCenteredToast(it.message.toString(), this@RedeemPointsActivity)
                }.onCompletion {
                }.collect(RedeemPointsActivityLoadPointDataClosure1x3(this@RedeemPointsActivity))
        }
    }

    internal fun receivePoint(taskType: String) {

        // taskType is sent as the only request parameter and is also passed to the result closure.
        val params= mapOf("taskType" to taskType)
        lifecycleScope.launch {
            matchDetailsViewModel.getPointReward(params)
                .flowOn(Dispatchers.IO)
                .catch(RedeemPointsActivityReceivePointClosure1x1(this@RedeemPointsActivity))
                .collect (RedeemPointsActivityReceivePointClosure1x2(this@RedeemPointsActivity,taskType))
        }

    }
}
