/*
 * Resolves a value to a local web page file path by passing it unchanged to
 * ResourceManager.getWebPagePath. canAppliedTo accepts everything.
 */
package com.wellatro.chameleon.value;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.control.ResourceManager;

/**
 * @Description: 将值解析为本地web页面文件路径
 */
public class LocalWebFilePathValueParser implements IValueParser<String> {
    @Override
    public String apply(String value) {
        return ResourceManager.getInstance().getWebPagePath(value);
    }

    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }
}
