/*
 * Binds a list of PreviewData items to a grid of square image cells for one JikeCard. For items
 * with video info, a cell also shows a title and a second image view. Binding sizes the cell,
 * loads either the item's image URL or its first video image id, and applies rounded corners
 * chosen by applyImageCorners from the cell index and list size. It also wires a tap that opens
 * SlideViewDuanneirongActivity with the whole list, the card and the tapped index.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

    public Context context;
    /**
     * The constructor replaces this with the caller's list reference, so later changes to that
     * list show up in the count and on the next bind.
     */
    public ArrayList<PreviewData> images = new ArrayList<>();

    public JikeCard jikeCard;

    public static class ImageGridViewHolder extends RecyclerView.ViewHolder {
        public YdTextView title;
        public YdNetworkImageView firstImage;

        public YdNetworkImageView secondImage;

        public ImageGridViewHolder(View view) {
            super(view);
            this.title = (YdTextView) view.findViewById(R.id.jike_item_title);
            this.firstImage = (YdNetworkImageView) view.findViewById(R.id.jike_item_image);
            this.secondImage = (YdNetworkImageView) view.findViewById(R.id.jike_item_video_image);
        }

        public static YdNetworkImageView firstImageOf(ImageGridViewHolder holder) {
            return holder.firstImage;
        }

        public static YdNetworkImageView secondImageOf(ImageGridViewHolder holder) {
            return holder.secondImage;
        }

        public static YdTextView titleOf(ImageGridViewHolder holder) {
            return holder.title;
        }
    }

    public ImageGridAdapter(Context context, ArrayList<PreviewData> images, JikeCard jikeCard) {
        this.images = images;
        this.context = context;
        this.jikeCard = jikeCard;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ImageGridViewHolder holder, int position) {
        // The first image is cleared before anything else, so a recycled holder does not keep the
        // previous item's picture when the new item has no image.
        ImageGridViewHolder.firstImageOf(holder).withImageUrl("").withCtype("joke").build();
        if (images.size() > 0 && images.get(position) != null) {
            // Cells are square: a third of the screen width after 36dp is taken off. For example,
            // a 1080px screen at density 3 loses 108px, giving 324px per side.
            int width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36.0F)) / 3;
            int height = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36.0F)) / 3;
            setViewSize(ImageGridViewHolder.firstImageOf(holder), (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36.0F)) / 3, (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36.0F)) / 3);
            if (!TextUtils.isEmpty(images.get(position).getImageUrl())) {

                applyImageCorners(ImageGridViewHolder.firstImageOf(holder), ImageGridViewHolder.secondImageOf(holder), position);
                ImageGridViewHolder.firstImageOf(holder).withImageUrl(images.get(position).getImageUrl()).withCustomizedImageSize(width,height).withCtype("joke").build();
            }

            // This is checked after the image URL, so when an item has both, the first video image
            // id is the one loaded last.
            if (images.get(position).getJikeVideoItemInfo() != null && images.get(position).getJikeVideoItemInfo().getImage_ids().size() > 0 && !TextUtils.isEmpty(images.get(position).getJikeVideoItemInfo().getImage_ids().get(0))) {
                applyImageCorners(ImageGridViewHolder.firstImageOf(holder), ImageGridViewHolder.secondImageOf(holder), position);
                ImageGridViewHolder.firstImageOf(holder).withImageUrl(images.get(position).getJikeVideoItemInfo().getImage_ids().get(0)).withCustomizedImageSize(width,height).withCtype("joke").build();
            }

            // The listener captures this bind's position together with the adapter's list, card
            // and context.
            ImageGridViewHolder.firstImageOf(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that TimeUtil.isFastClick flags within the 2000L window are dropped,
                    // so only one preview activity is started.
                    if (TimeUtil.isFastClick(2000L))
                        return;
                    Intent intent = new Intent(context, SlideViewDuanneirongActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole list and the card go into the bundle as Serializable values, with
                    // "position" carrying the tapped index, all wrapped under the "bundle" extra.
                    bundle.putSerializable("previewDataList", images);
                    bundle.putSerializable("card", jikeCard);
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });
        }

        // The title and second image are shown only for items with video info; otherwise both are
        // hidden, which also resets visibility left over from a recycled holder.
        if (images.get(position) != null && images.get(position).getJikeVideoItemInfo() != null){
            ImageGridViewHolder.titleOf(holder).setVisibility(View.VISIBLE);
            ImageGridViewHolder.secondImageOf(holder).setVisibility(View.VISIBLE);
        }else{
            ImageGridViewHolder.titleOf(holder).setVisibility(View.GONE);
            ImageGridViewHolder.secondImageOf(holder).setVisibility(View.GONE);

        }

    }

    @NonNull
    @Override
    public ImageGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558734, viewGroup, false);
        return new ImageGridViewHolder(view);
    }

    /**
     * Chooses corners for one cell from the list size and the cell index imgNumber. Both views are
     * first reset to a zero radius, and then the grid is modelled as rows. Four images form 2 rows
     * of 2, more than four use rows of 3 with lastLine equal to the ceiling of size / 3, and fewer
     * than four count as one row. lastSecondLineNumber is the index of the first image in the last
     * row. Lists larger than 9 keep only the reset.
     */
    public final void applyImageCorners(YdNetworkImageView main, YdNetworkImageView second, int imgNumber) {
        main.setCornerRadius(DensityUtil.dp2px(0.0F), 0);
        second.setCornerRadius(DensityUtil.dp2px(0.0F), 0);

        int lastLine; //lastLine of image, start from 1
        int perLineNumber; //image on every line
        int cornerRadius = DensityUtil.dp2px(4.0F);
        // 计算lastLine, perLineNumber
        if (images.size() == 4) {
            lastLine = 2;
            perLineNumber = 2;
        } else if (images.size() > 4) {
            lastLine = (images.size() % 3 > 0) ? images.size() / 3 + 1 : images.size() / 3;
            perLineNumber = 3;
        } else {
            lastLine = 1;
            perLineNumber = 1;
        }
        // 最后一行之前的子图个数
        int lastSecondLineNumber = perLineNumber * (lastLine - 1);
        //小于4张
        if ((images.size() <= 3) && (images.size() > 0)) {
            if (images.size() == 1) {
                main.withRadius(DensityUtil.dp2px(4.0F));
            } else {
                if (imgNumber == 0) {
                    main.setCornerRadius(cornerRadius, 2);
                }
                if (imgNumber == images.size() - 1) {
                    main.setCornerRadius(cornerRadius, 4);
                    second.setCornerRadius(cornerRadius, 8);
                }
            }
            //4到9张
        } else if ((images.size() >= 4) && (images.size() <= 9)) {
            // 第一张 左上
            if (imgNumber == 0) {
                main.setCornerRadius(cornerRadius, 5);
            }
            // 第一行最后一张 右上
            if (images.size() == 4 && imgNumber == 1) {
                main.setCornerRadius(cornerRadius, 6);
            } else if (images.size() > 4 && imgNumber == 2) {
                main.setCornerRadius(cornerRadius, 6);
            }

            // 最后一行第一张 左下
            if (lastSecondLineNumber == images.size() - 1 && imgNumber == lastSecondLineNumber) {
                main.setCornerRadius(cornerRadius, 1);
            } else {
                if (imgNumber == lastSecondLineNumber) {
                    main.setCornerRadius(cornerRadius, 7);
                }
                // 最后一张 最后一行 右下
                if (imgNumber == images.size() - 1) {
                    main.setCornerRadius(cornerRadius, 8);
                    second.setCornerRadius(cornerRadius, 8);

                }

            }
            // 总张数不能整除3 且大于4
            if (images.size() > 4 && images.size() % 3 != 0) {
                if (lastLine == 2 && imgNumber == 2) {
                    main.setCornerRadius(cornerRadius, 4);
                    second.setCornerRadius(cornerRadius, 8);

                }

                // 第6张 右下
                if (lastLine == 3 && imgNumber == 5) {
                    main.setCornerRadius(cornerRadius, 8);
                    second.setCornerRadius(cornerRadius, 8);

                }

            }

        }


    }

    /**
     * 设置控件大小
     */
    public void setViewSize(View view, int width, int height) {
        //获取View当前的布局参数
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params are written back only when the size differs, so repeated binds at the same
        // size skip setLayoutParams and the layout request it makes.
        if (params.height != height || params.width != width) {
            params.width = width;
            params.height = height;
            //为View重新设置布局参数
            view.setLayoutParams(params);
        }

    }
}
