package taskcallbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureCallback implements OnFailureListener {
    private final int index;

    public FailureCallback(int index) {
        this.index = index;
    }

    @Override
    public void onFailure(Exception e) {
        // 18: the downloaded models could not be listed; the list keeps its marks.
        if (index == 18) {
            Log.e("FailureCallback", "Downloaded models not listed", e);
        }
    }
}
