/*
 * Shows a bottom sheet for buying a run of paid tracks from an album, and offers a static path for
 * buying a whole album. newInstance fills the fields and finds the current track. onViewCreated
 * builds up to five bundle options into priceInfos, which the grid adapter and the buy button
 * share, so a tap in the grid changes what the button reads. The buy button sends guests through
 * login first; toBuyTrackList then checks each track, creates an order and opens the cashier only
 * if the server total matches the local price.
 */
package com.wellatro.news.extensions.ximalaya;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.api.payfm.CreateOrderApi;
import com.wellatro.news.api.payfm.OrderResultListener;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.payfm.CreateOrderDetail;
import com.wellatro.news.data.payfm.OrderResult;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.newstructure.xima.authorize.XmAuthorize;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.payfm.CashierActivity;
import com.wellatro.news.ui.widgets.dialog.LocationSwitchSimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XimaShowPriceFragment extends BaseBottomSheetDialogFragment {
    private Activity mActivity;
    /**
     * Album id used in log events and the cashier launch, and as the fallback album id for a track
     * whose album is null when building track order ids.
     */
    private long albumId;
    /**
     * Price of one track in cents; generatePriceInfos multiplies it per option, and toBuyTrackList
     * compares count times this value with the server's order total.
     */
    private int priceInCents;
    public List<Track> mTrackList;
    public Track mCurrentTrack;
    /**
     * Index of the current track in mTrackList, or -1 when it was not found; the buy button
     * refuses to proceed while it is negative and may move it to the playing track's index.
     */
    public int mCurrentTrackOrderNum;
    /**
     * Shared by the adapter and the buy button: the adapter flips isSelected on these same objects
     * and the button reads the selected entry's count.
     */
    public List<PriceInfo> priceInfos = new ArrayList<>();

    public static class PriceInfo {
        public String productName;
        public String price;
        public String otherInfo;
        public boolean isSelected;
        public int count;

        public PriceInfo(String productName, String price, String otherInfo, int count) {
            this.productName = productName;
            this.price = price;
            this.otherInfo = otherInfo;
            this.count = count;
            // The single-track option starts selected, so the buy button has a valid count before
            // the user taps anything.
            this.isSelected = (count == 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payfm_fragment_ximashow_price, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are assigned by newInstance rather than read from arguments, so an instance whose
        // track list was never set closes itself at once.
        if (mTrackList == null) {
            dismiss();
            return;
        }
        generatePriceInfos(priceInfos, mTrackList, mCurrentTrackOrderNum, priceInCents);
        YdRecyclerView recyclerView = view.findViewById(R.id.price_recycler);
        // Three columns, matching MyItemDecoration, which treats adapter positions 0 to 2 as the
        // top row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new MyItemDecoration(DensityUtil.dp2px(6)));
        PriceListAdapter priceListAdapter = new PriceListAdapter(priceInfos);
        recyclerView.setAdapter(priceListAdapter);

        view.findViewById(R.id.ximashow_buy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every order range starts at this index, and it is -1 when the current track was
                // not in the list.
                if (mCurrentTrackOrderNum < 0) {
                    CustomizedToastUtil.showPrompt("数据不正确，无法购买~", false);
                    return;
                }
                int count = -1;
                // The adapter's click handler keeps one entry selected; if several were selected,
                // the last one in the list would win.
                for (int i = 0; i < priceInfos.size(); i++) {
                    if (priceInfos.get(i).isSelected) {
                        count = priceInfos.get(i).count;
                    }
                }
                if (count <= 0) {
                    CustomizedToastUtil.showPrompt("请先选择购买集数", true);
                    return;
                }
                String innerProgramName;
                // A missing album or title throws NullPointerException here, and a fixed
                // placeholder name is used instead.
                try {
                    innerProgramName = mTrackList.get(mCurrentTrackOrderNum).getAlbum().getAlbumTitle();
                } catch (NullPointerException ex) {
                    innerProgramName = "专辑名称";
                }
                // Final copies let the login callback, which runs later, use the values from this
                // click; mCurrentTrackOrderNum is still read from the field when that callback
                // runs.
                final int innerCount = count;
                final String innerProgramName1 = innerProgramName;
                final int innerPriceInCents = priceInCents;
                // Guests must log in first, and the purchase continues only from onLoginSuccess; a
                // cancelled login does nothing.
                if (GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                    ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(mActivity,
                            new OnLoginStateListener() {
                                @Override
                                public void onLoginSuccess(Intent intent) {
                                    // Other listeners are told about the login through EventBus,
                                    // and XmAuthorize.manualAuthorize is called with the activity
                                    // before the order is created.
                                    EventBus.getDefault().post(new PayFmLoginEvent());
                                    XmAuthorize.getInstance().manualAuthorize(mActivity);
                                    toBuyTrackList(null, innerProgramName1, String.valueOf(innerCount), mTrackList, mCurrentTrackOrderNum, innerCount, innerPriceInCents);
                                }

                                @Override
                                public void onLoginCancel() {
                                }
                            }, 0, NormalLoginPosition.FM_PRE_PAY);
                } else {
                    // For a logged-in user, the range start follows the track that is playing now
                    // if it is in the list; otherwise the index found in newInstance is kept.
                    Track playingTrack = (Track)XimaPlayerHelper.getInstance().getCurrSound();
                    if (null != playingTrack) {
                        int trackPos = findPosInTrackList(playingTrack, mTrackList);
                        if (trackPos != -1) {
                            mCurrentTrackOrderNum = trackPos;
                        }
                    }
                    toBuyTrackList(null, innerProgramName, String.valueOf(count), mTrackList, mCurrentTrackOrderNum, count, innerPriceInCents);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for starting login and the cashier and for showing the mismatch dialog from the
        // asynchronous order callbacks.
        this.mActivity = activity;
    }

    public class PriceListAdapter extends RecyclerView.Adapter<PriceItemViewHolder> {
        public List<PriceInfo> priceList;

        public PriceListAdapter(List<PriceInfo> taskInfos) {
            priceList = taskInfos;
        }

        @NonNull
        @Override
        public PriceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payfm_ximashow_price_item, parent, false);
            return new PriceItemViewHolder(itemView);
        }

        /**
         * Single selection: clear every entry, mark the tapped one, then rebind all rows so the
         * old highlight disappears.
         */
        public PriceItemClick itemClick = new PriceItemClick() {
            @Override
            public void click(int position) {
                for (int i = 0; i < priceList.size(); ++i) {
                    priceList.get(i).isSelected = false;
                }
                priceList.get(position).isSelected = true;
                notifyDataSetChanged();
            }
        };

        @Override
        public void onBindViewHolder(@NonNull PriceItemViewHolder holder, int position) {
            // The bound position is the index a tap selects; notifyDataSetChanged rebinds every
            // row, so these positions stay current.
            holder.bind(priceList.get(position), position, itemClick);
        }

        @Override
        public int getItemCount() {
            // Shows at most six options; generatePriceInfos adds at most five per call.
            return priceList.size() <= 6 ? priceList.size() : 6;
        }
    }

    public interface PriceItemClick {
        void click(int priceOrder);
    }


    public class PriceItemViewHolder extends BaseHolder {
        public YdTextView productInfo;
        public YdTextView productPrice;
        public View allItem;

        public PriceItemViewHolder(View itemView) {
            super(itemView);
            allItem = itemView;
            productInfo = itemView.findViewById(R.id.info);
            productPrice = itemView.findViewById(R.id.price);
        }

        public void bind(final PriceInfo priceInfo, final int position, final PriceItemClick itemClick) {
            // Selected items use a fixed highlight background with white text in both modes;
            // unselected ones pick day or night resources from NightModeConfig at bind time.
            if (priceInfo.isSelected) {
                allItem.setBackground(ResourceUtil.getDrawable(R.drawable.payfm_bg_xima_price_selected));
                productInfo.setTextColor(ResourceUtil.getColor(R.color.white));
                productPrice.setTextColor(ResourceUtil.getColor(R.color.white));
            } else {
                allItem.setBackground(ResourceUtil.getDrawable(NightModeConfig.getInstance().getNightMode() ?
                        R.drawable.payfm_bg_xima_price_unselected_night : R.drawable.payfm_bg_xima_price_unselected));
                productInfo.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ?
                        R.color.night_text4 : R.color.article_title));
                productPrice.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ?
                        R.color.night_text10 : R.color.text10));
            }
            productInfo.setText(priceInfo.productName);
            productPrice.setText(priceInfo.price);

            // Bold marks the selected option in addition to the colors.
            productInfo.setTypeface(Typeface.defaultFromStyle(priceInfo.isSelected ? Typeface.BOLD : Typeface.NORMAL));
            productPrice.setTypeface(Typeface.defaultFromStyle(priceInfo.isSelected ? Typeface.BOLD : Typeface.NORMAL));

            allItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.click(position);

                }
            });
        }
    }

    public static class MyItemDecoration extends RecyclerView.ItemDecoration {
        public int spacePadding;

        public MyItemDecoration(int spacePadding) {
            this.spacePadding = spacePadding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            int topSpacePadding = 0;
            // Positions 0, 1 and 2 form the first row of the three-column grid and get double top
            // space. With 6dp as spacePadding, a first-row item gets 12dp on top, 6dp on each side
            // and 12dp below; later rows get no top space and rely on the 12dp below the row
            // above.
            if (itemPosition <= 2) {
                topSpacePadding = 2 * spacePadding;
            }
            outRect.set(spacePadding, topSpacePadding, spacePadding, spacePadding * 2);
        }
    }

    /**
     * Builds the fragment by assigning fields directly; the current track's index is looked up
     * once here and is -1 if the track is absent or either argument is null.
     */
    public static XimaShowPriceFragment newInstance(int priceInCents, long albumId, List<Track> trackList, Track currentTrack) {
        XimaShowPriceFragment fragment = new XimaShowPriceFragment();
        fragment.priceInCents = priceInCents;
        fragment.albumId = albumId;
        fragment.mTrackList = trackList;
        fragment.mCurrentTrack = currentTrack;
        fragment.mCurrentTrackOrderNum = findPosInTrackList(currentTrack, trackList);
        return fragment;
    }

    private static int findPosInTrackList(Track currTrack, List<Track> tracklist) {
        if (null == currTrack || null == tracklist || tracklist.size() == 0) {
            return -1;
        }
        for (int i = 0; i < tracklist.size(); i++) {
            // Tracks match by data id, and the first match wins.
            if (tracklist.get(i).getDataId() == currTrack.getDataId()) {
                return i;
            }
        }
        return -1;
    }

    public static void toBuyWholeAlbum(final Activity activity,
                                       final long albumId, final String programName, final int priceType, final String price) {
        // Static, so it runs without this fragment; it needs only the activity for the cashier and
        // the dialog.
        if (TextUtils.isEmpty(price)) {
            CustomizedToastUtil.showPrompt("传入一个空价格", false);
            return;
        }
        // A whole-album order holds one item whose id is "album" followed by the album id, with
        // quantity 1.
        CreateOrderDetail createOrderDetail = new CreateOrderDetail("album" + String.valueOf(albumId), 1);
        List<CreateOrderDetail> list = new ArrayList<>();
        list.add(createOrderDetail);
        new CreateOrderApi(list,
                new OrderResultListener<CreateOrderApi>() {

                    @Override
                    public void onSuccess(CreateOrderApi request, JSONObject response) {
                        OrderResult order = request.getOrder();
                        if (order != null) {
                            boolean isPriceEqual = false;
                            try {
                                // The caller's price is in yuan and is rounded to cents before
                                // comparing with order.totalCost: "19.9" gives 1990. An unparsable
                                // price shows a toast and leaves isPriceEqual false, so it is
                                // handled as a mismatch.
                                Double priceInYuan = Double.valueOf(price);
                                if ((int) (Math.round(priceInYuan * 100.0)) == order.totalCost) {
                                    isPriceEqual = true;
                                }
                            } catch (NumberFormatException ex) {
                                CustomizedToastUtil.showPrompt("传入非法价格： " + price, false);
                            }
                            // On a mismatch the album id is logged under "cashier", the
                            // price-changed dialog is shown, and no cashier is opened.
                            if (!isPriceEqual) {
                                Map<String,String> params = new HashMap<>();
                                params.put("priceNotEqual", String.valueOf(albumId));
                                ReportProxy.logEvent(null, "cashier", params);
                                showPriceAreNotSame(activity);
                                return;
                            }
                            long [] result = {albumId};
                            // Pay type 2 and a content array holding only the album id mark a
                            // whole-album purchase; a null order opens nothing.
                            CashierActivity.launch(new CashierActivity.IntentBuilder(activity)
                                    .programme(programName)
                                    .price(order.totalCost)
                                    .orderNum(order.orderNo)
                                    .period("专辑中全部集数")
                                    .ximaPayType(2)
                                    .ximaContent(result)
                                    .ximaAlbumId(albumId)
                                    .order(order)
                                    .build());
                        }
                    }

                    @Override
                    public void onError(CreateOrderApi request, int code, @Nullable String msg) {
                        errorShow(code, msg);
                    }
                }).dispatch();
    }

    private void toBuyTrackList(final String title, final String programName, final String period, final List<Track> trackList,
                                final int currentOrder, final int count, final int priceInCentsForTrack) {
        // The range runs from currentOrder inclusive to currentOrder + count exclusive. If it runs
        // past the list it stops without a message: currentOrder 5, count 3 and seven tracks give
        // lastOrder 8 > 7.
        int listSize = trackList.size();
        int lastOrder = currentOrder + count;
        if (listSize < lastOrder) {
            return;
        }
        List<CreateOrderDetail> list = new ArrayList<>();
        final long[] result = new long[count];
        for (int order = currentOrder; order < lastOrder; ++order) {
            // Every track in the range must be paid, not free and not yet authorized; the first
            // failing track aborts with a toast before any request is sent.
            if (!trackList.get(order).isPaid() || trackList.get(order).isFree()) {
                CustomizedToastUtil.showPrompt("所选集数中包含免费内容", false);
                return;
            }
            if (trackList.get(order).isAuthorized()) {
                CustomizedToastUtil.showPrompt("所选集数中包含已购内容", false);
                return;
            }
            // Each item id is "track", the track's album id (or this fragment's albumId when the
            // album is null), a dash and the track's data id; result keeps the data ids in range
            // order for the cashier.
            long trackAlbumId = trackList.get(order).getAlbum() != null ? trackList.get(order).getAlbum().getAlbumId() : albumId;
            CreateOrderDetail createOrderDetail = new CreateOrderDetail("track" + String.valueOf(trackAlbumId) + "-" + String.valueOf(trackList.get(order).getDataId()), 1);
            list.add(createOrderDetail);
            result[order - currentOrder] = trackList.get(order).getDataId();
        }
        new CreateOrderApi(list,
                new OrderResultListener<CreateOrderApi>() {

                    @Override
                    public void onSuccess(CreateOrderApi request, JSONObject response) {
                        OrderResult order = request.getOrder();
                        // dismiss needs the fragment to be attached, so a response that arrives
                        // after it is gone is ignored.
                        if (!isAdded()) {
                            return;
                        }
                        if (order != null) {
                            // The server total must equal the local price: count 3 at 99 cents
                            // each must give 297. On a mismatch it logs, shows the dialog and
                            // closes the sheet.
                            if(count * priceInCentsForTrack != order.totalCost)
                            {
                                Map<String,String> params = new HashMap<>();
                                params.put("priceNotEqual", String.valueOf(albumId));
                                ReportProxy.logEvent(null, "cashier", params);
                                showPriceAreNotSame(mActivity);
                                dismiss();
                                return;
                            }
                            // Pay type 1 with the list of track data ids marks a per-track
                            // purchase.
                            CashierActivity.launch(new CashierActivity.IntentBuilder(mActivity)
                                    .programme(programName)
                                    .price(order.totalCost)
                                    .orderNum(order.orderNo)
                                    .period(period)
                                    .ximaPayType(1)
                                    .ximaContent(result)
                                    .ximaAlbumId(albumId)
                                    .order(order)
                                    .build());

                        }
                        // Reached on success and on a null order, so the sheet closes either way;
                        // on error it stays open.
                        dismiss();
                    }

                    @Override
                    public void onError(CreateOrderApi request, int code, @Nullable String msg) {
                        errorShow(code, msg);
                    }
                }).dispatch();
    }

    /**
     * Three codes get fixed messages, and any other shows the server message followed by the code.
     * Every error is also logged as a "cashier" event with its code.
     */
    private static void errorShow(int code, String msg) {
        String tipMsg = "";
        switch (code) {
            case 251:
                tipMsg = "下单购买失败，请稍后再试~";
                break;
            case -9999:
                tipMsg = "网络请求发送错误";
                break;
            case 817:
                tipMsg = "您之前已经购买过了";
                break;
            default:
                tipMsg = msg + String.valueOf(code);
        }
        CustomizedToastUtil.showPrompt(tipMsg, false);

        Map<String,String> params = new HashMap<>();
        params.put("error", String.valueOf(code));
        ReportProxy.logEvent(null, "cashier", params);
    }

    private static void generatePriceInfos(List<PriceInfo> infos, List<Track> trackList, int currentOrder, int priceInCent) {
        // Counts tracks from the current one to the end of the list, the current one included: 15
        // tracks with currentOrder 3 give 12.
        int unpurchasedCount = trackList.size() - currentOrder;
        // The single-track option is always added. Larger bundles appear only when strictly more
        // tracks remain, so 12 remaining offers 1, 3 and 10 but not 20 or 50, and exactly 3
        // remaining offers only 1. Each price is the per-track cents times the bundle size.
        infos.add(new PriceInfo("本集", centsToString(priceInCent), null, 1));
        if (unpurchasedCount > 3) {
            infos.add(new PriceInfo("后3集", centsToString(priceInCent * 3), null, 3));
        }
        if (unpurchasedCount > 10) {
            infos.add(new PriceInfo("后10集", centsToString(priceInCent * 10), null, 10));
        }
        if (unpurchasedCount > 20) {
            infos.add(new PriceInfo("后20集", centsToString(priceInCent * 20), null, 20));
        }
        if (unpurchasedCount > 50) {
            infos.add(new PriceInfo("后50集", centsToString(priceInCent * 50), null, 50));
        }
    }

    private static String centsToString(int cents) {
        // Formats cents as yuan with two decimals: 1990 gives "19.90元".
        return String.format("%.2f元", cents * 1f / 100);
    }

    private static void showPriceAreNotSame(Context context) {
        // Only the right button is shown, and both button listeners are empty, so the dialog only
        // informs the user.
        new LocationSwitchSimpleDialog.LocationSwitchSimpleDialogBuilder()
                .setMessage("该商品价格发生变动，请刷新", "页面重新购买")
                .setNeedLeftButton(false)
                .setLeftBtnStr("不显示")
                .setRightBtnStr("我知道了")
                .setSimpleListener(new LocationSwitchSimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {

                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {

                    }
                })
                .createDialog(context).show();
    }
}
