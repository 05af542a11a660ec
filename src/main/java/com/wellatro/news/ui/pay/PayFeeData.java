package com.wellatro.news.ui.pay;

import java.io.Serializable;
import java.util.List;

/**
 * What the reward screen is opened with: the document and its author to reward, and the
 * suggested amounts (in yuan). Pages hand it over as JSON with these field names.
 */
public class PayFeeData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String docid;
    public String docTitle;
    public String docPublishTime;
    public String mediaId;
    public String targetNickname;
    public String targetAvatar;
    public int targetAvatarPlusV;
    public List<Double> defFee;
}
