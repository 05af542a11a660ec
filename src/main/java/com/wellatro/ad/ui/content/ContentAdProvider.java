package com.wellatro.ad.ui.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.R;
import com.wellatro.ad.util.AdvertisementUtil;

/**
 * Makes the view holder of a content ad from its template: the template's layout and card class.
 */
public class ContentAdProvider {

    /**
     * Never null: a template with no card here gets an empty holder, and a load failure is
     * reported.
     */
    public static RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent,
                                                          @NonNull ContentAdType contentAdType) {
        switch (contentAdType.template) {
            case 116:
                return new DocAdCard116(inflater.inflate(R.layout.ad_content_view_116, parent, false));
            case 122:
                return new DocAdCard122(inflater.inflate(R.layout.ad_content_view_122, parent, false));
            case 124:
                return new DocAdCard124(inflater.inflate(R.layout.ad_content_view_124, parent, false));
            case 125:
                return new DocAdCard125(inflater.inflate(R.layout.ad_content_view_125, parent, false));
            case 126:
                return new DocAdCard126(inflater.inflate(R.layout.ad_content_view_126, parent, false));
            case 127:
                return new DocAdCard127(inflater.inflate(R.layout.ad_content_view_127, parent, false));
            case 131:
                return new DocAdCard131(inflater.inflate(R.layout.ad_content_view_131, parent, false));
            case 135:
                return new DocAdCard135(inflater.inflate(R.layout.ad_content_view_135, parent, false));
            case 136:
                return new DocAdCard136(inflater.inflate(R.layout.ad_content_view_136, parent, false));
            case 140:
                return new DocAdCard140(inflater.inflate(R.layout.ad_content_view_140, parent, false));
            case 141:
                return new DocAdCard141(inflater.inflate(R.layout.ad_content_view_141, parent, false));
            case 145:
                return new DocAdCard145(inflater.inflate(R.layout.ad_content_view_145, parent, false));
            case 146:
                return new DocAdCard146(inflater.inflate(R.layout.ad_content_view_146, parent, false));
            case 156:
                return new DocAdCard156(inflater.inflate(R.layout.ad_content_view_156, parent, false));
            case 174:
            case 175:
                return new DocAdCardTencent(inflater.inflate(R.layout.ad_content_view_toutiao, parent, false));
            case 132:
            case 134:
                return new DocAdCardTouTiao(inflater.inflate(R.layout.ad_content_view_toutiao, parent, false));
            default:
                AdvertisementUtil.reportLoadFail(null, "Template mismatch");
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }
}
