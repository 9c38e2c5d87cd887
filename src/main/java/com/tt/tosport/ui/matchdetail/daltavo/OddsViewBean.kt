/*
 * Groups the views that show one odds value: a layout container, its text, a type string, and two
 * image views.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * As a data class, equals and hashCode compare these view references and the type string.
 */
data class OddsViewBean(
    val container: ConstraintLayout,
    val textView: TextView,
    val type: String,
    val imgUp: ImageView,
    val imgDown: ImageView
)
