/*
 * Shows a car maker's series as a title above a horizontal list of series entries with image,
 * name, level and price range. onBindViewHolder sets the title, highlights the maker name and
 * hands the card's series list to the inner adapter. The adapter keeps its own copy of the list,
 * and each entry opens its page in a web view when tapped, passing the bound card along.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.CarBrandPriceCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.terra.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarBrandPriceViewHolder extends BaseViewHolder<CarBrandPriceCard> {

    public final TextView mTitleTextView;
    public final RecyclerView mRecyclerView;
    public CarBrandPriceCard mCard;

    public CarBrandPriceViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_card_list_car_brand_price);
        mTitleTextView = findViewById(R.id.text_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adds 6 dp to the right of every item except the last, so gaps appear only between items.
        // With 3 items, positions 0 and 1 get the gap and position 2 gets none.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, DensityUtil.dp2px(6), 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        // The adapter is created once per holder and reused across binds through setData.
        mRecyclerView.setAdapter(new CarBrandPriceAdapter());
    }


    @Override
    public void onBindViewHolder(CarBrandPriceCard card) {
        super.onBindViewHolder(card);
        // Kept so item clicks pass along the card that is currently bound.
        this.mCard = card;
        if (TextUtils.isEmpty(card.getCorpName())) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            // The maker name is formatted into the title string and coloured over its first
            // name-length characters, which assumes the format string puts the name at the very
            // start.
            SpannableString title = new SpannableString(getContext().getString(R.string.card_car_brand_price_title, card.getCorpName()));
            title.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c15)),
                    0,
                    card.getCorpName().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mTitleTextView.setText(title);
            mTitleTextView.setVisibility(View.VISIBLE);
        }
        CarBrandPriceAdapter adapter = (CarBrandPriceAdapter) mRecyclerView.getAdapter();
        // Replaces all series in the list, so a recycled holder shows only the new card's entries.
        adapter.setData(card.getCarSerials());
    }

    public class CarBrandPriceAdapter extends RecyclerView.Adapter<CarSerialViewHolder> {

        public final List<CarBrandPriceCard.CarSerial> mCarSerials;

        private CarBrandPriceAdapter() {
            this.mCarSerials = new ArrayList<>();
        }

        /**
         * Copies entries into the adapter's own list so later changes to the caller's list do not
         * affect what is shown, then redraws every row.
         */
        public final void setData(List<CarBrandPriceCard.CarSerial> carSerials) {
            mCarSerials.clear();
            mCarSerials.addAll(carSerials);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CarSerialViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new CarSerialViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_car_brand_price, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final CarSerialViewHolder holder, int position) {
            final CarBrandPriceCard.CarSerial carSerial = mCarSerials.get(position);
            holder.mImageView.setImageUrl(carSerial.getBottomUrl(), 0, FullImageUrlHelper.isDirectUrl(carSerial.getBottomUrl()));
            holder.mNameTextView.setText(carSerial.getSerialName());
            // An empty level shows the default value inside the same level template.
            if (TextUtils.isEmpty(carSerial.getCarLevel())) {
                holder.mLevelTextView.setText(holder.itemView.getContext().getString(R.string.card_car_level, holder.itemView.getContext().getString(R.string.card_car_quote_default_value)));
            } else {
                holder.mLevelTextView.setText(holder.itemView.getContext().getString(R.string.card_car_level, carSerial.getCarLevel()));
            }
            // A price range is shown only when both the low and high guide prices are present;
            // otherwise the default price text is used.
            if (TextUtils.isEmpty(carSerial.getGuidePriceLow()) || TextUtils.isEmpty(carSerial.getGuidePriceHigh())) {
                holder.mPriceTextView.setText(holder.itemView.getContext().getString(R.string.card_car_quoted_price_default_value));
            } else {
                holder.mPriceTextView.setText(holder.itemView.getContext().getString(R.string.card_car_quote_price_range, carSerial.getGuidePriceLow(), carSerial.getGuidePriceHigh()));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every bind, so a recycled row opens the URL of the
                    // series now shown in it.
                    HipuWebViewActivity.launchUrlDoc(holder.itemView.getContext(), mCard, carSerial.getUrl(), carSerial.getSerialName(), 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCarSerials.size();
        }
    }

    public static class CarSerialViewHolder extends RecyclerView.ViewHolder {

        public final YdNetworkImageView mImageView;
        public final TextView mNameTextView;
        public final TextView mLevelTextView;
        public final TextView mPriceTextView;

        public CarSerialViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mNameTextView = itemView.findViewById(R.id.text_name);
            mLevelTextView = itemView.findViewById(R.id.text_level);
            mPriceTextView = itemView.findViewById(R.id.text_price);
        }
    }

}
