/*
 * Holds pop-up configuration state in one shared instance: a primary and a secondary PopConfig, a
 * list of pop ids, a url, an index, a count and a visibility flag. Callers fill it through plain
 * setters and read it through getters. Nothing is synchronized or validated, so the last write to
 * a field is what readers see.
 */
package unnamed;

import com.wellatro.localapp.config.PopConfig;

import java.util.List;

/**
 * 弹窗数据配置管理器
 */

public class PopConfigState {
    public int count;
    public int index;
    public PopConfig primaryConfig;
    public PopConfig secondaryConfig;
    public List<String> popIds;
    public String url;
    public boolean visible;

    /**
     * Created when the class loads, and getInstance returns this same object, so every caller
     * shares these fields.
     */
    public static final PopConfigState INSTANCE = new PopConfigState();

    public static PopConfigState getInstance() {
        return INSTANCE;
    }

    public PopConfig getPrimaryConfig() {
        return primaryConfig;
    }

    public PopConfig getSecondaryConfig() {
        return secondaryConfig;
    }

    public int getIndex() {
        return index;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * 判断PopConfig是否已经初始化完毕
     */
    public boolean hasBothConfigs() {
        // True only after both setters have stored non-null values; setting either one back to
        // null makes it false again.
        return this.primaryConfig != null && this.secondaryConfig != null;
    }

    public void setPrimaryConfig(PopConfig primaryConfig) {
        this.primaryConfig = primaryConfig;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setSecondaryConfig(PopConfig secondaryConfig) {
        this.secondaryConfig = secondaryConfig;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The caller's list reference is stored as given, so later changes to that list are visible
     * here.
     */
    public void setPopIds(List<String> ids) {
        this.popIds = ids;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
