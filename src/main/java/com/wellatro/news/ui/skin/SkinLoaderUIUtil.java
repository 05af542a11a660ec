/*
 * Static helpers that map skin IDs to display order, list positions and strategy objects.
 * getShowSkinUIId builds the picker list from SkinConstants.NORMAL_SKIN_TYPE_IDS, adding the
 * current festival ID at index 1 when SkinLoaderManager reports the festival skin enabled.
 * getPositionOfSkin and getSkinTypeIdByPositon each rebuild that list, so they agree only while
 * the manager's state stays unchanged between calls. getSKinUIStrategy and
 * getLocalResourceStrategy turn an ID into a new strategy instance. Plugin IDs are resolved
 * through ReplugSkinProvider, with red as the fallback.
 */
package com.wellatro.news.ui.skin;

import com.skin.SkinConstants;
import com.skin.SkinConstantsUtil;
import com.wellatro.news.replugin.ReplugSkinProvider;
import com.wellatro.news.ui.skin.presentation.strategy.BlueSkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.DeepBlueSkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.GreenSkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.ISkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.LightRedSkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.OrangeSkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.PlugSkinUIStrategy;
import com.wellatro.news.ui.skin.presentation.strategy.RedSkinUIStrategy;
import com.wellatro.news.ui.skin.resource.strategy.BaseLocalResStrategy;
import com.wellatro.news.ui.skin.resource.strategy.BlueLocalResourceStrategy;
import com.wellatro.news.ui.skin.resource.strategy.DeepBlueLocalResourceStrategy;
import com.wellatro.news.ui.skin.resource.strategy.GreenLocalResourceStrategy;
import com.wellatro.news.ui.skin.resource.strategy.LightRedLocalResourceStrategy;
import com.wellatro.news.ui.skin.resource.strategy.OrangeLocalResourceStrategy;
import com.wellatro.news.ui.skin.resource.strategy.RedLocalResourceStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 皮肤UI展示工具类
 */

public class SkinLoaderUIUtil {

    public SkinLoaderUIUtil() {
    }

    /**
     * 获取皮肤展示顺序
     *
     * @return 创建皮肤对应的UI展示顺序集合。节日皮肤可用且不是本地皮肤时，会把当前节日皮肤放到下标1里
     */
    public static List<String> getShowSkinUIId() {
        String currentFestivalSkin = SkinLoaderManager.getInstance().getCurrentSpecialTypeId();
        // 初始化
        List<String> skinUIList = new ArrayList<>(Arrays.asList(SkinConstants.NORMAL_SKIN_TYPE_IDS));

        if (SkinLoaderManager.getInstance().getFestivalSkinEnable()) {
            if (!SkinConstantsUtil.isInLocalSKinTypes(currentFestivalSkin)) {
                // Example: normal IDs [a, b, c] become [a, F, b, c], shifting every later position
                // by one. The insert needs at least one normal ID.
                skinUIList.add(1, currentFestivalSkin);
            }
        }
        return skinUIList;
    }


    /**
     * 根据皮肤id，在皮肤id对应的数组里面内取出所在的序号，作为ViewPage 当前页
     *
     * @param skinTypeId 皮肤id
     * @return 序号
     */
    public static int getPositionOfSkin(String skinTypeId) {
        // Returns -1 for an ID not in the list, for example a festival ID once the festival skin
        // is disabled.
        return getShowSkinUIId().indexOf(skinTypeId);
    }


    /**
     * 根据ViewPage 当前页 获取到皮肤的id
     *
     * @param currentPosition ViewPage 当前页
     * @return 皮肤id
     */
    public static String getSkinTypeIdByPositon(int currentPosition) {
        try {
            List<String> showSkinUIId = getShowSkinUIId();
            // A negative or too-large position throws, is caught, and yields "red".
            return showSkinUIId.get(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
            return "red";
        }
    }

    /**
     * 根据皮肤类型获取皮肤UI渲染策略
     *
     * @param skinTypeId 皮肤类型
     * @return 皮肤UI渲染策略类
     */
    public static ISkinUIStrategy getSKinUIStrategy(String skinTypeId) {
        // A non-local ID gets a plugin strategy built for that ID.
        if (!SkinConstantsUtil.isInLocalSKinTypes(skinTypeId)) {
            return new PlugSkinUIStrategy(skinTypeId);
        }
        ISkinUIStrategy strategy;
        switch (skinTypeId) {
            case "red":
                strategy = new RedSkinUIStrategy();
                break;
            case "green":
                strategy = new GreenSkinUIStrategy();
                break;
            case "blue":
                strategy = new BlueSkinUIStrategy();
                break;
            case "orange":
                strategy = new OrangeSkinUIStrategy();
                break;
            case "deepBlue":
                strategy = new DeepBlueSkinUIStrategy();
                break;
            case "lightRed":
                strategy = new LightRedSkinUIStrategy();
                break;
            // A local ID without its own case here falls back to the red strategy.
            default:
                strategy = new RedSkinUIStrategy();
                break;
        }
        return strategy;
    }

    /**
     * 获取指定本地皮肤的资源适配策略，如果指定皮肤ID不是本地皮肤，则获取跟其对应的本地皮肤的资源适配策略
     *
     * @param skinId 皮肤ID
     * @return 本地皮肤对应的资源适配策略
     */
    public static BaseLocalResStrategy getLocalResourceStrategy(String skinId) {
        String currentLocalSkinId = SkinLoaderUIUtil.getCurrentLocalSkinId(skinId);
        BaseLocalResStrategy localResourceStrategy;
        switch (currentLocalSkinId) {
            case "red":
            // default shares the red branch, so any ID without its own case gets the red strategy.
            default:
                localResourceStrategy = new RedLocalResourceStrategy();
                break;
            case "green":
                localResourceStrategy = new GreenLocalResourceStrategy();
                break;
            case "blue":
                localResourceStrategy = new BlueLocalResourceStrategy();
                break;
            case "orange":
                localResourceStrategy = new OrangeLocalResourceStrategy();
                break;
            case "deepBlue":
                localResourceStrategy = new DeepBlueLocalResourceStrategy();
                break;
            case "lightRed":
                localResourceStrategy = new LightRedLocalResourceStrategy();
                break;
        }
        return localResourceStrategy;
    }

    /**
     * 获取该指定皮肤对应的本地皮肤ID，如果该指定皮肤是本地皮肤，则直接返回本地皮肤ID，如果不是则返回其对应的本地皮肤ID，没有对应的本地皮肤时返回默认皮肤ID
     * @param skinId 指定皮肤ID
     * @return 本地皮肤ID
     */
    public static String getCurrentLocalSkinId(String skinId) {
        if (SkinConstantsUtil.isInLocalSKinTypes(skinId)) {
            return skinId;
        }
        String skinIdByPlugId = ReplugSkinProvider.getInstance().getCorrespondingLocalSkinId(skinId);
        // Example: a plugin ID with no mapping, or one mapped to a non-local ID, resolves to
        // "red".
        return SkinConstantsUtil.isInLocalSKinTypes(skinIdByPlugId) ? skinIdByPlugId : "red";
    }
}
