package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskFailureListener implements OnFailureListener {
    private final int index;

    public TaskFailureListener(int index) {
        this.index = index;
    }

    @Override
    public void onFailure(Exception e) {
        // 17: the available models could not be listed; the list stays as it is.
        if (index == 17) {
            Log.e("TaskFailureListener", "Available models not listed", e);
        }
    }
}
