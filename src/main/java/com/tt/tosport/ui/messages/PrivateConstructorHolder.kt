/*
 * Declares an empty class whose only constructor is private.
 */
package com.tt.tosport.ui.messages

class PrivateConstructorHolder private constructor()
