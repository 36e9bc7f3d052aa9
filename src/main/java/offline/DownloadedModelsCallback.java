/*
 * Groups the downloaded-models screen's callbacks in one class, and each one reacts only for its
 * own index. onModelSelected deletes an unticked downloaded model and moves its row to the
 * available list. For a ticked available language it records the code as pending and starts the
 * download instead. onSuccess rebuilds both lists from the set of installed models. Both list
 * edits end with activity.updateLimit.
 */
package offline;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mlkit.ModelManager;
import model.LanguageItem;
import models.TranslateModel;

/**
 * The model screen's callbacks: 0 permission result, 1 load failure, 2 native ad, 3 a tick in the
 * downloaded list, 4 a tick in the available list, 5 and 6 the downloaded models loaded.
 */
public class DownloadedModelsCallback implements ActivityResultCallback<Boolean>, OnFailureListener,
        NativeAd.OnNativeAdLoadedListener, OnSuccessListener<Set<TranslateModel>> {
    private final DownloadedModelsActivity activity;
    private final int index;

    public DownloadedModelsCallback(DownloadedModelsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A refusal with index 0 shows the toast; a grant shows nothing.
        if (index == 0 && !granted) {
            Utility.showToast(activity, activity.getString(R.string.permession_errormsg), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (index == 1) {
            Log.e("DownloadedModels", "Downloaded models not listed", e);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // If the ad view is null, the loaded ad is not shown.
        if (index == 2 && activity.nativeAdView != null) {
            activity.nativeAdView.setNativeAd(nativeAd);
        }
    }

    public void onModelSelected(LanguageItem model) {
        if (index == 3 && !model.selected) {
            // Unticked in the downloaded list: remove the model from the device.
            ModelManager.getInstance().deleteDownloadedModel(new TranslateModel(model.code));
            activity.downloadedLanguages.remove(model);
            activity.availableLanguages.add(model);
            activity.updateLimit();
        }
        if (index == 4 && model.selected) {
            // Ticked in the available list: download it behind the dialog.
            activity.pendingLanguage = model.code;
            DownloadedModelsActivity.downloadPendingModel(activity);
        }
    }

    /**
     * Sorts every language of both lists into downloaded (ticked) and available.
     */
    @Override
    public void onSuccess(Set<TranslateModel> models) {
        if (index != 5 && index != 6) {
            return;
        }
        Set<String> codes = new HashSet<>();
        for (TranslateModel model : models) {
            codes.add(model.getLanguage());
        }
        // Merging both lists and sorting by name keeps each list alphabetical after the split. For
        // example, rows Hindi (downloaded), Arabic and French with only French installed give
        // downloaded [French] and available [Arabic, Hindi].
        List<LanguageItem> all = new ArrayList<>(activity.downloadedLanguages);
        all.addAll(activity.availableLanguages);
        all.sort(Comparator.comparing(item -> item.name));
        activity.downloadedLanguages.clear();
        activity.availableLanguages.clear();
        for (LanguageItem item : all) {
            // Here selected also serves as the installed flag, so the ticks show what is on the
            // device.
            item.selected = codes.contains(item.code);
            (item.selected ? activity.downloadedLanguages : activity.availableLanguages).add(item);
        }
        activity.updateLimit();
    }
}
