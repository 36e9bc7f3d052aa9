/*
 * Holds the offline screen's loading dialog with its views, which the screen fills in before use.
 * show and dismiss pair the dialog's visibility with the Lottie animation, and each acts only when
 * visibility would change.
 */
package dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The offline screen's loading dialog; the screen builds its views and fills these fields.
 */
public class LoadingDialog {
    /**
     * Static, so one value is shared by every LoadingDialog.
     */
    public static String mode;
    public Dialog dialog;
    public View contentView;
    public int paddingTop, paddingBottom, paddingLeft, paddingRight, compactPadding;
    public CardView cardView;
    public LinearLayout backgroundLayout;
    public ImageView iconView;
    public TextView titleView;
    public LottieAnimationView animationView;

    public static int dpToPx(int dp) {
        // Rounds dp times the system display density; for example, 16 dp at density 2.75 gives 44
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void show() {
        // Guarded so a second show does not restart the animation.
        if (!dialog.isShowing()) {
            dialog.show();
            animationView.playAnimation();
        }
    }

    public void dismiss() {
        // Dialog and animationView must be set before either method is called.
        if (dialog.isShowing()) {
            animationView.cancelAnimation();
            dialog.dismiss();
        }
    }
}
