/*
 * Shows a dismissable "bad feedback" popup anchored to a view in a card list, lets the user pick a
 * dislike reason or an action, and hands back a subclass-built result of type T. Both
 * showBadFeedbackWindow overloads wrap the caller's listener, turn the Card into a BaseCardWrapper
 * through the subclass, and call showPopupWindow. showPopupWindow dims the activity with a mask
 * view and creates one FeedbackHelper per popup. FeedbackHelper inflates the layout, places it
 * above or below the anchor, fills the main list from prepareReasonsNew, and on a tap dismisses
 * the popup and builds the result with getResultNew. The mask view is shared state on the outer
 * helper, added on show and removed on dismiss.
 */
package com.wellatro.news.ui.badfeedback;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.transition.Visibility;

import com.wellatro.common.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBadFeedbackHelper<T extends BaseBadFeedbackReason> {
    public final String TAG = "BaseBadFeedbackHelper";

    @Deprecated
    public static final boolean[] MARKED = new boolean[6];
    @Deprecated
    public static final List<String> REASON_LIST = new ArrayList<>();
    /**
     * Dimming view currently attached to the activity's decor view, or null when none is shown;
     * showBg and hideBg keep at most one attached per helper instance.
     */
    public View vMask;

    /**
     * A null anchor shows nothing and the listener is never called. The wrapper shows the dislike
     * toast only for results whose getAction() is 0, then forwards every result to the caller's
     * listener if one was given.
     */
    public void showBadFeedbackWindow(Context context, Card card, View anchorView,
                                      final OnBadFeedbackReasonListener<T> listener) {
        if (anchorView == null) {
            return;
        }
        OnBadFeedbackReasonListener<T> callbackWrapper = new OnBadFeedbackReasonListener<T>() {
            @Override
            public void onReason(@NonNull T result) {
                if (result.getAction() == 0) {
                    CustomizedToastUtil.showPrompt(R.string.feedback_dislike_tip, true);
                }
                if (listener != null) {
                    listener.onReason(result);
                }
            }
        };
        BaseCardWrapper cardWrapper = getCardWrapper(card);
        showPopupWindow(context, anchorView, cardWrapper, callbackWrapper);
    }

    /**
     * Rx form: returns an empty Observable for a null anchor; otherwise the popup is shown on each
     * subscription, and the chosen result is emitted once followed by completion. Unlike the
     * listener form, the toast is shown for every result, whatever its action.
     */
    public Observable<T> showBadFeedbackWindow(final Context context, final Card card, final View anchorView) {
        if (anchorView == null) {
            return Observable.empty();
        }

        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> e) throws Exception {
                OnBadFeedbackReasonListener<T> callbackWrapper = new OnBadFeedbackReasonListener<T>() {
                    @Override
                    public void onReason(@NonNull T result) {
                        CustomizedToastUtil.showPrompt(R.string.feedback_dislike_tip, true);
                        // If the subscriber has already disposed, only onComplete is called and
                        // the result is dropped.
                        if (!e.isDisposed()) {
                            e.onNext(result);
                            e.onComplete();
                        } else {
                            e.onComplete();
                        }
                    }
                };
                BaseCardWrapper cardWrapper = getCardWrapper(card);
                showPopupWindow(context, anchorView, cardWrapper, callbackWrapper);
            }
        });
    }

    /**
     * True when the subclass allows it (forbidNoReasonWindow is false by default) and the card
     * carries no dislike reasons, null and empty alike.
     */
    public boolean showNoReason(BaseCardWrapper cardWrapper) {
        return !forbidNoReasonWindow() && (cardWrapper.reasons == null || cardWrapper.reasons.isEmpty());
    }

    /**
     * Snapshot of the card fields the popup and subclasses need; a null card leaves the strings
     * and reasons null and isInsight false.
     */
    public static class BaseCardWrapper {
        public String id;
        public String impId;
        public String source;
        public List<String> reasons;
        public boolean isInsight;
        public String ctype;

        public BaseCardWrapper(Card card) {
            if (card == null) {
                return;
            }
            id = card.id;
            impId = card.impId;
            if (card instanceof ContentCard) {
                ContentCard contentCard = (ContentCard) card;
                // source is filled only for ContentCard instances and stays null for other card
                // types.
                source = contentCard.source;
            }
            reasons = card.dislikeReasons;
            isInsight = card.cTypeIs("insight");
            ctype = card.cType;
        }
    }

    public abstract BaseCardWrapper getCardWrapper(Card card);

    /**
     * Order matters: getContentView runs setupLocation, which sets isTopHalf, paddingRight and
     * offsetY, so it must come before getAnimationSelector and showAtLocation read those values.
     */
    public final void showPopupWindow(final Context context, View anchorView, BaseCardWrapper cardWrapper,
                                      OnBadFeedbackReasonListener<T> listener) {
        PopupWindow popupWindow = new PopupWindow(null, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Outside-touchable plus focusable, with a non-null transparent background, lets taps
        // outside the popup and the back key dismiss it, and that dismissal removes the mask
        // through the listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideBg(context);
            }
        });
        FeedbackHelper helper = new FeedbackHelper(context, popupWindow, cardWrapper, listener);
        View contentView = helper.getContentView(anchorView);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(helper.getAnimationSelector());
        // The mask goes onto the activity window beneath the popup window and is removed again in
        // onDismiss.
        showBg(context);
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, helper.offsetY);
        PopupTipsManager.getInstance().setBadFeedbackHintShown(false);
        onShowPopupWindow(context, cardWrapper);
    }

    /**
     * Only activities get a mask, since the decor view is reached through Activity.getWindow();
     * other contexts show the popup without dimming. Calling hideBg first keeps a repeated show
     * from stacking two masks.
     */
    public final void showBg(Context context) {
        if (context instanceof Activity) {
            hideBg(context);
            Window window = ((Activity) context).getWindow();
            // translucent mask that dims the screen behind the popup
            vMask = new View(context);
            vMask.setBackgroundColor(0x5B000000);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            decorView.addView(vMask);
        }
    }

    /**
     * No-op for non-activity contexts or when no mask is attached; clearing vMask makes repeated
     * calls harmless.
     */
    public final void hideBg(Context context) {
        if (context instanceof Activity && vMask != null) {
            Activity activity = (Activity) context;
            ViewManager decorView = (ViewManager) activity.getWindow().getDecorView();
            decorView.removeView(vMask);
            vMask = null;
        }
    }

    public abstract void onShowPopupWindow(Context context, BaseCardWrapper cardWrapper);

    /**
     * Per-popup controller: holds the views of one inflated popup, handles taps on the main list,
     * the sub list, the back button and the background, and switches between the main and sub
     * pages.
     */
    public class FeedbackHelper implements AdapterView.OnItemClickListener, View.OnClickListener {

        public final Context context;
        public final PopupWindow popupWindow;
        public final BaseCardWrapper cardWrapper;
        public final OnBadFeedbackReasonListener<T> callback;

        /**
         * offsetY is the y passed to showAtLocation. paddingRight is the distance from the
         * anchor's left edge plus its left padding to the screen's right edge, less 30 px.
         * isTopHalf says whether the popup opens above the anchor. setupLocation sets all three.
         */
        public int offsetY;
        public int paddingRight;
        public boolean isTopHalf;

        public ViewGroup vContainer;
        public LinearLayout vLayout;
        public ListView vMainList;
        public View vSubLayout;
        public TextView vSubTitle;
        public ListView vSubList;
        /**
         * Main-list position whose sub list is currently loaded; -1 means none yet, so the first
         * sub-page tap always builds it.
         */
        public int lastSubSourcePosition = -1;
        /**
         * Transition sets are built lazily on the first switch in each direction and reused
         * afterwards.
         */
        public Transition transitionGoSub;
        public Transition transitionGoMain;

        private FeedbackHelper(Context context, PopupWindow popupWindow, BaseCardWrapper cardWrapper,
                               OnBadFeedbackReasonListener<T> callback) {
            this.context = context;
            this.popupWindow = popupWindow;
            this.cardWrapper = cardWrapper;
            this.callback = callback;
        }

        /**
         * Picks one of four zoom styles: "down" styles when the popup opens above the anchor, "up"
         * styles below it, and the left variant when paddingRight exceeds DensityUtil.dp2px(70).
         * Example: screen width 1080, anchor x 1000 and no left padding give paddingRight 1080 -
         * 1000 - 0 - 30 = 50, so an anchor near the right edge gets a right style unless that 70
         * dp value is under 50 px.
         */
        public int getAnimationSelector() {
            int w1 = DensityUtil.dp2px(70.0f);
            if (isTopHalf) {
                return paddingRight > w1 ? R.style.fb_popup_zoom_in_out_down_left :
                        R.style.fb_popup_zoom_in_out_down_right;
            } else {
                return paddingRight > w1 ? R.style.fb_popup_zoom_in_out_up_left :
                        R.style.fb_popup_zoom_in_out_up_right;
            }
        }

        /**
         * Inflates without a parent because the PopupWindow becomes the parent. The container's
         * click listener makes it clickable, so taps inside the card are consumed there and fall
         * to the no-op branch of onClick instead of reaching the root.
         */
        public View getContentView(View anchorView) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.badfeedback_layout, null, false);
            vLayout = contentView.findViewById(R.id.layout);
            vContainer = vLayout.findViewById(R.id.container);
            ImageView vAnchorTop = vLayout.findViewById(R.id.anchor_top);
            ImageView vAnchorBottom = vLayout.findViewById(R.id.anchor_bottom);
            vMainList = vContainer.findViewById(R.id.main_list);
            vSubLayout = vContainer.findViewById(R.id.sub_layout);
            ImageView vBack = vSubLayout.findViewById(R.id.back);
            vSubTitle = vSubLayout.findViewById(R.id.sub_title);
            vSubList = vSubLayout.findViewById(R.id.sub_list);
            vSubList.setOnItemClickListener(this);
            contentView.setOnClickListener(this);
            vBack.setOnClickListener(this);
            vContainer.setOnClickListener(this);

            // In night mode the background and back icon are replaced by tinted copies; in day
            // mode the layout's own drawables stay.
            if (NightModeConfig.getInstance().getNightMode()) {
                vContainer.setBackground(tintDrawable(R.drawable.badfeedback_bg, 0xff222222));
                vBack.setImageDrawable(tintDrawable(R.drawable.badfeedback_back, ResourceUtil.getColor(R.color.title_text_nt)));
            }

            setupLocation(anchorView, vAnchorTop, vAnchorBottom);
            List<ItemData> reasons = prepareReasonsNew(cardWrapper);
            vMainList.setAdapter(new MainAdapter(inflater, reasons));
            vMainList.setOnItemClickListener(this);
            return contentView;
        }

        /**
         * Worked case: on a 1920 px tall screen an anchor at y 1000 gives 2000 >= 1920, so
         * isTopHalf is true. The top arrow is hidden, offsetY stays 0 and the height becomes 1000
         * minus the status bar height, filling the space above the anchor. An anchor at y 400 with
         * height 100 instead gives offsetY 500 and height 1920 - 400 = 1520, with the content
         * pinned top right.
         */
        public final void setupLocation(View anchorView, ImageView vAnchorTop, ImageView vAnchorBottom) {
            int[] windowXY = new int[2];
            anchorView.getLocationOnScreen(windowXY);
            int screenWidth = DensityUtil.getScreenWidth();
            int screenHeight = DensityUtil.getScreenHeight();
            // the anchor lies in the lower half of the screen, so the popup opens above it
            isTopHalf = (windowXY[1] << 1) >= screenHeight;
            paddingRight = screenWidth - windowXY[0] - anchorView.getPaddingLeft() - 30;

            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) vLayout.getLayoutParams();
            if (isTopHalf) {
                vAnchorTop.setVisibility(View.GONE);
                if (NightModeConfig.getInstance().getNightMode()) {
                    vAnchorBottom.setImageDrawable(tintDrawable(R.drawable.badfeedback_anchor_bottom, 0xff23262a));
                }
                // A right padding of paddingRight sets where the arrow image sits relative to the
                // popup's right edge.
                vAnchorBottom.setPadding(0, 0, paddingRight, 0);
                layoutParams.height = windowXY[1] - SystemBarUtils.getStatusBarHeight();
            } else {
                vAnchorBottom.setVisibility(View.GONE);
                if (NightModeConfig.getInstance().getNightMode()) {
                    vAnchorTop.setImageDrawable(tintDrawable(R.drawable.badfeedback_anchor_top, 0xff23262a));
                }
                vAnchorTop.setPadding(0, 0, paddingRight, 0);
                offsetY = windowXY[1] + anchorView.getHeight();
                layoutParams.height = (DensityUtil.getScreenHeight() - windowXY[1]);
                vLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            }
            vLayout.setLayoutParams(layoutParams);
        }

        /**
         * Adapter for the first page; each row is an ItemData, and row views are recycled through
         * the Holder stored as the view tag.
         */
        public class MainAdapter extends BaseAdapter {
            public final LayoutInflater inflater;
            public final List<ItemData> data;

            public MainAdapter(LayoutInflater inflater, List<ItemData> data) {
                this.inflater = inflater;
                this.data = data;
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public ItemData getItem(int position) {
                return data.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Holder holder;
                View view;
                if (convertView == null) {
                    holder = new Holder();
                    view = inflater.inflate(R.layout.badfeedback_item, parent, false);
                    view.setTag(holder);
                    holder.vDivider = view.findViewById(R.id.divider);
                    holder.vIcon = view.findViewById(R.id.icon);
                    holder.vTitle = view.findViewById(R.id.title);
                    holder.vSummary = view.findViewById(R.id.summary);
                    holder.vArrow = view.findViewById(R.id.arrow);
                } else {
                    holder = (Holder) convertView.getTag();
                    view = convertView;
                }
                ItemData itemData = getItem(position);
                // The first row hides its divider, so dividers appear only between rows.
                holder.vDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.vIcon.setImageResource(itemData.icon);
                holder.vTitle.setText(itemData.title);
                holder.vArrow.setVisibility(itemData.hasSub ? View.VISIBLE : View.GONE);
                // Rows without sub entries hide the summary. Otherwise the entries are joined with
                // '、', so ["A", "B", "C"] shows as "A、B、C" with no trailing separator.
                if (itemData.subData == null || itemData.subData.isEmpty()) {
                    holder.vSummary.setText("");
                    holder.vSummary.setVisibility(View.GONE);
                } else {
                    StringBuilder sb = new StringBuilder();
                    int size = itemData.subData.size();
                    for (int i = 0; i < size; i++) {
                        String sub = itemData.subData.get(i);
                        sb.append(sub);
                        if (i < size - 1) {
                            sb.append('、');
                        }
                    }
                    holder.vSummary.setText(sb);
                    holder.vSummary.setVisibility(View.VISIBLE);
                }
                return view;
            }

            public class Holder {
                public View vDivider;
                public ImageView vIcon;
                public TextView vTitle;
                public TextView vSummary;
                public View vArrow;

                private Holder() {
                }
            }
        }

        /**
         * Serves both lists. On the main list, an item with a non-zero actionId runs onClickPlay,
         * an item with hasSub opens the sub page, and any other item reports its reason string. On
         * the sub list the tapped string itself is the reason.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object obj = parent.getAdapter().getItem(position);
            if (parent == vMainList) {
                ItemData data = (ItemData) obj;
                if (data.actionId != 0) {
                    onClickPlay(data.actionId);
                } else if (data.hasSub) {
                    // The sub list and title are rebuilt only when a different main row is tapped;
                    // reopening the same row reuses what is already loaded.
                    if (lastSubSourcePosition != position) {
                        lastSubSourcePosition = position;
                        setupSubList(data.subData);
                        vSubTitle.setText(data.title);
                    }
                    switchContent();
                } else {
                    onClickReason(data.reason);
                }
            } else {
                String text = (String) obj;
                onClickReason(text);
            }
        }

        /**
         * The adapter is created on first use over a copy of the data, so the later clear and
         * addAll change that copy and never the ItemData's own list. setNotifyOnChange(false)
         * keeps clear and addAll from each refreshing the view, and one notifyDataSetChanged
         * follows them. Each sub row hides its divider at position 0, as the main list does.
         */
        public final void setupSubList(List<String> data) {
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) vSubList.getAdapter();
            if (adapter == null) {
                adapter = new ArrayAdapter<String>(context,
                        R.layout.badfeedback_sub_item, R.id.summary,
                        new ArrayList<>(data)) {
                    @NonNull
                    @Override
                    public View getView(int position, @Nullable View convertView,
                                        @NonNull ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        view.findViewById(R.id.divider).setVisibility(position == 0 ?
                                View.GONE : View.VISIBLE);
                        return view;
                    }
                };
                adapter.setNotifyOnChange(false);
                vSubList.setAdapter(adapter);
            } else {
                adapter.clear();
                adapter.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Dismisses first, which removes the mask, then builds the result with the chosen reason
         * and itemId 0; with no callback no result is built.
         */
        public final void onClickReason(String reason) {
            popupWindow.dismiss();
            if (callback != null) {
                final T result = getResultNew(context, cardWrapper, reason, 0);
                callback.onReason(result);
            }
        }

        /**
         * Same as onClickReason, but passes an empty reason and the row's actionId.
         */
        public final void onClickPlay(int actionId) {
            popupWindow.dismiss();
            if (callback != null) {
                final T result = getResultNew(context, cardWrapper, "", actionId);
                callback.onReason(result);
            }
        }

        /**
         * Toggles pages based on the main list's current visibility. beginDelayedTransition must
         * run before the visibility changes so the transition captures both states. The outgoing
         * page slides out one side while the incoming one slides in from the other, together with
         * a fade and a bounds change for the container's size.
         */
        public final void switchContent() {
            if (vMainList.getVisibility() == View.VISIBLE) {
                if (transitionGoSub == null) {
                    Slide out = new Slide(Gravity.LEFT);
                    out.setMode(Visibility.MODE_OUT);
                    Slide in = new Slide(Gravity.RIGHT);
                    in.setMode(Visibility.MODE_IN);
                    TransitionSet transitionSet = new TransitionSet()
                            .setOrdering(TransitionSet.ORDERING_TOGETHER)
                            .addTransition(in)
                            .addTransition(new Fade())
                            .addTransition(out)
                            .addTransition(new ChangeBounds());
                    transitionGoSub = transitionSet;
                }
                TransitionManager.beginDelayedTransition(vContainer, transitionGoSub);
                vMainList.setVisibility(View.GONE);
                vSubLayout.setVisibility(View.VISIBLE);
            } else {
                if (transitionGoMain == null) {
                    Slide in = new Slide(Gravity.LEFT);
                    in.setMode(Visibility.MODE_IN);
                    Slide out = new Slide(Gravity.RIGHT);
                    out.setMode(Visibility.MODE_OUT);
                    TransitionSet transitionSet = new TransitionSet()
                            .setOrdering(TransitionSet.ORDERING_TOGETHER)
                            .addTransition(in)
                            .addTransition(new Fade())
                            .addTransition(out)
                            .addTransition(new ChangeBounds());
                    transitionGoMain = transitionSet;
                }
                TransitionManager.beginDelayedTransition(vContainer, transitionGoMain);
                vMainList.setVisibility(View.VISIBLE);
                vSubLayout.setVisibility(View.GONE);
            }
        }

        /**
         * A tap on the view with id root dismisses, and the back button toggles pages through
         * switchContent; other ids, such as the container, do nothing.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.root) {
                popupWindow.dismiss();
            } else if (id == R.id.back) {
                switchContent();
            }
        }

        /**
         * mutate() gives the drawable its own state, so the tint does not spill onto other users
         * of the same resource; DrawableCompat.wrap makes the tint apply on older platforms too.
         */
        public final Drawable tintDrawable(@DrawableRes int id, @ColorInt int color) {
            Drawable drawable = DrawableCompat.wrap(
                    ResourceUtil.getDrawable(id).mutate());
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
            return drawable;
        }
    }

    /**
     * Subclasses override this to return true when showNoReason must always report false.
     */
    public boolean forbidNoReasonWindow() {
        return false;
    }

    /**
     * Builds the main-list rows for one card; called once per popup from getContentView.
     */
    public abstract List<ItemData> prepareReasonsNew(BaseCardWrapper cardWrapper);

    /**
     * Builds the result handed to the listener: reason is either the tapped text with itemId 0, or
     * an empty string with the row's actionId.
     */
    public abstract T getResultNew(Context context, BaseCardWrapper cardWrapper, String reason, int itemId);

    /**
     * One main-list row. The first constructor makes an action row, whose non-zero actionId routes
     * taps to onClickPlay. The other two leave actionId 0 and make a row that opens subData as a
     * sub page when hasSub is true, or else reports reason directly. The four-argument form leaves
     * reason null.
     */
    public static class ItemData {

        @DrawableRes
        public final int icon;
        public final String title;
        public final boolean hasSub;
        public final List<String> subData;
        public final String reason;
        public int actionId;

        public ItemData(int actionId, @DrawableRes int icon, String title) {
            this.actionId = actionId;
            this.icon = icon;
            this.title = title;
            subData = null;
            hasSub = false;
            reason = null;
        }

        public ItemData(@DrawableRes int icon, String title, List<String> subData,
                        boolean hasSub) {
            this.icon = icon;
            this.title = title;
            this.subData = subData;
            this.hasSub = hasSub;
            this.reason = null;
        }

        public ItemData(@DrawableRes int icon, String title, List<String> subData,
                        boolean hasSub, String reason) {
            this.icon = icon;
            this.title = title;
            this.subData = subData;
            this.hasSub = hasSub;
            this.reason = reason;
        }
    }

}
