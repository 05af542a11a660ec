/*
 * Base row holder for template items. bind stores the layer, position, callback and template, then
 * calls showItemData, which is an empty hook in this class. Clicks do nothing here, and the holder
 * is not registered as any view's listener in this class.
 */
package unnamed;

import android.view.View;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;

public class ComplexTemplateViewHolder extends BaseViewHolder2  implements View.OnClickListener {
    public BaseTemplate template;
    public int position;
    public TemplateActionHandler callback;
    public TemplateComplexTopLayer layer;

    public ComplexTemplateViewHolder(View itemView) {
        super(itemView);
    }

    public void setTemplate(BaseTemplate template) {
        this.template = template;
    }

    public void bind(TemplateComplexTopLayer layer, int position, TemplateActionHandler callback, BaseTemplate template) {
        this.layer = layer;
        this.position = position;
        this.callback = callback;
        // setTemplate runs before showItemData so the hook already sees the new template; an
        // override of setTemplate also takes effect here.
        setTemplate(template);
        showItemData();
    }

    public void showItemData() {}

    @Override
    public void onClick(View view) {

    }
}
