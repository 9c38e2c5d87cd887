/*
 * Declares an empty class that only its own code can instantiate.
 */
package app.home.match

class SwipeHelperCompanion private constructor()
