/*
 * Serves as the single entry point for choosing view types and creating card view holders. It
 * gathers the factory lists from the profile, core and advertisement creators into one
 * ViewHolderGenerateHelper. The eagerly built static instance is shared app-wide, and both
 * interface methods simply delegate to it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.view.ViewGroup;

import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.terra.IViewHolderGenerateHelper;
import com.wellatro.terra.ViewHolderGenerateHelper;
import com.wellatro.viewholder.AdvertisementCardViewHolderFactoryListCreator;
import com.wellatro.viewholder.CoreCardViewHolderFactoryListCreator;
import com.wellatro.viewholder.ProfileCardViewHolderFactoryListCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集所有可能用到的CardViewHolderFactory，创建ViewHolder和获取viewType分别走唯一的入口
 * 没有对Context增加弱引用，所以不要把Activity类对象写入该类中的属性(静态属性)
 */
public class AllCardViewHolderGenerateHelper implements IViewHolderGenerateHelper {

    /**
     * The instance is created when the class loads. Because the constructor runs all three
     * creators, those factory lists are built once and kept for the life of the process.
     */
    public static final AllCardViewHolderGenerateHelper instance = new AllCardViewHolderGenerateHelper();

    public static AllCardViewHolderGenerateHelper getInstance() {
        return instance;
    }

    public final ViewHolderGenerateHelper viewHolderGenerateHelper;

    public AllCardViewHolderGenerateHelper() {
        // The lists are joined in the order profile, core, advertisement, and this combined order
        // is what ViewHolderGenerateHelper receives.
        List<Object> factoryList = new ArrayList<>();
        factoryList.addAll(ProfileCardViewHolderFactoryListCreator.createFactoryList());
        factoryList.addAll(CoreCardViewHolderFactoryListCreator.createFactoryList());
        factoryList.addAll(AdvertisementCardViewHolderFactoryListCreator.createFactoryList());
        viewHolderGenerateHelper = new ViewHolderGenerateHelper(factoryList);
    }

    @Override
    public int getItemType(Object modelObject) {
        return viewHolderGenerateHelper.getItemType(modelObject);
    }

    @Override
    public BaseViewHolderWithExtraData createViewHolder(ViewGroup parent, int viewType) {
        return viewHolderGenerateHelper.createViewHolder(parent, viewType);
    }
}
