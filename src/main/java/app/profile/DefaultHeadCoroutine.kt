/*
 * Collects the defaultHead flow into a HeaderListCollector, which fills the activity's headerList;
 * invoke suspends until that flow ends.
 */
package app.profile

import com.tt.tosport.ui.profile.ChoiceHeaderActivity

class DefaultHeadCoroutine(private val activity: ChoiceHeaderActivity) {
    suspend operator fun invoke() {
        activity.changeAvatarViewModel.defaultHead.collect(HeaderListCollector(activity))
    }
}
