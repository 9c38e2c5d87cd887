package app.basketball.match

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    val ownerLazy: Any?,
    val variant: Int,
) : Function0<Any?> {

    /**
     * Any variant other than 5 expects a lazy owner and reads its store on each call.
     */
    override fun invoke(): Any? {
        return when (variant) {
            // This variant hands back the wrapped object itself
            5 -> ownerLazy
            else -> (ownerLazy as Lazy<ViewModelStoreOwner>).value.viewModelStore
        }
    }
}
