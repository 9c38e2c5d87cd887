/*
 * Serves as a function on news records: each call shows a NewsDetailDialog built from the record's
 * title, URL and creation time.
 */
package com.tt.tosport.ui.matchdetail

import com.tt.tosport.response.MatchDetail

class NewsRecordClickHandler(
    private val fragment: NewsFragment,
) : (MatchDetail.NewsRecord) -> Unit {
    override fun invoke(item: MatchDetail.NewsRecord) {
        val fragment = NewsDetailDialog.newInstance(item.title, item.detailUrl, item.newsCreateTime)
        // The local val shadows the property, so this.fragment is the host NewsFragment.
        fragment.show(
            this.fragment.childFragmentManager,
            "NewsWebViewFragment"
        )
    }

}
