/*
 * Shows the latitude and longitude held by the shared LocationFromImageCache instance. On creation
 * the activity either registers itself as an observer, when the cache reports no location yet, or
 * renders the current values at once. Later updates arrive through onLocationChanged, which reads
 * both coordinates from the cache again.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.LocationFromImageCache;

/**
 * 测试从图片中提取地理位置
 */
public class TestLocationFromImageActivity extends HipuBaseAppCompatActivity implements LocationFromImageCache.LocationFromImageObserver {

    private TextView vLatitude;
    private TextView vLongitude;
    private TextView vAddress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_location_from_image);
        init();
    }

    /**
     * The three views must be looked up before the branch below, because the immediate
     * onLocationChanged call writes to them.
     */
    private void init(){
        vLatitude = findViewById(R.id.latitude);
        vLongitude = findViewById(R.id.longitude);
        vAddress = findViewById(R.id.address);

        if (LocationFromImageCache.getInstance().hasnotLocation()){//图片位置没更新时，需要注册监听
            LocationFromImageCache.getInstance().registerAsWeakReference(this);
        } else {//图片位置已更新，直接显示
            onLocationChanged();
        }
    }

    /**
     * 通知位置更新，请在主线程调用
     */
    @Override
    public void onLocationChanged(){
        // Each coordinate is read from the cache at the moment of the call, so the labels show
        // whatever the cache holds when notified.
        vLatitude.setText("纬度：" + LocationFromImageCache.getInstance().getLatitude());
        vLongitude.setText("经度：" + LocationFromImageCache.getInstance().getLongitude());

        Location location = new Location("noGPSLocation");
        location.setLatitude(LocationFromImageCache.getInstance().getLatitude());
        location.setLongitude(LocationFromImageCache.getInstance().getLongitude());

    }
}
