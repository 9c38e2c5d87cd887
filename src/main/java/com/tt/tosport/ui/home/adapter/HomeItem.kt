package com.tt.tosport.ui.home.adapter

/**
 * Base type of the home list items; the items themselves live in app.collect.
 */
abstract class HomeItem
