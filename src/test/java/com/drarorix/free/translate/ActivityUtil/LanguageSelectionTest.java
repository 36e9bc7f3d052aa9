/*
 * Robolectric tests for LanguageSelection, opened with the side to choose in the
 * Constant.IntentKey.LANGUAGE extra. rows builds every adapter row to read its name and tick, and
 * icon reads which drawable resource the search image was made from. Together they check the
 * ticked language for each side, that search filters only on the search action, and the code and
 * name sent back when a row is picked.
 */
package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;
import com.drarorix.free.translate.Utility.AvailableLanguages;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LanguageSelectionTest extends ScreenTest {
    private LanguageSelection screen;
    private ListView list;

    /**
     * Each call builds a new screen and replaces both screen and list, which rows and icon then
     * read.
     */
    private void open(String side) {
        Intent intent = new Intent().putExtra(Constant.IntentKey.LANGUAGE, side);
        screen = Robolectric.buildActivity(LanguageSelection.class, intent).setup().get();
        list = screen.findViewById(R.id.language_Listview);
    }

    /** Names of the listed rows; a row whose tick shows is marked with a star. */
    private String rows() {
        // Every name is followed by a comma, the last one included, and a ticked name gets a star
        // first: French ticked gives Arabic,English,French*, and so on.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.append(((TextView) row.findViewById(R.id.language_Text)).getText())
                    .append(row.findViewById(R.id.image_tick).getVisibility() == View.VISIBLE ? "*" : "").append(',');
        }
        return names.toString();
    }

    private int icon() {
        // Returns the resource id the drawable was created from, so it compares directly with
        // R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(R.id.img_close)).getDrawable()).getCreatedFromResId();
    }

    /** Every language is listed with its flag, and only the side's current language is ticked. */
    @Test
    public void listsAllLanguagesWithFlagsAndTicksTheCurrentOne() {
        // fr is stored as the speaking language and en as the listening one, so the from side
        // ticks French and the to side ticks English.
        choose("fr", "en", true);
        open(Constant.IntentKey.FROM_LANGUAGE);
        assertEquals(AvailableLanguages.getLanguagesArrays().size(), list.getAdapter().getCount());
        String rows = rows();
        assertTrue(rows, rows.startsWith("Arabic,English,French*,Turkish,"));
        // rows always ends in a comma, so a star is never last and split keeps every piece:
        // Arabic,French*,Turkish, splits into 2 pieces, meaning 1 star.
        assertEquals(1, rows.split("\\*").length - 1);
        // After idle the list has laid out more than three rows, and every laid-out row must show
        // a flag.
        idle();
        assertTrue(list.getChildCount() > 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.image_flag)).getDrawable());
        }

        open(Constant.IntentKey.TO_LANGUAGE);
        rows = rows();
        assertTrue(rows, rows.startsWith("Arabic,English*,French,"));
        assertEquals(1, rows.split("\\*").length - 1);
    }

    /** Typing turns the icon into close; the search action filters; close clears and restores. */
    @Test
    public void searchFiltersAndCloseRestoresTheList() {
        open(Constant.IntentKey.FROM_LANGUAGE);
        int all = list.getAdapter().getCount();
        EditText search = screen.findViewById(R.id.edit_search);
        // Typing alone only swaps the icon to close; the count stays the same until the search
        // action runs.
        search.setText("FR");
        assertEquals(R.drawable.close_icon, icon());
        assertEquals(all, list.getAdapter().getCount());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The upper-case query FR matches French and Frisian, so the match ignores case.
        assertEquals("French,Frisian,", rows());

        // Close empties the box, restores the search icon and lists every language again.
        screen.findViewById(R.id.img_close).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(R.drawable.search_icon, icon());
        assertEquals(all, list.getAdapter().getCount());
    }

    /** A picked row (here from a filtered list) goes back with RESULT_OK; the back icon cancels. */
    @Test
    public void pickReturnsTheCodeAndBackCancels() {
        open(Constant.IntentKey.TO_LANGUAGE);
        EditText search = screen.findViewById(R.id.edit_search);
        search.setText("fr");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // In the filtered list French,Frisian position 1 is Frisian, so the result carries code fy
        // and name Frisian with RESULT_OK.
        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("fy", result.getStringExtra(Config.IntentValue.LANGUAGE_CODE));
        assertEquals("Frisian", result.getStringExtra(Config.IntentValue.LANGUAGE_NAME));

        open(Constant.IntentKey.TO_LANGUAGE);
        // The back icon finishes with RESULT_CANCELED.
        screen.findViewById(R.id.back_icon).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
