/*
 * Binds a list of categories to rows that show each name plus an optional count, and marks the row
 * at selectedIndex as selected. setCategories stores the caller's list as is, and getItemCount
 * treats a null list as zero rows. A tap writes the tapped position into selectedIndex and posts
 * an EventMessage2 on the default EventBus with that index and the category name. Position 0 posts
 * an empty name instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.migu.MiguMovieCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.widget.MiguMovieCategoryTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MiguCategoryAdapter extends RecyclerView.Adapter<MiguCategoryAdapter.CategoryViewHolder> {
    /**
     * Null until setCategories is called. Rows are read straight from this list, so it must not
     * shrink below a position that is being bound.
     */
    public ArrayList<MiguMovieCategoryCard.MiGuMovieCategory> categories;
    /**
     * Position of the highlighted row. It starts at the first row and is overwritten by the click
     * handler.
     */
    public int selectedIndex = 0;

    public MiguCategoryAdapter() {
    }

    @Override
    public int getItemCount() {
        return this.categories == null ? 0 : this.categories.size();
    }

    @Override
    @NonNull
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131558925, parent, false);
        return new CategoryViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        final MiguMovieCategoryCard.MiGuMovieCategory category = this.categories.get(position);
        String text = category.name;
        // A count is appended only when it is positive, and values above 1000 are capped. For
        // example, count 1500 gives "Name(1000+)", 12 gives "Name(12)", and 0 leaves just "Name".
        if (category.count > 0) {
            String count = String.valueOf(category.count);
            if (category.count > 1000) {
                count = "1000+";
            }

            text = String.format("%s(%s)", text, count);
        }

        // An empty label skips setText, so the row keeps whatever text it held before.
        if (!TextUtils.isEmpty(text)) {
            holder.categoryText.setText(text);
        }

        // Only the selected row gets the themed background on its text view. Other rows have the
        // item view's background color set to 0, which is fully transparent.
        holder.itemView.setSelected(position == this.selectedIndex);
        if (position == this.selectedIndex) {
            holder.categoryText.setBackgroundAttr(2130969845);
        } else {
            holder.itemView.setBackgroundColor(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiguCategoryAdapter.this.selectedIndex = position;
                // The first entry posts "" in place of its name; every other entry posts its own
                // name.
                if (position == 0) {
                    EventBus.getDefault().post(new EventMessage2(MiguCategoryAdapter.this.selectedIndex, ""));
                } else {
                    EventBus.getDefault().post(new EventMessage2(MiguCategoryAdapter.this.selectedIndex, category.name));
                }

            }
        });
    }

    public void setCategories(ArrayList<MiguMovieCategoryCard.MiGuMovieCategory> categories) {
        this.categories = categories;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public MiguMovieCategoryTextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.categoryText = (MiguMovieCategoryTextView) itemView.findViewById(2131364646);
        }
    }
}
