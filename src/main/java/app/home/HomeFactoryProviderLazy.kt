/*
 * Resolves the owner from the Lazy on each call and returns its default ViewModelProvider.Factory,
 * falling back to the fragment's default factory when the owner has none; the logic matches
 * HomeFactoryProvider.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tt.tosport.ui.home.NewHomeFragment

class HomeFactoryProviderLazy(
    private val fragment: NewHomeFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
        override operator fun invoke(): ViewModelProvider.Factory {
            val owner = ownerLazy.value
            return when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                else -> fragment.defaultViewModelProviderFactory
            }

        }
    }
