/*
 * Builds objects for the avatar picker by index: 0 inflates its view binding, and any other index
 * creates a ChoiceHeaderAdapter over the activity's headerList.
 */
package app.profile

import com.tt.tosport.adapter.ChoiceHeaderAdapter
import com.tt.tosport.databinding.ActivityChoiceHeaderBinding
import com.tt.tosport.ui.profile.ChoiceHeaderActivity

class ChoiceHeaderProvider<T>(
    private val activity: ChoiceHeaderActivity,
    private val index: Int,
) : Function0<T> {
    /**
     * The cast is unchecked, so the caller's T must match the object built for its index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            0 -> {
                ActivityChoiceHeaderBinding.inflate(activity.layoutInflater)
            }
            else -> {
                (ChoiceHeaderAdapter(activity.headerList, activity))
            }
        } as T
    }
}
