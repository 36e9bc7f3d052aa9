/*
 * Abstract list adapter that shows history entries, each row holding the source text and the
 * translated text, and passes mic taps on to a subclass. getView inflates a row only when no
 * recycled view is supplied and keeps a ViewHolder in the view's tag so reused rows skip the
 * findViewById lookups. The list is assigned, not copied, so the caller's later changes show up
 * after the adapter is refreshed. Every element must be a HistoryObject, since getView casts each
 * item to that type.
 */
package com.drarorix.free.translate.AdapterUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorix.free.translate.ObjectUtil.HistoryObject;
import com.drarorix.free.translate.R;

import java.util.ArrayList;

public abstract class HistoryAdapter extends BaseAdapter {
    Context context;
    /**
     * The empty list is only a default. The constructor replaces it with the caller's list.
     */
    ArrayList<Object> languagesArrays = new ArrayList<>();
    LayoutInflater layoutInflater;

    public HistoryAdapter(Context context, ArrayList<Object> languagesArrays) {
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
        // The id is just the position, so an id changes whenever items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.history_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HistoryObject object = (HistoryObject) languagesArrays.get(position);
        holder.txtFrom.setText(object.getFrom());
        holder.txtTo.setText(object.getTo());
        // The position goes on the mic view's tag, and the listener reads it back at click time. A
        // row recycled from position 0 to position 7 therefore reports 7.
        holder.imageMic.setTag(position);
        final ViewHolder viewHolder = holder;
        holder.imageMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) viewHolder.imageMic.getTag();
                onSpeaking(position);
            }
        });
        return view;
    }

    /**
     * Called with the tapped row's position. The subclass decides what speaking means for that
     * entry.
     */
    public abstract void onSpeaking(int position);

    public class ViewHolder {
        private TextView txtFrom, txtTo;
        private ImageView imageMic;

        public ViewHolder(View view) {
            txtFrom = view.findViewById(R.id.txt_from);
            txtTo = view.findViewById(R.id.txt_to);
            imageMic = view.findViewById(R.id.image_mic);
        }
    }
}
