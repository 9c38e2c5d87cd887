/*
 * Abstract row of the home match list, giving its title, match, view type and position.
 */
package app.home.match;

import com.tt.tosport.response.MatchResponse;

public abstract class HomeRow {
  public abstract String getTitle();

  public abstract MatchResponse.MatchVo getMatchVo();

  public abstract DayPage getViewType();

  public abstract int getPosition();
}
