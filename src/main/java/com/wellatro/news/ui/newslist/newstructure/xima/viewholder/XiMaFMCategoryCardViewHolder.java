/*
 * Shows a category card with its name, its tags joined by slashes and up to three cover images,
 * and opens the category on tap. Binding stores the card and then fills the widgets from it. The
 * click handler reads the same stored card for the category id and name.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMCategoryViewActionHelper;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class XiMaFMCategoryCardViewHolder extends BaseViewHolder<XiMaFMCategoryCard> implements View.OnClickListener {

    /**
     * Holds exactly three slots, one for each cover image view found in initWidgets; cover images
     * are assigned to them by list index.
     */
    public YdNetworkImageView[] imageViews = new YdNetworkImageView[3];
    public TextView categoryTags;
    public TextView categoryName;
    public XiMaFMCategoryCard card;
    public XiMaFMCategoryViewActionHelper actionHelper;

    public XiMaFMCategoryCardViewHolder(ViewGroup parent) {
        super(parent, 2131559106);
        initWidgets();
        actionHelper = new XiMaFMCategoryViewActionHelper();
        itemView.setOnClickListener(this);
    }

    public final void initWidgets() {
        categoryTags = findViewById(R.id.category_tags);
        categoryName = findViewById(R.id.category_name);
        imageViews[0] = findViewById(R.id.category_image_1);
        imageViews[1] = findViewById(R.id.category_image_2);
        imageViews[2] = findViewById(R.id.category_image_3);
    }

    @Override
    public void onBindViewHolder(XiMaFMCategoryCard card) {
        super.onBindViewHolder(card);
        this.card = card;
        onBind();
    }

    public final void onBind() {
        // A null card still arrives here from onBindViewHolder; returning early leaves the widgets
        // showing the previous card, while clicks are blocked because card is now null.
        if (card == null) {
            return;
        }
        categoryName.setText(card.categoryName);
        // Joins tags with '/' between items but not after the last, e.g. [news, music, talk] gives
        // news/music/talk; a null or empty list gives an empty string, which clears the old text.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> stringList = card.tags;
        if (stringList != null) {
            int size = stringList.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(card.tags.get(i));
                if (i != size - 1) {
                    stringBuilder.append("/");
                }
            }
        }
        categoryTags.setText(stringBuilder.toString());
        List<String> imageList = card.coverImages;
        // Images load with direct URLs, unlike the album rows; this loop does not reset slots past
        // the list size.
        if (imageList != null) {
            int size = imageList.size();
            for (int i = 0; i < size; i++) {
                imageViews[i].withImageUrl(card.coverImages.get(i))
                        .withDirectUrl(true).build();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (card == null) {
            return;
        }
        actionHelper.onClick(v.getContext(), card.categoryId, card.categoryName);
    }
}
