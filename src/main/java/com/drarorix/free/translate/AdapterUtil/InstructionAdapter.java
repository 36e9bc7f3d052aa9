/*
 * Adapts a list of instruction strings to a ListView-style widget. Each row is the
 * instruction_item_layout with its text set to the string at that position. The count, item and id
 * all read the same list.
 */
package com.drarorix.free.translate.AdapterUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorix.free.translate.R;

import java.util.ArrayList;

/**
 * Shows one instruction per row, in list order.
 */
public class InstructionAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is kept, not copied, so later edits to it appear after the adapter is told
     * the data changed.
     */
    ArrayList<String> instructions;

    public InstructionAdapter(Context context, ArrayList<String> instructions) {
        this.context = context;
        this.instructions = instructions;
    }

    @Override
    public int getCount() {
        return instructions.size();
    }

    @Override
    public Object getItem(int position) {
        return instructions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is. A new row is inflated without attaching it, since the
        // list view adds it itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.instruction_item_layout, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.txt_instruction)).setText(instructions.get(position));
        return view;
    }
}
