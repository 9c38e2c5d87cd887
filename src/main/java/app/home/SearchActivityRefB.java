/*
 * Holds one final SearchActivity reference; no behaviour of its own.
 */
package app.home;

import com.tt.tosport.ui.home.SearchActivity;

public final class SearchActivityRefB {

    public final SearchActivity activity;

    public SearchActivityRefB(SearchActivity activity) {
        this.activity = activity;
    }
}
