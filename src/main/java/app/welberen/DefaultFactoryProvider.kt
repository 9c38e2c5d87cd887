/*
 * Supplies the ViewModel factory for a lazily resolved store owner, using that owner's default
 * factory when it exposes one and otherwise the fragment's own default factory.
 */
package app.welberen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tt.tosport.ui.welberen.ExpertProfileFragment

class DefaultFactoryProvider(
    private val fragment: ExpertProfileFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy here defers resolving the owner until a factory is actually requested.
        val value = ownerLazy.value
        val factory = value as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            val factoryDefault = factory.defaultViewModelProviderFactory
            if (factoryDefault != null) {
                return factoryDefault
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
