/*
 * Bottom-sheet dialog where the user picks a stake for one side of a match and submits it as a bet
 * at the latest odds. newInstance fills the public fields, and these must be set before the dialog
 * is shown, because onCreate reads them to build the view, request match bet info and wire the
 * buttons. Each oddsResult emission updates the credit, availability, odds comparison and submit
 * action. Keypad, plus and minus buttons write only to the amount field. Its TextWatcher calls
 * refreshMoney, which keeps inputValue and the estimated return in sync; matchBet sends inputValue
 * with euOdd-derived odds.
 */
package com.tt.tosport.ui.odds

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentOddsBetBinding
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.bet.BetUtils
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.getValidAmount
import com.tt.tosport.util.multipleTwoStrAmount
import com.tt.tosport.viewmodel.BetOutcome
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

// 赔率投注弹窗
class OddsBetDialogFragment(context: Context) :
    BottomSheetDialog(context, R.style.HomeOddsBottomSheet) {

    companion object {
        /**
         * Copies the arguments into the dialog's fields; a null matchId becomes an empty string.
         * The fields are read in onCreate, so they take effect only if set before the dialog is
         * shown.
         */
        fun newInstance(
            context: Context,
            matchId: String?,
            currentOdds: String,
            companyId: Long,
            betTeamSide: Int,
            nameZd: String,
            nameKd: String,
            euOdd: String,
            onPointClick: OnBetActionListener
        ): OddsBetDialogFragment {
            return OddsBetDialogFragment(context).apply {
                this.matchId = matchId ?: ""
                this.currentOdds = currentOdds
                this.companyId = companyId
                this.betTeamSide = betTeamSide
                this.nameZd = nameZd
                this.nameKd = nameKd
                this.euOdd = euOdd
                this.onPointClick = onPointClick
            }
        }
    }

    /**
     * Callback for taps on btnPoint; the dialog only forwards the tap and does nothing else with
     * it.
     */
    interface OnBetActionListener {
        fun onPointClick()
    }

    private var onPointClick: OnBetActionListener? = null

    /**
     * Assigned in onCreate, so updatePointBalance, updateOddBalance or any view access before that
     * throws because the property is lateinit.
     */
    private lateinit var _binding: FragmentOddsBetBinding
    var matchId = ""
    var betTeamSide = 0
    var companyId = 0L
    var nameZd = ""
    var nameKd = ""
    /**
     * Odds shown to the user, overwritten by every oddsResult emission so the next emission is
     * compared against the last one shown; "-" or empty skips the comparison.
     */
    var currentOdds = "0"
    /**
     * Last amount parsed by refreshMoney, starting at 0.00; it is the betAmount sent on submit and
     * the multiplier for euOdd in the estimated return.
     */
    var inputValue = 0.toBigDecimal().setScale(2, RoundingMode.DOWN)
    /**
     * Cleared while the market is unavailable; the quick-amount buttons ignore taps while it is
     * false.
     */
    var isAvailable = true
    /**
     * Parsed with toFloat in refreshMoney and updateOddBalance, so it must hold a number whenever
     * the amount changes.
     */
    var euOdd = ""

    /**
     * Created on first use from a delegate built with the dialog's context.
     */
    internal val betViewModel: GlobalBetViewModel by lazy(OddsBetDialogFragmentBetViewModelClosure2(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // The binding must exist and be set as content before initView and initViewModel, which
        // both read views from it.
        _binding = FragmentOddsBetBinding.inflate(inflater, null, false)
        setContentView(_binding.root)
        setCanceledOnTouchOutside(true)
        initView()
        initViewModel()
        setupClickListeners()
    }

    /**
     * Requests bet info for matchId, then reacts to every oddsResult value; the submit listener is
     * only installed from here, so submit does nothing until odds arrive.
     */
    private fun initViewModel() {
        val params = hashMapOf<String, Any>("matchId" to matchId)
        betViewModel.getMatchBetInfo(params)
        betViewModel.oddsResult.observe(this, OddsBetDialogFragmentSamAndroidxLifecycleObserverClosure0 observe@{
            _binding.tvCoin.text = it?.myCredit
            // Side 0 labels with nameZd, 1 with nameKd, 2 with the draw string; any other value
            // falls back to nameZd.
            _binding.tvBetSide.text = when (betTeamSide) {
                0 -> nameZd    // 主队
                1 -> nameKd    // 客队
                2 -> ContextCompat.getString(context, R.string.s_score_point_flat) // 平局
                else -> nameZd
            }
            // 检查盘口是否可用 available
            if (it?.available == false) {
                _binding.llOddsEmpty.visibility = View.VISIBLE
                _binding.llOddsEdit.visibility = View.GONE
                _binding.btnQuery.setTextColor(ContextCompat.getColor(context, R.color.white))
                _binding.btnQuery.isEnabled = false
                _binding.editAmount.setText("0")
                isAvailable = false
                return@observe
            } else {
                isAvailable = true
                _binding.btnQuery.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack1))
                _binding.btnQuery.isEnabled = true
                _binding.llOddsEmpty.visibility = View.GONE
                _binding.llOddsEdit.visibility = View.VISIBLE
            }
            it?.odds?.odds?.let { odds ->
                if (odds.isNotEmpty()) {
                    // Only the last entry of the odds list is used.
                    val betOddsInfo = odds.last()
                    betOddsInfo?.run {
                        // Picks the odds for the chosen side; a null value becomes "0".
                        val odd = when (betTeamSide) {
                            0 -> betOddsInfo.homeWinOdds
                            1 -> betOddsInfo.awayWinOdds // 客队
                            2 -> betOddsInfo.drawOdds  // 平局
                            else -> betOddsInfo.homeWinOdds
                        } ?: "0"
                        // 新赔率不为空 & 不为默认值
                        if (odd != "-" && odd.isNotEmpty() && currentOdds != "-" && currentOdds.isNotEmpty()) {
                            // Example: shown "1.85", new "1.90": the old value appears with vDel
                            // and ivChangeOdds, and the new one is colored upColor; a drop uses
                            // lowerColor, and equal values reset the markers.
                            if (odd.toFloat() != currentOdds.toFloat()) {
                                _binding.ivChangeOdds.visibility = View.VISIBLE
                                _binding.vDel.visibility = View.VISIBLE
                                _binding.tvOldOdds.text = currentOdds
                                _binding.tvOldOdds.visibility = View.VISIBLE
                                if (odd.toFloat() > currentOdds.toFloat()) {
                                    _binding.tvOldOdds.setTextColor(MatchUtils.defColor2)
                                    _binding.tvNewOdds.setTextColor(MatchUtils.upColor)
                                } else if (odd.toFloat() < currentOdds.toFloat()) {
                                    _binding.tvOldOdds.setTextColor(MatchUtils.defColor2)
                                    _binding.tvNewOdds.setTextColor(MatchUtils.lowerColor)
                                } else {
                                    initOddsStatus()
                                }
                            } else {
                                initOddsStatus()
                            }
                        }
                        // 更新最新赔率
                        currentOdds = odd
                        _binding.tvNewOdds.text = currentOdds
                        refreshMoney()
                        // Replaced on each emission so the request carries this entry's oddsType
                        // (null becomes -1) and the odds text currently shown.
                        _binding.btnQuery.setOnClickListener { _ ->
                            this@OddsBetDialogFragment.matchBet(
                                OddsResponse.OddsBetRequest(
                                    inputValue.toString(),
                                    matchId,
                                    (oddsType ?: "-1").toInt(),
                                    this@OddsBetDialogFragment.companyId,
                                    _binding.tvNewOdds.text.toString(),
                                    betTeamSide
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns the odds area to the no-change state: default color and no old-odds markers.
     */
    private fun initOddsStatus() {
        _binding.tvNewOdds.setTextColor(MatchUtils.defColor2)
        _binding.ivChangeOdds.visibility = View.GONE
        _binding.tvOldOdds.visibility = View.GONE
        _binding.vDel.visibility = View.GONE
    }

    /**
     * Normalizes the field text, trims it to two decimals, stores it in inputValue and shows the
     * bet amount and euOdd × amount.
     */
    private fun refreshMoney() {
        val realInputAmount = when {
            // 处理以小数点开头的情况，自动补0
            _binding.editAmount.text.startsWith(".") -> {
                if (_binding.editAmount.text.length > 1) {
                    "0${_binding.editAmount.text}"
                } else {
                    "0"
                }
            }

            else -> {
                _binding.editAmount.text.toString()
            }
        }
        // An empty field shows zeros but leaves inputValue unchanged.
        if (realInputAmount.isEmpty()) {
            _binding.tvBetMoney.text = "0"
            _binding.tvGuessMoney.text = "0"
            return
        }
        val tmpInputAmount = filterDecimalInput(realInputAmount).toFloatOrNull().toString()
        inputValue = getValidAmount(tmpInputAmount)
        val realGuessMoney = (euOdd.toFloat() * inputValue.toFloat())
        _binding.tvBetMoney.text = "%s".format(inputValue)
        // Forces two decimals. Example: euOdd "2.5", amount 2 gives 5.0, which is shown as "5.00".
        _binding.tvGuessMoney.text = filterDecimalInput(realGuessMoney.toString(), true)
    }


    /**
     * The field is disabled and unfocusable, so the amount changes only through the buttons below
     * and setText.
     */
    private fun initView() {
        _binding.tvNewOdds.text = currentOdds
        _binding.editAmount.isEnabled = false
        _binding.editAmount.isFocusable = false
        _binding.editAmount.isFocusableInTouchMode = false
        _binding.tvMatchName.text = buildString {
            append(nameZd)
            append(" vs ")
            append(nameKd)
        }
        val gridQuickAmounts = _binding.gridQuickAmounts
        val editAmount = _binding.editAmount
        // Every Button child of the grid acts by its label; other children are skipped.
        for (i in 0 until gridQuickAmounts.childCount) {
            val button = gridQuickAmounts.getChildAt(i) as? Button ?: continue
            val amount = button.text.toString()
            button.setOnClickListener { _ ->
                if (isAvailable) {
                    // Normalizes the field: ".5" becomes "0.5", and a short dotted value such as
                    // "5." becomes "5", while "12." stays as it is.
                    val currentAmount = when {
                        editAmount.text.startsWith(".") -> {
                            if (editAmount.text.length > 1) {
                                "0${editAmount.text}"
                            } else {
                                "0"
                            }
                        }

                        editAmount.text.contains(".") -> {
                            if (editAmount.text.length > 2) {
                                editAmount.text.toString()
                            } else {
                                editAmount.text.split(".")[0]
                            }
                        }

                        else -> {
                            editAmount.text.toString()
                        }
                    }
                    when (amount) {
                        "" -> {
                            // An empty label works as backspace on the normalized amount. Example:
                            // "12.5" becomes "12."; "5." becomes "5" and then "0".
                            if (currentAmount.length <= 0) return@setOnClickListener
                            val newAmount = currentAmount.substring(0, currentAmount.length - 1).ifEmpty { "0" }
                            editAmount.setText(newAmount)
                            editAmount.setSelection(newAmount.length)
                        }

                        "." -> {
                            // Adds a dot only when there is none yet.
                            if (!currentAmount.contains(".")) {
                                val newAmount = "$currentAmount."
                                editAmount.setText(newAmount)
                                editAmount.setSelection(newAmount.length)
                            }
                        }

                        else -> {
                            // A label of 100 or more replaces the amount, as long as it is within
                            // BetUtils.maxAmount. Smaller labels are appended as digits.
                            val isLargeAmount = try {
                                // A label that does not parse as a number counts as small and is
                                // appended.
                                amount.toFloat() >= 100f
                            } catch (_: NumberFormatException) {
                                false
                            }
                            if (isLargeAmount) {
                                // 大额按钮直接替换当前金额
                                val validatedAmount = getValidAmount(amount.toFloatOrNull().toString())
                                // A large label replaces the amount only if it validates and is
                                // within BetUtils.maxAmount; otherwise nothing changes.
                                if (validatedAmount != null && validatedAmount <= BetUtils.maxAmount) {
                                    editAmount.setText(amount)
                                    editAmount.setSelection(amount.length)
                                }
                            } else {
                                // 拼接新金额
                                val newAmount =
                                    if (currentAmount.isEmpty() || editAmount.text.toString() == "0") {
                                        amount
                                    } else {
                                        val tmp = editAmount.text.toString() + amount
                                        tmp
                                    }
                                // 检查用户余额，如果投注金额大于余额就更新为最大余额
                                betViewModel.oddsResult.value?.myCredit?.let { myCredit ->
                                    if (newAmount.toFloat() > myCredit.toFloat()) {
                                        val maxAmount = BigDecimal(myCredit)
                                            .setScale(2, RoundingMode.DOWN)
                                            .toString()
                                        _binding.editAmount.setText(maxAmount)
                                        editAmount.setSelection(maxAmount.length)
                                        return@setOnClickListener
                                    }
                                }
                                // 过滤输入的金额
                                val filteredAmount = filterDecimalInput(newAmount)
                                val validatedAmount = getValidAmount(filteredAmount.toFloatOrNull()
                                    .toString())
                                // Amounts that fail validation or exceed BetUtils.maxAmount are
                                // dropped and the field keeps its old value.
                                if (validatedAmount == null || validatedAmount > BetUtils.maxAmount) {
                                    return@setOnClickListener
                                }
                                editAmount.setText(filteredAmount)
                                editAmount.setSelection(filteredAmount.length)
                            }
                        }
                    }
                    // Submit is enabled and shown black only for a positive amount.
                    val currentAmountFloat = editAmount.text.toString().toFloatOrNull() ?: 0f
                    _binding.btnQuery.setTextColor(
                        ContextCompat.getColor(
                            _binding.btnQuery.context,
                            if (currentAmountFloat > 0) R.color.black else R.color.white
                        )
                    )
                    _binding.btnQuery.isEnabled = currentAmountFloat > 0
                }
            }
        }

        // Adds one while keeping the display style. Example: "5" becomes "6", and "5.25" becomes
        // "6.25"; the step is skipped beyond BetUtils.maxAmount.
        _binding.vIncrease.setOnClickListener { _ ->
            val currentAmount =
                getValidAmount(editAmount.text.toString()).setScale(2, RoundingMode.DOWN)
            val newAmount = when {
                currentAmount.stripTrailingZeros().scale() <= 0 -> {
                    currentAmount.add(BigDecimal.ONE)
                }

                else -> {
                    currentAmount.add(BigDecimal.ONE).setScale(2, RoundingMode.DOWN)
                }
            }
            if (newAmount <= BetUtils.maxAmount) {
                updateAmountField(editAmount, newAmount)
            }
            val currentAmountFloat = editAmount.text.toString().toFloatOrNull() ?: 0f
            _binding.btnQuery.setTextColor(
                ContextCompat.getColor(
                    _binding.btnQuery.context,
                    if (currentAmountFloat > 0) R.color.black else R.color.white
                )
            )
            _binding.btnQuery.isEnabled = currentAmountFloat > 0
        }

        // Subtracts one only when the result stays at or above BetUtils.minAmount. Unlike the
        // increase button, it leaves the submit button state as it was.
        _binding.vDecrease.setOnClickListener { _ ->
            val currentAmount =
                getValidAmount(editAmount.text.toString()).setScale(2, RoundingMode.DOWN)
            val newAmount = when {
                currentAmount.stripTrailingZeros().scale() <= 0 -> {
                    currentAmount.subtract(BigDecimal.ONE)
                }

                else -> {
                    currentAmount.subtract(BigDecimal.ONE).setScale(2, RoundingMode.DOWN)
                }
            }
            if (newAmount >= BetUtils.minAmount) {
                updateAmountField(editAmount, newAmount)
            }
        }

        _binding.editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // A leading dot is fixed by setText("0" + text), which fires this method again with
            // "0.x", and that pass refreshes the money.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 处理以小数点开头的情况
                if (s?.startsWith(".") == true) {
                    _binding.editAmount.setText("0$s")
                    _binding.editAmount.setSelection(_binding.editAmount.text.length)
                } else {
                    refreshMoney()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Sends the bet as a map. currentOdds is multipleTwoStrAmount of the shown bet amount and
     * euOdd, and oddsType passes through Float before Int.
     */
    private fun matchBet(request: OddsResponse.OddsBetRequest) {
        // Runs in the dialog's lifecycle scope, so collection stops when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            val params = hashMapOf<String, Any>("matchId" to matchId)
            params["companyId"] = request.companyId
            params["betAmount"] = request.betAmount.toString()
            params["betTeamSide"] = request.betTeamSide
            params["currentOdds"] = multipleTwoStrAmount(_binding.tvBetMoney.text.toString(), euOdd)
            params["oddsType"] = request.oddsType.toFloat().toInt()
            betViewModel.matchBet(params)
                // The bet's answer goes on as its JSON; a refused bet goes to the catch below with its message.
                .map { when (it) { is BetOutcome.Success -> it.data.toString(); is BetOutcome.Failed -> throw IllegalStateException(it.message) } }
                .flowOn(Dispatchers.IO)
                .catch(OddsBetDialogFragmentMatchBetClosure1x1(this@OddsBetDialogFragment))
                .onCompletion(OddsBetDialogFragmentMatchBetClosure1x2(this@OddsBetDialogFragment))
                .collect(OddsBetDialogFragmentMatchBetClosure1x3(this@OddsBetDialogFragment))
        }
    }

    /**
     * Cuts input to at most two decimals. Examples: "1.2.3" gives "1.2", "3.456" gives "3.45", and
     * with mustBe2Point "3.4" gives "3.40"; any exception yields "1".
     */
    fun filterDecimalInput(input: String, mustBe2Point: Boolean = false): String {
        return try {
            // 多个小数点时截掉最后一个小数点及其后的内容
            if (input.count { it == '.' } > 1) {
                return input.substringBeforeLast(".")
            }
            with(input.split(".")) {
                when (size) {
                    1 -> this[0]
                    2 -> {
                        val decimals = this[1].take(2)  // 只保留小数点后2位
                        // 如果需要处理必须是2位小数点
                        if (mustBe2Point && decimals.length == 1) {
                            this[0] + "." + decimals + "0"
                        } else {
                            this[0] + "." + decimals
                        }
                    }
                    else -> input
                }
            }
        } catch (_: Exception) {
            "1"
        }
    }

    /**
     * Formats value by the current text. If it has a dot, two decimals are kept ("5.5" plus one is
     * "6.50"); if not, whole numbers have none ("6") and others stay as they are ("6.25").
     */
    fun updateAmountField(editText: EditText, value: BigDecimal) {
        val current = editText.text.toString()
        val formatted = value.setScale(2, RoundingMode.DOWN).let {
            if (current.contains(".")) {
                // 如果原金额包含小数点,保持两位小数
                val parts = it.toPlainString().split(".")
                when {
                    parts.size == 1 -> parts[0] + ".00"
                    parts[1].length == 1 -> parts[0] + "." + parts[1] + "0"
                    else -> it.toPlainString()
                }
            } else if (it.stripTrailingZeros().scale() <= 0) {
                // 如果小数部分为0，保持整数显示
                it.toBigInteger().toString()
            } else {
                it.toPlainString()
            }
        }
        editText.setText(formatted)
        editText.setSelection(formatted.length)
    }

    /**
     * The next oddsResult emission overwrites this with myCredit.
     */
    fun updatePointBalance(balance: String) {
        _binding.tvCoin.text = balance
    }

    /**
     * Recomputes the display from the stored inputValue with the new euOdd without re-reading the
     * field. Example: inputValue 2.00 and euOdd "1.5" show "3.00".
     */
    fun updateOddBalance(euOdd: String) {
        this.euOdd = euOdd
        val realGuessMoney = (euOdd.toFloat() * inputValue.toFloat())
        _binding.tvBetMoney.text = "%s".format(inputValue)
        _binding.tvGuessMoney.text = filterDecimalInput(realGuessMoney.toString(), true)
    }

    private fun setupClickListeners() {
        // The tap is forwarded only if a listener was passed to newInstance.
        _binding.btnPoint.setOnClickListener {
            onPointClick?.onPointClick()
        }
    }
}
