/*
 * Yields CreationExtras for a ViewModel by resolving the owner only when invoked, using its
 * default extras if it has a default factory, else empty extras.
 */
package app.odds

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Provides creation extras for a ViewModel delegate from its lazily resolved owner. */
internal class ViewModelExtrasProvider(
        private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value forces the lazy owner to be created on the first call.
        val ownerInstance = owner.value
        return if (ownerInstance is HasDefaultViewModelProviderFactory) {
                ownerInstance.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
    }
}
