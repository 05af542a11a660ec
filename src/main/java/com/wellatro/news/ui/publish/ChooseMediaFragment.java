/*
 * Bottom-sheet picker that scans the device's video library and shows it as a three-column
 * thumbnail grid. init wires the close button and hands scanVideos and a view-updating consumer to
 * Util.exec. The consumer hides the progress view, then shows either the empty-state view or the
 * grid, whose adapter reads the shared mVideoInfoList. Tapping a cell reports the video to the
 * OnChooseMediaListener, or closes the sheet when no listener is set. close cancels the
 * StylizedBottomSheetDialog built in onCreateDialog and then notifies the OnCloseListener.
 */
package com.wellatro.news.ui.publish;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qihoo360.replugin.component.provider.PluginProviderClient;
import com.wellatro.news.ugcvideo.mediainfo.MediaInfo;
import com.wellatro.news.ugcvideo.mediainfo.VideoInfo;
import com.wellatro.news.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseMediaFragment extends BottomSheetDialogFragment {

    private static final int MEDIA_COLUMN_COUNT = 3;

    public static final String TAG = "ChooseMediaFragment";

    private OnCloseListener mOnCloseListener;

    private OnChooseMediaListener mOnChooseMediaListener;

    /**
     * Filled only from the scan result and read by GalleryAdapter by position; its contents are
     * replaced as a whole.
     */
    private final List<VideoInfo> mVideoInfoList = new ArrayList<>();

    /**
     * Side of one square cell: screen width minus the two 3dp gaps between three columns, divided
     * by three. For example, at 1080 px wide with dp2px(3) of 9 px, (1080 − 18) / 3 = 354 px. It
     * is computed once, when the class loads.
     */
    private static final int THUMBNAIL_SIDE_LENGTH = (DensityUtil.getScreenWidth() - 2 * DensityUtil.dp2px(3)) / MEDIA_COLUMN_COUNT;

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnChooseMediaListener {
        void onChooseMedia(ChooseMediaFragment chooseMediaFragment, MediaInfo... mediaInfoList);
    }

    /**
     * The listener is set on the instance rather than in the arguments. A fragment recreated
     * through the empty constructor therefore has no choose listener unless
     * setOnChooseMediaListener is called again, and its taps fall back to close.
     */
    public static ChooseMediaFragment newInstance(OnChooseMediaListener onChooseMediaListener) {
        ChooseMediaFragment chooseMediaFragment = new ChooseMediaFragment();
        chooseMediaFragment.mOnChooseMediaListener = onChooseMediaListener;
        return chooseMediaFragment;
    }

    public ChooseMediaFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_choose_media, container, false);
        init(contentView);
        return contentView;
    }

    private void init(final View contentView) {
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        Util.exec(new Producer<List<VideoInfo>>() {
            @Nullable
            @Override
            public List<VideoInfo> produce() {
                return scanVideos();
            }
        }, new Consumer<List<VideoInfo>>() {
            @Override
            public void consumer(@Nullable List<VideoInfo> mediaInfoList) {
                contentView.findViewById(R.id.progress_container).setVisibility(View.GONE);
                // A null result leaves both the grid and the empty view hidden; only an empty list
                // shows the empty-state view.
                if (mediaInfoList != null) {
                    if (mediaInfoList.isEmpty()) {
                        contentView.findViewById(R.id.ll_no_media).setVisibility(View.VISIBLE);
                    } else {
                        // Clearing before addAll makes the list hold exactly this scan's videos.
                        mVideoInfoList.clear();
                        mVideoInfoList.addAll(mediaInfoList);
                        RecyclerView recyclerView = contentView.findViewById(R.id.rv_container);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MEDIA_COLUMN_COUNT));
                        final int gap = DensityUtil.dp2px(3);
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                int itemPosition = parent.getChildLayoutPosition(view);
                                // Rows after the first get a top gap and columns after the first a
                                // left gap, so gaps fall only between cells. With three columns,
                                // position 0 gets none, position 3 only a top gap, and position 4
                                // both a top and a left gap.
                                if (itemPosition / MEDIA_COLUMN_COUNT != 0) {
                                    outRect.top = gap;
                                }
                                if (itemPosition % MEDIA_COLUMN_COUNT != 0) {
                                    outRect.left = gap;
                                }
                            }
                        });
                        recyclerView.setAdapter(new GalleryAdapter());
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void close() {
        // The cast holds for dialogs made by onCreateDialog. The close listener is notified
        // whether or not a dialog exists.
        if (getDialog() != null) {
            ((StylizedBottomSheetDialog) getDialog()).cancelWithAnimation();
        }
        if (mOnCloseListener != null) {
            mOnCloseListener.onClose();
        }
    }

    /**
     * The lint suppression covers getColumnIndex possibly returning -1; every column read below is
     * in the projection.
     */
    @SuppressLint("Range")
    private List<VideoInfo> scanVideos() {
        List<VideoInfo> videoInfoList = new ArrayList<>();
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.LATITUDE,
                MediaStore.Video.VideoColumns.LONGITUDE
        };
        String[] selection = new String[]{
                "video/mp4",
                "video/mov",
        };
        // Only the mp4 and mov MIME types match, bound through the two placeholders, and the
        // newest additions come first. The query goes through PluginProviderClient rather than the
        // context's ContentResolver.
        Cursor cursor = PluginProviderClient.query(getContext(), contentUri, projection, MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?", selection, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC ");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                // Index rows whose file no longer exists are skipped, so every listed item points
                // at a real file.
                if (!Util.fileExists(filePath)) {
                    continue;
                }
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                // A negative size from the index falls back to the file's length on disk.
                if (size < 0) {
                    size = new File(filePath).length();
                }
                String filename = Util.adaptUnknown(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)));
                double latitude = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.VideoColumns.LATITUDE));
                double longitude = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.VideoColumns.LONGITUDE));
                VideoInfo videoInfo = new VideoInfo(filePath, filename, size, duration);
                videoInfo.setLatitude(latitude);
                videoInfo.setLongitude(longitude);
                videoInfoList.add(videoInfo);
            }
            // A null cursor yields an empty list, which the consumer shows as the empty state.
            cursor.close();
        }
        return videoInfoList;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = new StylizedBottomSheetDialog(getContext());
        return bottomSheetDialog;
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

        private GalleryAdapter() {
        }

        @Override
        public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
        }

        @Override
        public void onBindViewHolder(GalleryViewHolder holder, int position) {
            // Each bind loads a center-cropped bitmap thumbnail from the file with Glide. It also
            // sets a fresh click listener, replacing the one from the view's previous position.
            VideoInfo videoInfo = mVideoInfoList.get(position);
            holder.mDurationTextView.setText(videoInfo.getFormattedDuration());
            Glide.with(getContext()).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().centerCrop().override(Util.getScreenWidth() / 3, THUMBNAIL_SIDE_LENGTH))
                    .load(new File(videoInfo.getFilePath()))
                    .into(holder.mThumbnailImageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file is checked again at tap time because it can be deleted after the
                    // scan. A missing file only shows a toast and keeps the sheet open.
                    if (!Util.fileExists(videoInfo.getFilePath())) {
                        Util.toast(getContext().getString(R.string.file_not_found));
                        return;
                    }
                    if (mOnChooseMediaListener != null) {
                        mOnChooseMediaListener.onChooseMedia(ChooseMediaFragment.this, videoInfo);
                    } else {
                        close();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mVideoInfoList.isEmpty()) {
                return 0;
            }
            return mVideoInfoList.size();
        }
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ImageView mThumbnailImageView;

        public TextView mDurationTextView;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            mThumbnailImageView = itemView.findViewById(R.id.iv_thumbnail);
            mDurationTextView = itemView.findViewById(R.id.tv_duration);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The height is fixed to the computed side here; the grid sizes each cell's width by
            // column.
            layoutParams.height = THUMBNAIL_SIDE_LENGTH;
            itemView.setLayoutParams(layoutParams);
        }
    }

    public void setOnChooseMediaListener(OnChooseMediaListener onChooseMediaListener) {
        this.mOnChooseMediaListener = onChooseMediaListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
    }
}
