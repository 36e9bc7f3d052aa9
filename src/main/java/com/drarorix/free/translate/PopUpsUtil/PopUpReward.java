package com.drarorix.free.translate.PopUpsUtil;

import android.os.Bundle;

import j.i_2;

public class PopUpReward extends i_2 {
    /**
     * Final, so subclasses cannot override it; creation is left wholly to the superclass.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
