/*
 * Lets Gson parse JSON into an ArrayList of Bookmark.Result.
 */
package com.tt.tosport.ui.teamdetail

import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.Bookmark

class TeamContestFragmentBookmarkTypeToken : TypeToken<ArrayList<Bookmark.Result>>()
