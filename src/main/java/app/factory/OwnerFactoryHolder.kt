/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package app.factory

class OwnerFactoryHolder private constructor()
