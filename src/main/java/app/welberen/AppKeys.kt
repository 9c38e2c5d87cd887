/*
 * Exposes the authentication error codes held by ExpertProfileViewModel through a shared object.
 */
package app.welberen

object AppKeys {

    val AUTHENTICATION_CODES: Set<Int>
        get() = ExpertProfileViewModel.authErrorCodes
}
