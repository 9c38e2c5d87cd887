/*
 * Football player detail screen. onCreate reads the player, team, season and competition ids from
 * the intent, shows a progress dialog, and starts PlayerInitApisCollector in lifecycleScope with
 * this activity and a request map. The page's state (fragment list, result, ids, progress dialog
 * and tab listener) is public, often as @JvmField, for the objects that are given this activity.
 * Losing the network inflates or shows a no-internet stub, and onDestroy dismisses the progress
 * dialog if it was created.
 */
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
import app.basketball.knockout.ToolbarOffsetListener
import app.player.flow.PlayerInitApisCollector
import app.player.flow.PlayerTabListener
import androidx.fragment.app.Fragment
import kotlin.math.abs

class PlayerActivity : BaseActivity(), SelvaNorView {

    /**
     * Any id missing from the intent extras is left as an empty string.
     */
    var playerId = ""

    var teamId = ""
    var season = ""
    @JvmField var competitionId = ""

    /** The season the page opened for, as the tabs take it. */
    @JvmField var seasonId = ""

    override fun getSportType(): SportType = SportType.FOOTBALL

    /**
     * Returns the same lazy instance as the binding property, as a function call.
     */
    fun binding(): ActivityPlayerBinding = binding

    val binding: ActivityPlayerBinding by lazy {
        ActivityPlayerBinding.inflate(layoutInflater)
    }

    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            // A ViewStub that still has a parent has not been inflated yet. After inflation it
            // leaves the view tree, and later visibility calls on it apply to the inflated view.
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.isVisible = true
            }
        } else {
            binding.vStubNoInternet.isVisible = false
        }
    }

    /**
     * Resolved from the activity's store on first access of value, using a factory built for this
     * screen's sport type.
     */
    val viewModel = ViewModelLazy(
        PlayerViewModel::class,
        { viewModelStore },
        { PlayerViewModel.factory(getSportType()) },
        { defaultViewModelCreationExtras }
    )

    /**
     * fragments returns this same list, not a copy.
     */
    @JvmField val items: ArrayList<Fragment> = arrayListOf()

    /** The tabs' pages, in tab order. */
    val fragments: ArrayList<Fragment> get() = items

    @JvmField var result: PlayerDetail.Result? = null

    lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        playerId = intent.getStringExtra("playerId") ?: ""
        season = intent.getStringExtra("season") ?: ""
        competitionId = intent.getStringExtra("competitionId") ?: ""
        teamId = intent.getStringExtra("teamId") ?: ""

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this, 4))

        progressDialog = DefaultsHolder.defaults.progressDialog(this)
        progressDialog.show()
        seasonId = season
        // The request carries playerId, teamId and seasonId; competitionId is not included.
        val map = HashMap<String, Any?>()
        map["playerId"] = playerId
        map["teamId"] = teamId
        map["seasonId"] = season
        lifecycleScope.launch {
            // Runs in the activity's lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            PlayerInitApisCollector(this@PlayerActivity, map).collect()
        }
    }

    override fun onDestroy() {
        // Guards against onDestroy running before onCreate assigned the dialog.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    /** Styles the picked tab and shows its page. */
    @JvmField val callback = PlayerTabListener(this)

    companion object {
        @JvmField val DEFAULT_INDEX = 0
    }

}
