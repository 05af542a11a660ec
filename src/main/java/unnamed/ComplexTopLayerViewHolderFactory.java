package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateComplexHorizontalViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@ViewHolderFactory(category = "CoreCard")
@Verified
public class ComplexTopLayerViewHolderFactory extends AbstractCardViewHolderFactory<TemplateComplexTopLayer> {

    /**
     * Lists every holder this factory can return, apart from the DummyViewHolder fallback.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                TemplateComplexHorizontalViewHolder.class
        };
    }

    @Override
    public Class<?> getItemClass() {
        return TemplateComplexTopLayer.class;
    }

    @Override
    public Class<?> getViewHolderClass(TemplateComplexTopLayer data) {
        // Only templates 1002 to 1004 get a real holder; any other value gets DummyViewHolder. A
        // new template needs a case here, and a new holder class also belongs in
        // getViewHolderClassList.
        switch (data.template) {
            case 1002:
            case 1003:
            case 1004:
                //横向
                return TemplateComplexHorizontalViewHolder.class;
        }
        return DummyViewHolder.class;
    }
}
