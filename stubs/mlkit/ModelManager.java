// Stand-in for the on-device translation library's model manager: downloads are kept for the life of the process.
package mlkit;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

import models.TranslateModel;

public class ModelManager {
    private static final ModelManager instance = new ModelManager();
    private final Set<TranslateModel> downloaded = new HashSet<>();

    public static ModelManager getInstance() {
        return instance;
    }

    public ModelManager forModelType(Class<TranslateModel> type) {
        return this;
    }

    public synchronized Task<Boolean> isModelDownloaded(TranslateModel model) {
        return Tasks.forResult(downloaded.contains(model));
    }

    public synchronized Task<Set<TranslateModel>> getDownloadedModels() {
        return Tasks.forResult(new HashSet<>(downloaded));
    }

    /**
     * This stub records the model at once, ignores options and returns a completed task, unlike
     * the library, which fetches the model in the background under the given conditions.
     */
    public synchronized Task<Void> download(TranslateModel model, DownloadOptions options) {
        downloaded.add(model);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> deleteDownloadedModel(TranslateModel model) {
        downloaded.remove(model);
        return Tasks.forResult(null);
    }
}
