/*
 * Shows one plan as a full-screen dialog with its name, leg count, total odds, participation, join
 * button, author header and one row per leg. onCreateView keeps the binding, and onViewCreated
 * wires the three clicks, draws once and starts a collector tied to the view's lifecycle. render
 * stores a newer selection and redraws. renderPlan reads planController, or builds a fresh
 * selection from the initial plan when it is null. Leg rows are inflated on demand and reused, and
 * onDestroyView cancels the avatar load, unbinds leg clicks and drops the binding.
 */
package com.tt.tosport.ui.welberen

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.welberen.WelbeRen
import app.welberen.WelbeRenDetailClickListener
import app.welberen.welbeRenDetailLifecycleCollector
import app.welberen.WelbeRenDetailProvider
import app.welberen.WelbeRenSelection
import welberen.metadataItems
import app.callbacks.InsetsListener
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentWelbeRenDetailBinding
import com.tt.tosport.databinding.ItemWelbeRenDetailLegBinding
import kotlinx.coroutines.launch
import views.bindLegClick
import java.math.RoundingMode

class WelbeRenDetailFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; each method that reads it returns
     * early when it is null.
     */
    private var binding: FragmentWelbeRenDetailBinding? = null
    /**
     * Resolved on first use; getPlanController casts its value to WelbeRen to seed a selection
     * whenever planController is null.
     */
    private val initialPlan = lazy(WelbeRenDetailProvider(this, 0))
    /**
     * Its value is cast to WelbeRenMatchNavigator, whose open becomes the click target of every
     * leg row.
     */
    private val navigator = lazy(WelbeRenDetailProvider(this, 1))
    /**
     * Rows inflated so far for the current view; they are reused across renders and only added,
     * until onDestroyView clears the list.
     */
    private val legBindings = mutableListOf<ItemWelbeRenDetailLegBinding>()
    private var glide: RequestManager? = null
    /**
     * URL last handed to Glide, compared in renderPlan to skip reloading the same avatar.
     */
    private var avatarUrl: String? = null
    var planController: WelbeRenSelection? = null
    /**
     * False until the first renderPlan of the current view, so a new view loads the avatar even
     * when its URL equals avatarUrl.
     */
    private var avatarLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.WelbeRenMarketplaceTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWelbeRenDetailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Cancels any pending avatar load into the view that is going away, before the
        // RequestManager is dropped.
        binding?.authorHeader?.ivAvatar?.let { glide?.clear(it) }
        glide = null
        // Clears each row's click target so no row keeps calling the navigator once the view is
        // gone.
        legBindings.forEach { it.root.bindLegClick(null, null) }
        legBindings.clear()
        avatarLoaded = false
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, to stretch it over the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        glide = Glide.with(this)

        binding.btnBack.setOnClickListener(WelbeRenDetailClickListener(this, 0))
        binding.btnJoin.setOnClickListener(WelbeRenDetailClickListener(this, 1))
        binding.authorHeader.containerAuthor.setOnClickListener(WelbeRenDetailClickListener(this, 2))

        // Draws from the current selection once, before the collector can supply a newer one
        // through render.
        renderPlan()
        viewLifecycleOwner.lifecycleScope.launch(block = welbeRenDetailLifecycleCollector(this))
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListener(8))
    }

    // Without a stored selection, a fresh one is built from the initial plan on every call.
    @JvmName("planOrInitial") // the nullable planController's getter has the plain name
    fun getPlanController() =
        planController ?: WelbeRenSelection(initialPlan.value as WelbeRen)

    /** Shows [selection], the plan as the live list of the screen below now has it. */
    fun render(selection: WelbeRenSelection) {
        planController = selection
        renderPlan()
    }

    fun renderPlan() {
        val binding = binding ?: return
        val plan = getPlanController().plan
        binding.tvName.text = plan.name.orEmpty()
        binding.tvLegCount.text = getString(R.string.follow_plan_pick_n_x_1, plan.legCount)
        // Rounds half up to two places: 1.855 shows as "1.86", 2 as "2.00"; a null value shows the
        // missing-value text.
        binding.tvTotalOdds.text = plan.totalOdds
            ?.setScale(2, RoundingMode.HALF_UP)
            ?.toPlainString()
            ?: getString(R.string.follow_plan_missing_value)

        binding.participation.run {
            val context = root.context
            val accentColor = context.getColor(R.color.color_ffa34d)
            val joinedText = context.getString(R.string.follow_plan_joined, plan.joinCount)
            // The count is formatted with the first configured locale so it can be located inside
            // joinedText; for joinCount 12 in "12 joined" the span covers characters 0 to 2.
            val joinedCount = String.format(
                context.resources.configuration.locales[0],
                "%d",
                plan.joinCount
            )
            val joinedStart = joinedText.indexOf(joinedCount)
            tvJoined.text = SpannableString(joinedText).apply {
                // indexOf takes the first match and gives -1 when the number isn't found, in which
                // case the text stays uncoloured.
                if (joinedStart >= 0) {
                    setSpan(
                        ForegroundColorSpan(accentColor),
                        joinedStart,
                        joinedStart + joinedCount.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // A null or blank amount falls back to the missing-value text.
            val totalAmountValue = plan.totalAmount
                ?.takeIf { it.isBlank().not() }
                ?: context.getString(R.string.follow_plan_missing_value)
            tvTotalAmount.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(context.getString(R.string.follow_plan_total_amount))
                    append(' ')
                    // Only the amount after the label and space gets the accent colour.
                    append(totalAmountValue, ForegroundColorSpan(accentColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )
        }
        binding.btnJoin.apply {
            // A null joinable counts as open; only an explicit false disables the button and
            // switches text, background and colour to the closed look.
            isEnabled = getPlanController().plan.joinable != false
            setText(if (plan.joinable != false) R.string.follow_plan_join_pick else R.string.follow_plan_pick_closed)
            setBackgroundResource(
                if (plan.joinable != false) R.drawable.btn_bg_color_main_r20 else R.drawable.bg_follow_plan_closed
            )
            setTextColor(
                requireContext().getColor(
                    if (plan.joinable != false) R.color.colorTextBlack1 else R.color.white_50
                )
            )
        }

        val author = plan.author
        binding.authorHeader.root.isVisible = author != null
        binding.authorHeader.tvAuthor.text = author?.authorName.orEmpty()
        binding.authorHeader.tvAuthorType.text = author?.authorTypeText.orEmpty()
        binding.authorHeader.tvAuthorType.isVisible = author?.authorTypeText.isNullOrBlank().not()
        binding.authorHeader.tvIntro.text = author?.intro.orEmpty()
        binding.authorHeader.tvIntro.isVisible = author?.intro.isNullOrBlank().not()
        // Reloads only on the first render of this view or when the URL changed, so redraws with
        // the same URL keep the current image.
        if (avatarLoaded.not() || avatarUrl != author?.avatarUrl) {
            glide?.load(author?.avatarUrl)
                ?.placeholder(R.mipmap.sc_profile_01)
                ?.error(R.mipmap.sc_profile_01)
                ?.circleCrop()
                ?.into(binding.authorHeader.ivAvatar)
            avatarUrl = author?.avatarUrl
        }
        // Set after the check even when glide is null, so later renders compare only URLs.
        avatarLoaded = true
        binding.authorHeader.tvRecentMatches.text =
            getString(R.string.follow_plan_last_x_matches, author?.totalCount ?: 0)
        binding.authorHeader.tvHitCount.text = getString(
            R.string.follow_plan_hit_count,
            author?.hitCount ?: 0,
            author?.totalCount ?: 0
        )
        binding.authorHeader.tvHitRate.apply {
            isVisible = true
            text = getString(R.string.follow_plan_hit_rate, author?.hitRate ?: 0)
        }

        val legs = plan.legs.orEmpty()
        // Grows the row list to the leg count but never shrinks it; going from 3 legs to 1 keeps 3
        // rows and hides the last 2.
        while (legBindings.size < legs.size) {
            legBindings += ItemWelbeRenDetailLegBinding.inflate(
                layoutInflater,
                binding.containerLegs,
                true
            )
        }
        legBindings.forEachIndexed { index, legBinding ->
            val leg = legs.getOrNull(index)
            legBinding.root.isVisible = leg != null
            // Runs before the null check, so hidden rows are rebound with a null leg.
            legBinding.root.bindLegClick(leg, (navigator.value as WelbeRenMatchNavigator)::open)
            if (leg == null) {
                return@forEachIndexed
            }
            // The first row has no divider above it.
            legBinding.divider.isVisible = index > 0
            legBinding.tvTeams.text = getString(
                R.string.follow_plan_match_teams,
                leg.homeTeamName.orEmpty(),
                leg.awayTeamName.orEmpty()
            )
            legBinding.tvPlayName.text = leg.playName.orEmpty()
            legBinding.tvPlayName.isVisible = leg.playName.isNullOrBlank().not()
            legBinding.tvSelection.text = leg.selectionName.orEmpty()
            legBinding.tvSelection.isVisible = leg.selectionName.isNullOrBlank().not()
            // The separator appears only when both the play name and the selection are shown.
            legBinding.viewPlaySeparator.isVisible =
                legBinding.tvPlayName.isVisible && legBinding.tvSelection.isVisible
            legBinding.tvOdds.text = leg.odds?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()
                ?: getString(R.string.follow_plan_missing_value)
            val metadata = leg.metadataItems()
            legBinding.tvMetadata.text = metadata.joinToString(getString(R.string.follow_plan_metadata_separator))
            // An empty metadata list hides the line instead of showing an empty text.
            legBinding.tvMetadata.isVisible = metadata.isNotEmpty()
        }
    }

    companion object {
        private const val TAG = "follow_plan_detail"

        /**
         * Opens only when the host is resumed, its child manager has not saved state and no dialog
         * with TAG is attached; showNow commits at once, so a quick second call finds the first by
         * tag.
         */
        fun show(host: Fragment, plan: WelbeRen) {
            val fragmentManager = host.childFragmentManager
            if (host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                !fragmentManager.isStateSaved &&
                fragmentManager.findFragmentByTag(TAG) == null
            ) {
                WelbeRenDetailFragment()
                    .apply {
                        // The plan travels as Gson JSON under the "plan" key.
                        arguments = bundleOf(
                            "plan" to Gson().toJson(plan)
                        )
                    }
                    .showNow(fragmentManager, TAG)
            }
        }
    }
}
