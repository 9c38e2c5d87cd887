/*
 * Supplies the host activity's default ViewModel factory on demand. requireActivity throws if the
 * fragment is not attached, so this must only be invoked after attachment.
 */
package app.welberen

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment

internal class ViewModelFactoryProvider2(
    private val fragment: MatchFollowPlansFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
