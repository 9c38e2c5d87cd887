package app.odds

import app.network.AppConfig
import app.odds.ui.CompanyListListener
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew

/** Applies a changed company selection to the odds results, the child fragment and the saved settings. */
internal class CompanyListUpdater(
        private val companies: ArrayList<OddsResponse.Company>,
        private val fragment: OddsFragmentNew,
        private val results: List<OddsResponse.OddsResult>,
) : CompanyListListener {
    override fun onCompaniesChanged(newCompanys: ArrayList<OddsResponse.Company>) {
        // copy each company's visibility onto its matching odds result
        for (newCompany in newCompanys) {
            // A company with no matching result is skipped, and a result with no matching company
            // keeps its current visibility.
            val oddsResult =
                results.firstOrNull { it.companyId == newCompany.companyId }
                ?: continue
            oddsResult.isShowView = newCompany.isShowView
        }
        // The list is cleared and refilled in place rather than replaced, because other holders
        // keep this same list reference.
        companies.clear()
        companies.addAll(newCompanys)
        fragment.childFragment?.refreshCompanies()
        // Saved per sport type, so hiding a company in one sport leaves the others unchanged.
        AppConfig.saveHiddenCompanies(
                fragment.requireContext(),
                newCompanys,
                fragment.viewModel.sportType
        )
        OddsFragmentNew.onCompaniesUpdated(fragment)
    }
}
