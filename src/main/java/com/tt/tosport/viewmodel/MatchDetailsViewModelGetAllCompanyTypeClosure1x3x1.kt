/*
 * Gson type token that carries the generic ArrayList<OddsResponse.Company> type at runtime.
 */
package com.tt.tosport.viewmodel

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.OddsResponse

import java.util.ArrayList

class MatchDetailsViewModelGetAllCompanyTypeClosure1x3x1 : TypeToken<ArrayList<OddsResponse.Company>>()
