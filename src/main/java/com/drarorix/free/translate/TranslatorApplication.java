package com.drarorix.free.translate;

import android.app.Application;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.PrefUtil.MyPreference;
import com.drarorix.free.translate.Utility.AvailableLanguages;

/**
 * Prepares what every screen reads: the preferences, the language list and the address of the
 * translation service (the system property translation.service.url, when set, replaces BASE_URL).
 */
public class TranslatorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Config.setMyPreference(new MyPreference(this));
        AvailableLanguages.getAllLanguages();
        String serviceUrl = System.getProperty("translation.service.url");
        if (serviceUrl != null) {
            Constant.ServerUrl.BASE_URL = serviceUrl;
        }
    }
}
