/*
 * Walks the app's first screens under Robolectric. The launcher entry in the manifest must resolve
 * to Dashboard, and Dashboard must show "Get started". Dashboard's get-started button leads to
 * Base once the ad attempt has failed. Base hosts the Text fragment, marks the app as started in
 * Config, and its voice and history buttons start Voice and History. Each navigation is read from
 * the shadow's queue of started activities, and the started screen is never run.
 */
package com.drarorix.free.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.drarorix.free.translate.ActivityUtil.Base;
import com.drarorix.free.translate.ActivityUtil.Dashboard;
import com.drarorix.free.translate.ActivityUtil.History;
import com.drarorix.free.translate.ActivityUtil.Voice;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.FragmentUtil.Text;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ScreenTest {

    /** The launcher activity named by the manifest, started as the system would; prints its texts. */
    @Test
    public void launcherOpensDashboard() throws Exception {
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as the launcher, and Class.forName loads that class by name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drarorix.free.translate");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Dashboard.class, activity.getClass());
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + launcher.getSimpleName() + " shows:\n" + texts);
        assertTrue(texts.toString().contains("Get started"));
    }

    @Test
    public void getStartedReachesBaseWhenTheAdFails() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(R.id.layout_started).performClick();
        // Idling lets the posted ad-load result arrive before the next started activity is read.
        idle();
        assertEquals(Base.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void baseHostsTextAndOpensVoiceAndHistory() {
        Base base = Robolectric.buildActivity(Base.class).setup().get();
        assertTrue(base.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Text);
        assertTrue(Config.getMyPreference().isStarted());
        base.findViewById(R.id.btn_voice).performClick();
        assertEquals(Voice.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
        // A fresh Base is built for the history button, so its queue of started activities holds
        // only the intent from that click.
        base = Robolectric.buildActivity(Base.class).setup().get();
        base.findViewById(R.id.btn_history).performClick();
        assertEquals(History.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the views depth first and appends each shown TextView's non-empty text on its own
     * indented line, so button labels count too. A view that is not shown is skipped together with
     * its whole subtree, because isShown is also false for every child.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
