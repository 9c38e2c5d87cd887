/*
 * Shows a single header row with the points balance, the region and type labels and a
 * redeemable-only switch, and passes taps and switch changes to a Listener. The host sends new
 * values through the update methods or submit. Each stores the value in a field and calls
 * notifyItemChanged on position 0, either with a payload naming the one view to refresh or with
 * none for a full rebind. The payload-aware onBindViewHolder then touches only that view. The
 * switch listener writes user toggles back into the same redeemableOnly field, which keeps the
 * field and the switch in step.
 */
package com.tt.tosport.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.databinding.ItemRedeemPointHeaderBinding

/**
 * Redeem points header item inside the main RecyclerView.
 * Scrolls with content (not sticky).
 */
class RedeemHeaderAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<RedeemHeaderAdapter.HeaderVH>() {

    /**
     * Callbacks for the header's tappable areas; onRedeemableChanged fires only when a toggle
     * differs from the stored state.
     */
    interface Listener {
        fun onPointsClick()
        fun onHistoryClick()
        fun onSearchClick()
        fun onRegionClick()
        fun onTypeClick()
        fun onRedeemableChanged(enable: Boolean)
    }

    companion object {
        const val PAYLOAD_POINTS = "points"
        const val PAYLOAD_REGION = "region"
        const val PAYLOAD_TYPE = "type"
        const val PAYLOAD_SWITCH = "switch"
        const val TYPE_HEADER = 1001
    }

    private var points: String = "0"
    private var redeemableOnly: Boolean = false
    private var region: String = ""
    private var type: String = ""

    /**
     * A fixed view type shared by every holder this adapter creates.
     */
    override fun getItemViewType(position: Int): Int = TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderVH {
        val binding = ItemRedeemPointHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HeaderVH(binding)
    }

    override fun onBindViewHolder(holder: HeaderVH, position: Int) {
        holder.bind()
    }

    override fun onBindViewHolder(
        holder: HeaderVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload (the first bind or a submit call), the base method falls through to the
        // two-argument onBindViewHolder, which runs the full bind().
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Several updates made before one layout pass can arrive together, so each payload is
        // applied in turn; unknown payloads are ignored.
        payloads.forEach { payload ->
            when (payload) {
                PAYLOAD_POINTS -> holder.binding.txtPointBalance.text = points
                PAYLOAD_REGION -> holder.binding.tvArea.text = region
                PAYLOAD_TYPE -> holder.binding.tvType.text = type
                PAYLOAD_SWITCH -> {
                    // Detaching the listener first stops the programmatic isChecked change from
                    // reaching the Listener as if the user had toggled it.
                    holder.binding.swOnly.setOnCheckedChangeListener(null)
                    holder.binding.swOnly.isChecked = redeemableOnly
                    holder.binding.swOnly.setOnCheckedChangeListener(switchListener(holder))
                }
            }
        }
    }

    override fun getItemCount(): Int = 1

    inner class HeaderVH(
        val binding: ItemRedeemPointHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.conPoint.setOnClickListener { listener.onPointsClick() }
            binding.btnRedeemHistory.setOnClickListener { listener.onHistoryClick() }
            binding.conSearch.setOnClickListener { listener.onSearchClick() }
            binding.tvArea.setOnClickListener { listener.onRegionClick() }
            binding.tvType.setOnClickListener { listener.onTypeClick() }
            binding.swOnly.setOnCheckedChangeListener(switchListener(this))
        }

        fun bind() {
            binding.txtPointBalance.text = points
            binding.tvArea.text = region
            binding.tvType.text = type
            binding.swOnly.setOnCheckedChangeListener(null)
            binding.swOnly.isChecked = redeemableOnly
            binding.swOnly.setOnCheckedChangeListener(switchListener(this))
        }
    }

    fun updatePoints(value: String) {
        points = value
        notifyItemChanged(0, PAYLOAD_POINTS)
    }

    fun updateRegion(value: String) {
        region = value
        notifyItemChanged(0, PAYLOAD_REGION)
    }

    fun updateType(value: String) {
        type = value
        notifyItemChanged(0, PAYLOAD_TYPE)
    }

    fun updateRedeemableOnly(enable: Boolean) {
        redeemableOnly = enable
        notifyItemChanged(0, PAYLOAD_SWITCH)
    }

    fun submit(points: String, region: String, type: String, redeemableOnly: Boolean) {
        this.points = points
        this.region = region
        this.type = type
        this.redeemableOnly = redeemableOnly
        notifyItemChanged(0)
    }

    private fun switchListener(holder: HeaderVH): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (redeemableOnly == isChecked) return@OnCheckedChangeListener
            redeemableOnly = isChecked
            listener.onRedeemableChanged(isChecked)
        }
    }
}
