/*
 * Tells DiffUtil when two list entries are the same item and when their contents match, with type
 * choosing the comparison. Type -1 defers to three lambdas given through the secondary
 * constructor. Types 0 to 8 cast both items to a fixed class, compare an id field for identity and
 * use equality for contents. Any other type is treated as RedeemRecord. Items must really be of
 * the class their type expects, or the casts throw ClassCastException.
 */
package app.daltavo.adapter

import androidx.recyclerview.widget.DiffUtil
import app.nornevio.NorneVioMarketUi
import app.nornevio.MarketRow
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoInfoResult
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean
import com.tt.tosport.ui.matchdetail.daltavo.TotalOutcomeBean
import com.tt.tosport.ui.profile.redeem.adapter.ProductInfo
import com.tt.tosport.ui.profile.redeem.adapter.RedeemRecord

// type selects which kind of list item is being compared
class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {
    /**
     * These are set only by the secondary constructor; with the primary constructor and type -1
     * they stay null and the !! calls below throw.
     */
    private var itemsTheSame: ((T, T) -> Boolean)? = null
    private var contentsTheSame: ((T, T) -> Boolean)? = null
    private var changePayload: ((T, T) -> Any?)? = null

    /** A callback made of its three checks (the guess tab's market list). */
    constructor(
        onItemsTheSame: (T, T) -> Boolean,
        onContentsTheSame: (T, T) -> Boolean,
        getChangePayload: (T, T) -> Any?,
    ) : this(-1) {
        itemsTheSame = onItemsTheSame
        contentsTheSame = onContentsTheSame
        changePayload = getChangePayload
    }

    /**
     * When there is no payload lambda, or it returns null, the base ItemCallback result is used,
     * which is null, so the row is rebound without a payload.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        changePayload?.invoke(oldItem, newItem) ?: super.getChangePayload(oldItem, newItem)

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            -1 -> itemsTheSame!!(oldItem, newItem)
            0 -> (oldItem as DaltaVoInfoResult).oddsTypeCode == (newItem as DaltaVoInfoResult).oddsTypeCode
            1 -> (oldItem as OutcomeBean).uid == (newItem as OutcomeBean).uid
            2 -> (oldItem as OutcomeBean).uid == (newItem as OutcomeBean).uid
            3 -> (oldItem as OutcomeBean).uid == (newItem as OutcomeBean).uid
            4 -> (oldItem as OutcomeBean).uid == (newItem as OutcomeBean).uid
            5 -> {
                val old = oldItem as TotalOutcomeBean
                val new = newItem as TotalOutcomeBean
                val oldOverId = old.over?.oddsFieldId
                val newOverId = new.over?.oddsFieldId
                val oldUnderId = old.under?.oddsFieldId
                val newUnderId = new.under?.oddsFieldId
                // Identity needs both sides' oddsFieldId and the overId and underId fields to
                // match. A change to overId or underId alone therefore makes DiffUtil treat the
                // row as removed and inserted rather than changed.
                oldOverId == newOverId && oldUnderId == newUnderId && old.overId == new.overId && old.underId == new.underId
            }

            6 -> (oldItem as NorneVioMarketUi).key == (newItem as NorneVioMarketUi).key
            7 -> (oldItem as MarketRow).id == (newItem as MarketRow).id
            8 -> (oldItem as ProductInfo).id == (newItem as ProductInfo).id
            else -> (oldItem as RedeemRecord).orderNumber == (newItem as RedeemRecord).orderNumber
        }
    }

    /**
     * DiffUtil consults this only for pairs that areItemsTheSame accepted; false dispatches a
     * change for that position.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            -1 -> contentsTheSame!!(oldItem, newItem)
            0 -> (oldItem as DaltaVoInfoResult) == (newItem as DaltaVoInfoResult)
            1 -> (oldItem as OutcomeBean).equals(newItem as OutcomeBean)
            2 -> (oldItem as OutcomeBean).equals(newItem as OutcomeBean)
            3 -> (oldItem as OutcomeBean).equals(newItem as OutcomeBean)
            4 -> (oldItem as OutcomeBean).equals(newItem as OutcomeBean)
            5 -> (oldItem as TotalOutcomeBean).equals(newItem as TotalOutcomeBean)
            // Types 6 and 7 compare by data equality.
            6 -> (oldItem as NorneVioMarketUi) == (newItem as NorneVioMarketUi)
            7 -> (oldItem as MarketRow) == (newItem as MarketRow)
            8 -> (oldItem as ProductInfo).equals(newItem as ProductInfo)
            else -> (oldItem as RedeemRecord).equals(newItem as RedeemRecord)
        }
    }

}
