/*
 * Lists every splash config from SplashRepository as a scrolling debug page. The adapter builds a
 * flat list of typed rows up front: two header rows, then a fixed block of rows for each config.
 * The enum's ordinal is the RecyclerView view type, and each type gets its own view class. The
 * holder decides which field to fill from the class of its view. A preview button row starts
 * TestLaunchScreenActivity with the config under the "splashConfig" extra.
 */
package com.jalrelia.wellatro.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrelia.wellatro.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.LoadTimings;
import unnamed.SplashConfig;
import unnamed.SplashRepository;
import unnamed.SplashUtils;

//TODO: For debug
public class InternalLaunchScreenActivity extends Activity {

  @Override
  protected void onCreate(Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    // May return null, in which case the adapter shows a single "No splash data." row after the
    // headers.
    SplashConfig[] configs = SplashRepository.getSplashConfigs();
    RecyclerView rv = new RecyclerView(this);
    rv.setAdapter(new SplashAdapter(this, configs));
    rv.setLayoutManager(new LinearLayoutManager(this));
    setContentView(rv);
  }

  /**
   * Green needs both SplashUtils.isAvailable and config.valid; if either fails, the result is red.
   * A resource id is returned, not a color value, and it is resolved to a color at bind time.
   */
  private int getRoleColor(SplashConfig config) {
    int colorId;
    if (SplashUtils.isAvailable(config) && config.valid) {
      colorId = R.color.role_select_green;
    } else {
      colorId = R.color.role_select_red;
    }
    return colorId;
  }

  /**
   * Ordinals double as view types (Image 0, Text 1, Button 2, Color 3), so reordering constants
   * changes the view type numbers.
   */
  enum ItemType {
    Image,
    Text,
    Button,
    Color
  }

  class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView text;
    public Button button;

    public PreviewViewHolder(View view) {
      super(view);
      // Button is tested before TextView because Button extends TextView; swapping the order would
      // store buttons in text and leave button null.
      if (view instanceof Button) {
        button = (Button) view;
      } else if (view instanceof TextView) {
        text = (TextView) view;
      } else if (view instanceof ImageView) {
        image = (ImageView) view;
      }
    }

    /**
     * Returns null when the file is missing (the stack trace is printed) or when BitmapFactory
     * cannot decode it.
     */
    public Bitmap loadBitmap(String path) {
      Bitmap bitmap = null;
      try {
        bitmap = BitmapFactory.decodeStream(new FileInputStream(path));
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      return bitmap;
    }

    @SuppressWarnings("unchecked")
    public void bind(Pair<ItemType, ?> item) {
      switch (item.first) {
        case Image: {
          String imgPath = (String) item.second;
          // An empty path clears the image. A non-empty path that fails to load leaves the view's
          // current bitmap in place.
          if (!TextUtils.isEmpty(imgPath)) {
            Bitmap bitmap = loadBitmap(imgPath);
            if (bitmap != null) {
              image.setImageBitmap(bitmap);
            }
          } else {
            image.setImageBitmap(null);
          }
        }
        break;
        case Color: {
          int colorId = (Integer) item.second;
          // Only the two ids that getRoleColor produces get a label. Any other id keeps the
          // previous text but still sets the background.
          switch (colorId) {
            case R.color.role_select_green:
              text.setText("valid");
              break;
            case R.color.role_select_red:
              text.setText("invalid");
              break;
          }
          int color = text.getResources().getColor(colorId);
          text.setBackgroundColor(color);
        }
        break;
        case Text:
          text.setBackgroundColor(text.getResources().getColor(R.color.panel_bg));
          text.setText((String) item.second);
          break;
        case Button:
          button.setText("Preview splash");
          // The config rides on the tag, so the listener reads whatever config was bound last,
          // even after the view is recycled.
          button.setTag(item.second);
          button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Object config = v.getTag();
              if (config instanceof SplashConfig) {
                SplashConfig configSplash = (SplashConfig) config;
                // Previewing needs a locally stored image; a null or empty path shows a toast
                // instead of starting the activity.
                if (TextUtils.isEmpty(configSplash.localImagePath)) {
                  Toast.makeText(InternalLaunchScreenActivity.this,
                      "Cannot preview. Splash image doesn't exist.", Toast.LENGTH_SHORT).show();
                } else {
                  Intent intent = new Intent(InternalLaunchScreenActivity.this,
                      TestLaunchScreenActivity.class);
                  intent.putExtra("splashConfig", configSplash);
                  InternalLaunchScreenActivity.this.startActivity(intent);
                }
              }
            }
          });
          break;
      }
    }
  }

  class SplashAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Pair<ItemType, ?>> items = new ArrayList<>();

    SplashAdapter(Context context, SplashConfig[] configs) {
      // The two header rows take positions 0 and 1, so config blocks start at position 2.
      items.add(new Pair<>(ItemType.Text, "Server diff:" + AppConfig.getInstance().serverDiff));
      Pair<Long, Long> pair = LoadTimings.getTimings();
      long fetchTime = pair.first;
      long waitingTime = pair.second;
      items.add(new Pair<>(ItemType.Text, "Fetch time:" + fetchTime + "ms, waiting time:" + waitingTime + "ms."));
      if (configs != null) {
        // Configs are numbered from 1 in their separator rows.
        for (int i = 0; i < configs.length; i++) {
          addSplashRows(configs[i], i + 1);
        }
      } else {
        items.add(new Pair<>(ItemType.Text, "No splash data."));
      }
      // Assigned after the rows are built; only createRowHolder needs the context.
      this.context = context;
    }

    /**
     * Appends 29 rows for one config. With two configs, the second block's separator "2: ----"
     * sits at position 2 + 29 = 31, and the list holds 60 rows.
     */
    private void addSplashRows(SplashConfig config, int number) {
      items.add(new Pair<>(ItemType.Text, number + ": ----------------------"));
      int colorRole = getRoleColor(config);
      items.add(new Pair<>(ItemType.Color, colorRole));
      items.add(new Pair<>(ItemType.Text, "aid: " + config.aid));
      items.add(new Pair<>(ItemType.Text, "adsfrom: " + config.adsFrom));
      items.add(new Pair<>(ItemType.Text, "duration: " + config.duration));
      items.add(new Pair<>(ItemType.Text, "start time: " + config.startTime));
      items.add(new Pair<>(ItemType.Text, "end time: " + config.endTime));
      items.add(new Pair<>(ItemType.Text, "displayType: " + config.displayType));
      items.add(new Pair<>(ItemType.Text, "displayProbability: " + config.displayProbability));
      // The button row carries the whole config, and the image row right after it carries only the
      // local path.
      items.add(new Pair<>(ItemType.Button, config));
      items.add(new Pair<>(ItemType.Image, config.localImagePath));
      items.add(new Pair<>(ItemType.Text, "click_url: " + config.clickUrl));
      items.add(new Pair<>(ItemType.Text, "viewMonitorUrls: " + config.joinUrls(config.viewMonitorUrls)));
      items.add(new Pair<>(ItemType.Text, "clickMonitorUrls: " + config.joinUrls(config.clickMonitorUrls)));
      items.add(new Pair<>(ItemType.Text, "image url: " + config.imageUrl));
      items.add(new Pair<>(ItemType.Text, "local image path: " + config.localImagePath));
      items.add(new Pair<>(ItemType.Text, "max: " + config.max));
      items.add(new Pair<>(ItemType.Text, "report: " + config.report));
      items.add(new Pair<>(ItemType.Text, "type: " + config.type));
      items.add(new Pair<>(ItemType.Text, "tid: " + config.tid));
      items.add(new Pair<>(ItemType.Text, "eid: " + config.eid));
      items.add(new Pair<>(ItemType.Text, "ex: " + config.ex));
      items.add(new Pair<>(ItemType.Text, "externalApp: " + config.externalApp));
      items.add(new Pair<>(ItemType.Text, "channel_id: " + config.channelId));
      items.add(new Pair<>(ItemType.Text, "channel_name: " + config.channelName));
      items.add(new Pair<>(ItemType.Text, "channel_type: " + config.channelType));
      items.add(new Pair<>(ItemType.Text, "docid: " + config.docid));
      //add extra lines
      items.add(new Pair<>(ItemType.Text, ""));
      items.add(new Pair<>(ItemType.Text, ""));
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public int getItemViewType(int position) {
      ItemType type = getItem(position).first;
      return type.ordinal();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Text and Color both use TextView, but they have distinct view types, so RecyclerView never
      // reuses one as the other. An unknown view type yields a null holder.
      return createRowHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      @SuppressWarnings("unchecked")
      PreviewViewHolder rowHolder = (PreviewViewHolder) holder;
      bindRow(rowHolder, position);
    }

    public void bindRow(PreviewViewHolder rowHolder, int position) {
      Pair<ItemType, ?> item = getItem(position);
      rowHolder.bind(item);
    }

    public PreviewViewHolder createRowHolder(ViewGroup parent, int viewType) {
      PreviewViewHolder holder = null;
      if (viewType == ItemType.Image.ordinal()) {
        holder = new PreviewViewHolder(new ImageView(context));
      } else if (viewType == ItemType.Text.ordinal() || viewType == ItemType.Color.ordinal()) {
        holder = new PreviewViewHolder(new TextView(context));
      } else if (viewType == ItemType.Button.ordinal()) {
        holder = new PreviewViewHolder(new Button(context));
      }
      return holder;
    }

    public Pair<ItemType, ?> getItem(int position) {
      return items.get(position);
    }
  }
}
