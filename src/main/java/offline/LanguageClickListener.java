/*
 * Buttons of the all-languages screen. Index 0 closes the screen. Index 1 starts a download for
 * each row that is ticked and not yet downloaded, then waits for all of them together. On success
 * it reopens DownloadedModelsActivity with a refresh extra and closes this screen; a failure is
 * logged through LanguageCallback.
 */
package offline;

import android.content.Intent;
import android.view.View;

import com.drarorix.free.translate.OfflineUtil.AllLanguagesActivity;
import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import mlkit.DownloadOptions;
import mlkit.ModelManager;
import model.LanguageItem;
import models.TranslateModel;

public class LanguageClickListener implements View.OnClickListener {
    private final AllLanguagesActivity activity;
    private final int index;

    public LanguageClickListener(AllLanguagesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            activity.finish();
        }
        if (index == 1) {
            // Next: download the ticked models not yet on the device, then show the models screen
            // refreshed.
            List<Task<Void>> downloads = new ArrayList<>();
            for (LanguageItem item : activity.languages) {
                if (item.selected && !item.downloaded) {
                    downloads.add(ModelManager.getInstance().download(new TranslateModel(item.code), new DownloadOptions()));
                }
            }
            // whenAll on an empty list succeeds at once, so pressing Next with nothing new ticked
            // goes straight to the models screen.
            Tasks.whenAll(downloads).addOnSuccessListener(TaskExecutors.MAIN_THREAD, done -> {
                // CLEAR_TOP together with SINGLE_TOP reuses an existing DownloadedModelsActivity
                // below this one and delivers the intent to it, instead of stacking a new copy.
                activity.startActivity(new Intent(activity, DownloadedModelsActivity.class).putExtra("refresh", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                activity.finish();
            }).addOnFailureListener(new LanguageCallback(activity));
        }
    }
}
