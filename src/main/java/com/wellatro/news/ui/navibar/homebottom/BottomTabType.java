/*
 * Lists the bottom tab kinds, each paired with the string key that names it in tab data.
 * fromString maps a key back to its constant, and each is* helper tests for one specific constant.
 */
package com.wellatro.news.ui.navibar.homebottom;

import com.wellatro.thor.util.TextUtils;

public enum BottomTabType {
    NONE(""),//没有添加key的tab
    HOME_PAGE("shouye"),
    VIDEO("shipin"),
    FOLLOW("guanzhu"),
    THEME("zhuti"),
    YOU_LIAO("youliao"),
    PROFILE("wode"),
    SHORT_VIDEO("xiaoshipin"),
    REBOOT("reboot"),
    NOVEL("novel"),
    FM("diantai"),
    BOIL_POINT("boiling"),
    OLYMPIC("olympic"),
    TV("tv"),
    NEW_HEAT("hot_news"),
    NEW_VIDEO("newshipin"),
    BOIL_POINT_VIDEO("feidian")
    ;

    /**
     * Key that fromString matches against and that HomebottomUtils.getBottomTabApiIcons joins into
     * its output.
     */
    private final String value;

    BottomTabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isHomePage() {
        return this.equals(HOME_PAGE);
    }

    public boolean isNewHeat() {
        return this.equals(NEW_HEAT);
    }

    public boolean isVideo() {
        return this.equals(VIDEO);
    }

    public boolean isFollow() {
        return this.equals(FOLLOW);
    }

    public boolean isTheme() {
        return this.equals(THEME);
    }

    public boolean isFm() {
        return this.equals(FM);
    }

    public boolean isBoilPoint() {
        return this.equals(BOIL_POINT);
    }

    public boolean isOlympic() {
        return this.equals(OLYMPIC);
    }

    public boolean isYouLiao() {
        return this.equals(YOU_LIAO);
    }

    public boolean isProfile() {
        return this.equals(PROFILE);
    }

    public boolean isShortVideo() {
        return this.equals(SHORT_VIDEO);
    }

    public boolean isNewVideo() {
        return this.equals(NEW_VIDEO);
    }

    public boolean isBoilPointVideo() {
        return this.equals(BOIL_POINT_VIDEO);
    }

    public boolean isTV() {
        return this.equals(TV);
    }

    /**
     * Matching is exact and case-sensitive. An empty argument or a key that no constant carries
     * yields NONE, so this never returns null. For example, "feidian" gives BOIL_POINT_VIDEO,
     * while "Feidian" gives NONE.
     */
    public static BottomTabType fromString(String typeString) {
        if (TextUtils.isEmpty(typeString)) {
            return NONE;
        }
        BottomTabType[] tabArray = values();
        for (BottomTabType type : tabArray) {
            if (type.getValue().equals(typeString)) {
                return type;
            }
        }
        return NONE;
    }
}
