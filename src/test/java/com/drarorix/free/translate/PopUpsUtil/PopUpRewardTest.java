/*
 * Checks that PopUpReward gets through create, start and resume under Robolectric and ends in the
 * RESUMED state.
 */
package com.drarorix.free.translate.PopUpsUtil;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;

import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PopUpRewardTest extends ScreenTest {

    @Test
    public void opens() {
        PopUpReward popUp = Robolectric.buildActivity(PopUpReward.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, popUp.getLifecycle().getCurrentState());
    }
}
