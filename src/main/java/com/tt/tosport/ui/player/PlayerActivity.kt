package com.tt.tosport.ui.player

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityPlayerBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.launch
import app.network.DefaultsHolder
import app.points.SelvaNorView
import kotlin.math.abs

class PlayerActivity : BaseActivity(), SelvaNorView {

    var playerId = ""

    var teamId = ""
    var season = ""
    var competitionId = ""

    override val sportType: SportType = SportType.FOOTBALL

    val binding: ActivityPlayerBinding by lazy {
        ActivityPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Inflates the offline stub only once; parent becomes null after the first inflate, and a
     * second inflate would throw.
     */
    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            }
        } else {
            // Only hides the stub; it stays inflated for later offline states.
            binding.vStubNoInternet.isVisible = false
        }
    }

    /**
     * Scoped to this activity's store, so fragments using activityViewModels share this instance.
     */
    private val viewModel: PlayerViewModel by ViewModelLazy(
        PlayerViewModel::class,
        { viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) },
        { defaultViewModelCreationExtras }
    )

    private val items: ArrayList<PlayerDetail.Result> = arrayListOf()

    private var result: PlayerDetail.Result? = null

    private lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Missing extras become empty strings and are still sent in the request map.
        playerId = intent.getStringExtra("playerId") ?: ""
        season = intent.getStringExtra("season") ?: ""
        competitionId = intent.getStringExtra("competitionId") ?: ""
        teamId = intent.getStringExtra("teamId") ?: ""

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                binding.toolbar.setBackgroundColor(
                    getColor(R.color.bg_main)
                )
                binding.imgBack.setColorFilter(getColor(R.color.white))
                binding.imgMenu.setColorFilter(getColor(R.color.white))
                binding.mItemTitle.isVisible = true
            } else {
                binding.toolbar.setBackgroundColor(
                    Color.TRANSPARENT
                )
                binding.imgBack.setColorFilter(getColor(R.color.white))
                binding.imgMenu.setColorFilter(getColor(R.color.white))
                binding.mItemTitle.isVisible = false
            }
        }

        progressDialog = DefaultsHolder.defaults.progressDialog(this)
        progressDialog.show()
        val map = HashMap<String, String>()
        map["playerId"] = playerId
        map["teamId"] = teamId
        // The request key is seasonId, but its value comes from the season extra.
        map["seasonId"] = season
        lifecycleScope.launch {
            viewModel.initApis(map)
        }
    }

    override fun onDestroy() {
        // Guarded because onDestroy can run before onCreate assigns the dialog.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    private val callback = object : SelvaNorView.PrepareSuccessCallbacks {

        override fun onLoadAllSuccess() {
            progressDialog.dismiss()
            // Not guarded by a parent check; a second success would inflate an already inflated
            // stub.
            binding.vStubData.inflate()
        }

        override fun onLoadAllFailed() {
            progressDialog.dismiss()
            // Inflates the empty-data stub once; the parent check stops a repeated inflate.
            if (binding.vStubNoData.parent != null) {
                binding.vStubNoData.inflate()
            }
        }
    }

}
