/*
 * Shared display and stake logic for bet-slip screens. The label methods turn numeric bet type and
 * subtype codes into text, but a non-blank propertyListLabel always takes precedence. The stake
 * methods read the amount field, add or subtract one unit within MIN_BET_AMOUNT..MAX_BET_AMOUNT,
 * and write it back through setFormattedAmount. They then run the adapter callback and copy the
 * displayed text into the BetInfo, so the stored amount matches what the field shows. The object
 * holds no mutable state.
 */
package app.dravaren

import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.viewmodel.GlobalBetViewModel
import app.daltavo.adapter.OddsFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 通用注单界面工具类，封装注单界面中的公共显示逻辑。
 */
object BetViewHelper {

    /**
     * 下注最低金额
     */
    val MIN_BET_AMOUNT = BigDecimal("1")

    /**
     * 下注最高金额
     */
    val MAX_BET_AMOUNT = BigDecimal("9999999999999")

    /**
     * 设置玩法/投注项文本
     */
    fun bindBetTypeLabel(
        textView: TextView,
        iconView: ImageView,
        sportType: String?,
        betType: Int?,
        betSubType: Int?,
        handicapValue: String?,
        league: String?,
        eventName: String?,
        propertyListLabel: String?
    ) {
        // Only sportType "1" gets the football icon; every other value, including null, gets the
        // basketball icon.
        if (sportType == "1") {
            iconView.setImageResource(R.mipmap.icon_football)
        } else {
            iconView.setImageResource(R.mipmap.icon_basketball)
        }
        // The label is trimmed first, so a whitespace-only label counts as absent and falls
        // through to the code table below.
        val label = propertyListLabel?.trim()?.takeIf { it.isNotEmpty() }
        if (label != null) {
            textView.text = label
            return
        }
        // Starts empty, so any betType and betSubType pair without a matching branch leaves the
        // text view blank.
        var barPositionData = ""
        when (betType) {
            1 -> when (betSubType) {
                1 -> barPositionData = league ?: ""
                2 -> barPositionData = eventName ?: ""
            }

            // Types 2 and 9 share one mapping. The else branch at the end repeats the same 3/4/5
            // subtype mapping for any type not listed.
            2, 9 -> when (betSubType) {
                3 -> barPositionData = league ?: ""
                4 -> barPositionData = textView.resources.getString(R.string.bet_side_2_4) ?: ""
                5 -> barPositionData = eventName ?: ""
            }

            3 -> when (betSubType) {
                7 -> barPositionData =
                    "${textView.resources.getString(R.string.bet_side_3_7)} $handicapValue"

                8 -> barPositionData =
                    "${textView.resources.getString(R.string.bet_side_3_8)} $handicapValue"
            }

            4 -> when (betSubType) {
                10 -> barPositionData =
                    "${league} ${handicapValue}"

                12 -> barPositionData =
                    "${eventName} ${handicapValue}"
            }

            // Type 6 returns early so the final assignment cannot overwrite the formatter's text.
            // A handicap string that does not parse as a number reaches the formatter as null.
            6 -> {
                // 让球盘口由专用格式化工具生成
                val handicap = handicapValue?.toDoubleOrNull()
                textView.text = OddsFormatter.parseHandicapStr(betSubType, handicap)
                return
            }

            7 -> when (betSubType) {
                14 -> barPositionData =
                    "${league} $handicapValue"

                15 -> barPositionData =
                    "$eventName $handicapValue"
            }

            8 -> when (betSubType) {
                -1 -> barPositionData = textView.resources.getString(R.string.bet_side_8_minus_1)
                1 -> barPositionData = league ?: ""
                3 -> barPositionData = eventName ?: ""
            }

            10 -> when (betSubType) {
                4 -> barPositionData = textView.resources.getString(R.string.bet_side_10_4) ?: ""
                5 -> barPositionData = textView.resources.getString(R.string.bet_side_10_5) ?: ""
            }

            11, 12 -> barPositionData = ""

            13 -> when (betSubType) {
                // Subtypes 11–19 each map to a fixed two-part result string. Any other subtype is
                // set to empty explicitly.
                17 -> barPositionData ="1/2"
                18 -> barPositionData ="X/2"
                14 -> barPositionData ="1/X"
                11 -> barPositionData ="1/1"
                15 -> barPositionData ="X/X"
                12 -> barPositionData ="X/1"
                16 -> barPositionData ="2/X"
                19 -> barPositionData ="2/2"
                13 -> barPositionData ="2/1"
                else -> {
                    barPositionData =""
                }
            }

            14 -> when (betSubType) {
                10  -> barPositionData =textView.resources.getString(R.string.bet_side_14_10)
                9  -> barPositionData =textView.resources.getString(R.string.bet_side_14_9)
            }

            15 -> when (betSubType) {
                69 -> barPositionData =
                    textView.resources.getString(R.string.str_bet_type_win_or_draw) ?: ""

                70 -> barPositionData =
                    textView.resources.getString(R.string.str_bet_type_win_or_lose) ?: ""

                71 -> barPositionData =
                    textView.resources.getString(R.string.str_bet_type_lose_or_draw) ?: ""
            }

            16 -> when (betSubType) {
                2 -> barPositionData = "${eventName}"
                1 -> barPositionData = "${league}"
            }

            else -> when (betSubType) {
                3 -> barPositionData = league ?: ""
                4 -> barPositionData = textView.resources.getString(R.string.bet_side_2_4) ?: ""
                5 -> barPositionData = eventName ?: ""
            }
        }
        // A single write covers every table branch; the early-return branches above never reach
        // it.
        textView.text = barPositionData
    }

    /**
     * 减少投注金额
     */
    fun decrementBetAmount(
        editAmount: TextView,
        betInfo: OddsResponse.BetInfo?,
        setupAdapter: () -> Any?
    ) {
        // The field text is truncated, not rounded, to two decimals. Text that does not parse as a
        // number returns with nothing changed.
        var step = BigDecimal("1")
        var amount = editAmount.text.toString().toBigDecimalOrNull()?.setScale(2, RoundingMode.DOWN) ?: return
        val stripped = amount.stripTrailingZeros()
        val decimalPlaces = stripped.scale()
        // Both branches yield a scale-2 value. For example, "5" becomes 5.00, and subtracting 1
        // gives 4.00, which setFormattedAmount later shows as "4" when the field had no dot.
        if (decimalPlaces <= 0) {
            amount = amount.subtract(step)
        } else {
            amount = amount.subtract(step).setScale(2, RoundingMode.DOWN)
        }
        // The step is rejected rather than clamped: 1.50 − 1 = 0.50 is below 1, so the field keeps
        // 1.50.
        if (amount < MIN_BET_AMOUNT) return
        // Order matters here. The text is written first, the callback runs, and then betInfo
        // copies the formatted field text rather than the raw BigDecimal.
        setFormattedAmount(editAmount, amount)
        setupAdapter.invoke()
        betInfo?.betAmount = editAmount.text.toString()
    }

    /**
     * 增加投注金额
     */
    fun incrementBetAmount(
        editAmount: TextView,
        betInfo: OddsResponse.BetInfo?,
        setupAdapter: () -> Any?
    ) {
        var step = BigDecimal("1")
        // Same parsing as the decrement path: the value is truncated to two decimals, and an
        // unparseable field aborts the step.
        var amount = editAmount.text.toString().toBigDecimalOrNull()?.setScale(2, RoundingMode.DOWN) ?: return
        val stripped = amount.stripTrailingZeros()
        val decimalPlaces = stripped.scale()
        if (decimalPlaces <= 0) {
            amount = amount.add(step)
        } else {
            amount = amount.add(step).setScale(2, RoundingMode.DOWN)
        }
        // An increase that would pass MAX_BET_AMOUNT is dropped, leaving the field at its current
        // value.
        if (amount > MAX_BET_AMOUNT) return
        setFormattedAmount(editAmount, amount)
        setupAdapter.invoke()
        betInfo?.betAmount = editAmount.text.toString()
    }

    /**
     * 绑定快捷金额按钮点击事件
     */
    fun bindQuickAmountButtons(
        editAmount: TextView,
        gridLayout: GridLayout,
        betViewModel: GlobalBetViewModel
    ) {
        // Only direct Button children are wired. Each listener captures the button's text at
        // binding time and copies it into editAmount unchanged.
        for (i in 0 until gridLayout.childCount) {
            (gridLayout.getChildAt(i) as? Button)?.let { button ->
                val amountText = button.text.toString()
                button.setOnClickListener {
                    editAmount.text = amountText
                }
            }
        }
    }

    /**
     * 根据 betType 设置投注类型文案
     */
    fun setOddsTypeText(
        tvOddsType: TextView,
        betType: Int?,
        sportType: String?,
        propertyListLabel: String?
    ) {
        // Only sportType "2" selects the basketball wording, and only for types 3 and 6. Null or
        // any other value uses the other strings.
        val isBasketball = (sportType == "2")
        val label = propertyListLabel?.trim()?.takeIf { it.isNotEmpty() }
        if (label != null) {
            tvOddsType.text = label
            return
        }
        // Types with no branch, such as 5 or null, show "-".
        val barPositionData: String = when (betType) {
            1 -> tvOddsType.resources.getString(R.string.str_oods_type_type_1)
            2 -> tvOddsType.resources.getString(R.string.str_oods_type_type_2)
            3 -> tvOddsType.resources.getString(if (isBasketball) R.string.str_bet_type_bb_name_total else R.string.str_bet_type_name_total)
            4 -> tvOddsType.resources.getString(R.string.str_bet_type_name_bb_rang_fen)
            6 -> tvOddsType.resources.getString(if (isBasketball) R.string.str_bet_type_name_bb_yz_rang_fen else R.string.str_bet_type_name_handicap2)
            7 -> tvOddsType.resources.getString(R.string.str_oods_type_type_7)
            8 -> tvOddsType.resources.getString(R.string.str_oods_type_type_8)
            9 -> tvOddsType.resources.getString(R.string.str_oods_type_type_9)
            10 -> tvOddsType.resources.getString(R.string.str_oods_type_type_10)
            11 -> tvOddsType.resources.getString(R.string.str_oods_type_type_11)
            12 -> tvOddsType.resources.getString(R.string.str_oods_type_type_12)
            13 -> tvOddsType.resources.getString(R.string.str_oods_type_type_13)
            14 -> tvOddsType.resources.getString(R.string.str_oods_type_type_14)
            15 -> tvOddsType.resources.getString(R.string.str_oods_type_type_15)
            16 -> tvOddsType.resources.getString(R.string.str_oods_type_type_16)
            else -> String.format("%s", "-")
        }
        tvOddsType.text = barPositionData
    }

    /**
     * The output follows the shape of the field's current text. If that text contains a dot, two
     * decimals are always kept. Otherwise a whole number loses its decimals. For example, current
     * "10.5" with amount 11.5 gives "11.50", while current "10" with 11.00 gives "11" and with
     * 11.25 gives "11.25".
     */
    fun setFormattedAmount(editText: TextView, amount: BigDecimal) {
        val currentText = editText.text.toString()
        // Truncating to scale 2 means a value like 3.456 becomes 3.45 before formatting.
        val plusStr = amount.setScale(2, java.math.RoundingMode.DOWN)
        var plusStrFormated = ""
        if (currentText.contains(".", false)) {
            plusStrFormated = plusStr.toPlainString()
            // Splitting on the dot lets the fraction be padded to exactly two digits, e.g. "7.5"
            // becomes "7.50".
            var tmpArr = plusStrFormated.split(".")
            if (tmpArr.size == 1) {
                plusStrFormated = tmpArr[0] + ".00"
            } else if (tmpArr[1].length == 1) {
                plusStrFormated = tmpArr[0] + "." + tmpArr[1] + "0"
            } else {
                plusStrFormated = plusStr.toPlainString()
            }
        } else {
            if (plusStr.stripTrailingZeros().scale() <= 0) {
                // toBigInteger drops the zero fraction, so 12.00 is written as "12".
                plusStrFormated = plusStr.toBigInteger().toString()
            } else {
                plusStrFormated = plusStr.toPlainString()
            }
        }
        editText.text = plusStrFormated
        if (editText is EditText) {
            // After the text is replaced, the cursor moves to the end of the new value so further
            // typing appends to it.
            editText.setSelection(plusStrFormated.length)
        }
    }
}
