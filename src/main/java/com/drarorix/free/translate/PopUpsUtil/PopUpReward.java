/*
 * An activity whose creation only runs the base setup and sets no layout.
 */
package com.drarorix.free.translate.PopUpsUtil;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PopUpReward extends AppCompatActivity {
    /**
     * Declared final, so subclasses cannot replace this creation step.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
