/*
 * Keeps one process-wide ranking of candidate upload addresses, built from test uploads.
 * startNetSpeed resets the lists and queues a job on a single-thread executor, and that job
 * creates a LiveCloudNetworkSpeedTest for each address. Each test's callback calls putNormalDomain
 * or putBadDomain. When the number of results reaches the array length, totalList writes the
 * successes and then the failures back into domainArray, which getSortDomainList returns.
 * netSpeedTestState prevents overlapping runs, and a connectivity receiver registered through
 * setContext restarts the test.
 */
package com.qihoo.livecloud.upload.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qihoo.livecloud.network.LiveCloudHttpParam;
import com.qihoo.livecloud.tools.NetUtil;
import com.qihoo.livecloud.tools.SDKUploadControl;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.core.UploadConstant;
import com.qihoo.livecloud.upload.formupload.LiveCloudNetworkSpeedTest;
import com.qihoo.livecloud.upload.utils.UploadLogger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络测速排序等
 */
public class NetworkSpeedTest {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private volatile static NetworkSpeedTest mInstance = null;
    private Context mContext;
    public LiveCloudUploadConfig mConfig;

    /**
     * Candidate addresses from the upload control; a completed run overwrites them in place with
     * the ranked order.
     */
    String[] domainArray = null;
    //已完成测速的addr计数
    private AtomicInteger speedIndex = new AtomicInteger();
    //网络测速List
    private LinkedList<String> domainSortedList = new LinkedList<>();
    //链接失败过滤List
    private LinkedList<String> domainBadList = new LinkedList<>();
    //测速状态 0:不用测，1:正在测速，2:测速结束
    private AtomicInteger netSpeedTestState = new AtomicInteger(0);
    private IntentFilter mIntentFilter = null;
    //测速线程池
    private ExecutorService mExecutor = null;
    //是否测过速
    public boolean hasTest=false;

    SDKUploadControl mUploadControl = new SDKUploadControl();

    private NetworkSpeedTest() {
        Stats.getUploadControlInfo(mUploadControl);
        domainArray = mUploadControl.getCandidateNames();

        // A single thread means that queued speed-test jobs run one after another.
        mExecutor = Executors.newSingleThreadExecutor();
    }

    public static NetworkSpeedTest getInstance() {
        if (null == mInstance) {
            synchronized (NetworkSpeedTest.class) {
                if (null == mInstance) {
                    mInstance = new NetworkSpeedTest();
                }
            }
        }

        return mInstance;
    }

    /**
     * @param context : application的context
     */
    public void setContext(Context context) {
        // A null context is ignored: no receiver is registered, and startNetSpeed skips its
        // availability check.
        if (null != context) {
            mContext = context;
            regitsterNetworkConnectChanged(context);
        }
    }

    /**
     * Resets the counter, both lists and the state to 0, so results from a previous run are not
     * counted again.
     */
    private synchronized void initdomainList(String[] domains) {
        domainArray = domains;
        speedIndex.set(0);
        domainSortedList.clear();
        domainBadList.clear();
        netSpeedTestState.set(0);
    }

    public void startNetSpeed(LiveCloudUploadConfig config) {
        mConfig=config;
        // A run already in progress (state 1) is not restarted, but the new config is still stored
        // for later runs and for the receiver.
        if (1 == netSpeedTestState.get()) {
            return;
        }
        if (null != mContext) {
            if (!NetUtil.isAvailable(mContext)) {
                return;
            }
        }
        // Fewer than two candidates leave nothing to rank, so no test runs; a null array does not
        // stop the run.
        if (null != domainArray) {
            if (domainArray.length < 2) {
                return;
            }
        }

        initdomainList(mUploadControl.getCandidateNames());
        netSpeedTestState.set(1);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The token is split on colons and its first and third parts are joined, so a
                // token a:b:c yields the header value a:c.
                String[] tokenArray=mConfig.getToken().split(":");
                for(String s : domainArray){
                    // Each test gets its own s as url, but domainArray[0] as the address recorded
                    // in the lists.
                    LiveCloudNetworkSpeedTest livecloudNetworkSpeedTest=new LiveCloudNetworkSpeedTest(s,domainArray[0],
                            LiveCloudHttpParam.build().addHeader(UploadConstant.AUTHORIZATION,tokenArray[0] + ":" + tokenArray[2]));
                    livecloudNetworkSpeedTest.startSpeedTestFormUpload(mConfig);
                }
            }
        });
    }

    public synchronized void putNormalDomain(String addr) {
        domainSortedList.offer(addr);
        Iterator iterator = domainSortedList.iterator();
        while (iterator.hasNext()) {
            UploadLogger.i(UploadConstant.TAG, "---domain" + iterator.next() + "----");
        }
        haveFinish();
    }

    public synchronized void putBadDomain(String addr) {
        domainBadList.offer(addr);

        haveFinish();
    }

    public int getSpeedTestState() {
        return netSpeedTestState.get();
    }

    /**
     * Counts one finished test. When the count reaches domainArray.length, for example at the
     * third result of three candidates, the ranking is written.
     */
    private void haveFinish() {
        speedIndex.getAndIncrement();
        if (speedIndex.get() == domainArray.length) {
            totalList();
        }
    }

    private void totalList() {
        // Failures go after all successes, each group in arrival order: recorded results of ok X,
        // failed Y and ok Z give the order X, Z, Y.
        domainSortedList.addAll(domainBadList);
        netSpeedTestState.set(2);
        // When the list fits, the entries are copied into the existing array, so a caller already
        // holding it from getSortDomainList sees the new order.
        domainSortedList.toArray(domainArray);

        UploadLogger.i(UploadConstant.TAG, "----" + Arrays.toString(domainArray) + "----");
    }

    public String[] getSortDomainList() {
        return domainArray;
    }

    /**
     * Runs startNetSpeed only on the first call. hasTest is set even if that call returned early,
     * so every later call does nothing.
     */
    public synchronized void firstSpeedTest(LiveCloudUploadConfig config) {
        if (hasTest) {
            return;
        }
        startNetSpeed(config);
        hasTest = true;
    }

    private void regitsterNetworkConnectChanged(Context context) {
        // The null check means at most one receiver is registered per instance, however often
        // setContext is called.
        if (null == mIntentFilter) {
            mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

            NetworkConnectChangedReceiver receiver = new NetworkConnectChangedReceiver();
            context.registerReceiver(receiver, mIntentFilter);
        }
    }

    class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                NetworkInfo info = intent.getParcelableExtra("networkInfo");

                if (null != info) {
                    NetworkInfo.State state = info.getState();
                    // Only a connected, available Wi-Fi or mobile network, with a config already
                    // stored, triggers a new run.
                    if (NetworkInfo.State.CONNECTED == state && info.isAvailable()
                            && (ConnectivityManager.TYPE_WIFI == info.getType()
                            || ConnectivityManager.TYPE_MOBILE == info.getType())
                            && null != mConfig) {
                        NetworkSpeedTest.getInstance().startNetSpeed(mConfig);
                    }
                }
            }
        }
    }
}
