/*
 * Gson type token that carries the full generic type ArrayList<PlayerDetail.Result> for runtime
 * parsing.
 */
package com.tt.tosport.ui.player

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.PlayerDetail

class PlayerActivityOnCreateTypeClosure3x3x1 : TypeToken<ArrayList<PlayerDetail.Result>>()
