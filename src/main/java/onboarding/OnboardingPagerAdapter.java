/*
 * PagerAdapter with one slide per layout resource. The context and layouts fields are read by
 * getCount and instantiateItem, so both are set before the pager uses the adapter. Each slide is
 * inflated and then added to the container.
 */
package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One onboarding slide per layout.
 */
public class OnboardingPagerAdapter extends PagerAdapter {
    public Context context;
    public int[] layouts;

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View slide = LayoutInflater.from(context).inflate(layouts[position], container, false);
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The slide view is itself the page key, so identity comparison is enough.
        return view == object;
    }
}
