/*
 * Lets the user pick one language from AvailableLanguages and returns it to the caller as an
 * activity result. The caller's LANGUAGE extra says whether the from side or the to side is being
 * chosen. initUI maps the matching stored preference code to a language name and copies the
 * available languages into languagesArrays, marking that language as selected. The keyboard's
 * search action filters languagesArrays by name, and the close icon restores the full list.
 * Tapping a row returns RESULT_OK with its name, code, flag and US display name; the back icon
 * returns RESULT_CANCELED.
 */
package com.drarorix.free.translate.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drarorix.free.translate.AdapterUtil.LanguageSelectionAdapter;
import com.drarorix.free.translate.ArrayUtil.LanguagesArray;
import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.AvailableLanguages;
import com.drarorix.free.translate.Utility.Utility;

import java.util.ArrayList;

/**
 * @description this class is use for showing the Languages
 */

    public class LanguageSelection extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher, TextView.OnEditorActionListener {
    private AdView mAdView;
    private ImageView back_icon, imgClose; // Object Declare
    private EditText editSearch;
    private TextView menu_Text;
    private ListView language_Listview; // Listview
    /**
     * The adapter shows this list and onItemClick reads it by position; performSearch and the
     * close icon clear and refill it in place, so the adapter keeps the same list reference.
     */
    private ArrayList<LanguagesArray> languagesArrays = new ArrayList<>(); // Array declare
    private LanguageSelectionAdapter languageSelectionAdapter; // Adapter declare
    /**
     * Holds the caller's LANGUAGE extra, expected to be FROM_LANGUAGE or TO_LANGUAGE; any other
     * value leaves language null, and the selection pass in initUI is then skipped.
     */
    private String selectLanguage; // String declare
    private String language;
    private String speakLng;


    private String listLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getIntentData();
        initUI();
        initAD();
    }

    private void getIntentData() {
        selectLanguage = getIntent().getStringExtra(Constant.IntentKey.LANGUAGE);
    }

    private void initUI() {

        Config.getMyPreference().settingPref();

        speakLng = Config.getMyPreference().getSpeak_lng(); // Prefs of your language
        listLng = Config.getMyPreference().getListen_lng(); // Prefs of native language
        // The stored code is mapped to a display name by a linear scan: if speakLng equals the
        // code at index 3, language becomes that entry's name and the loop stops; if no code
        // matches, language stays null.
        if (selectLanguage.equals(Constant.IntentKey.FROM_LANGUAGE)) {
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(speakLng)) {
                    language = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
        } else if (selectLanguage.equals(Constant.IntentKey.TO_LANGUAGE)) {
            for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                if (AvailableLanguages.getLanguagesArrays().get(i).getLanguageCode().equals(listLng)) {
                    language = AvailableLanguages.getLanguagesArrays().get(i).getLanguageName();
                    break;
                }
            }
        }


        mAdView = findViewById(R.id.adView);

        back_icon = findViewById(R.id.back_icon);
        imgClose = findViewById(R.id.img_close); // Close icon
        // The tag records the icon state: 0 means the search icon is shown and tapping does
        // nothing, 1 means the close icon is shown. onClick and onTextChanged cast it to int, so
        // it must always hold an Integer.
        imgClose.setTag(0);
        menu_Text = findViewById(R.id.menu_Text); // Menu text

        back_icon.setVisibility(View.VISIBLE); // Back visible
        menu_Text.setText(R.string.selct_lng_title); // Text function in top

        editSearch = findViewById(R.id.edit_search); // Edit Text

        Utility.Logger(LanguageSelection.class.getName(), "Status : " + language);


        if (language != null) {
            // A language equal to SELECT_FROM_LANGUAGE is treated like no language: the list is
            // copied without the setSelected pass.
            if (!language.equals(Config.SharedPref.SELECT_FROM_LANGUAGE)) {
                // Every entry is visited and given setSelected true or false, so only names equal
                // to language are marked; the list receives whatever setSelected returns.
                for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
                    if (language.equals(AvailableLanguages.getLanguagesArrays().get(i).getLanguageName())) {
                        languagesArrays.add(AvailableLanguages.getLanguagesArrays().get(i).setSelected(true));
                    } else {
                        languagesArrays.add(AvailableLanguages.getLanguagesArrays().get(i).setSelected(false));
                    }
                }
            } else {
                languagesArrays.addAll(AvailableLanguages.getLanguagesArrays());
            }
        } else {
            languagesArrays.addAll(AvailableLanguages.getLanguagesArrays());
        }

        language_Listview = findViewById(R.id.language_Listview); // Listview
        languageSelectionAdapter = new LanguageSelectionAdapter(LanguageSelection.this, languagesArrays);
        language_Listview.setAdapter(languageSelectionAdapter);

        back_icon.setOnClickListener(this);// Calling OnClick Listener
        language_Listview.setOnItemClickListener(this);// Listview OnItem Listener
        imgClose.setOnClickListener(this); // Close icon
        editSearch.setOnEditorActionListener(this); // Edit Text Search
        editSearch.addTextChangedListener(this); // Text Changed

    }

    /**
     * Runs after initUI, which assigns mAdView; swapping the two calls in onCreate would call
     * loadAd on a null view.
     */
    private void initAD() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        if (v == back_icon) { // Back icon
            setResult(RESULT_CANCELED);
            finish();
        }
        // The close action runs only when the tag is 1. It resets the icon and text and refills
        // the list with every available language, without the selection marking that initUI does.
        if (v == imgClose && (int) imgClose.getTag() == 1) { // Close icon
            imgClose.setImageResource(R.drawable.search_icon); // Search icon visible
            imgClose.setTag(0);
            editSearch.setText(null); // Edit Text is set null
            languagesArrays.clear(); // Array  clear
            languagesArrays.addAll(AvailableLanguages.getLanguagesArrays()); // All Languages list is add
            languageSelectionAdapter.notifyDataSetChanged(); // Adapter Notify
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection Language name and code
        Intent returnIntent = new Intent(); // Intent
        // position indexes languagesArrays as currently filtered, which is the list the adapter
        // displays, so the returned data matches the tapped row after a search as well.
        returnIntent.putExtra(Config.IntentValue.LANGUAGE_NAME, languagesArrays.get(position).getLanguageName());
        returnIntent.putExtra(Config.IntentValue.LANGUAGE_CODE, languagesArrays.get(position).getLanguageCode());
        returnIntent.putExtra(Config.IntentValue.FLAG_CODE, languagesArrays.get(position).getFlag());
        returnIntent.putExtra(Config.IntentValue.DISPLAY_US, languagesArrays.get(position).getLanguageNameInUS());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the switch to the close icon happens here; erasing the text by typing leaves the
        // tag at 1 and the list unchanged until search or close is used.
        if (!Utility.isEmpty(s.toString())) {
            if ((int) imgClose.getTag() == 0) {
                imgClose.setImageResource(R.drawable.close_icon);
                imgClose.setTag(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(v.getText().toString());
            return true;
        }

        return false;
    }

    private void performSearch(String searchText) {
        Utility.Logger("Search Text", searchText);
        languagesArrays.clear();

        for (int i = 0; i < AvailableLanguages.getLanguagesArrays().size(); i++) {
            LanguagesArray data = AvailableLanguages.getLanguagesArrays().get(i);
            // Matching is a case-insensitive substring test on the name: searching en keeps names
            // such as English and French, and an empty search keeps every language because
            // contains with an empty string is true.
            if (data.getLanguageName().toLowerCase().contains(searchText.toLowerCase())) {
                languagesArrays.add(data);
            }
        }
        languageSelectionAdapter.notifyDataSetChanged();
    }
}
