/*
 * Robolectric test for the Instructions screen: it builds each adapter row, compares the five rows
 * in order with the first to fifth string resources, and checks that the back icon finishes the
 * screen.
 */
package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InstructionsTest extends ScreenTest {

    @Test
    public void listsTheFiveInstructionsInOrderAndGoesBack() {
        Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
        ListView list = instructions.findViewById(R.id.listview_instructions);
        ListAdapter adapter = list.getAdapter();
        int[] ids = {R.string.first, R.string.second, R.string.third, R.string.fourth, R.string.fifth};
        assertEquals(ids.length, adapter.getCount());
        for (int i = 0; i < ids.length; i++) {
            // getView with a null recycled view builds every row fresh, so all five rows are
            // checked without waiting for the list to lay them out.
            TextView row = adapter.getView(i, null, list).findViewById(R.id.txt_instruction);
            assertEquals(instructions.getString(ids[i]), row.getText().toString());
        }
        instructions.findViewById(R.id.back_icon).performClick();
        assertTrue(instructions.isFinishing());
    }
}
