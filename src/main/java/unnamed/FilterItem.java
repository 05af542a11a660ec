package unnamed;

import com.wellatro.customwidgets.filter.bean.BaseTag;

/**
 * A filter choice that, when selected, may be shown as strong or as breaking news.
 */
public abstract class FilterItem extends BaseTag {
    public boolean strong;
    public boolean breaking;
}
