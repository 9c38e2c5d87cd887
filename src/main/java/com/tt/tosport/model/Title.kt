/*
 * Mutable serial and model pair; equality and hash use both current values.
 */
package com.tt.tosport.model

data class Title(var serial: String, var model: String)
