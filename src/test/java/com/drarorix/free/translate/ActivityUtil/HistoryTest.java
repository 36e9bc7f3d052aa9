/*
 * Robolectric test for the History screen. Two rows are inserted through Management's database
 * call, the screen is built and must list them in insert order; each row's mic speaks its
 * translation in that row's target locale, and the back and setting icons start Base and Setting.
 */
package com.drarorix.free.translate.ActivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.ManagementUtil.Management;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

public class HistoryTest extends ScreenTest {

    @Test
    public void listsSavedRowsSpeaksThemAndLeaves() {
        Management management = new Management(RuntimeEnvironment.getApplication());
        save(management, new HistoryObject().setFrom("hello").setFromLanguage("en").setTo("bonjour").setToLanguage("fr"));
        // The Urdu row also carries a Hindi extra text; speaking that row must give the Hindi text
        // while the engine locale stays Urdu.
        save(management, new HistoryObject().setFrom("water").setFromLanguage("en").setTo("پانی").setToLanguage("ur")
                .setExtraLanguage("पानी"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ur"));
        // Emptied before the screen is built; the locale checks below then expect each row's own
        // target language.
        Config.Configuration.LISTENING_LANGUAGE = "";

        History history = Robolectric.buildActivity(History.class).setup().get();
        idle();
        ListView list = history.findViewById(R.id.listview_history);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("water", ((TextView) second.findViewById(R.id.txt_from)).getText().toString());
        assertEquals("پانی", ((TextView) second.findViewById(R.id.txt_to)).getText().toString());

        assertEquals("bonjour", speak(list.getChildAt(0)));
        assertEquals(new Locale("fr"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
        assertEquals("पानी", speak(second));
        assertEquals(new Locale("ur"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());

        // Back starts Base and finishes the screen, so a fresh screen is built to test the setting
        // icon.
        history.findViewById(R.id.back_icon).performClick();
        assertEquals(Base.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history.isFinishing());
        history = Robolectric.buildActivity(History.class).setup().get();
        history.findViewById(R.id.setting_icon).performClick();
        assertEquals(Setting.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Wraps the row in an insert request of type HISTORY and passes it to getDataFromDatabase.
     */
    private static void save(Management management, HistoryObject row) {
        management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                .setHistoryObject(row));
    }

    /**
     * Taps the row's mic, calls the latest engine's init listener with SUCCESS by hand and returns
     * what it spoke; the locale check that follows reads that same latest engine.
     */
    private static String speak(View row) {
        row.findViewById(R.id.image_mic).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }
}
