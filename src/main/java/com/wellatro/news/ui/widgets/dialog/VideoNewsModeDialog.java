/*
 * A dialog with a message, an action button and a close icon, each button forwarding to an
 * ActionListener and then committing a user-action log record. Creation itself commits an entity
 * record with the card type "videonews_dialog". Builder has a setter only for the listener, and
 * the title, description and displayMode fields are assigned directly. build returns null without
 * a listener and writes displayMode into a static field shared by every instance.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.common.R;

import unnamed.OnlineLogBuilders;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Dialog for Video News Mode
 */
public class VideoNewsModeDialog extends Dialog {
    public TextView messageView;

    public ImageView closeButton;

    public TextView actionButton;

    public String description;

    public String title;

    public ActionListener listener;

    /**
     * Static, so it belongs to the class, not to one dialog; each build overwrites it, and the
     * last build wins.
     */
    public static int displayMode;

    public VideoNewsModeDialog(Context context) {
        super(context, R.style.SuccessDialog);
    }

    public interface ActionListener {
        void onActionClick(VideoNewsModeDialog dialog);

        void onCloseClick(VideoNewsModeDialog dialog);
    }

    public static class Builder {
        public String title;

        public String description;

        public ActionListener listener;

        public int displayMode;

        public Builder() {
        }


        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public VideoNewsModeDialog build(Context context) {
            // A listener is required, so without one there is no dialog at all.
            if (listener == null) {
                return null;
            }
            VideoNewsModeDialog nightModeDialog = new VideoNewsModeDialog(context);
            nightModeDialog.listener = listener;
            nightModeDialog.title = title;
            nightModeDialog.description = description;
            VideoNewsModeDialog.displayMode = displayMode;
            return nightModeDialog;
        }
    }

    public void initViews() {
        actionButton = (TextView) findViewById(R.id.txv_action);
        closeButton = (ImageView) findViewById(R.id.video_news_close_icon);
        messageView = (TextView) findViewById(R.id.txv_message);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and the log record is committed whether or not a
                // listener exists; neither step dismisses the dialog.
                if (listener != null) {
                    listener.onActionClick(VideoNewsModeDialog.this);
                }
                OnlineUserActionReport onlineUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                        .setAction(75)
                        .build();
                OnlineLogBuilders.newBuilder(3).setUserActionReport(onlineUserActionReport).commit();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(VideoNewsModeDialog.this);
                }
                OnlineUserActionReport onlineUserActionReport = new OnlineLogBuilders.UserActionReportBuilder()
                        .setAction(76)
                        .build();
                OnlineLogBuilders.newBuilder(3).setUserActionReport(onlineUserActionReport).commit();
            }
        });
        // A null or empty description leaves the message view with whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(description)) {
            messageView.setText(description);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_news_dialog);
        // Must follow setContentView, because the findViewById calls in initViews need the
        // inflated layout.
        initViews();
        OnlineEntity onlineEntity = new OnlineLogBuilders.OnlineEntityBuilder()
                .setCardType("videonews_dialog")
                .build();
        OnlineLogBuilders.newBuilder(1).addEntity(onlineEntity).commit();
    }


}
