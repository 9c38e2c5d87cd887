/*
 * Helpers for the bet slip: a keypad that builds a stake string in a TextView, plus and minus
 * buttons that step that stake by one, and lookups that turn odds-type and side codes into label
 * text and an icon. The keypad and the steppers share the maxAmount and minAmount limits. The
 * keypad cleans input through filterDecimalInput and getValidAmount and caps it at the user's
 * credit. The steppers write through updateAmountField and then copy the shown text into the
 * BetInfo. betSide and oddType only set views and keep no state.
 */
package com.tt.tosport.ui.matchdetail.bet

import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import app.daltavo.adapter.DaltaVoAdapter
import com.tt.tosport.util.getValidAmount
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.math.BigDecimal
import java.math.RoundingMode

object BetUtils {

    /**
     * Mutable ceiling shared by every keypad press and by increaseMoney. A change made elsewhere
     * takes effect on the next press.
     */
    var maxAmount = BigDecimal("9999999999999")
    /**
     * Floor for decreaseMoney. A step that would go below 1 is dropped, and the field stays as it
     * is.
     */
    val minAmount = 1.toBigDecimal()


    /**
     * Gives each Button child of the grid a click handler; other children are skipped. The label
     * is read once here, so a label changed later is not seen by its handler. An empty label
     * deletes, "." adds a decimal point, and any other label is treated as digits.
     */
    fun initInputView(
        editAmount: TextView,
        gridLayout: GridLayout,
        betViewModel: GlobalBetViewModel
    ) {
        val childCount = gridLayout.childCount
        for (i in 0 until childCount) {
            val view = gridLayout.getChildAt(i)
            if (view is Button) {
                val text = view.text.toString()
                view.setOnClickListener {
                    var temp = text
                    // Normalises the current text before use. ".5" becomes "0.5" and "." becomes
                    // "0". A dotted text of at most two characters loses its dot part, e.g. "5."
                    // becomes "5". Longer dotted text such as "12." is kept as is.
                    val betAmountLocal =
                        if (editAmount.text.startsWith(".")) {
                            if (editAmount.text.length > 1) {
                                "0${editAmount.text}"
                            } else {
                                "0"
                            }
                        } else {
                            if (editAmount.text.contains(".")) {
                                if (editAmount.text.length > 2) {
                                    editAmount.text.toString()
                                } else {
                                    editAmount.text.split(".")[0]
                                }
                            } else {
                                editAmount.text.toString()
                            }
                        }
                    when {
                        // An empty label deletes the last character
                        text == "" -> {
                            // Deletes from the normalised string, so ".5" becomes "0." after
                            // deleting. A single digit such as "7" becomes "0", never empty.
                            if (betAmountLocal.isNotEmpty()) editAmount.text =
                                betAmountLocal.dropLast(1).takeIf { it.isNotEmpty() } ?: "0"
                        }

                        text == "." -> {
                            // Adds a point only when there is none yet. "0.5" is left alone.
                            if (!betAmountLocal.contains(".")) {
                                editAmount.text = "${betAmountLocal}."
                            }
                        }

                        else -> {
                            // Labels of 100 or more replace the amount instead of being appended
                            if (try {
                                    // A label that does not parse as a number counts as small and
                                    // takes the append path below.
                                    text.toFloat() >= 100f
                                } catch (e: NumberFormatException) {
                                    false
                                }
                            ) {
                                // The label goes in as a Float string, e.g. "1000" becomes
                                // "1000.0". The field is replaced by the raw label only when that
                                // amount is not above maxAmount.
                                getValidAmount(text.toFloatOrNull().toString())?.let {
                                    if (it <= BetUtils.maxAmount) {
                                        editAmount.text = text
                                    }
                                }
                            } else {
                                // Appends to the raw field text, not the normalised one: "12" plus
                                // "3" gives "123". When the field is "0" or empty, temp stays as
                                // the label alone, so "0" plus "5" gives "5".
                                if (betAmountLocal.isNotEmpty()
                                    && editAmount.text.toString() != "0"
                                ) {
                                    temp = "${editAmount.text}${text}"
                                }
                                // Caps the stake at the credit, if the odds result carries one. A
                                // candidate above it puts the credit itself in the field, cut to
                                // two decimals, e.g. "50.129" becomes "50.12".
                                val myCredit =
                                    (betViewModel.oddsResult.value as OddsResponse.BetOddsTypes?)?.myCredit
                                if (myCredit != null && temp.toFloat() > myCredit.toFloat()) {
                                    editAmount.text =
                                        BigDecimal(myCredit)
                                            .setScale(2, RoundingMode.DOWN)
                                            .toString()
                                } else {
                                    // Trims to two decimals before the maxAmount check, so "3.456"
                                    // is stored as "3.45".
                                    temp = filterDecimalInput(temp)
                                    getValidAmount(temp.toFloatOrNull().toString())?.let {
                                        if (it <= BetUtils.maxAmount) {
                                            editAmount.text = temp
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 过滤小数点方法
     *
     * @param input 要处理的字符串
     * @return 返回一个过滤后的字符串
     */
    fun filterDecimalInput(input: String, mustBe2Point: Boolean = false): String {
        return try {
            var dotCount = 0
            for (i in input.indices) {
                if (input[i] == '.') {
                    dotCount++
                }
            }
            // With more than one dot, everything from the last dot is cut and nothing more is
            // done. For example "1.2.3" becomes "1.2", and "1.234.5" becomes "1.234" with its
            // decimals left untrimmed.
            if (dotCount > 1) {
                return input.substringBeforeLast(".")
            }
            val parts = input.split(".")
            when {
                // With no dot, the input comes back unchanged.
                parts.size == 1 -> {
                    parts[0]
                }

                parts.size == 2 -> {
                    // "3." gives an empty decimal part and stays "3.". With mustBe2Point, "3.4"
                    // becomes "3.40", while "3." stays "3." because only a one-digit part is
                    // padded.
                    val decimalPart = parts[1].take(2) // 截取小数部分前两位

                    if (mustBe2Point) {
                        "${parts[0]}.${if (decimalPart.length == 1) "${decimalPart}0" else decimalPart}"
                    } else {
                        "${parts[0]}.$decimalPart"
                    }
                }

                else -> {
                    input
                }
            }
        } catch (e: Exception) {
            "1"
        }

    }

    /**
     * Always truncates to two decimals. A field that already holds a dot keeps exactly two
     * decimals: 5 shows as "5.00" and 5.1 as "5.10". A field without a dot shows whole values
     * bare: 6.00 becomes "6", while 6.50 stays "6.50".
     */
    fun updateAmountField(editText: TextView, value: BigDecimal) {
        val currentValue = editText.text.toString()

        val decimalValue = value.setScale(2, RoundingMode.DOWN)

        val updatedValue = if (currentValue.contains(".")) {
            val parts = decimalValue.toPlainString().split(".")
            if (parts.size == 1) {
                "${parts[0]}.00"
            } else if (parts[1].length == 1) {
                "${parts[0]}.${parts[1]}0"
            } else {
                decimalValue.toPlainString()
            }
        } else {
            if (decimalValue.stripTrailingZeros().scale() <= 0) {
                decimalValue.toBigInteger().toString()
            } else {
                decimalValue.toPlainString()
            }
        }
        editText.text = updatedValue
        if (editText is EditText) {
            // Puts the cursor after the new text so further typing appends to it.
            editText.setSelection(updatedValue.length)
        }
    }

    /**
     * Steps down by one and keeps two decimals when there are any: "5.25" becomes 4.25. "1.50"
     * would give 0.50, below minAmount, so nothing changes and the listener is not called.
     */
    fun decreaseMoney(editAmount: TextView, info: OddsResponse.BetInfo? = null, changeMoneyListener: () -> Unit) {
        val currentValue = getValidAmount(editAmount.text.toString())
            .setScale(2, RoundingMode.DOWN)
        val newValue = if (currentValue.stripTrailingZeros().scale() <= 0) {
            currentValue.subtract(BigDecimal.ONE)
        } else {
            currentValue.subtract(BigDecimal.ONE).setScale(2, RoundingMode.DOWN)
        }
        if (newValue >= minAmount) {
            updateAmountField(editAmount, newValue)
            // Stores the formatted field text, not newValue, then notifies the listener.
            info?.betAmount = editAmount.text.toString()
            changeMoneyListener()
        }
    }


    /**
     * Mirror of decreaseMoney with maxAmount as the bound. "9.99" becomes 10.99.
     */
    fun increaseMoney(
        editAmount: TextView,
        info: OddsResponse.BetInfo? = null,
        changeMoneyListener: () -> Unit
    ) {
        val currentValue = getValidAmount(editAmount.text.toString())
            .setScale(2, RoundingMode.DOWN)

        val newValue = if (currentValue.stripTrailingZeros().scale() <= 0) {
            currentValue.add(BigDecimal.ONE)
        } else {
            currentValue.add(BigDecimal.ONE).setScale(2, RoundingMode.DOWN)
        }

        if (newValue <= maxAmount) {
            updateAmountField(editAmount, newValue)
            // Here the listener is called before info.betAmount is updated, the reverse of
            // decreaseMoney.
            changeMoneyListener()
            info?.betAmount = editAmount.text.toString()
        }
    }

    /**
     * Sets the sport icon and the side label. sportsType "1" gets the football icon; any other
     * value, including null, gets the basketball one. The text is chosen first by oddsType, then
     * by teamBetSide. An unmatched side code yields "". Where a name is joined with newTeamBetSide
     * using +, a null part shows as "null".
     */
    fun betSide(
        textView: TextView,
        ivType: ImageView,
        sportsType: String?,
        oddsType: Int?,
        teamBetSide: Int?,
        newTeamBetSide: String?,
        homeName: String?,
        awayName: String?
    ) {
        when (sportsType) {
            "1" -> ivType.setImageResource(R.mipmap.icon_football)
            else -> ivType.setImageResource(R.mipmap.icon_basketball)
        }
        textView.text = when (oddsType) {
            1 -> {
                when (teamBetSide) {
                    1 -> homeName
                    2 -> awayName
                    else -> ""
                }
            }

            2 -> {
                when (teamBetSide) {
                    3 -> homeName

                    4 -> textView.resources.getString(
                        R.string.bet_side_2_4
                    )

                    5 -> awayName

                    else -> ""
                }
            }

            3 -> {
                when (teamBetSide) {
                    7 -> textView.resources.getString(R.string.bet_side_3_7) + " " + newTeamBetSide

                    8 -> textView.resources.getString(R.string.bet_side_3_8) + " " + newTeamBetSide

                    else -> ""
                }
            }

            4 -> {
                when (teamBetSide) {
                    10 -> homeName + " " + newTeamBetSide

                    12 -> awayName + " " + newTeamBetSide

                    else -> ""
                }
            }

            // Type 6 hands the side code and the numeric value to DaltaVoAdapter. A non-numeric
            // value is passed as null.
            6 -> {
                // Type 6 hands the side code and the numeric value to DaltaVoAdapter. A non-numeric
                // value is passed as null.
                DaltaVoAdapter.parseHandicapStr(teamBetSide, newTeamBetSide?.toDoubleOrNull())
            }

            7 -> {
                when (teamBetSide) {
                    14 -> homeName + " " + newTeamBetSide
                    15 -> awayName + " " + newTeamBetSide
                    else -> ""
                }
            }

            8 -> {
                when (teamBetSide) {
                    -1 -> textView.resources.getString(R.string.bet_side_8_minus_1)
                    1 -> homeName
                    3 -> awayName
                    else -> ""
                }
            }

            9 -> {
                when (teamBetSide) {
                    3 -> homeName
                    4 -> textView.resources.getString(R.string.bet_side_2_4)
                    5 -> awayName
                    else -> ""
                }
            }

            10 -> {
                when (teamBetSide) {
                    4 -> textView.resources.getString(
                        R.string.bet_side_10_4
                    )

                    5 -> textView.resources.getString(
                        R.string.bet_side_10_5
                    )

                    else -> ""
                }
            }

            // Odds types 11 and 12 show no side text for any code.
            11 -> {
                ""
            }

            12 -> {
                ""
            }

            13 -> {
                when (teamBetSide) {
                    // Codes 11 to 19 give "first/second" pairs. The first mark cycles 1, X, 2, and
                    // the second moves on every three codes.
                    11 -> "1/1"

                    12 -> "X/1"

                    13 -> "2/1"

                    14 -> "1/X"

                    15 -> "X/X"

                    16 -> "2/X"

                    17 -> "1/2"

                    18 -> "X/2"

                    19 -> "2/2"

                    else -> ""
                }
            }

            14 -> {
                when (teamBetSide) {
                    9 -> textView.resources.getString(R.string.bet_side_14_9)
                    10 -> textView.resources.getString(R.string.bet_side_14_10)
                    else -> ""
                }
            }

            15 -> {
                when (teamBetSide) {
                    69 -> textView.resources.getString(R.string.str_bet_type_win_or_draw)
                    70 -> textView.resources.getString(R.string.str_bet_type_win_or_lose)
                    71 -> textView.resources.getString(R.string.str_bet_type_lose_or_draw)
                    else -> {
                        ""
                    }
                }
            }

            16 -> {
                when (teamBetSide) {
                    // The string template turns a null name into "null", unlike returning the name
                    // directly as in the branches that hand it straight to the view.
                    1 -> {
                        "$homeName"
                    }

                    2 -> {
                        "$awayName"
                    }

                    else -> {
                        ""
                    }
                }
            }

            else -> {
                // Any other oddsType, null included, uses the same side codes as types 2 and 9.
                when (teamBetSide) {
                    3 -> homeName

                    4 -> textView.resources.getString(
                        R.string.bet_side_2_4
                    )

                    5 -> awayName

                    else -> ""
                }
            }
        }
    }

    /**
     * Sets the odds-type label. sportsType "2" switches types 3 and 6 to their basketball strings.
     * Types with no case here, such as 5, and the default -1 or null show "-".
     */
    fun oddType(tvOddsType: TextView, oddsType: Int? = -1, sportsType: String? = null) {
        val isBasketball = sportsType == "2"
        tvOddsType.text = when (oddsType) {
            1 -> tvOddsType.resources.getString(R.string.str_oods_type_type_1)
            2 -> tvOddsType.resources.getString(R.string.str_oods_type_type_2)
            3 -> if (isBasketball) tvOddsType.resources.getString(R.string.str_bet_type_bb_name_total) else tvOddsType.resources.getString(
                R.string.str_bet_type_name_total
            )

            4 -> tvOddsType.resources.getString(R.string.str_bet_type_name_bb_rang_fen)
            6 -> if (isBasketball) tvOddsType.resources.getString(R.string.str_bet_type_name_bb_yz_rang_fen) else tvOddsType.resources.getString(
                R.string.str_bet_type_name_handicap2
            )

            7 -> tvOddsType.resources.getString(R.string.str_oods_type_type_7)
            8 -> tvOddsType.resources.getString(R.string.str_oods_type_type_8)
            9 -> tvOddsType.resources.getString(R.string.str_oods_type_type_9)
            10 -> tvOddsType.resources.getString(
                R.string.str_oods_type_type_10
            )

            11 -> tvOddsType.resources.getString(R.string.str_oods_type_type_11)
            12 -> tvOddsType.resources.getString(R.string.str_oods_type_type_12)
            13 -> tvOddsType.resources.getString(R.string.str_oods_type_type_13)
            14 -> tvOddsType.resources.getString(R.string.str_oods_type_type_14)
            15 -> tvOddsType.resources.getString(R.string.str_oods_type_type_15)
            16 -> tvOddsType.resources.getString(R.string.str_oods_type_type_16)
            else -> String.format("%s", "-")
        }
    }
}
