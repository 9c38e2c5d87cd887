/*
 * Supplies the ViewModelProvider.Factory for a NewHomeFragment ViewModel lookup, resolving the
 * owner lazily at call time; the owner's default factory is used when it offers one, and the
 * fragment's own default factory covers every other case.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tt.tosport.ui.home.NewHomeFragment

class HomeFactoryProvider(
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
