package com.tt.tosport.ui.home.adapter

/**
 * A sealed base type for home list items, so any when over it must cover every subclass.
 */
sealed class HomeItem
