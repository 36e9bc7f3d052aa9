/*
 * Broadcast receiver that, when built with index 12, reloads the downloaded list and then the
 * available list of the given DownloadedModelsActivity on each broadcast it gets; with any other
 * index it does nothing.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarorix.free.translate.OfflineUtil.DownloadedModelsActivity;

public class DownloadReceiver extends BroadcastReceiver {
    private final DownloadedModelsActivity activity;
    private final int index;

    public DownloadReceiver(DownloadedModelsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 12: a download finished or changed state: reload both lists.
        if (index == 12) {
            activity.loadDownloadedLanguages();
            activity.loadAvailableLanguages();
        }
    }
}
