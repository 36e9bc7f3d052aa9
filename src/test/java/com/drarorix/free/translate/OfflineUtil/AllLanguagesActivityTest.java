/*
 * Checks the offline language picker against ModelManager. Models already on the device appear
 * ticked, and ticking more then pressing Next downloads them and opens DownloadedModelsActivity
 * with a refresh extra. Some codes are kept off the list, and back closes the screen. Every test
 * starts with no downloaded models.
 */
package com.drarorix.free.translate.OfflineUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import mlkit.DownloadOptions;
import mlkit.ModelManager;
import model.LanguageItem;
import models.TranslateModel;

public class AllLanguagesActivityTest extends ScreenTest {

    @Before
    public void noModels() {
        for (TranslateModel model : ModelManager.getInstance().getDownloadedModels().getResult()) {
            ModelManager.getInstance().deleteDownloadedModel(model);
        }
        idle();
    }

    @Test
    public void downloadedComeTickedAndNextDownloadsTheTickedOnes() {
        // fr is on the device before the screen loads, so its row should start ticked while es
        // starts unticked.
        ModelManager.getInstance().download(new TranslateModel("fr"), new DownloadOptions());
        AllLanguagesActivity activity = Robolectric.buildActivity(AllLanguagesActivity.class).setup().get();
        idle();
        assertTrue(tick(activity, "fr").isChecked());
        CheckBox spanish = tick(activity, "es");
        assertFalse(spanish.isChecked());
        spanish.performClick();
        assertTrue(tick(activity, "es").isChecked());

        activity.findViewById(R.id.buttonNext).performClick();
        idle();
        assertTrue(ModelManager.getInstance().getDownloadedModels().getResult().contains(new TranslateModel("es")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadedModelsActivity.class.getName(), next.getComponent().getClassName());
        // The next screen is asked to reload its lists through the refresh extra, and this screen
        // finishes.
        assertTrue(next.getBooleanExtra("refresh", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void excludedCodesAreNotListedAndBackFinishes() {
        AllLanguagesActivity activity = Robolectric.buildActivity(AllLanguagesActivity.class).setup().get();
        List<String> codes = new ArrayList<>();
        for (LanguageItem item : activity.languages) {
            codes.add(item.code);
        }
        assertTrue(codes.contains("en"));
        // None of these four codes may appear even though English does, and the adapter must show
        // exactly the items in languages.
        for (String excluded : new String[]{"am", "eu", "mni-Mtei", "ug"}) {
            assertFalse(codes.contains(excluded));
        }
        assertEquals(codes.size(), activity.adapter.getItemCount());
        activity.findViewById(R.id.ivAllLanguagesBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Finds the checkbox of a language row. The list is laid out 100000 px tall so rows far down
     * get view holders, because findViewHolderForAdapterPosition returns null for a row that was
     * never laid out. A code missing from languages fails with an AssertionError naming it.
     */
    private static CheckBox tick(AllLanguagesActivity activity, String code) {
        RecyclerView list = activity.languageList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        for (int i = 0; i < activity.languages.size(); i++) {
            if (activity.languages.get(i).code.equals(code)) {
                return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbLanguageSelected);
            }
        }
        throw new AssertionError(code + " not listed");
    }
}
