/*
 * Each click with index 0 moves the onboarding pager forward one slide; on the last slide it
 * finishes onboarding instead.
 */
package onboarding;

import android.view.View;

import com.drarorix.free.translate.ActivityUtil.OnBoarding;

public class NextPageListener implements View.OnClickListener {
    private final OnBoarding activity;
    private final int index;
    private final int[] layouts;

    public NextPageListener(OnBoarding activity, int index, int[] layouts) {
        this.activity = activity;
        this.index = index;
        this.layouts = layouts;
    }

    @Override
    public void onClick(View v) {
        // 0: next slide, or leave onboarding from the last one.
        if (index == 0) {
            int current = activity.binding.viewPager.getCurrentItem();
            // With three layouts, a click on slide 0 or 1 moves to slide 1 or 2, and a click on
            // slide 2 completes onboarding.
            if (current < layouts.length - 1) {
                activity.binding.viewPager.setCurrentItem(current + 1);
            } else {
                OnBoarding.completeOnboarding(activity);
            }
        }
    }
}
