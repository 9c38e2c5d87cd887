/*
 * Shows a basketball player's detail screen: onCreate reads the player, season, competition and
 * team ids from the launching intent, shows a progress dialog and launches collectPlayerInit in
 * lifecycleScope with a request map built from those ids. Network changes toggle a no-internet
 * view stub, and the dialog is dismissed in onDestroy. The binding, view model delegate, ids and
 * result fields are public.
 */
package com.tt.tosport.ui.basketball.playerdetail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.basketball.knockout.ToolbarOffsetListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.databinding.ActivityBbPlayerDetailBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.PlayerViewModel
import app.network.ProgressDialogFactory
import app.ui.selection.PlayerViewModelFactoryProvider
import app.ui.selection.collectPlayerInit
import kotlinx.coroutines.launch
import app.points.SelvaNorView

class BBPlayerActivity : BaseActivity(), SelvaNorView {
    override fun getSportType() = SportType.BASKETBALL
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            // A ViewStub still has a parent only before its first inflate(), so the first
            // disconnect inflates it. Later calls set visibility, which the stub forwards to the
            // view it inflated.
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        } else {
            binding.vStubNoInternet.visibility = View.GONE
        }
    }

    /**
     * Lazy, so the layout is inflated on first access (setContentView in onCreate) rather than
     * while the activity is being constructed.
     */
    private val binding by lazy {
        ActivityBbPlayerDetailBinding.inflate(layoutInflater)
    }

    /**
     * Assigned with = rather than by, so this holds the Lazy delegate, and callers must read
     * .value to get the PlayerViewModel.
     */
    val playerViewModel = viewModels<PlayerViewModel>(factoryProducer = PlayerViewModelFactoryProvider(this))

    fun binding() = binding

    val competitionList = ArrayList<PlayerDetail.Result>()

    var result: PlayerDetail.Result? = null

    companion object {
        const val DEFAULT_ZERO = 0
    }


    lateinit var progressDialog: Dialog
    var playerId: String = ""
    private var teamId: String = ""
    private var season: String = ""
    var competitionId: String = ""

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.appBar.setExpanded(true, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Missing extras become empty strings, so every value put into the request map below is
        // non-null.
        playerId = intent.getStringExtra("playerId") ?: ""
        season = intent.getStringExtra("season") ?:""
        competitionId = intent.getStringExtra("competitionId")?:""
        teamId =  intent.getStringExtra("teamId")?:""
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this, 1))
        progressDialog = ProgressDialogFactory.progressDialog(this)
        progressDialog!!.show()
        val map = HashMap<String, String>()
        map["playerId"] = playerId
        map["teamId"] = teamId
        map["seasonId"] = season
        map["withCoach"] = "false"
        // Runs in lifecycleScope, so the collection is cancelled when the activity is destroyed.
        lifecycleScope.launch { collectPlayerInit(map) }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

}
