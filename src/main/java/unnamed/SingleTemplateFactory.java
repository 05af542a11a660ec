/*
 * Maps SingleTemplate items to TemplateViewHolder1 for "CoreCard" lists. One holder class is
 * declared, and getViewHolderClass ignores the item and returns that class, so the declared list
 * and the per-item choice must match.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateViewHolder1;
import com.wellatro.news.ui.newslist.data.template.SingleTemplate;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class SingleTemplateFactory extends AbstractCardViewHolderFactory<SingleTemplate> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{TemplateViewHolder1.class};
    }

    @Override
    public Class<?> getItemClass() {
        // The data class, not the holder, marks which items this factory handles.
        return SingleTemplate.class;
    }

    @Override
    public Class<?> getViewHolderClass(SingleTemplate data) {
        return TemplateViewHolder1.class;
    }
}
