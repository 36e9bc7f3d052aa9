/*
 * Lets the user tune text-to-speech pitch and speech rate with two discrete seek bars. It also
 * offers the system text-to-speech settings, sharing or rating the app, and the Instructions
 * screen. The bars start from values held by Config.getMyPreference(), and each progress change is
 * written back through that same object and saved at once. The reset icon removes the stored
 * pitch, speech and volume, calls settingPref again and moves the bars to the values that remain.
 * A banner ad is requested after the views are bound.
 */
package com.drarorix.free.translate.ActivityUtil;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.FontUtil.Font;
import com.drarorix.free.translate.PrefUtil.MyPreference;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * @description this class is use show the Setting
 * **/
public class Setting extends AppCompatActivity implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {

    private Button open_Setting, reset_Image, btn_share, btn_guide, btn_rate; // Button
    private ImageView back_icon; // Imageview
    private TextView app_guide, menu_Text, your_Text, native_Text; // Textview
    private DiscreteSeekBar voice_Seekbar, speech_Seekbar, speech_rate_Seekbar; // Discrete Seekbar
    private float progressValue;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Request codes for startActivityForResult, so a returned LanguageSelection result can be told
     * apart as your-language (1) or native-language (2).
     */
    private int YOUR_LANGUAGE_SELECTION_CODE = 1, NATIVE_LANGUAGE_SELECTION_CODE = 2;
    private String languageCode;
    private MyPreference myPref;
    private boolean isInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initUI();
        initAD();
    }

    private void initUI() {
        mAdView = findViewById(R.id.adView);

        back_icon = findViewById(R.id.back_icon);
        menu_Text = findViewById(R.id.menu_Text);
        app_guide = findViewById(R.id.app_guide);
        your_Text = findViewById(R.id.your_Text);
        native_Text = findViewById(R.id.native_Text);
        open_Setting = findViewById(R.id.open_setting);
        reset_Image = findViewById(R.id.reset_Image);
        btn_share = findViewById(R.id.btn_share);
        btn_guide = findViewById(R.id.btn_guide);
        btn_rate = findViewById(R.id.btn_rate);
        voice_Seekbar = findViewById(R.id.voice_Seekbar);
        speech_rate_Seekbar = findViewById(R.id.speech_rate_Seekbar);
        // myPref is a new MyPreference made here and is used only to call settingPref; the reads
        // and writes below go through Config.getMyPreference().
        myPref = new MyPreference(Setting.this);
        myPref.settingPref();


        // Stored pitch and speech values are cast to int for the bars, so a stored 1.5 is shown as
        // 1.
        voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
        speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());

        voice_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speech_rate_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));

        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(R.string.setting_tilte);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);


        back_icon.setOnClickListener(this);
        voice_Seekbar.setOnProgressChangeListener(this);
        speech_rate_Seekbar.setOnProgressChangeListener(this);
        reset_Image.setOnClickListener(this);
        open_Setting.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_rate.setOnClickListener(this);
        btn_guide.setOnClickListener(this);
    }

    private void initAD() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Builds and shows a clockwise flower progress dialog that ignores touches outside it; it is
     * returned already visible, so the caller must dismiss it.
     */
    private ACProgressFlower loadDialog() {
        ACProgressFlower progress = new ACProgressFlower.Builder(Setting.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text(getString(R.string.loading_progress))
                .textTypeface(Font.prime_regular(Setting.this))
                .fadeColor(Color.DKGRAY).build();
        progress.setCanceledOnTouchOutside(false);
        progress.show();

        return progress;
    }

    @Override
    public void onClick(View v) {

        if (v == back_icon) {
            finish();
        }
        if (v == btn_guide) {
            startActivity(new Intent(Setting.this, Instructions.class));
        }
        if (v == btn_rate) {
            Utility.rateApp(Setting.this);
        }
        if (v == open_Setting) {


            // From API 14 the text-to-speech settings screen is opened by its action string, and
            // below that the settings component is named directly; FLAG_ACTIVITY_NEW_TASK starts
            // it in its own task.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TextToSpeechSettings"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        if (v == your_Text) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == native_Text) {
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), NATIVE_LANGUAGE_SELECTION_CODE);
        }
        // The order matters: the three values are removed first, settingPref runs next, and only
        // then are the bars read back from the getters, so they show whatever values remain after
        // the removal.
        if (v == reset_Image) {
            Config.getMyPreference().removePitch();
            Config.getMyPreference().removeSpeech();
            Config.getMyPreference().removeVolume();
            myPref.settingPref();
            voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
            speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
        }
        if (v == btn_share) {
            Utility.shareApp(Setting.this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.Logger("OnResume", "Working");
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // fromUser is not checked, so any change a bar reports is saved whether or not the user
        // made it, and savingPref runs on every step rather than once the drag ends.
        if (seekBar == voice_Seekbar) {
            Config.getMyPreference().setPitch(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speech_rate_Seekbar) {
            Config.getMyPreference().setSpeech(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speech_Seekbar) {
            Config.getMyPreference().setVolume(value);
            Config.getMyPreference().savingPref();
        }
    }

    /**
     * Start and stop of tracking need no handling because onProgressChanged already saves each
     * step.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
