/*
 * Mutable record for one extra entry: name, url, icon, type, three boolean flags and three
 * timestamps. It has plain getters and setters and does no validation. Every field is a boxed
 * type, so any of them can be null. The fields are public, so code can also skip the accessors.
 */
package unnamed;

public class ExtraInfo {
    /**
     * Null is distinct from false, and unboxing a null, as in if (getEnabled()), throws
     * NullPointerException; enabled, visible and selected all behave this way.
     */
    public Boolean enabled;
    public Long endTime;
    public String icon;
    public String name;
    public Boolean selected;
    /**
     * The class fixes no unit or time base for startTime, endTime and updateTime, and it never
     * checks that startTime comes before endTime.
     */
    public Long startTime;
    public String type;
    public Long updateTime;
    public String url;
    public Boolean visible;

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getUrl() {
        return this.url;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public String getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Arguments come in a different order from the field declarations: name, url, icon, enabled,
     * type, visible, selected, then startTime, endTime, updateTime.
     */
    public ExtraInfo(String name, String url, String icon, Boolean enabled, String type, Boolean visible, Boolean selected, Long startTime, Long endTime, Long updateTime) {
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.enabled = enabled;
        this.type = type;
        this.visible = visible;
        this.selected = selected;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null.
     */
    public ExtraInfo() {
    }
}
