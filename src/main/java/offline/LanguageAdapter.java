/*
 * RecyclerView adapter over a list of LanguageItem owned by the caller; it displays a filtered
 * copy of that list. filter rebuilds the copy by case-insensitive substring match on the name.
 * Binding loads the flag with Glide and passes a row tap to each of the two listeners that is set.
 */
package offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorix.free.translate.GlideApp;
import com.drarorix.free.translate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.LanguageItem;

/**
 * Language rows with flag, names and a mark on the downloaded ones; a search narrows the rows
 * shown. With a languageSelectionListener the rows carry ticks instead.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    private final Context context;
    /**
     * This keeps a reference to the caller's list; shown is copied from it only here and in
     * filter.
     */
    private final List<LanguageItem> languages;
    private final List<LanguageItem> shown = new ArrayList<>();
    public LanguageTaskCallback selectionCallback;
    public LanguageCallback languageSelectionListener;

    public LanguageAdapter(Context context, List<LanguageItem> languages) {
        this.context = context;
        this.languages = languages;
        shown.addAll(languages);
    }

    /**
     * An empty query matches every name and restores the full list. For example, "an" keeps German
     * and Spanish but not French, because both sides are lowercased with the root locale.
     */
    public void filter(String query) {
        shown.clear();
        for (LanguageItem item : languages) {
            if (item.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position indexes shown, not languages, so a tap reaches the filtered item at that row.
        LanguageItem item = shown.get(position);
        GlideApp.with(context).load(item.flag).into(holder.flag);
        holder.name.setText(item.name);
        holder.nativeName.setText(item.nativeName);
        holder.downloaded.setVisibility(item.downloaded ? View.VISIBLE : View.GONE);
        // The tick appears only when languageSelectionListener is set; selectionCallback alone
        // leaves it hidden.
        holder.tick.setVisibility(languageSelectionListener != null ? View.VISIBLE : View.GONE);
        holder.tick.setChecked(item.selected);
        // Click handlers are rebound on every bind, so a recycled view calls back with its current
        // item.
        holder.itemView.setOnClickListener(v -> {
            if (selectionCallback != null) {
                selectionCallback.onLanguageSelected(item);
            }
            if (languageSelectionListener != null) {
                languageSelectionListener.onLanguageSelected(item);
            }
        });
        // A tap on the tick goes through the row click, so both reach the same listeners.
        holder.tick.setOnClickListener(v -> holder.itemView.performClick());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView flag, downloaded;
        final TextView name, nativeName;
        final CheckBox tick;

        Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.ivLanguageFlag);
            name = view.findViewById(R.id.tvLanguageName);
            nativeName = view.findViewById(R.id.tvLanguageNativeName);
            downloaded = view.findViewById(R.id.ivLanguageDownloaded);
            tick = view.findViewById(R.id.cbLanguageSelected);
        }
    }
}
