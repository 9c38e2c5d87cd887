/*
 * Shows the points screen. One ConcatAdapter joins a header, the paged point history and a
 * LoadMoreAdapter footer in a single RecyclerView. Coroutines in lifecycleScope load the first
 * page, observe its states and collect rewards. The header's two selectors are both bound to
 * receivePoint. Its filter passes a sports type to the MatchDetailsViewModel, and refresh, back
 * and paging load states go to dispatchers bound to this activity.
 */
package com.tt.tosport.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.click.ClickDispatcher2
import app.ui.click.DispatchLambda
import app.debugtools.ReceiverInvoker
import androidx.paging.CombinedLoadStates
import app.errors.CallbackDispatcher
import app.welberen.LoadMoreAdapter
import app.callbacks.InsetsListener
import kotlinx.coroutines.launch
import app.points.LoadStateObserver
import app.points.MatchDetailsFactory
import app.points.MyPointsRewardCollector
import app.points.PointHistoryObserver
import app.points.PointsLoader
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityOddsPointBinding
import com.tt.tosport.ui.matchdetail.adapter.OddsPointHeaderAdapter
import com.tt.tosport.ui.matchdetail.adapter.OddsPointPagingAdapter
import com.tt.tosport.ui.matchdetail.adapter.OddsPointBottomAdapter
import com.tt.tosport.viewmodel.MatchDetailsViewModel

class MyPointsActivity : BaseActivity() {
    override fun onNetworkStateChanged(connected: Boolean) {

    }
    /**
     * This is the Lazy itself, not a delegate, so callers read .value. That creates the view model
     * through MatchDetailsFactory on first access.
     */
    val matchDetailsViewModel = viewModels<MatchDetailsViewModel>(factoryProducer = MatchDetailsFactory)
    lateinit var _binding: ActivityOddsPointBinding
    lateinit var pointAdapter: OddsPointPagingAdapter
    lateinit var pointHeadAdapter: OddsPointHeaderAdapter
    lateinit var pointTaskAdapter: OddsPointBottomAdapter
    lateinit var pointEmpty: LoadMoreAdapter

    var isFirstLoad: Boolean = true
    var currentTaskType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        _binding = ActivityOddsPointBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root, InsetsListener(4))




        pointHeadAdapter = OddsPointHeaderAdapter()
        // receivePoint is bound by its name and JVM descriptor strings. The compiler doesn't check
        // these, so renaming the method or changing its parameters breaks both selectors at
        // runtime. The two bindings differ only in their final argument.
        pointHeadAdapter.firstSelector = ReceiverInvoker(1, this, MyPointsActivity::class.java, "receivePoint", "receivePoint(Ljava/lang/String;)V", 0, 0)
        pointHeadAdapter.secondSelector = ReceiverInvoker(1, this, MyPointsActivity::class.java, "receivePoint", "receivePoint(Ljava/lang/String;)V", 0, 1)
        pointHeadAdapter.pointFilter = { matchDetailsViewModel.value.setSportsType(it) }

        pointAdapter = OddsPointPagingAdapter()
        pointTaskAdapter = OddsPointBottomAdapter()
        pointEmpty = LoadMoreAdapter(1)

        // Rows appear in the order the adapters are added: header, history, then footer.
        // pointTaskAdapter is not added here.
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(pointHeadAdapter)
        concatAdapter.addAdapter(pointAdapter)
        concatAdapter.addAdapter(pointEmpty)



        _binding.recyclerView.setAdapter(concatAdapter)

        loadPoints()

        lifecycleScope.launch(block = LoadStateObserver(this))
        lifecycleScope.launch(block = PointHistoryObserver(this))
        // The listener is called with a CombinedLoadStates on every load state change of the paged
        // history. The cast relies on DispatchLambda being a one-argument function.
        pointAdapter.addLoadStateListener(DispatchLambda(1,this,concatAdapter) as (CombinedLoadStates) -> Unit)
        _binding.toolbar.txtToolBarTitle.setText(getString(R.string.title_point))
        _binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 3))
        _binding.toolbar.imgBack.setOnClickListener(ClickDispatcher2(this, 9))
    }

    /**
     * Always requests page 1.
     */
    fun loadPoints() {
        lifecycleScope.launch(block = PointsLoader(this,
            mapOf("page" to 1)
        ))

    }

    /**
     * Public because the header's selectors reach it by name; each call launches a separate
     * collection for the given task type.
     */
    fun receivePoint(taskType: String) {
        lifecycleScope.launch(block = MyPointsRewardCollector(this,
            mapOf("taskType" to taskType), taskType))
    }

    /** The footer shown once the history has no more pages. */
    val pointBottom: OddsPointBottomAdapter get() = pointTaskAdapter

    companion object{
        const val NONE = 0
        const val DEFAULT_STATE = 0

    }
}
