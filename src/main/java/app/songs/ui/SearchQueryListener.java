/*
 * Search listener set on each resume of the category fragment. It ignores submitted and changed
 * text by returning false, so the SearchView performs its default action.
 */
package app.songs.ui;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final CategorySongsFragment fragment;

    public SearchQueryListener(CategorySongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

}
