/*
 * Gives CreationExtras for a ViewModel lookup, reading the owner from the Lazy only when invoked;
 * an owner with default extras supplies them, any other owner yields CreationExtras.Empty.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyCreationExtrasProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
        override operator fun invoke(): CreationExtras {
            val owner = ownerLazy.value
            return when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    }
