/*
 * Search-box listener for OtherLanguagesActivity: with index 3, both each edit and each submit
 * pass the query to the activity's languageAdapter filter and report the event as handled; with
 * any other index both return false and leave the event unhandled.
 */
package support;

import androidx.appcompat.widget.SearchView;

import com.drarorix.free.translate.OfflineUtil.OtherLanguagesActivity;

public class SharedCallback implements SearchView.OnQueryTextListener {
    private final OtherLanguagesActivity activity;
    private final int index;

    public SharedCallback(OtherLanguagesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // 3: the language search box filters the list.
        if (index == 3) {
            activity.languageAdapter.filter(newText);
            return true;
        }
        return false;
    }
}
