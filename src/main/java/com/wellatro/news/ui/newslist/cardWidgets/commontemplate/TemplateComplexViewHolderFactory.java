/*
 * Chooses the holder for a TemplateComplexTopLayer card from its template value. Values 1002, 1003
 * and 1004 use TemplateComplexHorizontalViewHolder, and any other value gets DummyViewHolder. The
 * declared holder list names only the horizontal holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class TemplateComplexViewHolderFactory extends AbstractCardViewHolderFactory<TemplateComplexTopLayer> {

    @Override
    public Class<?> getItemClass() {
        return TemplateComplexTopLayer.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                TemplateComplexHorizontalViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(TemplateComplexTopLayer template) {
        // Cases 1002 to 1004 fall through to one return; for example, template 1003 gives the
        // horizontal holder, while 1005 reaches the DummyViewHolder return.
        switch (template.template) {
            case 1002:
            case 1003:
            case 1004:
                return TemplateComplexHorizontalViewHolder.class;
            default:
                break;
        }
        return DummyViewHolder.class;
    }

}
