/*
 * List adapter for picking a language. Each row shows the language name and a flag image loaded
 * through Glide. The selected language gets dark text and a visible tick, and every other row gets
 * light blue text and no tick. Selection lives in each LanguagesArray's isSelected flag, so
 * callers change that flag and refresh the adapter rather than touching rows. Rows are recycled
 * through a ViewHolder kept in the view's tag, the same way as in the history list.
 */
package com.drarorix.free.translate.AdapterUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorix.free.translate.ArrayUtil.LanguagesArray;
import com.drarorix.free.translate.GlideApp;
import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;

import java.util.ArrayList;

public class LanguageSelectionAdapter extends BaseAdapter {
    Context context;
    /**
     * Replaced by the constructor's list, which is held by reference rather than copied.
     */
    ArrayList<LanguagesArray> languagesArrays = new ArrayList<>();
    LayoutInflater layoutInflater;

    public LanguageSelectionAdapter(Context context, ArrayList<LanguagesArray> languagesArrays) {
        this.context = context;
        this.languagesArrays = languagesArrays;
    }

    @Override
    public int getCount() {
        return languagesArrays.size();
    }

    @Override
    public Object getItem(int position) {
        return languagesArrays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.language_selection_row_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.languageText.setText(languagesArrays.get(position).getLanguageName());

        // getFlag returns an int, which Glide loads as a drawable resource id. A language whose
        // flag was never set passes 0.
        GlideApp.with(context).load(languagesArrays.get(position).getFlag()).into(holder.imageFlag);
        // Both branches set the colour and the tick visibility. A recycled row still carries the
        // look of the language it showed before, so skipping either branch would leave a stale
        // highlight. GONE, unlike INVISIBLE, also frees the tick's space.
        if (languagesArrays.get(position).isSelected()) {
            holder.languageText.setTextColor(Utility.getColourFromRes(context, R.color.colorPrimaryDark));
            holder.imageTick.setVisibility(View.VISIBLE);
        } else {
            holder.languageText.setTextColor(Utility.getColourFromRes(context, R.color.lightBlue));
            holder.imageTick.setVisibility(View.GONE);
        }
        return view;
    }

    public class ViewHolder {
        public TextView languageText;
        public ImageView imageFlag, imageTick;

        ViewHolder(View view) {
            languageText = view.findViewById(R.id.language_Text);
            imageFlag = view.findViewById(R.id.image_flag);
            imageTick = view.findViewById(R.id.image_tick);
        }
    }
}
