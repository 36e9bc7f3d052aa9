/*
 * Text watcher on the offline screen that acts only after an edit. With index 0 it refreshes the
 * action buttons at once. It then asks the model manager for the installed models and writes their
 * count to the given view on the main thread.
 */
package offline;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.drarorix.free.translate.OfflineUtil.MainOfflineActivity;
import com.google.android.gms.tasks.TaskExecutors;

import mlkit.ModelManager;

public class TranslationTextWatcher implements TextWatcher {
    private final MainOfflineActivity activity;
    private final TextView modelCountView;
    private final int index;

    public TranslationTextWatcher(MainOfflineActivity activity, TextView modelCountView, int index) {
        this.activity = activity;
        this.modelCountView = modelCountView;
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
        // 0: the target text changed: refresh the buttons and the count of installed models.
        if (index == 0) {
            activity.updateActionButtons();
            // A failed listing has no listener, so the view keeps its last count.
            ModelManager.getInstance().getDownloadedModels().addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    models -> modelCountView.setText(String.valueOf(models.size())));
        }
    }
}
