/*
 * Click handler for onboarding. With index 3 it ends onboarding at once through
 * OnBoarding.completeOnboarding; every other index ignores the click.
 */
package listeners;

import android.view.View;

import com.drarorix.free.translate.ActivityUtil.OnBoarding;

public class CompleteOnboardingListener implements View.OnClickListener {
    private final OnBoarding activity;
    private final int index;

    public CompleteOnboardingListener(OnBoarding activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // 3: skip the remaining slides.
        if (index == 3) {
            OnBoarding.completeOnboarding(activity);
        }
    }
}
