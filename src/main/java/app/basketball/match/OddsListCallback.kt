/*
 * Applies a company filter to the odds fragment. It copies each company's show flag onto the
 * matching odds result and replaces the cached company list. It then refreshes the child odds
 * fragment if present, saves hidden companies for the sport type and updates the filter icon.
 */
package app.basketball.match

import app.network.AppConfig
import app.odds.ui.CompanyListListener
import com.tt.tosport.response.OddsResponse.Company
import com.tt.tosport.response.OddsResponse.OddsResult
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew

class OddsListCallback(
    private val cachedOdds: ArrayList<Company>,
    private val fragment: BBOddsFragmentNew,
    private val oddsResults: List<OddsResult>,
) : CompanyListListener {
    override fun onCompaniesChanged(companies: ArrayList<Company>) {
        val companies = companies
        val iterator = companies.iterator()
        // Carry each company's visibility over to its odds row.
        while (iterator.hasNext()) {
            val nextItem = iterator.next()
            val result =
                oddsResults.find { it.companyId == nextItem.companyId }
            // Companies with no matching odds result are skipped.
            if (result != null) {
                result.setShowView(nextItem.isShowView())
            }
        }
        // Clearing before adding keeps the cache equal to the new list, with nothing left over
        // from the old one.
        this.cachedOdds.clear()
        this.cachedOdds.addAll(companies)
        val oddsChildFragment = fragment.oddsChildFragment
        oddsChildFragment?.refresh()
        val context = fragment.requireContext()
        AppConfig.saveHiddenCompanies(
            context,
            companies,
            fragment.getMatchDetailsViewModel().sportType,
        )
        fragment.updateFilterIcon()
    }
}
