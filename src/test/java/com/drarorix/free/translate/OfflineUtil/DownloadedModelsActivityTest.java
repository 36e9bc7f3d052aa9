/*
 * Checks the screen that splits languages into downloaded and available lists backed by
 * ModelManager. Ticking an available row downloads the model behind a dialog and moves the row
 * across, and unticking a downloaded row deletes the model. An eleventh model is refused, and the
 * lists reload on a refresh intent or on either of two local broadcasts. open downloads the given
 * codes before building the activity and keeps its controller for later lifecycle calls.
 */
package com.drarorix.free.translate.OfflineUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import mlkit.DownloadOptions;
import mlkit.ModelManager;
import model.LanguageItem;
import models.TranslateModel;

public class DownloadedModelsActivityTest extends ScreenTest {
    /**
     * Set by open, and used by the broadcast test to pause and resume the current screen.
     */
    private ActivityController<DownloadedModelsActivity> controller;

    @Before
    public void noModels() {
        // Models from earlier tests are deleted so that counts such as the ten-model limit start
        // from zero.
        for (TranslateModel model : onDevice()) {
            ModelManager.getInstance().deleteDownloadedModel(model);
        }
        idle();
    }

    @Test
    public void listsFromTheDeviceAndTicksDownloadOrRemove() {
        DownloadedModelsActivity activity = open("fr", "de");
        assertEquals(2, activity.downloadedLanguages.size());
        assertTrue(tick(activity.downloadedList, activity.downloadedLanguages, "fr").isChecked());
        assertFalse(tick(activity.availableList, activity.availableLanguages, "es").isChecked());

        tick(activity.availableList, activity.availableLanguages, "es").performClick();
        // A dialog is expected while the model is fetched, and it should close once the work
        // queued by the tap has run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        assertFalse(dialog.isShowing());
        // contains relies on a newly built TranslateModel comparing equal to the one on the
        // device.
        assertTrue(onDevice().contains(new TranslateModel("es")));
        assertTrue(tick(activity.downloadedList, activity.downloadedLanguages, "es").isChecked());
        assertFalse(has(activity.availableLanguages, "es"));

        // Unticking deletes the model with no idle before the check, and the row moves back to the
        // available list unticked.
        tick(activity.downloadedList, activity.downloadedLanguages, "fr").performClick();
        assertFalse(onDevice().contains(new TranslateModel("fr")));
        assertFalse(tick(activity.availableList, activity.availableLanguages, "fr").isChecked());
        assertFalse(has(activity.downloadedLanguages, "fr"));
    }

    @Test
    public void atMostTenModels() {
        // Nine models here plus fr below make ten, the cap. The tick on de is then refused with
        // the model_limit toast, its box stays unticked and the device stays at ten.
        DownloadedModelsActivity activity = open("af", "sq", "ar", "hy", "az", "be", "bn", "bg", "ca");
        tick(activity.availableList, activity.availableLanguages, "fr").performClick();
        idle();
        assertEquals(10, onDevice().size());

        CheckBox german = tick(activity.availableList, activity.availableLanguages, "de");
        german.performClick();
        idle();
        assertFalse(german.isChecked());
        assertEquals(activity.getString(R.string.model_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(10, onDevice().size());
        assertFalse(has(activity.downloadedLanguages, "de"));
    }

    @Test
    public void refreshIntentAndBroadcastReloadTheLists() {
        DownloadedModelsActivity activity = open("fr");
        ModelManager.getInstance().download(new TranslateModel("de"), new DownloadOptions());
        // An intent without refresh=true must not reload. So de, downloaded after the screen
        // opened, stays unlisted until the refresh extra arrives.
        activity.onNewIntent(new Intent());
        idle();
        assertFalse(has(activity.downloadedLanguages, "de"));
        activity.onNewIntent(new Intent().putExtra("refresh", true));
        idle();
        assertTrue(has(activity.downloadedLanguages, "de"));
        assertFalse(has(activity.availableLanguages, "de"));

        ModelManager.getInstance().deleteDownloadedModel(new TranslateModel("fr"));
        // The status-changed broadcast reloads both lists, which moves the deleted fr back to
        // available.
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("com.drarorix.free.translate.ACTION_LANGUAGE_DOWNLOAD_STATUS_CHANGED"));
        idle();
        assertFalse(has(activity.downloadedLanguages, "fr"));
        assertTrue(has(activity.availableLanguages, "fr"));

        // The screen must still react to the download-success broadcast after a pause and resume.
        controller.pause().resume();
        ModelManager.getInstance().download(new TranslateModel("fr"), new DownloadOptions());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("LANGUAGE_DOWNLOAD_SUCCESS"));
        idle();
        assertTrue(has(activity.downloadedLanguages, "fr"));
    }

    @Test
    public void addPassesTheFailedAdAndBackButtonsFinish() {
        DownloadedModelsActivity activity = open();
        // The add button shows a preparing dialog. After queued work runs, the test expects that
        // dialog closed and AllLanguagesActivity started.
        activity.findViewById(R.id.buttonAdd).performClick();
        Dialog preparing = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(preparing.isShowing());
        assertEquals(AllLanguagesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.buttonBackTo).performClick();
        assertTrue(activity.isFinishing());
        // The first screen is finishing, so a fresh one is opened to check the toolbar back icon
        // on its own.
        activity = open();
        activity.findViewById(R.id.ivModelDFromDLBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private DownloadedModelsActivity open(String... codes) {
        for (String code : codes) {
            ModelManager.getInstance().download(new TranslateModel(code), new DownloadOptions());
        }
        controller = Robolectric.buildActivity(DownloadedModelsActivity.class).setup();
        DownloadedModelsActivity activity = controller.get();
        idle();
        return activity;
    }

    private static Set<TranslateModel> onDevice() {
        return ModelManager.getInstance().getDownloadedModels().getResult();
    }

    /**
     * Matches on code in the backing list, so it works whether or not the row has been laid out.
     */
    private static boolean has(List<LanguageItem> items, String code) {
        return items.stream().anyMatch(item -> item.code.equals(code));
    }

    /**
     * Same lookup as the picker test, but for either list and its cbModel checkbox. The tall
     * layout lets distant rows get view holders, and a missing code fails with an AssertionError.
     */
    private static CheckBox tick(RecyclerView list, List<LanguageItem> items, String code) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).code.equals(code)) {
                return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbModel);
            }
        }
        throw new AssertionError(code + " not listed");
    }
}
