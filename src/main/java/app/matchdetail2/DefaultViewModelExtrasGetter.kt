/*
 * Supplies CreationExtras from a lazily resolved ViewModelStoreOwner. It returns the owner's
 * default extras when the owner has a default factory, and CreationExtras.Empty otherwise; reading
 * owner.value resolves the lazy.
 */
package app.matchdetail2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasGetter(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
