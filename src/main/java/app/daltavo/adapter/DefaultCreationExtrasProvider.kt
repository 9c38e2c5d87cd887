/*
 * When invoked, this reads the lazy owner, which creates it on first use. It returns that owner's
 * default ViewModel creation extras, or CreationExtras.Empty if the owner has no default factory.
 */
package app.daltavo.adapter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
            ?: return CreationExtras.Empty
        return owner.defaultViewModelCreationExtras
    }
}
