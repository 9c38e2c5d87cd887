package com.tt.tosport.ui.home

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamResponse

import java.util.ArrayList

/**
 * Gson type token for decoding a list of team results.
 */
class MyTeamEditListActivityGetTeamsTypeClosure1x1x1 : TypeToken<ArrayList<TeamResponse.Result>>()
