/*
 * Robolectric tests for the three-slide OnBoarding pager: Next moves to slides 1 and 2, a third
 * Next on the last slide completes, and Skip completes straight from the first slide. Completion
 * means onboardingCompleted stored as true in prefs, Base started and the screen finishing.
 */
package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnBoardingTest extends ScreenTest {

    @Test
    public void nextWalksTheSlidesThenCompletes() {
        OnBoarding onBoarding = Robolectric.buildActivity(OnBoarding.class).setup().get();
        ViewPager pager = onBoarding.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager starts on slide 0, so after the k-th Next it must show slide k.
        for (int slide = 1; slide < 3; slide++) {
            onBoarding.findViewById(R.id.ivNext).performClick();
            assertEquals(slide, pager.getCurrentItem());
        }
        onBoarding.findViewById(R.id.ivNext).performClick();
        assertCompleted(onBoarding);
    }

    @Test
    public void skipCompletesFromTheFirstSlide() {
        OnBoarding onBoarding = Robolectric.buildActivity(OnBoarding.class).setup().get();
        onBoarding.findViewById(R.id.tvSkip).performClick();
        assertCompleted(onBoarding);
    }

    /**
     * Shared by both tests so both completion paths must leave the same flag, intent and finishing
     * state.
     */
    private static void assertCompleted(OnBoarding onBoarding) {
        assertTrue(onBoarding.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("onboardingCompleted", false));
        assertEquals(Base.class.getName(), shadowOf(onBoarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onBoarding.isFinishing());
    }
}
