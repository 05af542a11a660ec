/*
 * Debug activity listing every locally stored splash-screen ad config in a single RecyclerView.
 * The adapter flattens two header rows and each config into a list of (ViewType, value) pairs.
 * Each pair's enum ordinal becomes the RecyclerView view type, onCreateViewHolder creates a
 * TextView, ImageView or Button for it, and ViewHolder.onBind casts the value according to the
 * same type. Each config shows a green or red validity row, its fields as text, its local image,
 * and a button that opens SplashAdActivity in test mode for that config.
 */
package com.wellatro.ad.ui.splash.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.db.SplashDbORMUtil;
import com.wellatro.ad.ui.splash.SplashAdActivity;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.SplashScreenDbUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.comment.data.BaseHolder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InternalLaunchScreenActivity extends Activity {

    /**
     * Ordinals serve as RecyclerView view types (Image 0, Text 1, Button 2, Color 3), so
     * reordering constants changes those numbers. onBind expects a CharSequence for Text, an
     * Integer resource id for Color, a String path for Image and a SplashScreenConfig for Button.
     */
    public enum ViewType {
        Image, Text, Button, Color
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window win = getWindow();
        win.setBackgroundDrawableResource(R.color.text_white);
        SplashScreenConfig[] smcs = SplashDbORMUtil.getAllSplashScreens();
        RecyclerView recyclerView = new RecyclerView(this);
        // With no stored configs the adapter is null, so the screen stays blank and even the
        // header rows are not shown.
        recyclerView.setAdapter(smcs != null && smcs.length > 0 ?
                new LaunchScreenAdapter(this, smcs) : null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    public class LaunchScreenAdapter extends RecyclerView.Adapter<ViewHolder> {
        public final Context mContext;

        /**
         * One entry per displayed row, in display order. The capacity of 20 only presizes the
         * list, which grows as rows are added.
         */
        public final List<Pair<ViewType, ?>> arrayList = new ArrayList<>(20);

        public LaunchScreenAdapter(Context context, SplashScreenConfig[] splashScreens) {
            super();
            // The two header rows, server time offset and experiment timings, always come first,
            // ahead of any config rows.
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text,
                    "Server diff:" + GlobalDataCache.getInstance().mServerTimeOffset));
            long fetchTime = AdExperimentConfig.getInstance().getFetchTime();
            long waitingTime = AdExperimentConfig.getInstance().getWaitingTime();
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text,
                    "Fetch time:" + fetchTime + "ms, waiting time:" + waitingTime + "ms, session time=" + AdExperimentConfig.getInstance().getSplashSessionTime() + "s."));
            if (splashScreens != null) {
                // Numbering starts at 1 because idx is pre-incremented. With three configs the
                // list holds 2 header rows plus 3 × 32 = 98 rows.
                int idx = 0;
                for (SplashScreenConfig smc : splashScreens)
                    addItem(smc, ++idx);
            } else {
                arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "No splash data."));
            }
            mContext = context;
        }

        /**
         * Appends exactly 32 rows for one config in fixed order: a numbered separator, the
         * validity colour row, text fields, the preview button, the local image, more text fields,
         * and two empty spacer rows.
         */
        public final void addItem(SplashScreenConfig smc, int idx) {
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, idx + ": ----------------------"));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Color, getSplashTimeColorResId(smc)));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "aid: " + smc.getAid()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "adsfrom: " + smc.getAdsFrom()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "dspName: " + smc.getDspName()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "duration: " + smc.getAdDuration()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "start time: " + smc.getStartTime()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "end time: " + smc.getEndTime()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "displayType: " + smc.getDisplayType()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "displayProbability: " + smc.getDisplayProbability()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Button, smc));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Image, smc.getLocalImageFilePath()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "click_url: " + smc.getClickUrl()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "viewMonitorUrls: " + smc.convertArray(smc.viewMonitorUrls)));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "clickMonitorUrls: " + smc.convertArray(smc.clickMonitorUrls)));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "image url: " + smc.getImageUrl()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "local image path: " + smc.getLocalImageFilePath()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "video url: " + smc.getVideoUrl()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "local video path: " + smc.getVideoLocalPath()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "max: " + smc.getMax()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "report: " + smc.getReportEvent()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "type: " + smc.getType()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "tid: " + smc.getTid()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "eid: " + smc.getEid()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "ex: " + smc.getEx()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "externalApp: " + smc.getExternalApp()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "channel_id: " + smc.getAdChannelId()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "channel_name: " + smc.getAdChannelName()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "channel_type: " + smc.getAdChannelType()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, "docid: " + smc.getDocId()));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, ""));
            arrayList.add(new Pair<ViewType, Object>(ViewType.Text, ""));
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the ordinal of the row's ViewType; for example, a validity row yields 3,
            // which onCreateViewHolder compares against the same ordinals.
            Pair<ViewType, ?> pair = getItem(position);
            return pair.first.ordinal();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Fallback holder built from a context, kept only if viewType matches none of the four
            // ordinals; every ViewType constant hits a branch below that replaces it.
            ViewHolder vh = new ViewHolder(parent.getContext());
            if (viewType == ViewType.Image.ordinal()) {
                vh = new ViewHolder(new ImageView(mContext));
            } else if (viewType == ViewType.Text.ordinal()) {
                vh = new ViewHolder(new TextView(mContext));
            } else if (viewType == ViewType.Color.ordinal()) {
                // Colour rows reuse a TextView, so onBind can write valid or invalid into it and
                // paint its background.
                vh = new ViewHolder(new TextView(mContext));
            } else if (viewType == ViewType.Button.ordinal()) {
                vh = new ViewHolder(new Button(mContext));
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Pair<ViewType, ?> pair = getItem(position);
            holder.onBind(pair);
        }

        public Pair<ViewType, ?> getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }
    }

    /**
     * Returns green when SplashScreenDbUtil.isSplashDateValid accepts the config and red
     * otherwise; onBind maps these two ids back to the words valid and invalid.
     */
    public static int getSplashTimeColorResId(SplashScreenConfig smc) {
        if (SplashScreenDbUtil.isSplashDateValid(smc)) {
            return R.color.text_green;
        }
        return R.color.text_red;
    }

    public class ViewHolder extends BaseHolder {
        public TextView txtView;
        public ImageView imgView;
        public Button button;

        public ViewHolder(Context context) {
            super(context);
        }

        public ViewHolder(View v) {
            super(v);
            // Button is checked before TextView because Button extends TextView. In the other
            // order a Button would be stored in txtView, and the Button case of onBind would find
            // button null.
            if (v instanceof Button) {
                button = (Button) v;
            } else if (v instanceof TextView) {
                txtView = (TextView) v;
            } else if (v instanceof ImageView) {
                imgView = (ImageView) v;
            }
        }

        public void onBind(Pair<ViewType, ?> pair) {
            // The field used in each case matches the view created for that ordinal, and
            // pair.second is cast to the type that ViewType implies.
            switch (pair.first) {
                case Text:
                    // Text rows get a black background on every bind.
                    txtView.setBackgroundColor(txtView.getResources().getColor(R.color.text_black));
                    txtView.setText((CharSequence) pair.second);
                    break;
                case Image:
                    String imgPath = (String) pair.second;
                    if (!TextUtils.isEmpty(imgPath)) {
                        // If decoding returns null, the ImageView keeps whatever bitmap it already
                        // held; only an empty path clears it.
                        Bitmap bitmap = getLocalBitmap(imgPath);
                        if (bitmap != null) {
                            imgView.setImageBitmap(bitmap);
                        }
                    } else {
                        imgView.setImageBitmap(null);
                    }
                    break;
                case Button:
                    button.setText("Preview splash");
                    // The config travels in the view tag, so the listener reads the config of the
                    // row currently bound to this recycled button.
                    button.setTag(pair.second);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Object object = view.getTag();
                            if (object instanceof SplashScreenConfig) {
                                SplashScreenConfig splashScreenConfig = (SplashScreenConfig) object;
                                // Preview needs a downloaded image; without a local path it shows
                                // a toast and starts nothing.
                                if (TextUtils.isEmpty(splashScreenConfig.getLocalImageFilePath())) {
                                    ToastUtils.showShort(InternalLaunchScreenActivity.this, "Cannot preview. Splash image doesn't exist.");
                                    return;
                                }
                                Intent intent = new Intent(InternalLaunchScreenActivity.this, SplashAdActivity.class);
                                // SplashAdActivity receives the config under "splashConfig" and
                                // the flag "test" set to true.
                                intent.putExtra("splashConfig", splashScreenConfig);
                                intent.putExtra("test", true);
                                InternalLaunchScreenActivity.this.startActivity(intent);
                            }
                        }
                    });
                    break;
                case Color:
                    int resId = (Integer) pair.second;
                    if (resId == R.color.text_green) {
                        txtView.setText("valid");
                    } else if (resId == R.color.text_red) {
                        txtView.setText("invalid");
                    }
                    // The background comes from the same resource id that chose the label, so
                    // green rows read valid and red rows read invalid.
                    txtView.setBackgroundColor(txtView.getResources().getColor(resId));
                    break;
                default:
                    break;
            }

        }

        @Nullable
        public Bitmap getLocalBitmap(String url) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(url);
                return BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    }
}
