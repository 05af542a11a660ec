/*
 * Full-width popup listing the folders from the map it is given, letting the user switch which
 * folder the gallery shows. The constructor computes the size first, inflates the ListView,
 * applies the window settings and then builds the adapter in initWidget. Tapping a row moves the
 * adapter's highlight to that folder and hands it to the listener; touches outside the window
 * dismiss it.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellatro.news.R;
import com.wellatro.news.util.DensityUtil;

import java.util.Map;

public class ImageFolderPopupWindow extends PopupWindow {
    public final Context mContext;
    public final ListView mListView;
    public final Map<String, LocalFolderData> mDirectoryFilesMap;
    /**
     * Only seeds the adapter's initial highlight; later selections update the adapter, not this
     * field.
     */
    public final String mCurrentDir;
    public int mWidth;
    public int mHeight;
    public ImageFolderAdapter adapter;
    public OnFolderSelectedListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public ImageFolderPopupWindow(Context context, Map<String, LocalFolderData> directoryFilesMap, String curDir) {
        super();
        mContext = context;
        // Must run before setWidth and setHeight, which read the mWidth and mHeight it computes.
        calcWidthAndHeight();
        mListView = (ListView) LayoutInflater.from(context).inflate(R.layout.pop_list_imagefolder, null);
        mDirectoryFilesMap = directoryFilesMap;
        mCurrentDir = curDir;
        setContentView(mListView);
        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Outside touches are consumed and close the window; every other touch returns
                // false and goes on to normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        initWidget();
    }

    public final void initWidget() {
        adapter = new ImageFolderAdapter(mContext, R.layout.item_imagefolder, mCurrentDir);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap changes nothing, not even the highlight.
                if (listener != null) {
                    adapter.setCurrentDir(adapter.getItem(position).getDir());
                    listener.onFolderSelected(adapter.getItem(position));
                }
            }
        });
        // Row order follows the iteration order of the map passed in.
        adapter.setAll(mDirectoryFilesMap.values());
    }


    public final void calcWidthAndHeight() {
        //设置宽度
        mWidth = DensityUtil.getScreenWidth();
        //设置高度
        int screenHeight = DensityUtil.getScreenHeight();
        // Height is the screen height minus the pixel value DensityUtil gives for the bottom bar
        // icon height dimension, leaving that strip uncovered.
        mHeight = screenHeight - DensityUtil.dp2pxUsingDimenId(R.dimen.adstyle2_common_bottom_bar_icon_height);
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(LocalFolderData data);
    }
}
