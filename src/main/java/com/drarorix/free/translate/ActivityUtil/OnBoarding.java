/*
 * Inflates the onboarding layout and binds its next button, skip button and ViewPager, throwing
 * with the resource name of the first view that is missing. It then fills the pager with three
 * slide layouts and adds a page-change listener and click listeners for skip and next. The binding
 * must be assigned before any wiring, because every listener reaches its view through the binding.
 * completeOnboarding is the exit path: it saves a flag in the private "prefs" preferences, then
 * replaces this screen with Base.
 */
package com.drarorix.free.translate.ActivityUtil;

import listeners.CompleteOnboardingListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import binding.OnboardingBinding;

import com.drarorix.free.translate.R;

import onboarding.NextPageListener;
import onboarding.OnboardingPagerAdapter;
import onboarding.PageChangeListener;

import androidx.appcompat.app.AppCompatActivity;


public class OnBoarding extends AppCompatActivity {

    public OnboardingBinding binding;

    /**
     * Static and given the activity as an argument. The flag is written with apply(), which
     * returns at once and persists in the background, so the next screen starts without waiting.
     * finish() removes onboarding from the back stack, so Back from Base does not return here.
     */
    public static void completeOnboarding(OnBoarding activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("onboardingCompleted", true);
        editor.apply();

        Intent intent = new Intent(activity, Base.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);

        // Bind the required views; the id of the first missing one is reported
        int missingId = R.id.ivNext;
        ImageView nextButton = root.findViewById(R.id.ivNext);
        if (nextButton != null) {
            missingId = R.id.tvSkip;
            TextView skipButton = root.findViewById(R.id.tvSkip);
            if (skipButton != null) {
                missingId = R.id.viewPager;
                ViewPager viewPager = root.findViewById(R.id.viewPager);
                if (viewPager != null) {
                    // The cast assumes the inflated root is a RelativeLayout; any other root type
                    // would throw ClassCastException here.
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    binding = new OnboardingBinding(rootLayout, nextButton, skipButton, viewPager);
                    setContentView(rootLayout);

                    // The same array goes to the adapter and to NextPageListener, so both work
                    // with the same three slides.
                    int[] layouts = {R.layout.onboarding_slide1, R.layout.onboarding_slide2, R.layout.onboarding_slide3};
                    OnboardingPagerAdapter adapter = new OnboardingPagerAdapter();
                    adapter.context = this;
                    adapter.layouts = layouts;
                    binding.viewPager.setAdapter(adapter);

                    binding.viewPager.addOnPageChangeListener(new PageChangeListener());

                    binding.skipButton.setOnClickListener(new CompleteOnboardingListener(this, 3));

                    binding.nextButton.setOnClickListener(new NextPageListener(this, 0, layouts));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. missingId always holds the last id tried,
        // which is the first one missing: if the next and skip buttons are found but the pager is
        // not, the message names viewPager.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
