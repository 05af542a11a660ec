package unnamed;

import android.view.ViewGroup;

/**
 * Item is the object a card view is chosen for; createViewHolder receives one of the returned
 * ViewHolder classes.
 */
public interface CardViewFactory<Item> {
    /**
     * 获取 Card 视图的类型列表
     */
    Class<?>[] getViewTypes();

    /**
     * 获取 Card 对应的视图 ViewHolder 类型
     *
     * @param item Card 对象
     * @return 视图的 ViewHolder 类型
     */
    Class<?> getViewHolderClass(Item item);

    /**
     * 获取默认视图类型
     */
    Class<?> getDefaultViewType();

    /**
     * 创建视图类型对应的 ViewHolder
     *
     * @param parent           父容器
     * @param withViewTypeType 视图类型
     */
    BaseViewHolder7 createViewHolder(ViewGroup parent, Class withViewTypeType);
}
