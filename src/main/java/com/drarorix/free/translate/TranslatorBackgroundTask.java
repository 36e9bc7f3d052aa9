/*
 * Sends one request per task to the translation service on a background thread. doInBackground
 * builds the URL, reads the whole body whatever the HTTP status, and returns it, or null on an I/O
 * failure. onPostExecute parses the body to check the code. Subclasses must supply onSuccess.
 */
package com.drarorix.free.translate;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.drarorix.free.translate.ConfigUtil.Config;
import com.drarorix.free.translate.ConstantUtil.Constant;
import com.drarorix.free.translate.JsonUtil.GetData;
import com.drarorix.free.translate.Utility.Utility;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends execute(text, "from-to") to the translation service off the main thread. A successful
 * answer reaches onSuccess as the raw JSON body; an error answer, or no answer, is shown as a toast.
 */
public abstract class TranslatorBackgroundTask extends AsyncTask<String, Void, String> {
    private final Context context;

    public TranslatorBackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The text is URL-encoded as UTF-8 and the language pair is appended as given. For
            // example, "hi there" with "en-fr" ends the URL with "&text=hi+there&lang=en-fr".
            URL url = new URL(Constant.ServerUrl.BASE_URL + Constant.Credentials.YANDEX_API_KEY
                    + "&text=" + URLEncoder.encode(params[0], "UTF-8") + "&lang=" + params[1]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Statuses of 400 and up are read from the error stream, so the service's JSON code
            // and message still reach onPostExecute instead of surfacing as an IOException.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in chunks of up to 4096 bytes until read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Decoding waits until all bytes are collected, so a multibyte character split across
            // two chunks is still decoded correctly.
            return body.toString("UTF-8");
        } catch (IOException e) {
            Utility.Logger("TranslatorBackgroundTask", e.toString());
            // Null stands for no answer at all, which onPostExecute reports as no network.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // The body is parsed here only to read the code; onSuccess gets the raw string and parses
        // it again.
        GetData data = result == null ? null : new Gson().fromJson(result, GetData.class);
        if (data != null && data.getCode() == 200) {
            onSuccess(result);
        } else {
            // With no body the fixed no-network text is shown; otherwise the service's own message
            // is shown.
            Utility.showToast(context, data == null ? Config.ToastMessages.NO_NETWORK_AVAILABLE : data.getMessage(), Toast.LENGTH_LONG);
        }
    }

    public abstract void onSuccess(String result);
}
