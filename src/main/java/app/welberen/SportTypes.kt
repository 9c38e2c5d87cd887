package app.welberen

import androidx.fragment.app.Fragment
import app.points.SelvaNorView
import com.tt.tosport.model.SportType

/** The sport of this fragment's screen: its host activity's (a [SelvaNorView]). */
fun Fragment.sportTypeOf(): SportType = (requireActivity() as SelvaNorView).sportType

/** The same, under the name the team and league pages call. */
fun Fragment.requireSportType(): SportType = sportTypeOf()
