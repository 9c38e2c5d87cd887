package com.tt.tosport.ui.home.favorite

/** Kind of followed entity the favourite store keeps ids of. */
internal enum class EntityType { LEAGUE, TEAM }
