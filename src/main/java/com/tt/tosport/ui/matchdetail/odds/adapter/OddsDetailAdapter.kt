/*
 * Shows a list of OddsResponse.OddsInfo rows as table cells, which are the children of each item's
 * tabView, and picks the cell set and the fields filled from the oddsType code fixed at
 * construction. onCreateViewHolder maps the code to one of five holder classes. Each holder's
 * bindItems builds coloured SpannableStrings for the time, the score or corner ratio and the
 * prices, then hands them to setValue, which writes them into the cells in order. onBindViewHolder
 * calls bindItems first. Then, unless the row has sealDisk equal to 1, it resets the first cell's
 * weight, shows or hides the second cell and tints it when the next row's score changes.
 * AppConfig.isBasketBall() is read again at each of these steps.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.get
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import app.network.AppConfig

/**
 * oddsType is compared with the string codes "1" to "4". Any other value is treated like "4" when
 * creating holders, but like the codes other than "4" when highlighting.
 */
class OddsDetailAdapter(val oddsType: String) : BaseOddsAdapter<OddsResponse.OddsInfo, BaseOddsAdapter.ViewHolder<OddsResponse.OddsInfo>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<OddsResponse.OddsInfo> {
        // Only code "1" splits by sport: basketball gets the two-price holder and everything else
        // gets the three-price one.
        return when (oddsType) {
            "1" -> {
                if (AppConfig.isBasketBall()) {
                    ViewHolder12(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_bb_detail_12, parent, false))
                } else {
                    ViewHolder1X2(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_detail_1x2, parent, false))
                }
            }
            "2" -> {
                ViewHolderAsianHandicap(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_detail_asian_handicap, parent, false))
            }
            "3" -> {
                ViewHolderTotalGoals(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_detail_total_goals, parent, false))
            }
            "4" -> {
                ViewHolderTotalCorners(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_detail_total_corners, parent, false))
            }
            else -> {
                // Unknown codes reuse the corner layout and holder, so their second cell shows
                // cornerRatio.
                ViewHolderTotalCorners(LayoutInflater.from(parent.context).inflate(R.layout.item_odds_detail_total_corners, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<OddsResponse.OddsInfo>, position: Int) {
        // bindItems runs first, so the weight and visibility written below replace whatever
        // setValue applied when autoUi was true.
        holder.bindItems(mData[position])
        // Child 1 of tabView is the second cell, which the live layout shows and the other layouts
        // hide; it is also the cell tinted below. Both lookups need tabView to be a ViewGroup with
        // at least two children, or the cast or the index throws.
        val tabChild = (holder.itemView.findViewById<View>(R.id.tabView) as ViewGroup)[1]
        // A sealed row returns right after binding. The first cell's weight and the second cell's
        // visibility and background then stay as setValue or an earlier binding of this reused
        // view left them.
        if (mData[position].sealDisk == 1) {
            return
        }
        val tab0Child = (holder.itemView.findViewById<View>(R.id.tabView) as ViewGroup)[0]
        // The existing params object is edited and assigned back further down; the reassignment is
        // what makes the view lay out again with the new weight.
        val lp0 = tab0Child.layoutParams as TableRow.LayoutParams
        // Basketball rows, and non-live rows of other sports, share one table: the first cell gets
        // weight 2 (1.3 for code "2") and the second cell is hidden.
        if (AppConfig.isBasketBall()) {
            when (oddsType) {
                "1" -> {
                    lp0.weight = 2f
                }
                "2" -> {
                    lp0.weight = 1.3f
                }
                else -> {
                    lp0.weight = 2f
                }
            }
            tabChild.visibility = View.GONE
        } else {
            if (!mData[position].isLiving) {
                when (oddsType) {
                    "1" -> {
                        lp0.weight = 2f
                    }
                    "2" -> {
                        lp0.weight = 1.3f
                    }
                    else -> {
                        lp0.weight = 2f
                    }
                }

                tabChild.visibility = View.GONE
            } else {
                // Live rows outside basketball show the second cell, so the first cell drops to
                // weight 1 (0.75 for code "2") to leave room for it.
                when (oddsType) {
                    "1" -> {
                        lp0.weight = 1f
                    }
                    "2" -> {
                        lp0.weight = .75f
                    }
                    else -> {
                        lp0.weight = 1f
                    }
                }
                tabChild.visibility = View.VISIBLE
            }
        }
        tab0Child.layoutParams = lp0
        // Highlight the row when the next entry starts a different score (or corner ratio)
        if (oddsType == "4") {
            // Only the second cell is tinted, and only when a next row exists whose corner ratio
            // is non-empty and differs from this one. For example, ratios "3-2","3-2","4-2" tint
            // the row at index 1. The last row and rows followed by a null or empty ratio get a
            // transparent background, which also clears a tint left on a reused view.
            if (position + 1 < mData.size
                    && (mData[position + 1].cornerRatio != mData[position].cornerRatio
                            && mData[position + 1].cornerRatio?.isNotEmpty() == true)) {
                tabChild.setBackgroundColor(Color.parseColor("#33E93126"))
            } else {
                tabChild.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            // Every other code, including unknown codes bound by the corner holder, compares score
            // under the same rules.
            if (position + 1 < mData.size
                    && (mData[position + 1].score != mData[position].score
                            && mData[position + 1].score?.isNotEmpty() == true)) {
                tabChild.setBackgroundColor(Color.parseColor("#33E93126"))
            } else {
                tabChild.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Fills tabView's children in child order from values. When there are fewer values than
     * children, the remaining children get null; extra values are ignored. For example, four
     * values into five children leave child 4 with null. Each child must be a TextView or the cast
     * throws, and sealDisk is passed with every cell to the holder's setValue.
     */
    fun setValue(holder: BaseOddsAdapter.ViewHolder<*>, values: List<CharSequence>, result: OddsResponse.OddsInfo, autoUi: Boolean = true) {
        val tab = (holder.itemView.findViewById<View>(R.id.tabView) as ViewGroup)
        // With autoUi true this applies the reverse of onBindViewHolder's choice: a live row hides
        // the second cell and gives the first weight 2, a non-live row shows it with weight 1. For
        // unsealed rows onBindViewHolder overwrites this straight after, so it lasts only on rows
        // with sealDisk equal to 1.
        if (autoUi){
            if (result.isLiving) {
                tab[1].visibility = View.GONE
                tab[0].layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f)
            } else {
                tab[1].visibility = View.VISIBLE
                tab[0].layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            }
        }
        (0 until tab.childCount).forEach {
            if (values.size > it) {
                holder.setValue(tab[it] as TextView, values[it], result.sealDisk)
            } else {
                holder.setValue(tab[it] as TextView, null, result.sealDisk)
            }
        }
    }

    /**
     * Fills five values: time, score, home price, draw price and away price. Each price is
     * coloured by getColor with the row position and its own key, and a missing price shows as
     * "-".
     */
    inner class ViewHolder1X2(itemView: View) : ViewHolder<OddsResponse.OddsInfo>(itemView) {
        override fun bindItems(result: OddsResponse.OddsInfo) {
            val homeWinOdds = result.homeWinOdds ?: "-"
            var awayWinOdds = result.awayWinOdds ?: "-"
            // Under basketball the draw cell repeats the away price. onCreateViewHolder builds
            // this holder only when isBasketBall() is false, so this branch is reached only if
            // that result changes between creation and binding.
            val drawOdds = if (AppConfig.isBasketBall()) awayWinOdds else result.drawOdds ?: "-"
            // Live rows outside basketball show the match time from parseMatchTime; all other rows
            // show praseTime of changeTime, the moment the price changed.
            val time =
                if (AppConfig.isBasketBall()) {
                    praseTime(result.changeTime)
                } else {
                    if (result.isLiving) {
                        parseMatchTime(result)
                    } else {
                        praseTime(result.changeTime)
                    }
                }
            this@OddsDetailAdapter.setValue(
                this,
                listOf(
                    SpannableString(time).apply {
                        // The time text is coloured clockColor only for live rows outside
                        // basketball, and timeColor otherwise.
                        setSpan(
                            if (AppConfig.isBasketBall()) {
                                ForegroundColorSpan(timeColor)
                            } else {
                                ForegroundColorSpan(if (result.isLiving) clockColor else timeColor)
                            },
                            0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                    SpannableString(result.score ?: "").apply {
                        // A null score becomes an empty string with an empty span from 0 to 0.
                        setSpan(ForegroundColorSpan(timeColor), 0, result.score?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(homeWinOdds).apply {
                        setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "homeWin")), 0, homeWinOdds.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(drawOdds).apply {
                        setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "draw")), 0, drawOdds.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(awayWinOdds).apply {
                        setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "awayWin")), 0, awayWinOdds.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                ),
                result = result,
            )
        }
    }

    /**
     * Works like the three-price holder but has no draw value, so it passes four values: time,
     * score, home price and away price.
     */
    inner class ViewHolder12(itemView: View) : ViewHolder<OddsResponse.OddsInfo>(itemView) {
        override fun bindItems(result: OddsResponse.OddsInfo) {
            val homeWinOdds = result.homeWinOdds ?: "-"
            var awayWinOdds = result.awayWinOdds ?: "-"
            val time =
                if (AppConfig.isBasketBall()) {
                    praseTime(result.changeTime)
                } else {
                    if (result.isLiving) {
                        parseMatchTime(result)
                    } else {
                        praseTime(result.changeTime)
                    }
                }
            this@OddsDetailAdapter.setValue(
                this,
                listOf(
                    SpannableString(time).apply {
                        setSpan(
                            if (AppConfig.isBasketBall()) {
                                ForegroundColorSpan(timeColor)
                            } else {
                                ForegroundColorSpan(if (result.isLiving) clockColor else timeColor)
                            },
                            0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                    SpannableString(result.score ?: "").apply {
                        setSpan(ForegroundColorSpan(timeColor), 0, result.score?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(homeWinOdds).apply {
                        setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "homeWin")), 0, homeWinOdds.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(awayWinOdds).apply {
                        setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "awayWin")), 0, awayWinOdds.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                ),
                result = result,
            )
        }
    }

    /**
     * Builds each side's cell as its handicap text, two spaces and its price, and colours the
     * handicap part and the price part separately.
     */
    inner class ViewHolderAsianHandicap(itemView: View) : ViewHolder<OddsResponse.OddsInfo>(itemView) {
        override fun bindItems(result: OddsResponse.OddsInfo) {
            // The same handicap value yields the home text (flag true) and the away text (flag
            // false).
            val home = getHandicap(result.handicap, true)
            val away = getHandicap(result.handicap, false)
            val homeWinOdds = result.homeWinOdds ?: "-"
            val awayWinOdds = result.awayWinOdds ?: "-"
            val homeAll = "$home  $homeWinOdds"
            val awayAll = "$away  $awayWinOdds"
            // If the price is "-" or empty, the whole cell is just "-", so the handicap is hidden
            // as well.
            val homeOdds: CharSequence = if (homeWinOdds != "-" && homeWinOdds.isNotEmpty()) {
                SpannableString(homeAll).apply {
                    setSpan(
                        if (AppConfig.isBasketBall()) {
                            ForegroundColorSpan(timeColor)
                        } else {
                            ForegroundColorSpan(if (result.isLiving) clockColor else timeColor)
                        },
                        0, home.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The price span starts at the first match of the price in the combined text.
                    // For example, home "-0.5" with price "1.92" gives "-0.5  1.92", a handicap
                    // span from 0 to 4 and a price span from 6 to 10.
                    setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "homeWin")), homeAll.indexOf(homeWinOdds), homeAll.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                "-"
            }
            val awayOdds: CharSequence = if (awayWinOdds != "-" && awayWinOdds.isNotEmpty()) {
                SpannableString(awayAll).apply {
                    // The away handicap uses a fixed colour literal rather than the time or clock
                    // colour used on the home side.
                    setSpan(ForegroundColorSpan(Color.parseColor("#80FFFFFF")), 0, away.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(getColor(bindingAdapterPosition, "awayWin")), awayAll.indexOf(awayWinOdds), awayAll.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                "-"
            }
            // Same time choice as the other holders: live non-basketball rows use the match time,
            // others the change time.
            val time =
                if (AppConfig.isBasketBall()) {
                    praseTime(result.changeTime)
                } else {
                    if (result.isLiving) {
                        parseMatchTime(result)
                    } else {
                        praseTime(result.changeTime)
                    }
                }

            this@OddsDetailAdapter.setValue(
                this,
                listOf(
                    SpannableString(time).apply {
                        setSpan(
                            if (AppConfig.isBasketBall()) {
                                ForegroundColorSpan(timeColor)
                            } else {
                                ForegroundColorSpan(if (result.isLiving) clockColor else timeColor)
                            },
                            0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                    SpannableString(result.score ?: "").apply {
                        setSpan(ForegroundColorSpan(timeColor), 0, result.score?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    homeOdds,
                    awayOdds,
                ),
                result = result,
            )
        }
    }

    /**
     * Passes five values: time, score, the line from get2Point on handicap in handicapColor, then
     * the over and under prices, each coloured by getColor with its key.
     */
    inner class ViewHolderTotalGoals(itemView: View) : ViewHolder<OddsResponse.OddsInfo>(itemView) {
        override fun bindItems(result: OddsResponse.OddsInfo) {
            val handicap = get2Point(result.handicap)
            val over = result.overOdds ?: "-"
            val under = result.underOdds ?: "-"
            val overColor = getColor(bindingAdapterPosition, "over")
            val underColor = getColor(bindingAdapterPosition, "under")
            val time =
                if (AppConfig.isBasketBall()) {
                    praseTime(result.changeTime)
                } else {
                    if (result.isLiving) {
                        parseMatchTime(result)
                    } else {
                        praseTime(result.changeTime)
                    }
                }

            // autoUi is false, so setValue leaves the layout alone. Sealed rows therefore keep
            // whatever weight and visibility the reused view already had.
            this@OddsDetailAdapter.setValue(
                this,
                listOf(
                    SpannableString(time).apply {
                        setSpan(
                            if (AppConfig.isBasketBall()) {
                                ForegroundColorSpan(timeColor)
                            } else {
                                ForegroundColorSpan(if (result.isLiving) clockColor else timeColor)
                            },
                            0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                    SpannableString(result.score ?: "").apply {
                        setSpan(ForegroundColorSpan(timeColor), 0, result.score?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(handicap).apply {
                        setSpan(ForegroundColorSpan(handicapColor), 0, handicap.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(over).apply {
                        // Inside apply, length is the SpannableString's own length, so the span
                        // covers the whole price or the "-" placeholder.
                        setSpan(ForegroundColorSpan(overColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(under).apply {
                        setSpan(ForegroundColorSpan(underColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                ),
                result = result,
                autoUi = false
            )
        }
    }

    /**
     * Same as the total-goals holder, except the second value is cornerRatio instead of score and
     * setValue runs with autoUi true. It is used for code "4" and for every unknown code.
     */
    inner class ViewHolderTotalCorners(itemView: View) : ViewHolder<OddsResponse.OddsInfo>(itemView) {
        override fun bindItems(result: OddsResponse.OddsInfo) {
            val handicap = get2Point(result.handicap)
            val over = result.overOdds ?: "-"
            val under = result.underOdds ?: "-"
            val overColor = getColor(bindingAdapterPosition, "over")
            val underColor = getColor(bindingAdapterPosition, "under")
            val time =
                if (AppConfig.isBasketBall()) {
                    praseTime(result.changeTime)
                } else {
                    if (result.isLiving) {
                        parseMatchTime(result)
                    } else {
                        praseTime(result.changeTime)
                    }
                }

            this@OddsDetailAdapter.setValue(
                this,
                listOf(
                    SpannableString(time).apply {
                        setSpan(
                            if (AppConfig.isBasketBall()) {
                                ForegroundColorSpan(timeColor)
                            } else {
                                ForegroundColorSpan(if (result.isLiving) clockColor else timeColor)
                            },
                            0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                    SpannableString(result.cornerRatio ?: "").apply {
                        // A null corner ratio becomes an empty string with an empty span, which
                        // matches the highlight rule's treatment of empty ratios.
                        setSpan(ForegroundColorSpan(timeColor), 0, result.cornerRatio?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(handicap).apply {
                        setSpan(ForegroundColorSpan(handicapColor), 0, handicap.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(over).apply {
                        setSpan(ForegroundColorSpan(overColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                    SpannableString(under).apply {
                        setSpan(ForegroundColorSpan(underColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    },
                ),
                result = result,
            )
        }
    }
}
