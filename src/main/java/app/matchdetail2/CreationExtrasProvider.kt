/*
 * Supplies CreationExtras for a view model lookup, using the default extras of a lazily resolved
 * ViewModelStoreOwner when that owner offers them.
 */
package app.matchdetail2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val storeOwnerProvider: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner is resolved only when invoked, not at construction.
        val owner = storeOwnerProvider.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get empty extras.
            CreationExtras.Empty
        }
    }
}
