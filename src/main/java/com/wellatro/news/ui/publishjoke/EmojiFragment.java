/*
 * Coordinates a text field, a toggle switcher, the soft keyboard and an emoji panel as a
 * three-value state: 0 nothing open, 1 keyboard, 2 emoji panel. Every transition goes through
 * changeState, which shows or hides the keyboard and panel, flips the switcher's displayed child
 * and notifies the Host. The owner must call setView to hand over the switcher and edit text
 * before any transition runs, because changeState uses both. The KeyboardObserver created in
 * initView feeds keyboard visibility and height back into the same state machine, while panel taps
 * insert or delete emoji in the edit text.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.keyboardpanelswitch.KeyboardObserver;
import com.wellatro.customwidgets.dialogframent.keyboardpanelswitch.OnKeyboardChangeListener;
import com.wellatro.customwidgets.dialogframent.keyboardpanelswitch.PanelFrameLayout;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.comment.emotion.EmotionEditText;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.EmotionPanelView;
import com.wellatro.news.util.YdUtil;

public class EmojiFragment extends BaseFragment {

    /**
     * Set only through newInstance and may be null, in which case changeState skips the callback.
     */
    private Host mHost;

    private EmotionPanelView vEmotionPanel;
    private ViewSwitcher vEmojiSwitcher;
    private EmotionEditText vEditText;
    private PanelFrameLayout vPanel;
    private KeyboardObserver keyboardObserver;

    // 0: 无, 1: 键盘, 2: 表情面板
    private int state = 0;

    public static EmojiFragment newInstance(Host host) {
        EmojiFragment fragment = new EmojiFragment();
        fragment.mHost = host;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emoji, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        vPanel = view.findViewById(R.id.panel);

        keyboardObserver = new KeyboardObserver();
        // Watches the fragment root for keyboard changes; each reported height resizes the panel
        // so it matches the keyboard.
        keyboardObserver.setTarget(view, new OnKeyboardChangeListener() {
            @Override
            public void onVisibilityChange(boolean visible) {
                if (visible) {
                    changeState(1);
                } else if (state == 1) {
                    changeState(0);
                }
            }

            @Override
            public void onPanelHeightChange(int heightPx) {
                vPanel.setPanelHeight(heightPx);
            }
        });
        // Gives the panel a height before the keyboard has ever been measured.
        int defaultPanelHeight = keyboardObserver.getDefaultPanelHeight();
        vPanel.setPanelHeight(defaultPanelHeight);

        vEmotionPanel = view.findViewById(R.id.vEmotionPanel);
        vEmotionPanel.setEmotionClickListener(new EmotionClickListener());
    }

    public void setView(@NonNull ViewSwitcher viewSwitcher, @NonNull EmotionEditText editText) {
        this.vEmojiSwitcher = viewSwitcher;
        this.vEditText = editText;

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text always requests the keyboard state, closing the panel if it was
                // open.
                changeState(1);
            }
        });
        // Acts as a toggle: from nothing or the keyboard it opens the panel, and from the panel it
        // returns to the keyboard.
        vEmojiSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (state) {
                    case 0:
                    case 1:
                        changeState(2);
                        break;
                    case 2:
                        changeState(1);
                        break;
                }
            }
        });
    }

    public int getState() {
        return state;
    }

    /**
     * Children 0 and 1 of the switcher belong to the keyboard and panel states respectively. Other
     * indexes, and the child already displayed, are ignored.
     */
    private void switchEmoji(int index) {
        if (vEmojiSwitcher.getDisplayedChild() == index) {
            return;
        }
        if (index == 0) {
            vEmojiSwitcher.setDisplayedChild(0);
        } else if (index == 1) {
            vEmojiSwitcher.setDisplayedChild(1);
        }
    }

    public void changeState(int newState) {
        // Repeat requests are dropped, so the Host only hears real changes.
        if (state == newState) {
            return;
        }
        switch (newState) {
            case 0:
                vPanel.setShowing(false);
                // With the panel hidden, a layout is requested so the space it held is given back.
                vPanel.requestLayout();

                YdUtil.hideKeyboard(vEditText);

                switchEmoji(0);
                break;
            case 1:
                vPanel.setShowing(false);

                YdUtil.showKeyboard(vEditText);

                switchEmoji(0);
                break;
            case 2:
                vPanel.setShowing(true);

                // From state 0 no keyboard is up, so a layout pass is requested to show the panel.
                // From state 1, hiding the keyboard frees the space instead.
                if (state == 0) {
                    vPanel.requestLayout();
                } else {
                    YdUtil.hideKeyboard(vEditText);
                }

                switchEmoji(1);
                break;
        }
        // Assigned after the switch so the case 2 branch can still read the previous state.
        state = newState;
        if (mHost != null) {
            mHost.onStateChanged(state);
        }
    }

    public class EmotionClickListener implements EmotionPanelView.OnEmotionClickListener {

        @Override
        public void onEmotionClick(Emotion emotion) {
            // Delete is sent as a key event through the edit text's input connection, so the
            // editor removes the character before the cursor itself. When no connection is
            // available, EmotionHelper.deleteEmotion does the removal.
            if (emotion == Emotion.DEL) {
                boolean succ = false;
                if (vEditText instanceof EmotionEditText) {
                    InputConnection inputConnection = vEditText.getInputConnection();
                    if (inputConnection != null) {
                        succ = true;
                        inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }
                }
                if (!succ) {
                    // 不支持或者发送删除按键失败 fallback
                    EmotionHelper.deleteEmotion(vEditText);
                }
            } else {
                EmotionHelper.appendEmotion(vEditText, emotion);
            }
        }
    }

    /**
     * Callback the owner implements to react to each state change; it receives the new value 0, 1
     * or 2.
     */
    public interface Host {
        void onStateChanged(int state);
    }
}
