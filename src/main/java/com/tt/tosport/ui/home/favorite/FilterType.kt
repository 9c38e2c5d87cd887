package com.tt.tosport.ui.home.favorite

/** The section headers of the favourite picker: followed matches, leagues, teams. */
enum class FilterType { MATCH, LEAGUE, TEAM }
