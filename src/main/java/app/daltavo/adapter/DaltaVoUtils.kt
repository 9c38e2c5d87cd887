/*
 * The class has no members and a private constructor, so no outside code can create one.
 */
package app.daltavo.adapter

class DaltaVoUtils private constructor()
