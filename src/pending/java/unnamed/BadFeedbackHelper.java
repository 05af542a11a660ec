/*
 * Shows a dislike-feedback popup next to a card and turns the user's choice into a result of type
 * T through subclass hooks. showFeedback and createFeedbackObservable build a CardInfo with
 * createInfo and call showPopup. showPopup creates a PopupWindow, lets a DislikePopup build and
 * position its content, dims the activity with a backdrop view and then calls onPopupShown. A tap
 * in the main or sub-reason list dismisses the window, whose listener removes the backdrop, and
 * passes createFeedbackResult's value to the callback. The backdrop field belongs to the helper
 * instance, so one dim layer exists at a time.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.wellatro.news.util.PopupTipsManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public abstract class BadFeedbackHelper<T extends BaseItem> {
    public final String logTag = "BaseBadFeedbackHelper";

    @Deprecated
    public static final boolean[] shownFlags = new boolean[6];
    @Deprecated
    public static final List<String> pendingReasons = new ArrayList<>();
    /**
     * The dim layer attached to the activity's decor view, or null when none is shown; addBackdrop
     * sets it and removeBackdrop clears it.
     */
    public View backdrop;

    /**
     * State and event handling for one popup, with a new instance for each showPopup call.
     * createContentView fills its layout fields and must run before getAnimationStyle or popupY
     * are read.
     */
    public class DislikePopup implements AdapterView.OnItemClickListener, View.OnClickListener {

        public final Context context;
        public final PopupWindow popup;
        public final CardInfo info;
        public final FeedbackCallback<T> callback;

        /**
         * Y offset handed to showAtLocation; it stays 0 when the popup sits above the anchor and
         * is the anchor's bottom edge otherwise.
         */
        public int popupY;
        public ViewGroup container;
        public LinearLayout rootLayout;
        public ListView mainList;
        public View subLayout;
        public TextView subTitle;
        public ListView subList;

        /**
         * True when the anchor's top is in the lower half of the screen, which puts the popup
         * above it with the bottom arrow showing.
         */
        public boolean anchorBelow;
        /**
         * Pixels from the screen's right edge to the anchor's left content edge, less 30. It
         * serves as the arrow's right padding and picks the animation style.
         */
        public int arrowOffset;
        /**
         * Main-list position whose sub-reasons are loaded in subList, -1 before any. Tapping the
         * same option again only toggles the panel without reloading.
         */
        public int selectedIndex = -1;

        public Transition showTransition, hideTransition;

        public DislikePopup(Context context, PopupWindow popup, CardInfo info, FeedbackCallback<T> callback) {
            this.context = context;
            this.popup = popup;
            this.info = info;
            this.callback = callback;
        }

        public int getAnimationStyle() {
            // Picks one of four zoom styles by direction and by whether the arrow sits more than
            // 70dp from the right edge. For example, with anchorBelow false and arrowOffset 150 px
            // at 3 px per dp (limit 210), it returns the up-right style.
            int limit = DensityUtil.dp2px(70.0f);
            return anchorBelow
                    ? (arrowOffset > limit ? R.style.fb_popup_zoom_in_out_down_left : R.style.fb_popup_zoom_in_out_down_right)
                    : (arrowOffset > limit ? R.style.fb_popup_zoom_in_out_up_left : R.style.fb_popup_zoom_in_out_up_right);
        }

        public View createContentView(View anchor) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View popupView = inflater.inflate(R.layout.badfeedback_layout, null, false);

            rootLayout = popupView.findViewById(R.id.layout);
            container = rootLayout.findViewById(R.id.container);

            ImageView anchorTop = rootLayout.findViewById(R.id.anchor_top);
            ImageView anchorBottom = rootLayout.findViewById(R.id.anchor_bottom);
            mainList = container.findViewById(R.id.main_list);
            subLayout = container.findViewById(R.id.sub_layout);
            ImageView subBack = subLayout.findViewById(R.id.back);
            subTitle = subLayout.findViewById(R.id.sub_title);
            subList = subLayout.findViewById(R.id.sub_list);
            subList.setOnItemClickListener(this);

            // onClick acts only on the root and back ids, so a tap on the container itself does
            // nothing instead of falling through to the view behind it.
            popupView.setOnClickListener(this);
            subBack.setOnClickListener(this);
            container.setOnClickListener(this);

            // In night mode the panel background and back icon are tinted darker; otherwise the
            // drawables keep their resource colors.
            if (NightModeConfig.getInstance().getNightMode()) {
                container.setBackground(tintedDrawable(R.drawable.badfeedback_bg, 0xff222222));
                subBack.setImageDrawable(tintedDrawable(R.drawable.badfeedback_back,
                        ResourceUtil.getColor(R.color.title_text_nt)));
            }

            // Must run after the views are found, since it reads rootLayout's layout parameters
            // and sets the arrow images; it also fills anchorBelow, arrowOffset and popupY.
            adjustAnchor(anchor, anchorTop, anchorBottom);

            List<FeedbackOption> options = buildOptions(info);
            ReasonAdapter adapter = new ReasonAdapter(inflater, options);
            mainList.setAdapter(adapter);
            mainList.setOnItemClickListener(this);

            return popupView;
        }

        public final void onOptionSelected(int id) {
            // Dismissing first fires the dismiss listener, which removes the backdrop, before the
            // result is built. With a null callback the tap only closes the popup; the result
            // carries an empty reason and the option id.
            popup.dismiss();
            if (callback != null) {
                T item = createFeedbackResult(context, info, "", id);
                callback.onResult(item);
            }
        }

        public final void onReasonSelected(String rid) {
            // On the reason path the result carries the reason string and id 0.
            popup.dismiss();
            if (callback != null) {
                T item = createFeedbackResult(context, info, rid, 0);
                callback.onResult(item);
            }
        }

        // Places the popup above the anchor when the anchor is in the lower half of the screen, else below it
        public final void adjustAnchor(View anchor, ImageView anchorTop, ImageView anchorBottom) {
            int[] pos = new int[2];
            // Example: with a screen height of 2000 and the anchor top at 1200, 2400 >= 2000, so
            // anchorBelow is true. With a screen width of 1080, anchor x at 900 and no left
            // padding, arrowOffset is 1080 - 900 - 0 - 30 = 150.
            anchor.getLocationOnScreen(pos);
            anchorBelow = ((pos[1] << 1) >= DensityUtil.getScreenHeight());
            arrowOffset = (DensityUtil.getScreenWidth() - pos[0] - anchor.getPaddingLeft()) - 30;

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
            if (anchorBelow) {
                anchorTop.setVisibility(View.GONE);
                if (NightModeConfig.getInstance().getNightMode()) {
                    int color = 0xff23262a;
                    anchorBottom.setImageDrawable(tintedDrawable(R.drawable.badfeedback_anchor_bottom, color));
                }
                anchorBottom.setPadding(0, 0, arrowOffset, 0);

                // The panel then fills the space from under the status bar to the anchor's top,
                // and the window is shown at y 0.
                lp.height = pos[1] - StatusBarUtil.getStatusBarHeight();
            } else {
                anchorBottom.setVisibility(View.GONE);
                if (NightModeConfig.getInstance().getNightMode()) {
                    int color = 0xff23262a;
                    anchorTop.setImageDrawable(tintedDrawable(R.drawable.badfeedback_anchor_top, color));
                }
                anchorTop.setPadding(0, 0, arrowOffset, 0);

                // Below the anchor the window starts at the anchor's bottom edge, and the panel
                // height is the screen height minus the anchor's top. Content is pinned to the top
                // right, near the arrow.
                popupY = pos[1] + anchor.getHeight();
                lp.height = DensityUtil.getScreenHeight() - pos[1];
                rootLayout.setGravity(Gravity.RIGHT | Gravity.TOP);
            }
            rootLayout.setLayoutParams(lp);
        }

        @SuppressWarnings("unchecked")
        public final void updateSubList(List<String> items) {
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) subList.getAdapter();
            if (adapter == null) {
                adapter = new ArrayAdapter<String>(context,
                        R.layout.badfeedback_sub_item, R.id.summary, new ArrayList<>(items)) {
                    @NonNull
                    @Override
                    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        v.findViewById(R.id.divider)
                                .setVisibility((position == 0) ? View.GONE : View.VISIBLE);
                        return v;
                    }
                };
                adapter.setNotifyOnChange(false);
                subList.setAdapter(adapter);
            } else {
                adapter.clear();
                adapter.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Swaps the main list and the sub panel inside container. beginDelayedTransition is called
         * before the visibility changes so the change is animated. Going to the sub panel, the
         * main list slides out left while the panel slides in from the right, going back reverses
         * the sides, and fades and a bounds change cover the resized container.
         */
        public final void toggleSubPanel() {
            if (mainList.getVisibility() == View.VISIBLE) {
                if (hideTransition == null) {
                    Visibility out = new Slide(Gravity.LEFT);
                    out.setMode(Visibility.MODE_OUT);
                    Visibility in = new Slide(Gravity.RIGHT);
                    in.setMode(Visibility.MODE_IN);
                    hideTransition = new TransitionSet()
                            .setOrdering(TransitionSet.ORDERING_TOGETHER)
                            .addTransition(in)
                            .addTransition(new Fade())
                            .addTransition(out)
                            .addTransition(new ChangeBounds());
                }

                TransitionManager.beginDelayedTransition(container, hideTransition);
                mainList.setVisibility(View.GONE);
                subLayout.setVisibility(View.VISIBLE);
            } else {
                if (showTransition == null) {
                    Visibility in = new Slide(Gravity.LEFT);
                    in.setMode(Visibility.MODE_IN);
                    Visibility out = new Slide(Gravity.RIGHT);
                    out.setMode(Visibility.MODE_OUT);
                    showTransition = new TransitionSet()
                            .setOrdering(TransitionSet.ORDERING_TOGETHER)
                            .addTransition(in)
                            .addTransition(new Fade())
                            .addTransition(out)
                            .addTransition(new ChangeBounds());
                }
                TransitionManager.beginDelayedTransition(container, showTransition);
                mainList.setVisibility(View.VISIBLE);
                subLayout.setVisibility(View.GONE);
            }
        }

        public final Drawable tintedDrawable(@DrawableRes int id, @ColorInt int color) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource.
            Drawable dr = ResourceUtil.getDrawable(id).mutate();
            Drawable wrapped = DrawableCompat.wrap(dr);
            DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color));
            return wrapped;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.root) {
                popup.dismiss();
            } else if (id == R.id.back) {
                toggleSubPanel();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Main-list rows are FeedbackOption objects and sub-list rows are strings. A non-zero
            // targetId reports the option directly. Otherwise an option with a submenu reloads its
            // reasons only when a different row was last chosen and opens the sub panel, and one
            // without a submenu reports its subMenuId as the reason.
            Object item = parent.getAdapter().getItem(position);
            if (parent == mainList) {
                FeedbackOption option = (FeedbackOption) item;
                int cid = option.targetId;
                if (cid != 0) {
                    onOptionSelected(cid);
                } else {
                    if (option.hasSubmenu) {
                        if (selectedIndex != position) {
                            selectedIndex = position;
                            updateSubList(option.subReasons);
                            subTitle.setText(option.label);
                        }
                        toggleSubPanel();
                    } else {
                        onReasonSelected(option.subMenuId);
                    }
                }
            } else {
                onReasonSelected((String) item);
            }
        }

        /**
         * Main-list adapter over the options from buildOptions; rows are recycled through an
         * ItemHolder kept in the view's tag.
         */
        public class ReasonAdapter extends BaseAdapter {
            public final LayoutInflater inflater;
            public final List<FeedbackOption> items;

            public ReasonAdapter(LayoutInflater inflater, List<FeedbackOption> options) {
                this.inflater = inflater;
                items = options;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public FeedbackOption getItem(int position) {
                return items.get(position);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public View getView(int position, View v, ViewGroup parent) {
                ItemHolder holder;
                if (v == null) {
                    holder = new ItemHolder();
                    v = inflater.inflate(R.layout.badfeedback_item, parent, false);
                    v.setTag(holder);

                    holder.dividerView = v.findViewById(R.id.divider);
                    holder.iconView = v.findViewById(R.id.icon);
                    holder.titleView = v.findViewById(R.id.title);
                    holder.summaryView = v.findViewById(R.id.summary);
                    holder.arrowView = v.findViewById(R.id.arrow);
                } else {
                    holder = (ItemHolder) v.getTag();
                }

                FeedbackOption option = getItem(position);
                // Every bound field is reset on each call because a recycled row may hold another
                // option's state; the first row hides its divider.
                holder.dividerView.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
                holder.iconView.setImageResource(option.iconRes);
                holder.titleView.setText(option.label);
                holder.arrowView.setVisibility(option.hasSubmenu ? View.VISIBLE : View.GONE);
                if (option.subReasons != null && !option.subReasons.isEmpty()) {
                    // The summary joins the sub-reasons with '、', so [a, b, c] becomes "a、b、c";
                    // with none, the summary is cleared and hidden.
                    StringBuilder sb = new StringBuilder();
                    int size = option.subReasons.size();
                    for (int i = 0; i < size; ++i) {
                        sb.append(option.subReasons.get(i));
                        if (i < size - 1) sb.append('、');
                    }
                    holder.summaryView.setText(sb);
                    holder.summaryView.setVisibility(View.VISIBLE);
                } else {
                    holder.summaryView.setText("");
                    holder.summaryView.setVisibility(View.GONE);
                }
                return v;
            }

            public class ItemHolder {
                public View dividerView;
                public ImageView iconView;
                public TextView titleView;
                public TextView summaryView;
                public View arrowView;
            }
        }
    }

    /**
     * Card details needed by the popup and the subclass hooks. A null card leaves every field null
     * or false. sourceName is set only for a ContentCard, and dislikeReasons refers to the card's
     * own list.
     */
    public static class CardInfo {
        public String cardId;
        public String cardType;
        public String impId;
        public String sourceName;
        public List<String> dislikeReasons;
        public boolean isInsight;

        public CardInfo(Card card) {
            if (card == null) return;
            this.cardId = card.id;
            this.impId = card.impId;
            if (card instanceof ContentCard) {
                sourceName = ((ContentCard) card).source;
            }
            dislikeReasons = card.dislikeReasons;
            isInsight = card.cTypeIs("insight");
            cardType = card.cType;
        }
    }

    /**
     * One main-list row. The first constructor makes a direct option with no summary or arrow. The
     * other two leave targetId 0, so a tap opens the submenu when hasSubmenu is set and otherwise
     * reports subMenuId, which the four-argument form leaves null.
     */
    public static class FeedbackOption {
        // Non-zero: the option is reported directly with this id
        public int targetId;
        @DrawableRes
        public final int iconRes;
        public final String label;
        public final List<String> subReasons;
        public final boolean hasSubmenu;
        public final String subMenuId;

        public FeedbackOption(int targetId, int iconRes, String label) {
            this.targetId = targetId;
            this.iconRes = iconRes;
            this.label = label;
            subReasons = null;
            hasSubmenu = false;
            subMenuId = null;
        }

        public FeedbackOption(int iconRes, String label, List<String> subReasons, boolean hasSubmenu) {
            this.iconRes = iconRes;
            this.label = label;
            this.subReasons = subReasons;
            this.hasSubmenu = hasSubmenu;
            this.subMenuId = null;
        }

        public FeedbackOption(int iconRes, String label, List<String> subReasons, boolean hasSubmenu, String subMenuId) {
            this.iconRes = iconRes;
            this.label = label;
            this.subReasons = subReasons;
            this.hasSubmenu = hasSubmenu;
            this.subMenuId = subMenuId;
        }
    }

    public final void removeBackdrop(Context context) {
        // Only an Activity context can hold a backdrop; for other contexts, or when none is
        // attached, nothing happens.
        if (context instanceof Activity && backdrop != null) {
            Window window = ((Activity) context).getWindow();
            ViewManager parent = (ViewManager) window.getDecorView();
            parent.removeView(backdrop);
            backdrop = null;
        }
    }

    public final void addBackdrop(Context context) {
        if (context instanceof Activity) {
            removeBackdrop(context); //如果从同一个activity二次点击，先删除上次背景

            Window window = ((Activity) context).getWindow();
            backdrop = new View(context);
            // Translucent black over the whole decor view, under the popup's own window; a
            // non-Activity context gets no dim layer.
            backdrop.setBackgroundColor(0x5B000000);
            ViewGroup decor = (ViewGroup) window.getDecorView();
            decor.addView(backdrop);
        }
    }

    public Observable<T> createFeedbackObservable(Context context, Card card, @Nullable View anchor) {
        // Without an anchor the observable completes at once without emitting.
        if (anchor == null) return Observable.empty();
        // The popup is shown on subscription, so each subscriber opens its own popup. A choice
        // emits one item and then completes, or only completes if the subscriber has disposed.
        // Closing the popup without a choice emits nothing.
        return Observable.create(emitter -> {
            FeedbackCallback<T> callback = new FeedbackCallback<T>() {
                @Override
                public void onResult(@NonNull T item) {
                    CustomizedToastUtil.showPrompt(R.string.feedback_dislike_tip, true);
                    if (!emitter.isDisposed()) {
                        emitter.onNext(item);
                        emitter.onComplete();
                    } else {
                        emitter.onComplete();
                    }
                }
            };
            CardInfo cardInfo = createInfo(card);
            showPopupFor(BadFeedbackHelper.this, context, anchor, cardInfo, callback);
        });
    }

    public void showFeedback(Context context, Card card, @Nullable View anchor, FeedbackCallback<T> callback) {
        if (anchor == null) return;

        FeedbackCallback<T> cb = new FeedbackCallback<T>() {
            @Override
            public void onResult(@NonNull T item) {
                // Here the prompt appears only for results whose getOptionId is 0, unlike the
                // observable path; the caller's callback may be null.
                if (item.getOptionId() == 0) {
                    CustomizedToastUtil.showPrompt(R.string.feedback_dislike_tip, true);
                }
                if (callback != null) {
                    callback.onResult(item);
                }
            }
        };
        CardInfo cardInfo = createInfo(card);
        showPopup(context, anchor, cardInfo, cb);
    }

    public boolean shouldSkipFeedback(CardInfo cardInfo) {
        // True only when the popup is disabled and the card has no dislike reasons. With the base
        // isPopupEnabled, which returns false, it depends on the reasons alone.
        return !isPopupEnabled() && (cardInfo.dislikeReasons == null || cardInfo.dislikeReasons.isEmpty());
    }

    public boolean isPopupEnabled() {
        return false;
    }

    /**
     * Called by both entry points to capture the card before showPopup.
     */
    public abstract CardInfo createInfo(Card card);

    /**
     * The sub-reason path passes the reason string with index 0; the direct path passes an empty
     * reason with the option id.
     */
    public abstract T createFeedbackResult(Context context, CardInfo cardInfo, String reason, int index);

    public abstract void onPopupShown(Context context, CardInfo cardInfo);

    public abstract List<FeedbackOption> buildOptions(CardInfo cardInfo);

    public final void showPopup(Context context, View anchor, CardInfo info, FeedbackCallback<T> callback) {
        // Full-width window, focusable and outside-touchable with a background set, so a tap
        // outside closes it and the dismiss listener then removes the backdrop.
        PopupWindow popup = new PopupWindow(null, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissBackdropFor(BadFeedbackHelper.this, context);
            }
        });

        DislikePopup dislikePopup = new DislikePopup(context, popup, info, callback);
        View content = dislikePopup.createContentView(anchor);
        popup.setContentView(content);
        // The animation style is read after createContentView because it depends on anchorBelow
        // and arrowOffset, which are set there.
        popup.setAnimationStyle(dislikePopup.getAnimationStyle());
        addBackdrop(context);
        // Shown at the top of the screen, centered horizontally, at popupY, which is 0 when the
        // popup sits above the anchor.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dislikePopup.popupY);

        PopupTipsManager.getInstance().markBadFeedbackHintShown(false);
        onPopupShown(context, info);
    }

    /**
     * Static bridge to removeBackdrop; the first parameter is the helper instance, whatever its
     * name.
     */
    public static void dismissBackdropFor(BadFeedbackHelper context, Context c) {
        context.removeBackdrop(c);
    }

    /**
     * Static bridge to showPopup with raw types, used by createFeedbackObservable.
     */
    public static void showPopupFor(BadFeedbackHelper context, Context c, View anchor, CardInfo info, FeedbackCallback callback) {
        context.showPopup(c, anchor, info, callback);
    }
}
