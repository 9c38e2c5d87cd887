package extensions

import com.tt.tosport.ui.selvanor.knockout.KnockoutDialogFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment

/**
 * The league of the bracket this dialog was opened from: the dialog is shown by a round page,
 * whose parent is the bracket tab.
 */
fun KnockoutDialogFragment.leagueId(): String? = (parentFragment?.parentFragment as? KnockoutFragment)?.leagueId
