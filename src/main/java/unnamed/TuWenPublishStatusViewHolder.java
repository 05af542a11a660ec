/*
 * Holds the image, success icon and status text of one image-text publish item, and switches the
 * icon and text for publishing, succeeded, failed and any other TuWenPublishData.Status.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.SquareImageView;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;

public class TuWenPublishStatusViewHolder extends BaseViewHolder3 {
    public SquareImageView imageView;
    public ImageView successIcon;
    public TextView statusText;

    public TuWenPublishStatusViewHolder(View itemView) {
        super(itemView);
        imageView = (SquareImageView) findView(R.id.image);
        successIcon = (ImageView) findView(R.id.uploadSuccIcon);
        statusText = (TextView) findView(R.id.tvState);
    }

    /**
     * Each branch sets both views, so a holder bound again never keeps the previous status's
     * visibility.
     */
    public void bindStatus(TuWenPublishData.Status status) {
        switch (status) {
            case STATUS_UPLOADING:
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.publishing);
                successIcon.setVisibility(View.GONE);
                break;
            // Success relies on the icon alone and hides the text.
            case STATUS_UPLOAD_SUCC:
                statusText.setVisibility(View.GONE);
                successIcon.setVisibility(View.VISIBLE);
                break;
            // An upload error shows the error text together with the icon.
            case STATUS_UPLOAD_ERR:
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.tuwen_publish_error);
                successIcon.setVisibility(View.VISIBLE);
                break;
            default:
                statusText.setVisibility(View.GONE);
                successIcon.setVisibility(View.GONE);
                break;
        }
    }
}
