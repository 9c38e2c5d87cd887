/*
 * Picks the ViewModelProvider.Factory when invoked as a function. It uses the lazily supplied
 * store owner's default factory if the owner offers one, and otherwise the fragment's own default
 * factory.
 */
package app.welberen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment

private class ViewModelFactoryProvider(
    private val fragment: WelbeRenMarketplaceFragment,
    private val storeOwnerProvider: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first call resolves the lazy owner.
        return (storeOwnerProvider.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
