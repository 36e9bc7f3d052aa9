/*
 * Drives OtherLanguagesActivity under Robolectric to check its language list. The search box
 * filters the rows, and a row shows its downloaded mark only when the model manager holds that
 * language's model. The close button ends the screen without an OK result. Picking a language that
 * is not downloaded shows a dialog that cannot be cancelled while the model downloads, and the
 * screen stays open. A second pick of the now-downloaded language returns its name and code. The
 * model manager is one shared instance for the whole process, so each test starts by deleting
 * every downloaded model, and open and search idle the main looper so that posted work is done
 * before the asserts.
 */
package com.drarorix.free.translate.OfflineUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import mlkit.DownloadOptions;
import mlkit.ModelManager;
import models.TranslateModel;

public class OtherLanguagesActivityTest extends ScreenTest {
    private OtherLanguagesActivity activity;

    @Before
    public void clearModels() {
        // Deleting inside this loop works because getDownloadedModels hands back a fresh set, and
        // getResult can be read at once because the task is created already complete.
        for (TranslateModel model : ModelManager.getInstance().getDownloadedModels().getResult()) {
            ModelManager.getInstance().deleteDownloadedModel(model);
        }
        idle();
    }

    @Test
    public void listsLanguagesMarksDownloadedOnesSearchesAndCloses() {
        // French is downloaded before the screen opens, so its row is built with the mark.
        ModelManager.getInstance().download(new TranslateModel("fr"), new DownloadOptions());
        open();
        search("Amharic");
        assertEquals(0, activity.languageList.getAdapter().getItemCount());
        search("fr");
        // Three languages match "fr", and French and Afrikaans, checked next, are two of them.
        assertEquals(3, activity.languageList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row("French").findViewById(R.id.ivLanguageDownloaded).getVisibility());
        assertEquals(View.GONE, row("Afrikaans").findViewById(R.id.ivLanguageDownloaded).getVisibility());
        activity.findViewById(R.id.ivCloseLanguages).performClick();
        assertTrue(activity.isFinishing());
        // Closing finishes the screen without the OK result that a pick sets.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void pickingDownloadsTheModelThenReturnsTheLanguage() {
        open();
        search("German");
        row("German").performClick();
        // The dialog is up and cannot be cancelled while the download runs, and it closes only
        // after idle delivers the download result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(ModelManager.getInstance().getDownloadedModels().getResult().contains(new TranslateModel("de")));
        assertFalse(activity.isFinishing());

        View german = row("German");
        assertEquals(View.VISIBLE, german.findViewById(R.id.ivLanguageDownloaded).getVisibility());
        // A second pick, now of a downloaded language, finishes the screen with OK and puts the
        // name and code in the result extras.
        german.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("German", result.getStringExtra("LANGUAGE_NAME"));
        assertEquals("de", result.getStringExtra("LANGUAGE_CODE"));
    }

    /**
     * setup runs create, start and resume, and the idle afterwards lets posted list work finish.
     */
    private void open() {
        activity = Robolectric.buildActivity(OtherLanguagesActivity.class).setup().get();
        idle();
    }

    private void search(String query) {
        ((SearchView) activity.findViewById(R.id.searchLanguageList)).setQuery(query, false);
        idle();
    }

    /**
     * Returns the row whose name text equals name exactly, or throws AssertionError so the test
     * fails when there is none.
     */
    private View row(String name) {
        // measure(0, 0) passes an unspecified size, and the layout into a 1000 by 10000 box makes
        // the list bind child rows, so getChildCount sees the rows that fit in that box.
        activity.languageList.measure(0, 0);
        activity.languageList.layout(0, 0, 1000, 10000);
        for (int i = 0; i < activity.languageList.getChildCount(); i++) {
            View row = activity.languageList.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvLanguageName)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
