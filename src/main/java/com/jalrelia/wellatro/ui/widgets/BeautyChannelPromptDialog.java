/*
 * Dialog with a close icon and a button whose clicks go to a listener supplied by the caller.
 * Callers give the listener to a Builder, build the dialog for a context and show it. The layout
 * and click wiring happen in onCreate, and each click passes the dialog itself to the listener,
 * which decides whether to dismiss it.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.wellatro.nightmode.preference.NightModeConfig;
import com.jalrelia.wellatro.R;

public class BeautyChannelPromptDialog extends Dialog {
	
	public static class Builder {
		BeautyPromptListener listener;
		
		public Builder setListener(BeautyPromptListener listener) {
			this.listener = listener;
			return this;
		}
		
		/**
		 * Creates the dialog and copies the current listener into it, so a listener set on the
		 * Builder after build() does not reach this dialog. The dismiss listener registered here
		 * does nothing.
		 */
		public BeautyChannelPromptDialog build(Context context) {
			final BeautyChannelPromptDialog dialog = new BeautyChannelPromptDialog(context);
			dialog.listener = listener;
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
				}
			});
				
			return dialog;
		}
	}
		
	private BeautyPromptListener listener;
	/**
	 * Both buttons share this listener and are told apart by view id. With no listener set, clicks
	 * do nothing, and the dialog never closes itself.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				if (v.getId() == R.id.seeBeauty) {
					listener.onSeeBeauty(BeautyChannelPromptDialog.this);
				} else if (v.getId() == R.id.close) {
					listener.onClose(BeautyChannelPromptDialog.this);
				}
			}
		}
	};
	
	/**
	 * Protected, so outside code creates the dialog through Builder; applies the SimpleDialog
	 * style.
	 */
	protected BeautyChannelPromptDialog(Context context) {
		super(context, R.style.SimpleDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(NightModeConfig.getInstance().getNightMode())
			setContentView(R.layout.beauty_channel_prompt_dialog);
		else
			setContentView(R.layout.beauty_channel_prompt_dialog);
		
		((ImageView) findViewById(R.id.close)).setOnClickListener(clickListener);
		((Button) findViewById(R.id.seeBeauty)).setOnClickListener(clickListener);
	}

	public interface BeautyPromptListener {
		void onSeeBeauty(Dialog dialog);
		void onClose(Dialog dialog);
	}

}
