/*
 * Shows five instruction strings from resources in a ListView through an InstructionAdapter, under
 * a title bar whose back icon closes the screen.
 */
package com.drarorix.free.translate.ActivityUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drarorix.free.translate.AdapterUtil.InstructionAdapter;
import com.drarorix.free.translate.R;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * @description this class is use to show the Instruction
 * **/

    public class Instructions extends AppCompatActivity implements View.OnClickListener {

    private ListView listviewInstructions; // Listview
    private InstructionAdapter instructionAdapter; // Adapter
    ImageView back_icon ;
    TextView menu_Text;
    HtmlTextView htmlTextView;
    /**
     * Built in initUI in the order first to fifth, and the adapter receives this same list, so the
     * rows appear in the order of the add calls.
     */
    private ArrayList<String> stringArrayList = new ArrayList<>(); // Array list


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        initUI();
    }

    private void initUI(){
        // getResources().getString resolves each entry for the current locale, so the instructions
        // follow the device language.
        stringArrayList.add(getResources().getString(R.string.first));
        stringArrayList.add(getResources().getString(R.string.second));
        stringArrayList.add(getResources().getString(R.string.third));
        stringArrayList.add(getResources().getString(R.string.fourth));
        stringArrayList.add(getResources().getString(R.string.fifth));


        listviewInstructions = findViewById(R.id.listview_instructions);
        instructionAdapter = new InstructionAdapter(Instructions.this,stringArrayList);
        listviewInstructions.setAdapter(instructionAdapter);

        back_icon = findViewById(R.id.back_icon);
        menu_Text = findViewById(R.id.menu_Text);
        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(R.string.instruction_title);

        back_icon.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // finish returns to whichever activity started this one; Setting opens this screen without
        // finishing itself, so the user lands back there.
        if(v == back_icon){
            finish();
        }
    }
}
