/*
 * RecyclerView adapter for a list of MiguProgramCard items. getItemViewType returns 1 for every
 * row, so onCreateViewHolder always builds a MiguProgramViewHolder and onBindViewHolder always
 * passes that row's card to it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.migu.MiguProgramCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguProgramViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MiguProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Empty until setPrograms runs, so the adapter starts with zero rows.
     */
    private List<MiguProgramCard> programs = new ArrayList<>(5);
    private final LayoutInflater inflater;

    public MiguProgramAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MiguProgramViewHolder(parent);
        }
        // Reached only for view types other than 1.
        return new CommonViewHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MiguProgramCard data = programs.get(position);
        if (holder instanceof MiguProgramViewHolder) {
            ((MiguProgramViewHolder) holder).onBindViewHolder(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    /**
     * Keeps the given list itself, not a copy, so later outside edits show up on the next bind;
     * notifyDataSetChanged redraws every row.
     */
    public void setPrograms(List<MiguProgramCard> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }
}
