/*
 * Supplies ViewModel CreationExtras: the owner's default extras when it has a default factory,
 * otherwise CreationExtras.Empty.
 */
package app.odds.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(private val ownerLazy: Lazy<*>) : () -> Any {
    override fun invoke(): CreationExtras {
        // Reading value may initialise the lazy; the cast throws if it is not a
        // ViewModelStoreOwner.
        val owner = ownerLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
