package com.drarorix.free.translate.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.FragmentUtil.Text;
import com.drarorix.free.translate.R;

/**
 * Home of the started app: hosts the Text fragment and opens Voice and History, which come back
 * here by starting Base again.
 */
public class Base extends AppCompatActivity implements View.OnClickListener {
    private View btnVoice, btnHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Reaching Base is what shows Dashboard's translation panel from now on.
        Config.getMyPreference().setStarted(true);
        Config.getMyPreference().savingPref();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Text()).commit();
        }
        btnVoice = findViewById(R.id.btn_voice);
        btnHistory = findViewById(R.id.btn_history);
        btnVoice.setOnClickListener(this);
        btnHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnVoice) {
            startActivity(new Intent(this, Voice.class));
            finish();
        }
        if (v == btnHistory) {
            startActivity(new Intent(this, History.class));
            finish();
        }
    }
}
