/*
 * Logs each newly selected onboarding slide, numbered from one: position 0 logs Slide 1.
 */
package onboarding;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        Log.d("OnBoarding", "Slide " + (position + 1));
    }
}
