/*
 * Shows the stored translation history in a list and lets each row be read aloud. On creation it
 * asks Management for HISTORY records with a RETRIEVE request and puts them in historyArrayList.
 * That list goes to a HistoryAdapter whose onSpeaking hook takes the row's HistoryObject and
 * starts a text-to-speech translator, with this activity as its ConversionCallaback. Errors from
 * that translator come back through onErrorOccured as a long toast, and the back and settings
 * icons move on to Base or Setting.
 */
package com.drarorix.free.translate.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.drarorix.free.translate.AdapterUtil.HistoryAdapter;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.ManagementUtil.Management;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;
import com.drarorix.free.translate.translation_engine.TranslatorFactory;
import com.drarorix.free.translate.translation_engine.utils.ConversionCallaback;

import java.util.ArrayList;

/**
 * @description this class is use to show the History
 * **/

    public class History extends AppCompatActivity implements View.OnClickListener,ConversionCallaback {
    private TextView txtMenu;  // Object
    private ImageView setting_icon, imageBack;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private HistoryAdapter historyAdapter; // Adapter   init
    /**
     * Filled once in initUI and shared with the adapter; onSpeaking reads it by row position and
     * casts each element to HistoryObject, so every entry must be one or that cast fails.
     */
    private ArrayList<Object> historyArrayList = new ArrayList<>();
    private ListView listviewHistory; // Listview  init

    private Management management;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initUI();
    }
    private void initUI(){

        management = new Management(History.this);

        txtMenu = findViewById(R.id.menu_Text);
        txtMenu.setText(Utility.getStringFromRes(this,R.string.history));

        imageBack = findViewById(R.id.back_icon);
        imageBack.setImageResource(R.drawable.back_icon);
        imageBack.setVisibility(View.VISIBLE);

        setting_icon = findViewById(R.id.setting_icon);
        setting_icon.setVisibility(View.VISIBLE);


        // Results are appended to the field's initial empty list, so on a fresh activity the list
        // holds exactly what this single query returns.
        historyArrayList.addAll(management.getDataFromDatabase(new DatabaseObject()
                .setType(Constant.TYPE.HISTORY)
                .setDb(Constant.DB.RETRIEVE)
                .setHistoryObject(new HistoryObject())));

        listviewHistory = findViewById(R.id.listview_history);
        historyAdapter = new HistoryAdapter(this, historyArrayList) {
            @Override
            public void onSpeaking(int pos) {
                HistoryObject historyObject = (HistoryObject) History.this.historyArrayList.get(pos);

                String toLanguage = historyObject.getTo();
                String fromLanguage = historyObject.getFrom();

                // LISTENING_LANGUAGE is a static setting, so speaking a row changes it for any
                // code that reads Config.Configuration afterwards.
                Config.Configuration.LISTENING_LANGUAGE = historyObject.getToLanguage();
                Utility.Logger(History.class.getName(),"Data = "+historyObject.toString());

                // A non-empty extra language wins over the row's target: a row with to set and
                // extraLanguage empty is spoken in the to value, while a row with both set uses
                // extraLanguage.
                String translationLanguage = !Utility.isEmpty(historyObject.getExtraLanguage())
                        ? historyObject.getExtraLanguage() : toLanguage;

                // History.this is passed as the callback, so results and errors from this
                // initialization arrive at onSuccess, onErrorOccured and onCompletion below.
                TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,History.this)
                        .initialize(translationLanguage,History.this);


            }
        };
        listviewHistory.setAdapter(historyAdapter);

        imageBack.setOnClickListener(this);
        setting_icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {


        // Both branches call finish after starting the next screen, so History is removed from the
        // back stack rather than kept under Base or Setting.
        if(v == imageBack){
            startActivity(new Intent(getApplicationContext(),Base.class));
            finish();
        }
        if(v == setting_icon){
            startActivity(new Intent(getApplicationContext(),Setting.class));
            finish();
        }

    }

    /**
     * Success and completion are ignored; only errors give the user visible feedback.
     */
    @Override
    public void onSuccess(String converted) { }

    @Override
    public void onErrorOccured(String message) {
        Utility.showToast(getApplicationContext(), message,Toast.LENGTH_LONG);
    }

    @Override
    public void onCompletion(boolean completion) {

    }
}
