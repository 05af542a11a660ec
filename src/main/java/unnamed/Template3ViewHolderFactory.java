/*
 * Binds Template3 items in the CoreCard category to TemplateViewHolder3, the only holder listed.
 * getViewHolderClass ignores the item and always returns that class, so every Template3 uses the
 * same holder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateViewHolder3;
import com.wellatro.news.ui.newslist.data.template.Template3;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class Template3ViewHolderFactory extends AbstractCardViewHolderFactory<Template3> {
    @Override
    public Class<?>[] getViewHolderClassList() {return new Class[] {TemplateViewHolder3.class};}

    @Override
    public Class<?> getItemClass() {return Template3.class;}

    @Override
    public Class<?> getViewHolderClass(Template3 dataItem) {
        return TemplateViewHolder3.class;
    }
}
