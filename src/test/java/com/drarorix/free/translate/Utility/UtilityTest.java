/*
 * Checks the two emptiness tests: null, "" and blank text are empty for both,
 * Config.SharedPref.NULL is empty only for isEmpty, and "fr" is empty for neither.
 */
package com.drarorix.free.translate.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;

public class UtilityTest extends ScreenTest {

    @Test
    public void isEmptyCountsTheNullMarkerIsEmptyStringDoesNot() {
        for (String empty : new String[]{null, "", "  "}) {
            assertTrue(Utility.isEmpty(empty));
            assertTrue(Utility.isEmptyString(empty));
        }
        assertTrue(Utility.isEmpty(Config.SharedPref.NULL));
        assertFalse(Utility.isEmptyString(Config.SharedPref.NULL));
        assertFalse(Utility.isEmpty("fr"));
        assertFalse(Utility.isEmptyString("fr"));
    }
}
