/*
 * Runs one online translation and records it. execute starts a TranslatorBackgroundTask with the
 * text and a language pair formatted from the two codes. When the service answers with code 200,
 * the first translated string is put into the target view. The same pair is then passed to
 * Management as a history insert.
 */
package com.drarorix.free.translate.Utility;

import android.content.Context;
import android.widget.TextView;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.JsonUtil.GetData;
import com.drarorix.free.translate.ManagementUtil.Management;
import com.drarorix.free.translate.ObjectUtil.DatabaseObject;
import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.TranslatorBackgroundTask;
import com.google.gson.Gson;

/**
 * Translates text from one language code to another, shows the result in the target view and
 * saves the pair as a history row.
 */
public class TranslateTask {
    public static final String TAG = "TranslateTask";

    /**
     * from and to are service codes such as "en" and "fr", formatted into a pair like "en-fr" for
     * the lang parameter.
     */
    private final String text, from, to;
    private final Context context;
    private final TextView target;
    private final Management management;

    public TranslateTask(String text, String from, String to, Context context, TextView target, Management management) {
        this.text = text;
        this.from = from;
        this.to = to;
        this.context = context;
        this.target = target;
        this.management = management;
    }

    public void execute() {
        // Each call builds a new AsyncTask, since one can be executed only once; calling execute
        // twice sends two requests.
        new TranslatorBackgroundTask(context) {
            @Override
            public void onSuccess(String result) {
                // The body is parsed again here. Only the first entry of the text list is used,
                // and any further entries are dropped.
                String translated = new Gson().fromJson(result, GetData.class).getText().get(0);
                target.setText(translated);
                // The row stores the original and translated text with their codes. It is written
                // only after a successful answer, so failures leave no history.
                management.getDataFromDatabase(new DatabaseObject().setType(Constant.TYPE.HISTORY).setDb(Constant.DB.INSERT)
                        .setHistoryObject(new HistoryObject().setFrom(text).setFromLanguage(from)
                                .setTo(translated).setToLanguage(to)));
            }
        }.execute(text, String.format(Config.Configuration.LANGUAGE_FORMAT, from, to));
    }
}
