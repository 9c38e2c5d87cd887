/*
 * Creates a ViewHotLeagueHolder from the header's firstItem view and the adapter's current
 * clickOddsListener, building a new one on each invoke.
 */
package com.tt.tosport.ui.home.adapter

import com.tt.tosport.ui.home.adapter.viewholder.ViewHotLeagueHolder

internal class HomeMyLeagueAdapterViewHolderFirstLeagueInfoFirstHolderClosure2(
    private val info: HomeMyLeagueAdapter.ViewHolderFirstLeagueInfo,
    private val adapter: HomeMyLeagueAdapter
) : () -> ViewHotLeagueHolder {
    override fun invoke(): ViewHotLeagueHolder = ViewHotLeagueHolder(
        info.firstItem,
        adapter.clickOddsListener
    )
}
