/*
 * Text watcher for MainOfflineActivity's source box: only the after-change callback does anything,
 * and only with index 2, where it asks the activity to refresh its action buttons after each edit.
 * The before and during callbacks are left empty, so the buttons are updated once per change.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.drarorix.free.translate.OfflineUtil.MainOfflineActivity;

public class SourceTextWatcher implements TextWatcher {
    private final MainOfflineActivity activity;
    private final int index;

    public SourceTextWatcher(MainOfflineActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 2: the source text changed: the buttons follow it.
        if (index == 2) {
            activity.updateActionButtons();
        }
    }
}
