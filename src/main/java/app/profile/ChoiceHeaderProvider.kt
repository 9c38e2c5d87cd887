package app.profile

import app.ui.click.HeaderImageAdapter
import com.tt.tosport.databinding.ActivityChoiceHeaderBinding
import com.tt.tosport.ui.profile.ChoiceHeaderActivity

/**
 * Index 0 inflates the binding; any other index builds the adapter over headerList, which shares
 * the list so later additions show up.
 */
class ChoiceHeaderProvider(
    private val activity: ChoiceHeaderActivity,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                ActivityChoiceHeaderBinding.inflate(activity.layoutInflater)
            }
            else -> {
                (HeaderImageAdapter(activity.headerList, activity))
            }
        }
    }
}
