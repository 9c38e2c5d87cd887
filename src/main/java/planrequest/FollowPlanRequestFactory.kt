package planrequest

import app.welberen.WelbeRenBetRequest
import java.math.BigDecimal

/** The bet request that follows a plan, checked before it is sent. */
internal object FollowPlanRequestFactory {
    /**
     * Follows plan [planId] with [amount] points; throws IllegalArgumentException when the plan id is
     * no number or the amount is no number between [min] and [max].
     */
    fun build(planId: String, amount: String, min: BigDecimal, max: BigDecimal): WelbeRenBetRequest {
        // Blank or decimal ids are rejected, like any other text that is no whole number.
        val id = requireNotNull(planId.toLongOrNull()) { "plan id $planId" }
        val stake = requireNotNull(amount.trim().toBigDecimalOrNull()) { "amount $amount" }
        // Both bounds are inclusive and compared by value, so "10.0" equals 10.
        require(stake in min..max) { "amount $amount" }
        // Trailing zeros are dropped: "1.00" is sent as "1", "100" stays "100".
        return WelbeRenBetRequest(id, stake.stripTrailingZeros().toPlainString())
    }
}
