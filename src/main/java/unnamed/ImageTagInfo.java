/*
 * Plain holder that pairs a list of advertisement image tags with a width and height. The
 * constructor keeps the list reference it is given.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.List;

public class ImageTagInfo {
    public List<AdvertisementCard.ImageTagEntity> tags;
    public int width;
    public int height;

    public ImageTagInfo(List<AdvertisementCard.ImageTagEntity> mTags, int mWidth, int mHeight) {
        this.tags = mTags;
        this.width = mWidth;
        this.height = mHeight;
    }
}
