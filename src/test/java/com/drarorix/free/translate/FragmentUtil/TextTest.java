/*
 * Drives the Base screen through Robolectric to check the online translator. The flags open
 * LanguageSelection and save each side, the translate card fills the native box and writes a
 * history row, and the switch swaps the pair. Copy, share and speak each act on their own box.
 * Every test goes through start, which clears Constant.isShare and stores a speak/listen pair
 * before building the activity. The controller and base fields are replaced on each start call,
 * and view, click and pick all act on that latest activity.
 */
package com.drarorix.free.translate.FragmentUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drarorix.free.translate.ActivityUtil.Base;
import com.drarorix.free.translate.ActivityUtil.LanguageSelection;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.ManagementUtil.Management;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class TextTest extends ScreenTest {
    private ActivityController<Base> controller;
    private Base base;

    /**
     * Constant.isShare is static and the share test leaves it true, so it is reset here. The pair
     * is chosen before setup so the screen opens on it, as the label asserts expect.
     */
    private Base start(String speak, String listen) {
        Constant.isShare = false;
        choose(speak, listen, true);
        controller = Robolectric.buildActivity(Base.class).setup();
        return base = controller.get();
    }

    private TextView view(int id) {
        return base.findViewById(id);
    }

    /** Returns from LanguageSelection as the system does: result first, then the screen resumes. */
    private void pick(Intent request, String code) {
        // The pause comes first so the result arrives while the screen is not in the foreground.
        // The label asserts that follow rely on the resume that comes after it.
        controller.pause();
        shadowOf(base).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(Config.IntentValue.LANGUAGE_CODE, code));
        controller.resume();
    }

    private void click(int id) {
        base.findViewById(id).performClick();
    }

    /**
     * Builds one entry per stored history row, as from|fromLanguage>to|toLanguage;, in the order
     * Management returns them. For example, one translation gives good morning|en>bon matin|fr;.
     * It returns an empty string when there are no rows, and it takes any Context rather than the
     * activity.
     */
    public static String history(Context context) {
        StringBuilder rows = new StringBuilder();
        for (Object o : new Management(context).getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY)
                .setDb(Constant.DB.RETRIEVE).setHistoryObject(new HistoryObject()))) {
            HistoryObject h = (HistoryObject) o;
            rows.append(h.getFrom()).append('|').append(h.getFromLanguage()).append('>').append(h.getTo()).append('|').append(h.getToLanguage()).append(';');
        }
        return rows.toString();
    }

    /** A flag opens LanguageSelection for its side; OK saves that side unless it equals the other one. */
    @Test
    public void languageFlagsChooseEachSideAndRefuseTheSameLanguage() {
        start("en", "fr");
        click(R.id.layout_flag_one);
        Intent from = shadowOf(base).getNextStartedActivity();
        assertEquals(LanguageSelection.class.getName(), from.getComponent().getClassName());
        // The LANGUAGE extra tells LanguageSelection which side is being picked: the left flag
        // sends FROM_LANGUAGE and the right flag sends TO_LANGUAGE.
        assertEquals(Constant.IntentKey.FROM_LANGUAGE, from.getStringExtra(Constant.IntentKey.LANGUAGE));
        pick(from, "de");
        assertEquals("de", Config.getMyPreference().getSpeak_lng());
        assertEquals("German", view(R.id.txt_from_language).getText().toString());

        click(R.id.layout_flag_two);
        Intent to = shadowOf(base).getNextStartedActivity();
        assertEquals(Constant.IntentKey.TO_LANGUAGE, to.getStringExtra(Constant.IntentKey.LANGUAGE));
        // German is already the left language, so this pick is refused with the same_laguages
        // toast and the right side keeps fr.
        pick(to, "de");
        assertEquals(base.getString(R.string.same_laguages), ShadowToast.getTextOfLatestToast());
        assertEquals("fr", Config.getMyPreference().getListen_lng());
        click(R.id.layout_flag_two);
        pick(shadowOf(base).getNextStartedActivity(), "es");
        assertEquals("es", Config.getMyPreference().getListen_lng());
        assertEquals("Spanish", view(R.id.txt_to_language).getText().toString());
    }

    /** Every tap translates your box into the native box and saves a row; every second one goes through the ad first. */
    @Test
    public void translateCardTranslatesSavesHistoryAndSurvivesTheFailedAd() {
        start("en", "fr");
        view(R.id.your_language).setText("good morning");
        click(R.id.card_translate);
        // The asserts after idle expect the translation and history insert started by the tap to
        // have finished.
        idle();
        assertEquals("bon matin", view(R.id.native_language).getText().toString());
        assertEquals("good morning|en>bon matin|fr;", history(base));

        view(R.id.your_language).setText("hello friend");
        click(R.id.card_translate);
        // The second tap goes through the ad. A progress dialog is expected right after the click
        // and gone once the queued work has run, and the translation is still applied.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        assertEquals("bonjour ami", view(R.id.native_language).getText().toString());
        assertEquals("good morning|en>bon matin|fr;hello friend|en>bonjour ami|fr;", history(base));
    }

    /** Switch swaps the saved pair and the labels; each clear icon empties its own box. */
    @Test
    public void switchSwapsThePairAndClearEmptiesEachBox() {
        start("en", "fr");
        click(R.id.layout_switch);
        assertEquals("fr", Config.getMyPreference().getSpeak_lng());
        assertEquals("en", Config.getMyPreference().getListen_lng());
        assertEquals("French", view(R.id.txt_from_language).getText().toString());
        assertEquals("English", view(R.id.txt_to_language).getText().toString());

        view(R.id.your_language).setText("merci");
        view(R.id.native_language).setText("thank");
        // native_translate is the clear icon of the native box: it empties that box and leaves
        // your box alone.
        click(R.id.native_translate);
        assertEquals("", view(R.id.native_language).getText().toString());
        assertEquals("merci", view(R.id.your_language).getText().toString());
        click(R.id.your_translate);
        assertEquals("", view(R.id.your_language).getText().toString());
    }

    /** Copy puts its own box on the clipboard; share opens a chooser and keeps the screen on return; speak plays the text in its language and releases the player. */
    @Test
    public void copyShareAndSpeak() {
        List<String> played = new ArrayList<>();
        // Records the data source given to each MediaPlayer, read from the shadow's dataSource
        // field. Every source is reported as 1000 ms long with no preparation delay, so playback
        // can finish inside the later two-second idle.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ReflectionHelpers.getField(ds, "dataSource"));
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each player the screen creates so that their final states can be
        // checked at the end.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start("en", "fr");
        view(R.id.your_language).setText("good cat");
        view(R.id.native_language).setText("bon chat");

        click(R.id.image_your_copy);
        ClipboardManager clipboard = (ClipboardManager) base.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("good cat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(R.id.image_your_share);
        Intent chooser = shadowOf(base).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("good cat", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Sharing sets the static isShare flag. The stored pair is then changed to de/fr without
        // the screen's involvement, to see when the screen reloads it.
        assertTrue(Constant.isShare);
        choose("de", "fr", true);
        // The first resume after a share only clears isShare and keeps the old labels, so English
        // stays. The next resume reloads the stored pair and shows German.
        controller.pause().resume();
        assertFalse(Constant.isShare);
        assertEquals("English", view(R.id.txt_from_language).getText().toString());
        controller.pause().resume();
        assertEquals("German", view(R.id.txt_from_language).getText().toString());

        click(R.id.native_speaker);
        click(R.id.your_speaker);
        assertEquals(2, played.size());
        // Each speech URL carries its text form-encoded, with spaces as plus signs, and tl set to
        // that box's language. That is fr for the native box, and de for your box because de is
        // now the stored speak language.
        assertTrue(played.get(0), played.get(0).contains("q=bon+chat&tl=fr"));
        assertTrue(played.get(1), played.get(1).contains("q=good+cat&tl=de"));
        // Two seconds covers the 1000 ms duration reported above, so every created player is
        // expected to have completed, been released and be in END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}
