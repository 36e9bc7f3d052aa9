/*
 * Holds the onboarding layout's root, next button, skip button and pager. Whoever inflates the
 * layout passes them in, and the final fields keep them fixed for the binding's life.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The onboarding screen's views.
 */
public class OnboardingBinding {
    public final RelativeLayout rootView;
    public final ImageView nextButton;
    public final TextView skipButton;
    public final ViewPager viewPager;

    public OnboardingBinding(RelativeLayout rootView, ImageView nextButton, TextView skipButton, ViewPager viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.viewPager = viewPager;
    }
}
