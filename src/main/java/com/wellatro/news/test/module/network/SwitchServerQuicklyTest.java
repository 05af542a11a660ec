/*
 * Provides a debug panel with four toggles that steer API traffic among three hosts by adding and
 * removing host-to-host entries in the shared LocalDNS map list, and by pointing
 * YdCurrentApiServer at a host plus "/Website/". Each toggle owns one mapping (A1 → PRE, A3 → A1,
 * A1 → A3, A3 → PRE); turning one on appends it and deletes one entry of each of the other three,
 * while turning one off removes only its own entry and sets the server back to A1. The LocalDNS
 * list is the only state: check() reads it to decide which indicators show as selected.
 * checkMapState() reconciles the indicators with that list when the view is built and again on
 * every ON_RESUME of a lifecycle-owning context.
 */
package com.wellatro.news.test.module.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.news.api.YdCurrentApiServer;
import com.wellatro.news.api.networkmanager.LocalDNS;
import com.wellatro.news.api.networkmanager.data.IPMap;
import com.wellatro.news.api.networkmanager.data.IPRecord;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.LabelTest;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

/**
 * 快速切换服务器, a1,a3,pre
 */
public class SwitchServerQuicklyTest extends LabelTest implements LifecycleObserver {

    private static final long serialVersionUID = -5731784058790929778L;

    /**
     * Base hosts that are compared through IPRecord.extractFromURL; every setApiServer call in
     * this class appends "/Website/" to one of them.
     */
    private static final String A3 = "http://a3.api.example";
    private static final String A1 = "http://a1.api.example";
    private static final String PRE = "http://pre.api.example";

    /**
     * Rows acting as the toggles: a1ToPreLinearLayout switches A1 → PRE, while the A1, A3 and PRE
     * rows switch A3 → A1, A1 → A3 and A3 → PRE.
     */
    private View mA1LinearLayout;
    private View mA3LinearLayout;
    private View mPreLinearLayout;
    private View a1ToPreLinearLayout;

    /**
     * Indicators for the rows; a selected one gets ImageUtil.getIconSelectDrawable(), otherwise
     * the same resource every branch sets when a mapping is cleared.
     */
    private ImageView mA1CheckImageView;
    private ImageView mA3CheckImageView;
    private ImageView mPreCheckImageView;
    private ImageView a1ToPreImageView;

    @Override
    public String name() {
        return "快速切换服务器";
    }

    @Override
    public String id() {
        return "switchServerQuickly";
    }

    @Override
    public View provideContentViewUnderLabel(final Context context, ViewGroup parent) {
        // All eight views must be bound before the listeners and checkMapState() below run, since
        // both dereference these fields.
        View root = LayoutInflater.from(context).inflate(2131560270, parent, false);
        mA1LinearLayout = root.findViewById(2131361813);
        mA3LinearLayout = root.findViewById(2131361817);
        mPreLinearLayout = root.findViewById(2131365257);
        a1ToPreLinearLayout = root.findViewById(2131361815);
        mA1CheckImageView = root.findViewById(2131361812);
        mA3CheckImageView = root.findViewById(2131361816);
        mPreCheckImageView = root.findViewById(2131365256);
        a1ToPreImageView = root.findViewById(2131361814);
        // When A1 → PRE is absent it is appended and A1 → A3, A3 → PRE and A3 → A1 are removed, so
        // requests for A1 resolve to PRE; when present it is removed and the server falls back to
        // A1.
        a1ToPreLinearLayout.setOnClickListener(v -> {
            if (!check(A1, PRE)) {
                // Appended at the end of the list, where check() starts its backward scan, so this
                // newest entry is the first one it meets.
                LocalDNS.getInstance().getMapList().add(getIpMap(A1, PRE));
                deleteMap(A1, A3);
                deleteMap(A3, PRE);
                deleteMap(A3, A1);
                a1ToPreImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
                mA1CheckImageView.setImageResource(2131231661);
                mA3CheckImageView.setImageResource(2131231661);
                mPreCheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已开启a1 -> pre域名转换");
                YdCurrentApiServer.getInstance().setApiServer(PRE + "/Website/");
            } else {
                deleteMap(A1, PRE);
                a1ToPreImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已关闭a1 -> pre域名转换");
                YdCurrentApiServer.getInstance().setApiServer(A1 + "/Website/");
            }
        });
        mA1LinearLayout.setOnClickListener(v -> {
            // A1 is selected by redirecting A3 to A1 and pointing the API server at A1.
            if (!check(A3, A1)) {
                LocalDNS.getInstance().getMapList().add(getIpMap(A3, A1));
                // Removing the other three mappings keeps one row selected; deleteMap drops only
                // the first matching entry, so two identical entries would need two calls.
                deleteMap(A1, A3);
                deleteMap(A3, PRE);
                deleteMap(A1, PRE);
                mA1CheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
                a1ToPreImageView.setImageResource(2131231661);
                mA3CheckImageView.setImageResource(2131231661);
                mPreCheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已开启a3 -> a1域名转换");
                YdCurrentApiServer.getInstance().setApiServer(A1 + "/Website/");
            } else {
                deleteMap(A3, A1);
                mA1CheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已关闭a3 -> a1域名转换");
                // Switching off still points the server at A1, as every off branch in this class
                // does.
                YdCurrentApiServer.getInstance().setApiServer(A1 + "/Website/");
            }
        });
        // Selects A3 by routing A1 to A3; unlike the A1 row, the server here is set to A3 itself.
        mA3LinearLayout.setOnClickListener(v -> {
            if (!check(A1, A3)) {
                LocalDNS.getInstance().getMapList().add(getIpMap(A1, A3));
                deleteMap(A3, A1);
                deleteMap(A3, PRE);
                deleteMap(A1, PRE);
                mA3CheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
                a1ToPreImageView.setImageResource(2131231661);
                mA1CheckImageView.setImageResource(2131231661);
                mPreCheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已开启a1 -> a3域名转换");
                YdCurrentApiServer.getInstance().setApiServer(A3 + "/Website/");
            } else {
                deleteMap(A1, A3);
                mA3CheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已关闭a1 -> a3域名转换");
                YdCurrentApiServer.getInstance().setApiServer(A1 + "/Website/");
            }
        });
        // Selects PRE by routing A3 to PRE and pointing the server at PRE.
        mPreLinearLayout.setOnClickListener(v -> {
            if (!check(A3, PRE)) {
                LocalDNS.getInstance().getMapList().add(getIpMap(A3, PRE));
                deleteMap(A3, A1);
                deleteMap(A1, A3);
                deleteMap(A1, PRE);
                mPreCheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
                a1ToPreImageView.setImageResource(2131231661);
                mA1CheckImageView.setImageResource(2131231661);
                mA3CheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已开启a3 -> pre域名转换");
                YdCurrentApiServer.getInstance().setApiServer(PRE + "/Website/");
            } else {
                deleteMap(A3, PRE);
                mPreCheckImageView.setImageResource(2131231661);
                ToastUtils.showShort(context, "已关闭a3 -> pre域名转换");
                YdCurrentApiServer.getInstance().setApiServer(A1 + "/Website/");
            }
        });
        // Syncs the indicators with whatever mappings the LocalDNS list already holds when the
        // view is built.
        checkMapState();
        // Registering makes onResume() repeat the sync each time the host resumes; a context that
        // is not a LifecycleOwner gets only this first sync.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
        return root;
    }

    /**
     * 每次进入检查，切换映射
     */
    private void checkMapState() {
        // check() resolves one target per source host, so check(A3, A1) and check(A3, PRE) cannot
        // both be true and at most one of the two passes below selects its row and clears the
        // others; a1ToPreImageView is never touched here and keeps what the click handlers last
        // set.
        boolean aToA1 = false;
        boolean a1ToPre = false;

        //A1网络检查
        if (check(A3, A1)) {
            mA1CheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            aToA1 = true;
        } else {
            mA1CheckImageView.setImageResource(2131231661);
        }
        //自动切换复选框
        if (aToA1) {
            // A3 → A1 takes precedence: the A1 → A3 and A3 → PRE entries are deleted from the
            // shared list, not just shown as off.
            deleteMap(A1, A3);
            deleteMap(A3, PRE);
            mA3CheckImageView.setImageResource(2131231661);
            mPreCheckImageView.setImageResource(2131231661);
        } else {
            // With no A3 → A1 mapping, the A3 and PRE rows simply mirror the list.
            if (check(A1, A3)) {
                mA3CheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                mA3CheckImageView.setImageResource(2131231661);
            }
            if (check(A3, PRE)) {
                mPreCheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                mPreCheckImageView.setImageResource(2131231661);
            }
        }

        //PRE网络检查
        if (check(A3, PRE)) {
            mPreCheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            a1ToPre = true;
        } else {
            mPreCheckImageView.setImageResource(2131231661);
        }
        //自动切换复选框
        if (a1ToPre) {
            deleteMap(A3, A1);
            deleteMap(A1, A3);
            mA3CheckImageView.setImageResource(2131231661);
            mA1CheckImageView.setImageResource(2131231661);
        } else {
            if (check(A3, A1)) {
                mA1CheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                mA1CheckImageView.setImageResource(2131231661);
            }
            if (check(A1, A3)) {
                mA3CheckImageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                mA3CheckImageView.setImageResource(2131231661);
            }
        }
    }

    /**
     * 删除IP映射
     *
     * @param fromURL 转换源
     * @param destURL 目标源
     */
    private static void deleteMap(final String fromURL, final String destURL) {
        // Both URLs are reduced to IPRecords; if either fails to parse, the exception is logged
        // and nothing is removed.
        IPRecord from = null;
        IPRecord to = null;
        try {
            from = IPRecord.extractFromURL(new URL(fromURL));
            to = IPRecord.extractFromURL(new URL(destURL));
        } catch (MalformedURLException e) {
            LogUtils.printStackTrace(e);
        }
        if (from != null && to != null) {
            // Removing through the iterator lets the shared list change during the scan; the
            // method returns after the first entry whose source and destination both match.
            Iterator<IPMap> iterator = LocalDNS.getInstance().getMapList().iterator();
            while (iterator.hasNext()) {
                IPMap map = iterator.next();
                if (map.from.isSame(from) && map.to.isSame(to)) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Re-runs the sync so changes made to the LocalDNS list while the host was paused show on the
     * indicators.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        checkMapState();
    }

    /**
     * 检测是否已经设置switch IP映射
     *
     * @return true:已经设置, false:未设置
     */
    private boolean check(final String fromURL, final String destURL) {
        // Returns whether the entry that decides where fromURL resolves points at destURL; a parse
        // failure or no entry for that source gives false.
        IPRecord from = null;
        IPRecord to = null;
        try {
            from = IPRecord.extractFromURL(new URL(fromURL));
            to = IPRecord.extractFromURL(new URL(destURL));
        } catch (MalformedURLException e) {
            LogUtils.printStackTrace(e);
        }
        if (from != null && to != null) {
            IPRecord target = null;
            int index = -1;
            long now = System.currentTimeMillis();
            long latestExpiredTs = 0L;
            int latestExpiredIndex = -1;
            List<IPMap> mapList = LocalDNS.getInstance().getMapList();
            // Scans from the end so recently appended entries come first; entries mapping a host
            // to itself are skipped, the first unexpired match stops the scan, and expired matches
            // met before it are tracked by largest expiredTs.
            for (int i = mapList.size() - 1; i >= 0; --i) {
                IPMap map = mapList.get(i);
                if (map.from.isSame(from)) {
                    if (map.from.isSame(map.to)) {
                        continue;
                    }
                    if (map.expiredTs > now) {
                        index = i;
                        break;
                    }
                    if (map.expiredTs > latestExpiredTs) {
                        latestExpiredTs = map.expiredTs;
                        latestExpiredIndex = i;
                    }
                }
            }
            if (index >= 0) {
                target = mapList.get(index).to;
            }
            // A recorded expired entry's destination is assigned after the unexpired one, so when
            // both exist the expired entry's destination is what gets compared.
            if (latestExpiredIndex >= 0) {
                target = mapList.get(latestExpiredIndex).to;
            }
            if (target != null) {
                return target.isSame(to);
            }
        }
        return false;
    }

    /**
     * 获取IP映射
     *
     * @param fromURL 转换源
     * @param destURL 目标源
     * @return 对应的IP地址映射
     */
    private static IPMap getIpMap(final String fromURL, final String destURL) {
        // Builds an entry that expires 6,000,000 ms, that is 100 minutes, after creation; on a
        // malformed URL the exception is logged and null is returned.
        IPMap map = null;
        try {
            IPRecord from = IPRecord.extractFromURL(new URL(fromURL));
            IPRecord to = IPRecord.extractFromURL(new URL(destURL));
            long now = System.currentTimeMillis();
            map = new IPMap(from, to, now + 6000000L, false, 7);
        } catch (MalformedURLException e) {
            LogUtils.printStackTrace(e);
        }
        return map;
    }

}
