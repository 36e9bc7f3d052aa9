/*
 * Checks that history rows survive a round trip through the database. A row whose source text
 * holds an apostrophe and whose extra language is empty is inserted through Management, read back
 * and compared field by field. A request with no HistoryObject is expected to produce no query and
 * no rows.
 */
package com.drarorix.free.translate.DatabaseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.ManagementUtil.Management;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class QueryFactoryTest extends ScreenTest {

    @Test
    public void insertQuotesValuesAndStoresEmptyAsNull() {
        Management management = new Management(RuntimeEnvironment.getApplication());
        // The apostrophe in l'eau must come back unchanged, and the empty extra language must come
        // back as null.
        management.getDataFromDatabase(history(Constant.DB.INSERT).setHistoryObject(new HistoryObject()
                .setFrom("l'eau").setFromLanguage("fr").setTo("water").setToLanguage("en").setExtraLanguage("")));
        List<Object> rows = management.getDataFromDatabase(history(Constant.DB.RETRIEVE).setHistoryObject(new HistoryObject()));
        assertEquals(1, rows.size());
        HistoryObject row = (HistoryObject) rows.get(0);
        assertEquals("l'eau", row.getFrom());
        assertEquals("en", row.getToLanguage());
        assertNull(row.getExtraLanguage());

        // With no HistoryObject the factory builds no query, and Management then returns an empty
        // list instead of failing.
        assertNull(new QueryFactory().getFormattedQuery(history(Constant.DB.RETRIEVE)));
        assertTrue(management.getDataFromDatabase(history(Constant.DB.RETRIEVE)).isEmpty());
    }

    private static DatabaseObject history(Constant.DB db) {
        return new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(db);
    }
}
