/*
 * Wraps a single SearchActivity reference and declares no methods at all.
 */
package app.home;

import com.tt.tosport.ui.home.SearchActivity;

public final class SearchActivityRefC {

    public final SearchActivity activity;

    public SearchActivityRefC(SearchActivity activity) {
        this.activity = activity;
    }
}
