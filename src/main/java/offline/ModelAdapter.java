/*
 * RecyclerView adapter with one tick per row over a list of models owned by the caller. A tick
 * writes directly into the item's selected flag and passes the item to modelSelectionListener. In
 * the available list (index 7), a new tick is undone with a toast once maxCount has reached zero.
 * selectedCount counts the ticked items for the caller, and refresh redraws every row.
 */
package offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorix.free.translate.R;
import com.drarorix.free.translate.Utility.Utility;

import java.util.List;

import model.LanguageItem;

/**
 * A list of language models with a tick each: 3 is the downloaded list, 7 the available list,
 * where no more can be ticked once maxCount is used up.
 */
public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.Holder> {
    private final Context context;
    private final List<LanguageItem> models;
    private final int index;
    /**
     * The default means no limit, and only index 7 reads it. The check compares it with zero, not
     * with selectedCount, so blocking starts only once the caller has set it to zero or below.
     */
    public int maxCount = Integer.MAX_VALUE;
    public DownloadedModelsCallback modelSelectionListener;

    public ModelAdapter(Context context, List<LanguageItem> models, int index) {
        this.context = context;
        this.models = models;
        this.index = index;
    }

    public int selectedCount() {
        int count = 0;
        for (LanguageItem model : models) {
            if (model.selected) {
                count++;
            }
        }
        return count;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_model, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem model = models.get(position);
        holder.name.setText(model.name);
        holder.nativeName.setText(model.nativeName);
        holder.tick.setChecked(model.selected);
        holder.tick.setOnClickListener(v -> {
            // The CheckBox has already toggled when this runs, so a checked state means a tick is
            // being added; unticking is never blocked.
            if (index == 7 && holder.tick.isChecked() && maxCount <= 0) {
                holder.tick.setChecked(false);
                Utility.showToast(context, context.getString(R.string.model_limit), Toast.LENGTH_SHORT);
                return;
            }
            // The item changes before the listener runs, because onModelSelected decides from
            // model.selected.
            model.selected = holder.tick.isChecked();
            if (modelSelectionListener != null) {
                modelSelectionListener.onModelSelected(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, nativeName;
        final CheckBox tick;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvModelName);
            nativeName = view.findViewById(R.id.tvModelNativeName);
            tick = view.findViewById(R.id.cbModel);
        }
    }
}
