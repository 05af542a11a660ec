package com.wellatro.chameleon.control.provider;

import android.content.res.AssetManager;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileProvider implements IFileProvider {

    public String assetPath;
    public AssetManager assetManager;

    public AssetFileProvider(String assetPath) {
        this.assetPath = assetPath;
        assetManager = ContextUtil.getContext().getAssets();
    }

    @Override
    public InputStream getFile(String fileName) {
        try {
            // A missing asset throws IOException, which is logged and turned into a null return.
            return assetManager.open(assetPath + File.separator + fileName);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    @Override
    public String getFilePath(String fileName) {
        return "file:///android_asset/" + assetPath + File.separator + fileName;
    }
}
