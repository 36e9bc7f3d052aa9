// Stand-in for ACProgressFlower of the ACProgressLite library: a spinner and a text on a rounded panel.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder b) {
        super(b.context);
        float dp = b.context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);

        ProgressBar spinner = new ProgressBar(b.context);
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(b.themeColor));
        if (b.direction == ACProgressConstant.DIRECT_ANTI_CLOCKWISE) {
            spinner.setScaleX(-1f); // mirrored, so it turns the other way
        }

        TextView label = new TextView(b.context);
        label.setText(b.text);
        label.setTextColor(b.themeColor);
        label.setTypeface(b.typeface);
        label.setPadding(0, pad / 2, 0, 0);

        GradientDrawable panel = new GradientDrawable();
        // This stub fills the panel with fadeColor, whereas in ACProgressLite fadeColor tints the
        // fading petals of a drawn flower and the background has its own colour.
        panel.setColor(b.fadeColor);
        panel.setCornerRadius(12 * dp);

        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackground(panel);
        root.addView(spinner);
        root.addView(label);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;
        private int direction = ACProgressConstant.DIRECT_CLOCKWISE;
        private int themeColor = Color.WHITE;
        private String text;
        private Typeface typeface;
        private int fadeColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
