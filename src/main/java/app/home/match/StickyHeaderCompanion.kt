/*
 * Declares an empty class that only its own code can instantiate.
 */
package app.home.match

class StickyHeaderCompanion private constructor()
