/*
 * Ad card with a reservation form of name and phone fields. The submit button hides the keyboard
 * and clears the fields' selected state. Then either the form is submitted through a handler for
 * the card and a success toast is shown, or ReserveDelegate shows an input error. Focus changes
 * and night-mode broadcasts are forwarded to the delegate, and bindData adds tag padding and an
 * optional button label.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.ReserveDelegate;

public class ReserveAdHolder extends ActivityCardViewHolder
{

    public final EditText nameInput;
    public final EditText phoneInput;
    public final Button submitButton;
    public final ReserveDelegate reserveDelegate;

    public ReserveAdHolder(View itemView)
    {
        super(itemView);
        // The same size from FontScaleManager.unscale(12) is applied to activityName, both inputs
        // and the submit button.
        float fontSize = FontScaleManager.unscale(12.0F);
        hasForm = true;
        activityName.setTextSize(fontSize);
        // Removes the container's click listener, so a tap on it runs no handler in this form
        // card.
        itemView.findViewById(R.id.activity_container).setOnClickListener(null);
        nameInput = (EditText) itemView.findViewById(R.id.inputName);
        nameInput.setTextSize(fontSize);
        phoneInput = (EditText) itemView.findViewById(R.id.inputPhone);
        phoneInput.setTextSize(fontSize);
        // focusListener and statusReceiver are field initializers, which run before this
        // constructor body assigns reserveDelegate. That is why they check it for null.
        reserveDelegate = new ReserveDelegate(nameInput, phoneInput);

        submitButton = (Button) itemView.findViewById(R.id.signUp);
        submitButton.setTextSize(fontSize);
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onSubmitPressed();
                // The keyboard is hidden only when the item view's context is an Activity, using
                // the decor view's window token.
                if (itemView.getContext() != null && itemView.getContext() instanceof Activity)
                {
                    Activity context = (Activity) itemView.getContext();
                    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null)
                    {
                        manager.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                // The text is captured before validation, and these same values are submitted.
                String name = nameInput.getText().toString();
                String phone = phoneInput.getText().toString();
                nameInput.setSelected(false);
                phoneInput.setSelected(false);
                // On valid input, the form goes to a handler created for card with the click
                // params. The toast is shown as soon as submitForm returns.
                if (reserveDelegate.isInputValid())
                {
                    createHandler(card).submitForm(name, phone, v.getContext(), getClickParamData());
                    AdSubmitToast.showSubmitSuccessToast();
                } else
                {
                    reserveDelegate.showInputError();
                }

            }
        });

        // Both inputs share one focus listener that forwards to the delegate.
        nameInput.setOnFocusChangeListener(focusListener);
        phoneInput.setOnFocusChangeListener(focusListener);
    }

    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {

            if (null != reserveDelegate)
            {
                reserveDelegate.onFocusChange(v, hasFocus);
            }
        }
    };

    /**
     * Uses statusReceiver and itemView's context; the same receiver and context are used in
     * unregisterReceiver, so the two calls pair up.
     */
    public void registerReceiver()
    {
        NightModeReceivers.registerNightModeReceiver(itemView.getContext(), statusReceiver);
    }

    public void unregisterReceiver()
    {
        NightModeReceivers.unregisterNightModeReceiver(itemView.getContext(), statusReceiver);
    }

    public final BroadcastReceiver statusReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (reserveDelegate != null)
            {
                reserveDelegate.onNightModeChanged();
            }
        }
    };

    @Override
    public int getBackgroundColor()
    {
        // Always the ad_white color resource from the item view's resources.
        return itemView.getResources().getColor(R.color.ad_white);
    }

    @Override
    public void bindData(AdvertisementCard data, String styleName)
    {
        super.bindData(data, styleName);
        // The dimension is cast to int and used as left and right padding of tagView; top and
        // bottom padding are kept.
        int padding = (int) (itemView.getResources().getDimension(R.dimen.ad_template_116_tag_padding));
        this.tagView.setPadding(padding, this.tagView.getPaddingTop(), padding, this.tagView.getPaddingBottom());
        // Reads card, not the data parameter. An empty description leaves whatever text the button
        // already has.
        if (!TextUtils.isEmpty(card.huodongButtonDesc))
        {
            submitButton.setText(card.huodongButtonDesc);
        }

    }
}
