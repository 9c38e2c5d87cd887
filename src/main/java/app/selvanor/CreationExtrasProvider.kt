/*
 * Supplies CreationExtras for a view model request from a lazily resolved owner, and falls back to
 * the empty set when the owner has no default factory.
 */
package app.selvanor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(val ownerProvider: Lazy<*>) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        (this.ownerProvider.value as ViewModelStoreOwner).run {
            if (this is HasDefaultViewModelProviderFactory) {
                this.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
