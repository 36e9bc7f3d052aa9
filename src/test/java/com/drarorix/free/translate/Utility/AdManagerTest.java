/*
 * Checks that AdManager.createAd returns null at once while an ad load is left posted on the main
 * looper, and that idling runs that load's failure without throwing.
 */
package com.drarorix.free.translate.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdManagerTest extends ScreenTest {

    @Test
    public void createAdStartsALoadThatFailsQuietly() {
        idle();
        assertNull(AdManager.getInstance().createAd(RuntimeEnvironment.getApplication()));
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle();
    }
}
