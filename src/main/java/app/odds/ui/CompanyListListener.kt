package app.odds.ui

import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment

/** Told the bookmakers chosen in the bookmaker picker (each with its shown / hidden flag) when it closes. */
interface CompanyListListener : OddsCompanyFragment.CompanyDialogDismissListener {
    fun onCompaniesChanged(newCompanys: ArrayList<OddsResponse.Company>)

    /**
     * The copy hands onCompaniesChanged its own ArrayList, apart from the dialog's list.
     */
    override fun onDismiss(oddsItems: List<OddsResponse.Company>) = onCompaniesChanged(ArrayList(oddsItems))
}
