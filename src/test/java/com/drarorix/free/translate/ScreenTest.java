package com.drarorix.free.translate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarorix.free.translate.ConfigUtil.Config;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import translationservice.TranslationServer;

/**
 * Runs the app's screens with the translation-service stand-in on this machine, the app pointed at
 * it, and background tasks run in line so that idling the main looper delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    private static TranslationServer server;

    @BeforeClass
    public static void startTranslationService() throws Exception {
        server = new TranslationServer();
        System.setProperty("translation.service.url", server.start());
    }

    @AfterClass
    public static void stopTranslationService() {
        server.stop();
    }

    @Before
    public void runTasksInLine() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the languages and the started flag as the screens would. */
    protected static void choose(String speak, String listen, boolean started) {
        Config.getMyPreference().setSpeak_lng(speak).setListen_lng(listen).setStarted(started);
        Config.getMyPreference().savingPref();
    }
}
