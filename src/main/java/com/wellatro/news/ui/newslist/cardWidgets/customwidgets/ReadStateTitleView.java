/*
 * A news-list title view that colours a card's title by read or now-playing state, sizes it from
 * the list font setting, and lays out hyperlink topics appended to the title. onBindData stores
 * the card in mCard, then sets colour, text, size and wrap in that order. After each layout,
 * onDraw re-checks the wrap and may prefix "\n" to a hyperlink's text on the shared Card, then
 * re-set the text, which triggers another layout. dispatchTouchEvent claims a down press on a link
 * so that onTouchEvent can open that link on the up event.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.wellatro.chameleon.action.IActionCallback;
import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HyperLinkUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.widget.YdBaseTextView;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.player.bean.base.BaseMusicItem;

import java.util.List;

public class ReadStateTitleView extends YdBaseTextView implements FontUtil.OnFontSizeChangeListener, IActionCallback {

    /**
     * Passed to HyperLinkUtil when a linked title is built. Both are loaded from resources in
     * initTypedArray, can be replaced by setDividerColor, and are chosen by night mode in
     * getDividerColor.
     */
    public int dividerColor;
    public int dividerColorNight;
    // if true, use the same float textSize with other text views.
    // otherwise, use the native textSize
    public boolean useListTextSize = true;
    // if false, the title text is not set from the card
    public boolean useTitleInCard = true;

    public ReadStateTitleView(Context context) {
        super(context);
        init();
    }

    public ReadStateTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styleable attributes are read before init(), so init already sees the XML value of
        // useListTextSize. The single-argument constructor keeps both flags at their default of
        // true.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ReadStateTitleView, 0, 0);
        initTypedArray(a, attrs);
        a.recycle();
        init();
    }

    public ReadStateTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ReadStateTitleView, defStyleAttr, 0);
        initTypedArray(a, attrs);
        a.recycle();
        init();
    }

    /**
     * Both flags default to true when the attribute is absent. The divider colours come from
     * resources whatever the attributes say, and attrs itself is not read.
     */
    public final void initTypedArray(TypedArray a, @Nullable AttributeSet attrs) {
        useListTextSize = a.getBoolean(R.styleable.ReadStateTitleView_useListTextSize, true);
        useTitleInCard = a.getBoolean(R.styleable.ReadStateTitleView_useTitleInCard, true);
        dividerColor = ResourceUtil.getColor(R.color.hyperlink_divider);
        dividerColorNight = ResourceUtil.getColor(R.color.hyperlink_divider_night);
    }

    /**
     * Registers this view for font-size changes, which reach updateTextSize through
     * onFontSizeChange. During construction mCard is still null, so the size update returns at
     * once.
     */
    public final void init() {
        if (useListTextSize) updateTextSize();
        FontUtil.addFontSizeChangeListener(this);
    }

    /**
     * Setting this to false keeps the current size and only stops later resizing.
     */
    public void setUseListTextSize(boolean use) {
        this.useListTextSize = use;
        if (useListTextSize) updateTextSize();
    }

    public void setDividerColor(@ColorInt int dividerColor, @ColorInt int dividerColorNight) {
        this.dividerColor = dividerColor;
        this.dividerColorNight = dividerColorNight;
    }

    /**
     * Night mode is read on every call, so a title rebuilt later picks up the colour for the
     * current mode.
     */
    @ColorInt
    private int getDividerColor() {
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        return isNight ? dividerColorNight : dividerColor;
    }

    public void setUseTitleInCard(boolean useTitleInCard) {
        this.useTitleInCard = useTitleInCard;
    }

    /**
     * Only the colour changes to the read colour. The hasBeenRead field keeps its old value, and
     * setTheme recolours from that field.
     */
    @Override
    public void onClick() {
        updateTextColor(true, mCard);
    }

    // define whether the card contains hyperlinks, if card is null, return false
    public static boolean cardHasHyperLinks(Card card) {
        return card != null && card.getHyperLinks() != null && card.getHyperLinks().size() != 0;
    }

    /**
     * The flags are reset first, so a reused view does not keep the previous card's wrap or
     * hyperlink state. updateText fills origContent, which updateWrap needs. With a null card,
     * mCard becomes null, both later calls return early, and the old text stays on screen.
     */
    public void onBindData(@Nullable Card card) {
        shouldCheckWrapLine = true;
        mCard = card;
        mHasHpyerLinks = false;
        if (card != null) {
            updateTextColor(hasBeenRead(card), card);
            updateText(card);
        }
        updateTextSize();
        updateWrap();
    }

    /**
     * With useTitleInCard the text is re-set before the size changes so the wrap check runs again.
     * With useListTextSize, ReBangCard uses an adjusted 17sp instead of the list size.
     */
    public final void updateTextSize() {
        if (mCard == null) return;
        shouldCheckWrapLine = true;
        if (useTitleInCard) {
            if (cardHasHyperLinks(mCard)) {
                setText(HyperLinkUtil.getHyperLinksTitle(mCard, getDividerColor(), false));
            } else {
                setNewsText(origContent);
            }
        }
        float newSize = FontUtil.getListTextSize();
        // The size is set only when it differs, which avoids an extra layout pass. With
        // useTitleInCard the text is re-set above even when the size stays the same.
        if (useListTextSize && Float.compare(getTextSize(), newSize) != 0) {
            if (mCard instanceof ReBangCard) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f));
            } else {
                setTextSize(newSize);
            }
        }
    }

    /**
     * origContent becomes the title plus the string form of the hyperlinks, and updateWrap
     * measures against it. The shared Card's title gets a trailing "\n" so the links start on
     * their own line. The endsWith check keeps repeated binds from adding a second break, for
     * example "Storm" becomes "Storm\n" only once.
     */
    public final void updateText(Card card) {
        if (mCard == null) return;
        if (useTitleInCard) {
            origContent = card.title;
            // first, we check whether mCard contains hyperlinks, then we check whether we want to dispaly
            // the hyperlinks in the title
            if (cardHasHyperLinks(card)) {
                // The special-topic card type changes how the links are turned into text. It also
                // sets topicPrefixLen to 2 in the line-position estimates.
                String hLinkStr = HyperLinkUtil.hyperLinksConvertToString("manual_special_topic".equalsIgnoreCase(card.cType), card.getHyperLinks());
                origContent += hLinkStr;
                mHasHpyerLinks = true;
                setMaxLines(3); //support max 3 lines
                if (!TextUtils.isEmpty(mCard.title) && !mCard.title.endsWith("\n")) {
                    mCard.title += "\n";
                }
                setText(HyperLinkUtil.getHyperLinksTitle(mCard, getDividerColor(), false));
            } else {
                mHasHpyerLinks = false;
                setNewsText(mCard.title);
            }
        }
    }

    /**
     * When the card label's text equals the fixed label string, a tag image span is put before the
     * highlighted title. Otherwise only the highlight span is applied.
     */
    private void setNewsText(String title){
        if(mCard.cardLabel != null && TextUtils.equals("精选",mCard.cardLabel.text)){
            setText(SpanUtil.getTagImageSpan(R.drawable.tag_premium_content,SpanUtil.getHighlightString(title)));
        }else{
            setText(SpanUtil.getHighlightString(title));
        }
    }

    /**
     * The state is stored as well as shown, so a later setTheme recolours with the same value.
     */
    public void changeReadState(boolean alreadyRead) {
        hasBeenRead = alreadyRead;
        updateTextColor(alreadyRead, mCard);
    }

    /**
     * A sticky card is looked up by its stickied doc id instead of its own id. The result is also
     * cached in hasBeenRead for setTheme.
     */
    public final boolean hasBeenRead(Card card) {
        String docId = card.isSticky() ? card.getStickiedDocId() : card.id;
        hasBeenRead = GlobalDataCache.getInstance().isDocAlreadyRead(docId);
        return hasBeenRead;
    }

    /**
     * The colour is chosen by priority. A card whose docid or actionParamsDocid matches the
     * currently playing item, outside the AI album type, turns green. Otherwise a card from the
     * Olympic channel with the Olympic UI on turns white. Otherwise the read or unread colour is
     * used for the current day or night mode.
     */
    public final void updateTextColor(boolean alreadyRead, Card card) {

        if (card == null) {
            return;
        }

        PlayerManager playerManager = PlayerManager.instance;
        BaseMusicItem musicItem = playerManager.getCurrentPlayingMusic();
        if (musicItem != null
                && playerManager.getAlbum() != null
                && !AudioPlayConstants.ALBUM_TYPE_AI.equals(playerManager.getAlbum().getSummary())
                && (musicItem.getMusicId().equals(card.docid) || musicItem.getMusicId().equals(card.actionParamsDocid))) {
            setTextColor(getResources().getColor(R.color.green_dark));
        } else if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            addStableAttrs(2L);
            setTextColor(getResources().getColor(R.color.white));
        } else {
            if (alreadyRead) {
                if (NightModeConfig.getInstance().getNightMode()) {
                    setTextColor(getResources().getColor(R.color.news_title_read_night));
                } else {
                    setTextColor(getResources().getColor(R.color.news_title_read));
                }
            } else {
                if (NightModeConfig.getInstance().getNightMode()) {
                    setTextColor(getResources().getColor(R.color.common_text_color_night));
                } else {
                    setTextColor(getResources().getColor(R.color.common_text_color));
                }
            }
        }
    }

    /**
     * A theme change, such as switching between day and night, recolours the title from the stored
     * read state.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        updateTextColor(hasBeenRead, mCard);
    }

    @Override
    public void onFontSizeChange() {
        updateTextSize();
    }

    /**
     * The card being shown. The hyperlink helpers below change its title and hyperlink texts in
     * place.
     */
    public Card mCard;
    /**
     * The plain text used by updateWrap. It stays null until updateText runs with useTitleInCard.
     */
    public String origContent = null;

    /**
     * Set on each bind and size update and cleared once updateWrap re-wraps, so the re-wrap is not
     * repeated on every draw.
     */
    public boolean shouldCheckWrapLine = false;
    public boolean hasBeenRead;
    //check card title type hyperlinksTitle(with link text color ) or normal text
    public boolean mHasHpyerLinks = false;

    /**
     * This runs after layout, so getLayout has line data. Each setText in the helpers causes
     * another layout and draw, and their "\n" checks stop the cycle from repeating.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateWrap();

        if (mCard != null && !TextUtils.isEmpty(mCard.title)) {
            addNewLineForHyperLinkIn2ndLine();
        } else {
            processForEmptyTitle();
        }
    }

    public final void processForEmptyTitle() {
        if (mCard == null)
            return;

        if (mHasHpyerLinks && mCard.getHyperLinks().size() != 1) {
            int nLines = getLayout().getLineCount();
            if (nLines == 1)
                return;

            int line1Pos = getLine1Pos();

            int target = -1;
            if (line1Pos >= 0 && line1Pos < mCard.getHyperLinks().size()) {
                if (!mCard.getHyperLinks().get(line1Pos).text.startsWith("\n")) {
                    target = line1Pos;
                }
            }

            if (target < 0) {
                int line2Pos = getLine2Pos();
                if (nLines >= 3)
                    target = line2Pos;
            }
            if (target >= 0 && target < mCard.getHyperLinks().size()
                    && !mCard.getHyperLinks().get(target).text.startsWith("\n")) {
                mCard.getHyperLinks().get(target).text = "\n" + mCard.getHyperLinks().get(target).text;
                setText(HyperLinkUtil.getHyperLinksTitle(mCard, getDividerColor(), false));
            }
        }

    }

    private int getLine1Pos() {
        if (mCard == null)
            return -1;
        int topicPrefixLen = 0;
        if ("manual_special_topic".equalsIgnoreCase(mCard.cType))
            topicPrefixLen = 2;          //【】
        Layout l = getLayout();
        List<HyperLink> hslist = mCard.getHyperLinks();
        // first AER will take second line
        if (hslist.get(0).text.length() >= l.getLineStart(1)) {
            return -1;
        }
        if (hslist.get(0).text.length() + 1 + 2 + topicPrefixLen >= l.getLineStart(1))
            return 1;

        // Returns -1 when a link already starts with "\n".
        if (getNCountInHyperLinks(hslist) >= 1) {
            return -1; //no empty in the first line
        }

        int textAvail = l.getLineEnd(0);
        int i = 0;
        for (i = 0; i < mCard.getHyperLinks().size(); i++) {
            textAvail = textAvail - mCard.getHyperLinks().get(i).text.length() -
                    (i == mCard.getHyperLinks().size() - 1 ? 0 : (3 + topicPrefixLen));
            if (textAvail < 0)
                break;
        }

        if (i < mCard.getHyperLinks().size())
            return i;
        return -1;
    }

    private int getLine2Pos() {
        if (mCard == null)
            return -1;
        int topicPrefixLen = 0;
        if ("manual_special_topic".equalsIgnoreCase(mCard.cType))
            topicPrefixLen = 2;          //【】
        Layout l = getLayout();
        List<HyperLink> hslist = mCard.getHyperLinks();
        int firstLineEmptyNum = 0;
        int n = getNCountInHyperLinks(hslist);
        if (hslist.get(0).text.length() >= l.getLineStart(1)) {
            firstLineEmptyNum = 1;
            n++;
        }
        if (hslist.get(0).text.length() >= l.getLineStart(2))
            return -1; //the first HyperLink is more than two line
        if (n >= 2)
            return -1; //no empty in a single line
        if (firstLineEmptyNum == 0) {
            //no empty line in the first line
            //skip to the empty AER
            int i = 0;
            for (i = 0; i < hslist.size(); i++) {
                if (hslist.get(i).text.startsWith("\n")) {
                    break;
                }
            }
            if (i >= hslist.size())
                return -1;
            int start = i;
            int textAvail = l.getLineEnd(1) - l.getLineStart(1);
            for (; i < hslist.size(); i++) {
                textAvail = textAvail - mCard.getHyperLinks().get(i).text.length() -
                        (i == mCard.getHyperLinks().size() - 1 ? 0 : (3 + topicPrefixLen));
                if (textAvail < 0) {
                    //addnew AER
                    if (i == start) {
                        if (l.getLineEnd(1) - l.getLineStart(1) > mCard.getHyperLinks().get(i).text.length())
                            return i + 1;
                        return -1;
                    }
                    return i;
                }
            }
            return -1;
        } else {
            //this line start with an empty AER.
            int textAvail = l.getLineEnd(1);
            for (int i = 0; i < mCard.getHyperLinks().size(); i++) {
                textAvail = textAvail - mCard.getHyperLinks().get(i).text.length() -
                        (i == mCard.getHyperLinks().size() - 1 ? 0 : (3 + topicPrefixLen));
                if (textAvail < 0)
                    return i;
            }
            return -1;
        }
    }

    /**
     * Counts the links whose text begins with "\n", meaning a forced break already placed.
     */
    public final int getNCountInHyperLinks(List<HyperLink> hslist) {
        int n = 0;
        for (int i = 0; i < hslist.size(); i++) {
            if (hslist.get(i).text.startsWith("\n")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Runs its work once per bind, because any link that already starts with "\n" makes it return.
     * It inspects the second layout line. If that line holds no more than the first link and its
     * separator, a break goes before link 1. Otherwise the first link that overflows the second
     * line's length gets the break, and the title is rebuilt in either case.
     */
    public final void addNewLineForHyperLinkIn2ndLine() {
        if (mCard == null)
            return;
        if (mHasHpyerLinks) {
            for (int i = 0; i < mCard.getHyperLinks().size(); i++) {
                if (mCard.getHyperLinks().get(i).text.startsWith("\n")) {
                    return;
                }
            }
            Layout l = getLayout();
            int strEIndex = l.getLineEnd(1);
            //special case will crash, the title has been shrink
            if ((strEIndex - l.getLineStart(1)) - mCard.getHyperLinks().get(0).text.length() < 0)
                return;//title has been shrink, not one first link on line 2
            if (mCard.getHyperLinks() != null && mCard.getHyperLinks().size() >= 2 &&
                    (mCard.getHyperLinks().get(0).text + " | ").contains(l.getText().toString().substring(l.getLineStart(1), strEIndex))) {
                //insert a linebreak before the 2nd HyperLink
                mCard.getHyperLinks().get(1).text = "\n" + mCard.getHyperLinks().get(1).text;
                setText(HyperLinkUtil.getHyperLinksTitle(mCard, getDividerColor(), false));
                return;
            }

            if (l.getText().toString().substring(0, strEIndex).equalsIgnoreCase(mCard.title))
                return; //hyperlinks has been shrink, enter for next card

            int avail = strEIndex - l.getLineEnd(0);
            for (int i = 0; i < mCard.getHyperLinks().size(); i++) {
                avail -= mCard.getHyperLinks().get(i).text.length();
                avail -= (i == mCard.getHyperLinks().size() - 1 ? 0 : 3);
                if (avail < 0) {
                    mCard.getHyperLinks().get(i).text = "\n" + mCard.getHyperLinks().get(i).text;
                    break;
                }
            }
            setText(HyperLinkUtil.getHyperLinksTitle(mCard, getDividerColor(), false));
        }
    }

    /**
     * Acts only on 2- or 3-line layouts whose last line holds exactly one character. It moves the
     * last two characters onto a new line, for example origContent "ABCDE" becomes "ABC\nDE".
     * Linked titles are rebuilt with HyperLinkUtil's true flag instead of using newS.
     */
    public void updateWrap() {
        if (mCard == null)
            return;
        if (!shouldCheckWrapLine)
            return;
        if (origContent == null)
            return;
        int nLines = getLineCount();
        Layout l = getLayout();
        if (nLines != 2 && nLines != 3)
            return;
        int rest;
        if (nLines == 2)
            rest = l.getLineEnd(1) - l.getLineEnd(0);
        else
            rest = l.getLineEnd(2) - l.getLineEnd(1);
        if (rest == 1) {
            String origString = origContent;
            int n = origString.length();
            // A substring failure is logged, and the flag is still cleared afterwards, so the
            // re-wrap is not retried.
            try {
                String newS = origString.substring(0, n - 2) + "\n" +
                        origString.substring(n - 2);
                if (mHasHpyerLinks) {
                    setText(HyperLinkUtil.getHyperLinksTitle(mCard, getDividerColor(), true));
                } else {
                    setNewsText(newS);
                }
            } catch (Exception e) {
                LogUtils.e("ReadStateTitleView", "wrap title error:" + e.getMessage());
            }
            shouldCheckWrapLine = false;
        }
    }

    /**
     * The down-press coordinates. onTouchEvent compares tvX, not the up position, against the
     * line's right edge.
     */
    public float tvX = 0;
    public float tvY = 0;

    /**
     * Returning true on a down press over a link skips super, and this view still receives the
     * later events of the gesture. Those events reach onTouchEvent through super, so the up event
     * can open the link. Touches more than 20 px right of the line's text fall through, so the
     * normal press handling still applies.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCard != null && cardHasHyperLinks(mCard)) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                tvX = ev.getX();
                tvY = ev.getY();
                Layout l = getLayout();
                if (l == null)
                    return super.dispatchTouchEvent(ev);
                int line = l.getLineForVertical((int) tvY);
                int offset = l.getOffsetForHorizontal(line, (int) tvX);
                if (tvX > l.getLineRight(line) + 20)   //this may be changed, 20 is the magic number when click right part of the line
                    return super.dispatchTouchEvent(ev);
                HyperLink link = HyperLinkUtil.getClickedHyperLink(offset, mCard, false);
                if (link != null) {
                    //we do our job in onTouchEvent when action up
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * On the up event, the touch position is mapped to a text offset and the link at that offset
     * is opened through HyperLinkUtil with the card's refresh data. The up event is then consumed,
     * so the normal click handling does not run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCard != null && cardHasHyperLinks(mCard)) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                float x = event.getX();
                float y = event.getY();
                Layout l = getLayout();
                int line = l.getLineForVertical((int) y);
                int offset = l.getOffsetForHorizontal(line, (int) x);
                if (tvX > l.getLineRight(line) + 20)   //this may be changed, 20 is the magic number when click right part of the line
                    return super.onTouchEvent(event);
                HyperLink link = HyperLinkUtil.getClickedHyperLink(offset, mCard, false);
                if (link != null) {
                    HyperLinkUtil.clickHyperLink(getContext(), mCard, link, "", RefreshData.fromCard(mCard));
                    return true;
                }
            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
