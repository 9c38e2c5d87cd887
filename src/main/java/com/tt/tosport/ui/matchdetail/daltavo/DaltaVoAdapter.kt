/*
 * Builds the match-detail odds list: each DaltaVoInfoResult row is one bet market from one
 * company, and its oddsTypeCode is used directly as the RecyclerView view type to pick a layout
 * and a holder. onBindViewHolder sets the row's top margin and decides whether the company header
 * shows, then passes the row, the team names and the shared onItemClickListener to the holder's
 * bind. Fixed-slot holders fill each slot with the first outcome whose oddsFieldType matches it.
 * List holders copy the outcomes with their original index, reorder them into pairs, triples or
 * columns, and submit them to a nested adapter. Companion helpers format odds, titles, cart
 * backgrounds and the trend flash, and updateChild changes one outcome's cart state in place and
 * rebinds its row.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.tt.tosport.R
import app.network.AppConfig
import com.tt.tosport.util.DensityUtils

import kotlin.math.abs

/**
 * homeName and awayName are fixed for the adapter's lifetime. They are forwarded only to the
 * holders whose labels show team names: spread, Asian handicap, first team score, both team score
 * and handicap.
 */
class DaltaVoAdapter(
    private val homeName: String,
    private val awayName: String
) :
    ListAdapter<DaltaVoInfoResult, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * 玩法大类定义
     * 用于区分不同类型的赔率展示方式（2向盘、3向盘、让分等）
     */
    companion object {
        /**
         * Each constant is compared directly with oddsTypeCode, both in onCreateViewHolder and in
         * the holders' bind branches, so it serves as a market code and as a view type at once.
         */
        private const val TYPE_2WAY = 1  // 2向盘（主客队）
        private const val TYPE_3WAY =
            2  //有平局的玩法统一复用该ViewHolder
        const val TYPE_TOTAL = 3         // 大小球
        const val TYPE_SPREAD = 4        // 让分
        const val TYPE_HANDICAP = 6      // 让球
        const val TYPE_ASIAN_HANDICAP = 7 // 亚盘
        private const val TYPE_FIRST_TEAMSCORE = 8 // 先得球队
        private const val TYPE_FIRST_CORNER = 11 // 首个角球

        private const val TYPE_BOTH_TEAM_SCORE = 10 //双方进球
        private const val TYPE_ODD_EVEN_GOALS = 14 //单双
        private const val TYPE_DRAW_REFUND = 16  // 平局退款

        const val TYPE_1X2_HALF_TIME = 9//统一1x2玩法（ 上半场1X2）
        private const val TYPE_DOUBLE_CHANCE = 15  // 双重机会

        private const val TYPE_CORRECT_SCORE = 12 //比分
        private const val TYPE_HT_FT = 13  // 半场/全场 上半场/全场

        /**
         * A null or empty map gives "-". Otherwise AppConfig.oddsType picks the map key (1 eu, 2
         * hk, 3 us, 4 fr, anything else eu). A missing key yields null, which getOdd also turns
         * into "-".
         */
        fun Map<String?, String?>?.parse1x2OddsStr(): String {
            if (this.isNullOrEmpty()) return "-"
            return getOdd(
                when (AppConfig.oddsType) {
                    1 -> this.get("eu") //欧盘
                    2 -> this.get("hk") //港盘
                    3 -> this.get("us") //美盘
                    4 -> this.get("fr") //法盘
                    else -> this.get("eu")
                }
            )
        }

        /**
         * 获取格式化的赔率字符串
         * @param computeOdd 原始赔率字符串
         * @return 格式化后的赔率字符串，保留两位小数
         */
        fun getOdd(computeOdd: String?): String {
            // Any exception, such as a NumberFormatException from toFloat, is caught and turned
            // into "-", so a bad value never reaches the text view as an error.
            return try {
                if (!computeOdd.isNullOrBlank()) {
                    if (computeOdd.contains(",") || computeOdd.contains(".")) {
                        // String.format uses the default locale, which may write a decimal comma,
                        // so the replace makes the output always use a dot. For example, "1.5"
                        // becomes "1.50" and "2.345" becomes "2.35". A string that toFloat cannot
                        // parse, including one with a comma decimal such as "1,5", goes to the
                        // catch and gives "-".
                        String.format("%.2f", computeOdd.toFloat()).replace(",", ".")
                    } else {
                        // Strings without a separator are returned unchanged, so "3" stays "3"
                        // rather than becoming "3.00".
                        computeOdd
                    }
                } else {
                    "-"
                }
            } catch (e: Exception) {
                "-"
            }
        }

        /**
         * 获取玩法名称
         * 根据不同的玩法类型和体育类型返回对应的标题显示
         */
        fun getOddName(context: Context, oddsTypeCode: Int): String {
            // The codes here are the same values as the TYPE_ constants, so the title always
            // matches the holder chosen for the row. Only codes 3 and 6 change with
            // AppConfig.isBasketBall(): each reads a basketball-specific string when it is true.
            return when (oddsTypeCode) {
                3 -> context.getString(
                    when (AppConfig.isBasketBall()) {
                        true -> R.string.str_bet_type_bb_name_total
                        false -> R.string.str_bet_type_name_total
                    }
                )  // 大小

                2 -> context.getString(R.string.str_bet_type_name_1x2)  // 独赢

                15 -> context.getString(R.string.str_bet_type_name_double_win)  // 双重机会
                6 -> context.getString(
                    when (AppConfig.isBasketBall()) {
                        true -> R.string.str_bet_type_name_bb_yz_rang_fen
                        false -> R.string.str_bet_type_name_handicap2
                    }
                )  // 国际让球

                9 -> context.getString(R.string.str_bet_type_name_half_1x2)  // 上半场1X2
                12 -> context.getString(R.string.str_bet_type_name_correct_goals)  // 比分
                13 -> context.getString(R.string.str_bet_type_name_half_full)  // 上半场/全场
                11 -> context.getString(R.string.str_bet_type_name_first_corner)  // 首个角球
                16 -> context.getString(R.string.str_bet_type_name_draw_refund)  // 平局退款
                4 -> context.getString(R.string.str_bet_type_name_bb_rang_fen)  // 净胜球数(篮球让分)
                7 -> context.getString(R.string.str_bet_type_name_handicap)  // 亚盘
                8 -> context.getString(R.string.str_bet_type_name_first_team)  // 先得球队
                10 -> context.getString(R.string.str_bet_type_name_both_goals)  // 双方均进球
                14 -> context.getString(R.string.str_bet_type_name_odd_even)  // 单双
                1 -> context.getString(R.string.str_oods_type_type_1)  // 足球欧赔
                else -> {
                    // Any code not listed, including one that falls through to DefaultViewHolder,
                    // gets the title "-".
                    String.format(
                        "%s",
                        "-"
                    )
                }
            }
        }

        /**
         * 设置赔率文本的颜色和趋势图标
         * 通过颜色渐变动画展示赔率变化趋势
         * @param isOddsTrend 赔率趋势（up:上涨，down:下跌，其他:无变化）
         */
        fun TextView.setOddsTrendColor(
            isOddsTrend: String?,
            ivUp: ImageView? = null,
            ivDown: ImageView? = null
        ) {
            // "up" shows ivUp and hides ivDown, "down" does the opposite, and both then animate
            // toward their own colour resource. Any other value, including null, takes the else
            // branch.
            val colorChange: Int = when (isOddsTrend) {
                "up" -> {
                    ivUp?.visibility = View.VISIBLE
                    ivDown?.visibility = View.GONE
                    ContextCompat.getColor(context, R.color.color_4ee541)
                }

                "down" -> {
                    ivUp?.visibility = View.GONE
                    ivDown?.visibility = View.VISIBLE
                    ContextCompat.getColor(context, R.color.color_ff4136)
                }

                else -> {
                    ivUp?.visibility = View.GONE
                    ivDown?.visibility = View.GONE
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    // The neutral case leaves the when early, so no animator is created. The text
                    // stays white and both arrows are hidden, which is what clearSlot relies on.
                    return
                }
            }

            // The flash always starts from white, whatever colour the text had before this call.
            val colorOrigin = ContextCompat.getColor(context, R.color.white)

            // Setting the target colour before start shows the trend colour at once, even before
            // the first animation frame.
            setTextColor(colorChange)

            // 创建颜色动画，闪烁效果
            val animator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                colorOrigin,
                colorChange
            )

            animator.apply {
                // With repeatCount 2 and REVERSE there are three passes: white to the trend
                // colour, back to white, then to the trend colour again. That is about 3000 ms in
                // total, ending on the trend colour before the end listener runs.
                duration = 1000 //改变持续时间
                repeatCount = 2 // 重复次数 1次颜色为origin -》change 2次为 origin -》change ->orgin
                repeatMode = ValueAnimator.REVERSE // 重复模式：反向
                addUpdateListener { animation ->
                    setTextColor(animation.animatedValue as Int)
                }
                // The listener's behaviour when the animation ends is defined by
                // DaltaVoAdapterCompanionSetOddsTrendColorClosure and is given the original colour
                // and both arrow views.
                addListener(
                    DaltaVoAdapterCompanionSetOddsTrendColorClosure(
                        this@setOddsTrendColor,
                        colorChange,
                        ivUp,
                        ivDown,
                        colorOrigin
                    )
                )
            }

            // A new animator is started on every call, and bind calls this for every filled slot.
            // Each rebind of a row whose trend is "up" or "down" therefore replays the flash.
            animator.start() // 开始动画
        }

        /**
         * 设置赔率项的背景
         * 根据是否已加入投注单显示不同的背景样式
         * @param isInCart 是否已加入投注单
         */
        fun View.setBackground(isInCart: Boolean?) {
            // Only an explicit true selects the checked drawable; null and false both give the
            // plain item background.
            setBackgroundResource(
                when (isInCart == true) {
                    true -> R.drawable.bg_guess_odds_item_check
                    false -> R.drawable.bg_guess_odds_item
                }
            )
        }

        /**
         * Resets a slot whose field type is missing from the outcomes to an empty, unclickable
         * state, so a recycled holder keeps nothing of the previous row in it.
         */
        fun clearSlot(linItem: View, tvOdds: TextView, ivUp: ImageView?, ivDown: ImageView?) {
            linItem.setBackground(false)
            // Passing a null trend goes through the else branch of setOddsTrendColor, so the text
            // turns white and both arrows are hidden with no animation.
            tvOdds.setOddsTrendColor(isOddsTrend = null, ivUp = ivUp, ivDown = ivDown)
            tvOdds.text = "-"
            linItem.setOnClickListener(null)
        }

        /**
         * 解析让球字符串
         * 根据不同的盘口类型返回相应的让球文本
         * @param oddsFieldId 盘口类型ID
         * @param handicap 让球值
         * @return 格式化后的让球描述
         */
        fun parseHandicapStr(oddsFieldId: Int?, handicap: Double?): String {
            // If either argument is null, the result is an empty string rather than "-".
            if (oddsFieldId == null || handicap == null) return ""

            return when (oddsFieldId) {
                // Field ids 14, 15 and 16 are the same home, draw and away ids that
                // createEmptyOutcome maps below. The score string puts the handicap on the side
                // its sign selects.
                14 -> {
                    // toInt truncates before abs, so 2.0 gives "2:0 W1", -1.0 gives "0:1 W1" and
                    // 1.5 gives "1:0 W1". The fractional part is never shown.
                    if (handicap >= 0) "${abs(handicap.toInt())}:0 W1"
                    else "0:${abs(handicap.toInt())} W1"
                }

                // The sides are mirrored for the away id: 2.0 gives "0:2 W2" and -1.0 gives "1:0
                // W2".
                16 -> {
                    if (handicap >= 0) "0:${abs(handicap.toInt())} W2"
                    else "${abs(handicap.toInt())}:0 W2"
                }

                // This case is laid out like field id 14 but carries the X suffix, so 1.0 gives
                // "1:0 X".
                15 -> {
                    if (handicap >= 0) "${abs(handicap.toInt())}:0 X"
                    else "0:${abs(handicap.toInt())} X"
                }

                else -> handicap.toString()
            }
        }
    }


    // 回调函数，用于通知选择状态变化
    var onItemClickListener: ((Int, Int, OutcomeBean) -> Unit)? = null

    /**
     * 定义DiffUtil回调
     * 用于处理列表数据的变化
     */
    class DiffCallback : DiffUtil.ItemCallback<DaltaVoInfoResult>() {
        /**
         * Rows are matched by oddsTypeCode alone, so two rows with the same code, for example from
         * different companies, count as the same item for move and change detection.
         */
        override fun areItemsTheSame(
            oldItem: DaltaVoInfoResult,
            newItem: DaltaVoInfoResult
        ): Boolean {
            return oldItem.oddsTypeCode == newItem.oddsTypeCode
        }

        override fun areContentsTheSame(
            oldItem: DaltaVoInfoResult,
            newItem: DaltaVoInfoResult
        ): Boolean {
            // Relies on DaltaVoInfoResult equality. If isExpanded or isInCart are part of equals,
            // mutating them in place also changes the old item.
            return oldItem == newItem
        }
    }

    /**
     * 更新某个盘口子项的投注单状态
     */
    fun updateChild(parentPos: Int, childPos: Int, isAdd: Boolean, cartId: String?) {
        // Negative indices are ignored. Indices past the end fall out through getOrNull below, so
        // a stale position does nothing instead of throwing.
        if (parentPos < 0 || childPos < 0) return

        val currentList = currentList.orEmpty()
        // toMutableList copies only the list; the element it returns is the same OutcomeBean
        // object that currentList holds. Setting fields on it therefore changes the adapter's data
        // without any submitList.
        currentList.getOrNull(parentPos)?.outcomes
            ?.toMutableList()?.getOrNull(childPos)?.also {
                // isInCart and cartId are written together, so the checked background and the id
                // kept for later removal stay in step for this outcome.
                it.isInCart = isAdd
                it.cartId =cartId
                // The rebind runs only when the child exists. It redraws the whole parent row, and
                // list-based holders then copy outcomes again, so the new cart state reaches their
                // nested adapter too.
                notifyItemChanged(parentPos)
            }
    }

    /**
     * 直接使用oddsTypeCode作为ViewHolder类型
     */
    override fun getItemViewType(position: Int): Int {
        // Because the view type is the raw market code, every code with the same layout still has
        // its own view type. For example, TYPE_3WAY and TYPE_DOUBLE_CHANCE holders are not
        // recycled into each other.
        return getItem(position).oddsTypeCode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Several codes share one holder: 2, 9 and 15 use ViewHolder3Way; 8 and 11 use
        // ViewHolderFirstTeamScore; 10, 14 and 16 use ViewHolderBothTeamScore; and 12 and 13 use
        // ViewHolderCorrectScore.
        return when (viewType) {
            TYPE_2WAY -> {
                ViewHolder2Way(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_2way, parent, false
                    )
                )
            }

            TYPE_3WAY, TYPE_1X2_HALF_TIME, TYPE_DOUBLE_CHANCE -> {
                ViewHolder3Way(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_3way, parent, false
                    )
                )
            }

            TYPE_TOTAL -> {
                ViewHolderTotal(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_total, parent, false
                    )
                )
            }


            TYPE_SPREAD -> {
                ViewHolderSpread(
                    inflater.inflate(
                        R.layout.item_fun_bet_spread, parent, false
                    )
                )
            }

            // The handicap market reuses the correct_score layout file. It differs from the
            // correct score row only through its own holder, adapter and layout manager.
            TYPE_HANDICAP -> {
                ViewHolderHandicap(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_correct_score, parent, false
                    )
                )
            }


            TYPE_ASIAN_HANDICAP -> {
                ViewHolderAsianHandicap(
                    inflater.inflate(
                        R.layout.item_fun_bet_asian_handicap, parent, false
                    )
                )
            }

            TYPE_FIRST_TEAMSCORE, TYPE_FIRST_CORNER -> {
                ViewHolderFirstTeamScore(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_first_goals_corner, parent, false
                    )
                )
            }

            TYPE_BOTH_TEAM_SCORE, TYPE_ODD_EVEN_GOALS, TYPE_DRAW_REFUND -> {
                ViewHolderBothTeamScore(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_both_goals, parent, false
                    )
                )
            }

            TYPE_CORRECT_SCORE, TYPE_HT_FT -> {
                ViewHolderCorrectScore(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_half_full, parent, false
                    )
                )
            }

            else -> {
                // Unknown codes still inflate the 3-way layout, but DefaultViewHolder binds
                // nothing into it.
                DefaultViewHolder(
                    inflater.inflate(
                        R.layout.item_fun_bet_type_3way, parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast works because RecyclerView.LayoutParams extends MarginLayoutParams. The params
        // object is changed and then set back so the new margin is applied.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row gets the 4 dp gap.
        if (position == 0) {
            layoutParams.topMargin = DensityUtils.dpToPxInt(holder.itemView.context, 4f)
        } else {
            // The zero is needed because holders are recycled. Without it, a holder that was once
            // at position 0 would keep its 4 dp gap at any later position.
            layoutParams.topMargin = 0
        }
        holder.itemView.layoutParams = layoutParams

        // 判断是否与上一项companyName不同
        val showTopMargin = position == 0 || item.companyName != getItem(position - 1).companyName

        // showTopMargin is true for position 0 and wherever companyName differs from the previous
        // row. For example, companies A, A, B give true, false, true. The list must be grouped by
        // company for each company header to appear once. Each holder's bind has its own parameter
        // list, so the dispatch is by concrete holder type.
        when (holder) {
            is ViewHolder2Way -> holder.bind(item, showTopMargin, onItemClickListener)
            is ViewHolder3Way -> holder.bind(item, showTopMargin, onItemClickListener)
            is ViewHolderTotal -> holder.bind(
                item,
                showTopMargin,
                onItemClickListener
            )

            is ViewHolderSpread -> holder.bind(
                item,
                showTopMargin,
                homeName,
                awayName,
                onItemClickListener
            )

            is ViewHolderAsianHandicap -> holder.bind(
                item,
                showTopMargin,
                homeName,
                awayName,
                onItemClickListener
            )

            is ViewHolderFirstTeamScore -> holder.bind(
                item,
                showTopMargin,
                homeName,
                awayName,
                onItemClickListener
            )


            is ViewHolderBothTeamScore -> holder.bind(
                item,
                showTopMargin,
                homeName,
                awayName,
                onItemClickListener
            )

            is ViewHolderCorrectScore -> holder.bind(item, showTopMargin, onItemClickListener)


            is ViewHolderHandicap -> holder.bind(
                item,
                showTopMargin,
                homeName,
                awayName,
                onItemClickListener
            )


            is DefaultViewHolder -> holder.bind(item)
        }
    }

    /**
     * Two fixed slots, home in linItem1 and away in linItem3, bound from the row's outcomes by
     * oddsFieldType.
     */
    class ViewHolder2Way(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val groupItem: Group = itemView.findViewById(R.id.groupItem)
        val tvOddsType1: TextView = itemView.findViewById(R.id.tvOddsType1)
        val tvOddsType3: TextView = itemView.findViewById(R.id.tvOddsType3)
        val tvOdds1: TextView = itemView.findViewById(R.id.tvOdds1)
        val tvOdds3: TextView = itemView.findViewById(R.id.tvOdds3)
        val linItem1: ConstraintLayout = itemView.findViewById(R.id.linItem1)
        val linItem3: ConstraintLayout = itemView.findViewById(R.id.linItem3)
        val ivOddsDown1: ImageView = itemView.findViewById(R.id.ivOddsDown1)
        val ivOddsDown3: ImageView = itemView.findViewById(R.id.ivOddsDown3)
        val ivOddsUp1: ImageView = itemView.findViewById(R.id.ivOddsUp1)
        val ivOddsUp3: ImageView = itemView.findViewById(R.id.ivOddsUp3)

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean, //是否显示博彩公司
            onItemClickListener: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            //标题是否展开
            linTitle.setOnClickListener {
                // The click applies the visibility that matches the current flag and then flips
                // it, so the flag stored on the item is what the next click acts on.
                // setOnClickListener replaces the previous listener, so each bind captures the
                // current item.
                groupItem.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }
                ivArrow.rotation = if (item.isExpanded)0f else 180f
                item.isExpanded = !item.isExpanded
            }
            // The company name is written only when the header is shown; a hidden header keeps
            // whatever text it had.
            if (showTopMargin) {
                linCompanyName.visibility = VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }


            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)
            tvOddsType1.text = itemView.context.getString(R.string.str_bet_type_home_win)
            tvOddsType3.text = itemView.context.getString(R.string.str_bet_type_away_win)

            // The slots are rebuilt on every bind. Destructuring below relies on the OddsViewBean
            // argument order: item, odds text, field type, up arrow, down arrow.
            val slotList = listOf(
                OddsViewBean(linItem1, tvOdds1, "home",ivOddsUp1,ivOddsDown1),
                OddsViewBean(linItem3, tvOdds3, "away",ivOddsUp3,ivOddsDown3)
            )

            // 映射数据
            item.outcomes?.let { outcomes ->

                slotList.forEach { (linItem,tvOdds, oddsFieldType,ivOddsUp,ivOddsDown) ->

                    // 找第一个满足条件的
                    val bean = outcomes.firstOrNull { it.oddsFieldType == oddsFieldType }
                    // A slot with no matching outcome is reset, so a recycled holder does not keep
                    // the last row's odds, check state or click target. If outcomes is null, this
                    // loop does not run at all.
                    if (bean == null) clearSlot(linItem, tvOdds, ivOddsUp, ivOddsDown)
                    bean?.let { bean ->
                        //角标定位
                        val originalIndex = outcomes.indexOf(bean)
                        // isInCart drives the checked background; null counts as not in cart,
                        // through setBackground.
                        val isCheck = bean.isInCart
                        linItem.setBackground(isCheck)
                        tvOdds.setOddsTrendColor(isOddsTrend = bean.oddsTrend, ivUp = ivOddsUp,ivDown = ivOddsDown)
                        // Odds come from the oddsMap entry for the configured odds format, so "-"
                        // shows when that format's key is absent.
                        tvOdds.text = bean.oddsMap.parse1x2OddsStr()

                        linItem.setOnClickListener {
                            // bindingAdapterPosition is read when the click happens, not when the
                            // row is bound. It is NO_POSITION while the holder is being removed or
                            // rebound, and such clicks are dropped.
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                            // The callback receives the parent row position, the bean's index in
                            // item.outcomes (indexOf uses equality, so it finds the first equal
                            // bean) and the bean itself. These match the parentPos and childPos
                            // that updateChild expects.
                            onItemClickListener?.invoke(bindingAdapterPosition, originalIndex, bean)

                        }

                    }


                }
            }

        }
    }

    /**
     * Over and under outcomes are shown as paired rows in a nested list; the nested TotalAdapter
     * is created once per holder and reused across binds.
     */
    class ViewHolderTotal(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        // 创建子RecyclerView的adapter
        private val totalAdapter = TotalAdapter()  // 大小球使用的Adapter

        val tvCompanyName: TextView =
            view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        init {
            // The nested adapter is attached once in init, so binds only submit new lists and
            // never replace the adapter.
            recyclerView.adapter = totalAdapter

            (recyclerView.itemAnimator as? SimpleItemAnimator)
                ?.supportsChangeAnimations = false
            // Removing the item animator means nested submitList updates change rows in place,
            // without any animated transitions.
            recyclerView.itemAnimator = null
        }

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            linTitle.setOnClickListener {
                recyclerView.visibility = when (item.isExpanded) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }

            if (showTopMargin) {
                linCompanyName.visibility = View.VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }

            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)

            // 设置子RecyclerView的点击事件
            totalAdapter.setOnItemClick(DaltaVoAdapterViewHolderTotalBindClosure2(onItemClickListener1, this))

            // Both child click hooks are given the same outer listener and this holder. They are
            // reassigned on every bind, so they always hold the listener passed by the current
            // onBindViewHolder.
            totalAdapter.setOnItemClick2(DaltaVoAdapterViewHolderTotalBindClosure3(onItemClickListener1, this))

            // 映射数据
            val itemOutcomes = item.outcomes
            // When outcomes is null, nothing is submitted, and the nested list keeps its previous
            // contents.
            itemOutcomes?.let { outcomes ->
                val outcomesWithIndex = outcomes.mapIndexed { index, bean -> bean.copy(index = index) }

                // 分别筛选 OVER 和 UNDER，不排序
                val overList = outcomesWithIndex.filter { it.oddsFieldType == "over" }
                // Filtering keeps the server order within each side; unlike the spread and Asian
                // handicap holders, nothing is sorted here.
                val underList = outcomesWithIndex.filter { it.oddsFieldType == "under" }

                // 按行合并：第i行 = over[i] + under[i]
                val rowCount = maxOf(overList.size, underList.size)
                // Rows pair over[i] with under[i] by position only. For example, with 3 overs and
                // 2 unders there are 3 rows, and the last has under = null.
                val combinedList = (0 until rowCount).map { rowIndex ->
                    val overData = overList.getOrNull(rowIndex)
                    val underData = underList.getOrNull(rowIndex)

                    // The row's line value is taken from the over outcome, so a row with no over
                    // shows a total of 0.0 even if its under carries a line.
                    TotalOutcomeBean(
                        over = overData,
                        under = underData,
                        total = overData?.total ?: 0.0,
                        overCartId = overData?.cartId,
                        underCartId = underData?.cartId
                    )
                }
                // Each row holds copies of the outcomes, each with index set to its position in
                // item.outcomes, so a click can still point to the original outcome after pairing.
                totalAdapter.submitList(combinedList)
            }


        }

    }

    /**
     * Three fixed slots used by the 3-way, half-time 1X2 and double chance codes. The slot labels
     * and the field types they match depend on the code.
     */
    class ViewHolder3Way(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val groupItem: Group = itemView.findViewById(R.id.groupItem)
        val tvOddsType1: TextView = itemView.findViewById(R.id.tvOddsType1)
        val tvOddsType2: TextView = itemView.findViewById(R.id.tvOddsType2)
        val tvOddsType3: TextView = itemView.findViewById(R.id.tvOddsType3)
        val tvOdds1: TextView = itemView.findViewById(R.id.tvOdds1)
        val tvOdds2: TextView = itemView.findViewById(R.id.tvOdds2)
        val tvOdds3: TextView = itemView.findViewById(R.id.tvOdds3)
        val linItem1: ConstraintLayout = itemView.findViewById(R.id.linItem1)
        val linItem2: ConstraintLayout = itemView.findViewById(R.id.linItem2)
        val linItem3: ConstraintLayout = itemView.findViewById(R.id.linItem3)
        val ivOddsDown1: ImageView = itemView.findViewById(R.id.ivOddsDown1)
        val ivOddsDown2: ImageView = itemView.findViewById(R.id.ivOddsDown2)
        val ivOddsDown3: ImageView = itemView.findViewById(R.id.ivOddsDown3)
        val ivOddsUp1: ImageView = itemView.findViewById(R.id.ivOddsUp1)
        val ivOddsUp2: ImageView = itemView.findViewById(R.id.ivOddsUp2)
        val ivOddsUp3: ImageView = itemView.findViewById(R.id.ivOddsUp3)

        fun bind(
            item: DaltaVoInfoResult, showTopMargin: Boolean,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            //标题是否展开
            linTitle.setOnClickListener {
                groupItem.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }
            if (showTopMargin) {
                linCompanyName.visibility = VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }


            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)


            // Double chance matches "home_or_draw", "home_or_away" and "draw_or_away" to the left,
            // middle and right slots, with labels to match.
            if (item.oddsTypeCode == TYPE_DOUBLE_CHANCE) {

                tvOddsType1.text = itemView.context.getString(R.string.str_bet_type_win_or_draw)
                tvOddsType2.text = itemView.context.getString(R.string.str_bet_type_win_or_lose)
                tvOddsType3.text = itemView.context.getString(R.string.str_bet_type_lose_or_draw)

                val slotList = listOf(
                    OddsViewBean(linItem1, tvOdds1, "home_or_draw",ivOddsUp1,ivOddsDown1),
                    OddsViewBean(linItem2, tvOdds2, "home_or_away",ivOddsUp2,ivOddsDown2),
                    OddsViewBean(linItem3, tvOdds3, "draw_or_away",ivOddsUp3,ivOddsDown3)
                )

                // 映射数据
                item.outcomes?.let { outcomes ->

                    slotList.forEach { (linItem,tvOdds, oddsFieldType, ivOddsUp,ivOddsDown) ->

                        // 找第一个满足条件的
                        val bean = outcomes.firstOrNull { it.oddsFieldType == oddsFieldType }
                        if (bean == null) clearSlot(linItem, tvOdds, ivOddsUp, ivOddsDown)
                        bean?.let { bean ->
                            //角标定位
                            val originalIndex = outcomes.indexOf(bean)
                            val isCheck = bean.isInCart
                            linItem.setBackground(isCheck)
                            tvOdds.setOddsTrendColor(isOddsTrend = bean.oddsTrend, ivUp = ivOddsUp, ivDown = ivOddsDown)
                            tvOdds.text = bean.oddsMap.parse1x2OddsStr()

                            linItem.setOnClickListener {
                                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                                onItemClickListener1?.invoke(bindingAdapterPosition, originalIndex, bean)
                            }

                        }


                    }
                }
            } else {
                // Reached by TYPE_3WAY and TYPE_1X2_HALF_TIME: home, draw and away from left to
                // right.
                tvOddsType1.text = itemView.context.getString(R.string.str_bet_type_home_win)
                tvOddsType2.text = itemView.context.getString(R.string.str_bet_type_draw)
                tvOddsType3.text = itemView.context.getString(R.string.str_bet_type_away_win)

                val slotList = listOf(
                    OddsViewBean(linItem1, tvOdds1, "home",ivOddsUp1,ivOddsDown1),
                    OddsViewBean(linItem2, tvOdds2, "draw",ivOddsUp2,ivOddsDown2),
                    OddsViewBean(linItem3, tvOdds3, "away",ivOddsUp3,ivOddsDown3)
                )

                item.outcomes?.let { outcomes ->

                    slotList.forEach { (linItem, tvOdds, oddsFieldType, ivOddsUp,ivOddsDown) ->

                        // 找第一个满足条件的
                        val bean = outcomes.firstOrNull { it.oddsFieldType == oddsFieldType }
                        if (bean == null) clearSlot(linItem, tvOdds, ivOddsUp, ivOddsDown)
                        bean?.let { bean ->
                            //角标定位
                            val originalIndex = outcomes.indexOf(bean)
                            val isCheck = bean.isInCart
                            linItem.setBackground(isCheck)
                            tvOdds.setOddsTrendColor(isOddsTrend = bean.oddsTrend, ivUp = ivOddsUp,ivDown = ivOddsDown)
                            tvOdds.text = bean.oddsMap.parse1x2OddsStr()

                            linItem.setOnClickListener {
                                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                                onItemClickListener1?.invoke(bindingAdapterPosition, originalIndex, bean)

                            }

                        }

                    }
                }
            }


        }

    }


    /**
     * Three fixed slots with team-name labels, used for the first team score and first corner
     * codes.
     */
    class ViewHolderFirstTeamScore(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)

        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val groupItem: Group = itemView.findViewById(R.id.groupItem)

        val ivOddsDown1: ImageView = itemView.findViewById(R.id.ivOddsDown1)
        val ivOddsDown2: ImageView = itemView.findViewById(R.id.ivOddsDown2)
        val ivOddsDown3: ImageView = itemView.findViewById(R.id.ivOddsDown3)
        val ivOddsUp1: ImageView = itemView.findViewById(R.id.ivOddsUp1)
        val ivOddsUp2: ImageView = itemView.findViewById(R.id.ivOddsUp2)
        val ivOddsUp3: ImageView = itemView.findViewById(R.id.ivOddsUp3)

        /**
         * The slots are built once per holder because the views never change. The middle view,
         * linItem2, shows the "none" outcome, with home on linItem1 and away on linItem3.
         */
        val oddsViews: List<OddsViewBean> = listOf(
            OddsViewBean(
                linItem = view.findViewById(R.id.linItem2),
                tvOdds = view.findViewById(R.id.tvOdds2),
                oddsFieldType = "none",
                ivUp= ivOddsUp1,
                ivDown= ivOddsDown1
            ),
            OddsViewBean(
                linItem = view.findViewById(R.id.linItem1),
                tvOdds = view.findViewById(R.id.tvOdds1),
                oddsFieldType = "home",
                ivUp= ivOddsUp2,
                ivDown= ivOddsDown2
            ),
            OddsViewBean(
                linItem = view.findViewById(R.id.linItem3),
                tvOdds = view.findViewById(R.id.tvOdds3),
                oddsFieldType = "away",
                ivUp= ivOddsUp3,
                ivDown= ivOddsDown3
            )
        )

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            homeName: String,
            awayName: String,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            //标题是否展开
            linTitle.setOnClickListener {
                groupItem.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }
            if (showTopMargin) {
                linCompanyName.visibility = VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }


            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)

            tvHomeName.text = homeName
            tvAwayName.text = awayName



            // Slots are filled with the same rules as the other fixed-slot holders: the first
            // matching outcome, or a cleared slot when none matches.
            item.outcomes?.let { outcomes ->
                oddsViews.forEach { (linItem, tvOdds, oddsFieldType,ivOddsUp,ivOddsDown) ->

                    // 找第一个满足条件的
                    val bean = outcomes.firstOrNull { it.oddsFieldType == oddsFieldType }
                    if (bean == null) clearSlot(linItem, tvOdds, ivOddsUp, ivOddsDown)
                    bean?.let { bean ->
                        //角标定位
                        val originalIndex = outcomes.indexOf(bean)
                        val isCheck = bean.isInCart
                        linItem.setBackground(isCheck)
                        tvOdds.setOddsTrendColor(isOddsTrend = bean.oddsTrend, ivUp = ivOddsUp, ivDown = ivOddsDown)
                        tvOdds.text = bean.oddsMap.parse1x2OddsStr()

                        linItem.setOnClickListener {
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                            onItemClickListener1?.invoke(bindingAdapterPosition, originalIndex, bean)


                        }

                    }
                }

            }
        }

    }

    /**
     * Two fixed slots whose labels and matched field types change with the market code: yes/no,
     * odd/even, or home/away.
     */
    class ViewHolderBothTeamScore(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        val tvOdds1: TextView = itemView.findViewById(R.id.tvOdds1)
        val tvOdds2: TextView = itemView.findViewById(R.id.tvOdds2)
        val tvOddsType1: TextView = itemView.findViewById(R.id.tvOddsType1)
        val tvOddsType2: TextView = itemView.findViewById(R.id.tvOddsType2)

        val linItem1: ConstraintLayout = itemView.findViewById(R.id.linItem1)
        val linItem2: ConstraintLayout = itemView.findViewById(R.id.linItem2)

        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val groupItem: Group = itemView.findViewById(R.id.groupItem)
        val ivOddsDown1: ImageView = itemView.findViewById(R.id.ivOddsDown1)
        val ivOddsDown2: ImageView = itemView.findViewById(R.id.ivOddsDown2)
        val ivOddsUp1: ImageView = itemView.findViewById(R.id.ivOddsUp1)
        val ivOddsUp2: ImageView = itemView.findViewById(R.id.ivOddsUp2)

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            homeName: String,
            awayName: String,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            //标题是否展开
            linTitle.setOnClickListener {
                groupItem.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }
            if (showTopMargin) {
                linCompanyName.visibility = VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }


            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)

            var slotList: List<OddsViewBean>

            // slotList is assigned in every branch of the when, so it is always set before the
            // loop below.
            when (item.oddsTypeCode) {
                TYPE_BOTH_TEAM_SCORE -> {
                    tvOddsType1.text = itemView.context.getString(R.string.str_bet_type_yes)
                    tvOddsType2.text = itemView.context.getString(R.string.str_bet_type_no)

                    slotList = listOf(
                        OddsViewBean(linItem1, tvOdds1, "yes",ivOddsUp1,ivOddsDown1),
                        OddsViewBean(linItem2, tvOdds2, "no",ivOddsUp2,ivOddsDown2)
                    )
                }

                TYPE_ODD_EVEN_GOALS -> {
                    tvOddsType1.text = itemView.context.getString(R.string.str_bet_type_signle)
                    tvOddsType2.text = itemView.context.getString(R.string.str_bet_type_double)

                    slotList = listOf(
                        OddsViewBean(linItem1, tvOdds1, "odd",ivOddsUp1,ivOddsDown1),
                        OddsViewBean(linItem2, tvOdds2, "even",ivOddsUp2,ivOddsDown2)
                    )

                }


                else -> {
                    // Reached by TYPE_DRAW_REFUND, the only other code routed to this holder. Its
                    // labels are the team names passed from the adapter, not string resources.
                    tvOddsType1.text = homeName
                    tvOddsType2.text = awayName

                    slotList = listOf(
                        OddsViewBean(linItem1, tvOdds1, "home",ivOddsUp1,ivOddsDown1),
                        OddsViewBean(linItem2, tvOdds2, "away",ivOddsUp2,ivOddsDown2)
                    )

                }


            }




            // Slots are filled with the same rules as the other fixed-slot holders.
            item.outcomes?.let { outcomes ->
                slotList.forEach { (linItem, tvOdds, oddsFieldType,ivOddsUp,ivOddsDown) ->

                    // 找第一个满足条件的
                    val bean = outcomes.firstOrNull { it.oddsFieldType == oddsFieldType }
                    if (bean == null) clearSlot(linItem, tvOdds, ivOddsUp, ivOddsDown)
                    bean?.let { bean ->
                        //角标定位
                        val originalIndex = outcomes.indexOf(bean)
                        val isCheck = bean.isInCart
                        linItem.setBackground(isCheck)
                        tvOdds.setOddsTrendColor(isOddsTrend = bean.oddsTrend, ivUp = ivOddsUp, ivDown = ivOddsDown)
                        tvOdds.text = bean.oddsMap.parse1x2OddsStr()

                        linItem.setOnClickListener {
                            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                            onItemClickListener1?.invoke(bindingAdapterPosition, originalIndex, bean)


                        }

                    }


                }

            }
        }

    }


    /**
     * 亚盘
     */
    class ViewHolderAsianHandicap(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)

        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val linHomeAway: LinearLayout = itemView.findViewById(R.id.linHomeAway)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        // 子布局adapter
        private val handicapAdapter = HandicapAdapter()

        val tvCompanyName: TextView =
            view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        /**
         * The nested HandicapAdapter is attached once. No layout manager is set in this holder, so
         * the RecyclerView uses whatever its layout provides.
         */
        init {
            // 设置子RecyclerView的适配器
            recyclerView.adapter = handicapAdapter

        }

        /**
         * Shows Asian handicap lines as alternating home and away entries in a nested list, under
         * a team-name header that collapses along with the list.
         */
        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            homeName: String,
            awayName: String,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            // The home/away header row and the nested list are shown and hidden together, from the
            // same flag.
            linTitle.setOnClickListener {
                recyclerView.visibility = when (item.isExpanded) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

                linHomeAway.visibility = when (item.isExpanded) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }

            if (showTopMargin) {
                linCompanyName.visibility = View.VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }



            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)
            tvHomeName.text = homeName
            tvAwayName.text = awayName



            // 设置子RecyclerView的点击事件
            handicapAdapter.setOnItemClick(DaltaVoAdapterViewHolderAsianHandicapBindClosure2(onItemClickListener1, this))

            // Each copy records its position in item.outcomes, because sorting and interleaving
            // below change the order.
            item.outcomes?.let { outcomes ->

                val outcomesWithIndex = outcomes.mapIndexed { index, bean -> bean.copy(index = index) }


                // 拆分home和away
                val homeList = outcomesWithIndex.filter { it.oddsFieldType == "home" }
                    .sortedWith(DaltaVoAdapterViewHolderAsianHandicapBindLambdaInlinedSortedByClosure6x1<OutcomeBean>())
                // Home and away are sorted separately with their own comparators. Any other field
                // type is dropped.
                val awayList = outcomesWithIndex.filter { it.oddsFieldType == "away" }
                    .sortedWith(DaltaVoAdapterViewHolderAsianHandicapBindLambdaInlinedSortedByClosure6x2<OutcomeBean>())

                // 合并home和away
                val mergedList = mutableListOf<OutcomeBean>()
                //已经经过排序过，肯定不会乱

                val total=Math.max(homeList.size,awayList.size)

                // The two lists are interleaved by position, and the longer side's extras go at
                // the end. For example, 3 homes and 2 aways give h0, a0, h1, a1, h2.
                for (i in 0 until total){
                    val homeData=homeList.getOrNull(i)
                    if(homeData!=null){
                        mergedList.add(homeData)
                    }

                    val awayData=awayList.getOrNull(i)
                    if(awayData!=null){
                        mergedList.add(awayData)
                    }

                }

                // The merged list is replaced on every bind, so the nested adapter's diffing
                // decides which children are redrawn.
                handicapAdapter.submitList(mergedList)


            }
        }

    }

    /**
     * Shows correct score and half/full time outcomes in a three-column nested grid, reordered so
     * the original order runs down the columns.
     */
    class ViewHolderCorrectScore(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)

        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)


        // 子布局adapter
        private val halfOrFullAdapter = HalfOrFullAdapter()

        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        init {
            // 设置子RecyclerView的适配器
            recyclerView.adapter = halfOrFullAdapter
            // The layout manager comes from DaltaVoAdapterViewHolderCorrectScoreClosure, whose
            // layout is not set here. The column-major reordering in bind assumes three items per
            // row.
            recyclerView.layoutManager = DaltaVoAdapterViewHolderCorrectScoreClosure(itemView.context)

        }

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            linTitle.setOnClickListener {
                recyclerView.visibility = when (item.isExpanded) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                ivArrow.rotation = if (item.isExpanded)0f else 180f
                item.isExpanded = !item.isExpanded
            }

            if (showTopMargin) {
                linCompanyName.visibility = View.VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }



            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)



            // 设置子RecyclerView的点击事件
            halfOrFullAdapter.setOnItemClick(DaltaVoAdapterViewHolderCorrectScoreBindClosure2(onItemClickListener1, this))


            // Copies carry their original index, because the matrix reorder below moves every
            // outcome.
            item.outcomes?.let { outcomes ->

                // 生成  带索引
                val outcomesWithIndex = outcomes.mapIndexed { index, bean -> bean.copy(index = index) }

                // 计算每列的数量
                val columnCount = 3
                // The row count is the ceiling of size / 3. For example, 6 outcomes give 2 and 7
                // give 3. An empty list gives 0, so an empty list is submitted.
                val rowCount = (outcomesWithIndex.size + columnCount - 1) / columnCount

                // 生成矩阵排列后的列表（竖向 → 横向）
                val matrixList = mutableListOf<OutcomeBean>()
                // The outer loop walks the positions down a column and the inner loop walks across
                // the three columns. For 6 outcomes this emits 0, 2, 4, 1, 3, 5, so the grid's
                // first column reads 0, 1, the second 2, 3 and the third 4, 5.
                for (col in 0 until rowCount) {
                    for (row in 0 until columnCount) {
                        val index = row * rowCount + col
                        if (index < outcomesWithIndex.size) {
                            matrixList.add(outcomesWithIndex[index])
                        }
                    }
                }

                // Indices past the end are skipped, so the submitted list never holds more entries
                // than the outcomes.
                halfOrFullAdapter.submitList(matrixList)
            }


        }

    }

    /**
     * Shows handicap lines as rows of three entries, home, draw and away, using placeholders where
     * a side has no outcome on that line.
     */
    class ViewHolderHandicap(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)


        val linHomeAway: LinearLayout = itemView.findViewById(R.id.linHomeAway)

        val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)


        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)


        // 子布局adapter
        private val handicapAdapter = HandicapAdapter2()

        init {
            // 设置子RecyclerView的适配器
            recyclerView.adapter = handicapAdapter
            // Both the layout manager and the adapter are set once in init, so binds only submit
            // lists.
            recyclerView.layoutManager = DaltaVoAdapterViewHolderHandicapClosure(itemView.context)

        }

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            homeName: String,
            awayName: String,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            // The team-name header row collapses together with the nested list.
            linTitle.setOnClickListener {
                recyclerView.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }

                linHomeAway.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }



            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)

            tvHomeName.text = homeName
            tvAwayName.text = awayName
            if (showTopMargin) {
                linCompanyName.visibility = VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = GONE
            }


            // 设置子RecyclerView的点击事件
            handicapAdapter.setOnItemClick(DaltaVoAdapterViewHolderHandicapBindClosure2(onItemClickListener1, this))

            // Copies keep their position in item.outcomes in index; the placeholders made below
            // use -1 instead.
            item.outcomes?.let { outcomes ->

                // 生成  带索引
                val outcomesWithIndex = outcomes.mapIndexed { index, bean -> bean.copy(index = index) }

                val sortedList = mutableListOf<OutcomeBean>()

                // Only field ids 14 to 16 are grouped; createEmptyOutcome maps them to home, draw
                // and away.
                val startIndex = 14
                val endIndex = 16
                // mutableMapOf keeps insertion order, so values iterate as 14, 15, 16. Both the
                // loop condition and the firstOrNull search depend on that order.
                val groupedList = mutableMapOf<Int, MutableList<OutcomeBean>>()

                // 按照主、平、客顺序初始化groupedList
                for (i in startIndex..endIndex) {
                    groupedList[i] = mutableListOf()
                }

                // 遍历数据并按照分组
                for (bean in outcomesWithIndex) {
                    // Outcomes with any other field id are dropped and never shown.
                    if (bean.oddsFieldId in startIndex..endIndex) {
                        groupedList[bean.oddsFieldId]?.add(bean)
                    }
                }

                // 逐行添加，直到所有分组在当前行都没有数据
                var index = 0
                // Each pass of the while emits exactly one row of three entries, for row number
                // index. The loop stops once no group has an entry at that row.
                while (groupedList.values.any { it.isNotEmpty() && it.size > index }) {
                    for (group in groupedList.values) {
                        // The first group found with an entry at this row triggers emitting the
                        // whole row. The inner for then walks 14 to 16 in fixed order, whichever
                        // group triggered it.
                        if (group.isNotEmpty() && group.size > index) {
                            for (i in startIndex..endIndex) {
                                //按照明确的 主平客顺序。   因为 groupedList已经确定了 这里的 取出来的 i 也是有顺序的，所以可以直接分组插入数据
                                val outcomes = groupedList[i]!!
                                if (index < outcomes.size) {
                                    // 有数据，直接添加
                                    sortedList.add(outcomes[index])
                                } else {
                                    // 没有数据，计算handicap的值
                                    var handicap = 0.0
                                    // A placeholder borrows the handicap of the first group, in
                                    // 14, 15, 16 order, that has an entry on this row. For
                                    // example, with homes at 0.5 and 1.0 and a single draw, row 1
                                    // gets a draw placeholder carrying 1.0.
                                    val firstGroup = groupedList.values.firstOrNull { it.size > index }
                                    if (firstGroup != null && index < firstGroup.size) {
                                        handicap = firstGroup[index].handicap
                                    }

                                    // 创建并添加空对象
                                    sortedList.add(
                                        createEmptyOutcome(
                                            oddsFieldId = i,
                                            handicap = handicap
                                        )
                                    )
                                }
                            }
                            // The break returns to the while after one row. Without it, later
                            // groups would emit the same row again.
                            index++
                            break
                        }
                    }
                }

                // 提交排序后的列表
                handicapAdapter.submitList(sortedList)
            }
        }

        private fun createEmptyOutcome(oddsFieldId: Int, handicap: Double): OutcomeBean {
            val fieldType = when (oddsFieldId) {
                14 -> "home"
                15 -> "draw"
                16 -> "away"
                else -> ""
            }
            // The id combines the field id and the handicap, for example "empty_15_1.0", so
            // placeholders on different lines differ. The empty map makes parse1x2OddsStr show
            // "-", and index -1 marks the entry as not taken from item.outcomes.
            return OutcomeBean(
                "empty_${oddsFieldId}_$handicap",
                0.0,
                0,
                fieldType,
                oddsFieldId,
                0.0,
                0,
                emptyMap(),
                null,
                false,
                null,
                handicap,
                null,
                null,
                null,
                index = -1
            )
        }
    }

    /**
     * Shows spread lines as home entries, each followed by the away entry whose spread is its
     * negation, in a nested list under a collapsible team-name header.
     */
    class ViewHolderSpread(view: View) : RecyclerView.ViewHolder(view) {
        val tvBetTypeName: TextView = itemView.findViewById(R.id.tvBetTypeName)
        val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)

        val linTitle: LinearLayout = itemView.findViewById(R.id.linTitle)
        val linHomeAway: LinearLayout = itemView.findViewById(R.id.linHomeAway)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        // 子布局adapter
        private val spreadAdapter = SpreadAdapter()

        val tvCompanyName: TextView = view.findViewById(R.id.tvCompanyName)
        val linCompanyName: LinearLayout = view.findViewById(R.id.linCompanyName)

        init {
            // 设置子RecyclerView的适配器
            recyclerView.adapter = spreadAdapter

        }

        fun bind(
            item: DaltaVoInfoResult,
            showTopMargin: Boolean,
            homeName: String,
            awayName: String,
            onItemClickListener1: ((Int, Int, OutcomeBean) -> Unit)?
        ) {
            linTitle.setOnClickListener {
                recyclerView.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }

                linHomeAway.visibility = when (item.isExpanded) {
                    true -> VISIBLE
                    false -> GONE
                }
                ivArrow.rotation = if (item.isExpanded) 0f else 180f
                item.isExpanded = !item.isExpanded
            }

            if (showTopMargin) {
                linCompanyName.visibility = VISIBLE
                tvCompanyName.text = item.companyName
            } else {
                linCompanyName.visibility = View.GONE
            }



            tvBetTypeName.text = getOddName(itemView.context, item.oddsTypeCode)
            tvHomeName.text = homeName
            tvAwayName.text = awayName



            // 设置子RecyclerView的点击事件
            spreadAdapter.setOnItemClick(DaltaVoAdapterViewHolderSpreadBindClosure2(onItemClickListener1, this))

            item.outcomes?.let { outcomes ->


                val outcomesWithIndex = outcomes.mapIndexed { index, bean -> bean.copy(index = index) }


                // 拆分home和away
                val homeList = outcomesWithIndex.filter { it.oddsFieldType == "home" }
                    .sortedWith(DaltaVoAdapterViewHolderSpreadBindLambdaInlinedSortedByClosure6x1<OutcomeBean>())
                val awayList = outcomesWithIndex.filter { it.oddsFieldType == "away" }
                // Away outcomes are looked up by exact spread value, so an away entry whose spread
                // matches no negated home spread is never shown.
                val awayMap = awayList.groupBy { it.spread }

                // 合并home和away
                val mergedList = mutableListOf<OutcomeBean>()

                //已经经过排序过，肯定不会乱
                homeList.forEach { homeBean ->
                    val homeSpread = homeBean.spread



                    // 根据home的spread在away中匹配对应的数据,去除home spread负值再跟away spread匹配
                    // Adding 0 turns a negated zero into a plain zero so it matches the away key.
                    val awayData = awayMap[-homeSpread + 0].orEmpty()

                    // For example, a home at -1.5 looks up key 1.5. If an away at 1.5 exists, the
                    // pair is added; if not, the home entry appears alone.
                    if (awayData.isNotEmpty()) {
                        // 添加主客对（主客交替显示）
                        mergedList.add(homeBean) //主盘
                        // Only the first away entry with that spread is used; later ones with the
                        // same spread are dropped.
                        mergedList.add(awayData.first()) //客盘
                    } else {
                        // 如果没有找到匹配的away数据，只显示home
                        mergedList.add(homeBean)
                    }

                }

                // The list follows the home sort order: one or two entries per home outcome.
                spreadAdapter.submitList(mergedList)
            }
        }

    }

    // 默认ViewHolder，用于未知的OddsType
    class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds nothing, so rows with unknown codes show the inflated 3-way layout as it is, with
         * no title, odds or click handling.
         */
        fun bind(item: DaltaVoInfoResult) {
        }
    }
}
