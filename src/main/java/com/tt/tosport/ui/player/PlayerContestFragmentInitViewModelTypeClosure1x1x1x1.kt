/*
 * Gson type token for ArrayList<Bookmark.Result>, used by PlayerContestFragment to parse the
 * match-list JSON.
 */
package com.tt.tosport.ui.player

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.Bookmark

class PlayerContestFragmentInitViewModelTypeClosure1x1x1x1 : TypeToken<ArrayList<Bookmark.Result>>()
