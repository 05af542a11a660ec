package com.wellatro.chameleon.control.provider;

import android.text.TextUtils;

import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PhoneStorageFileProvider implements IFileProvider {

    public File resourceFile;
    public InternalFileFilter fileFilter;
    public Map<String, String> filePathMap;

    public PhoneStorageFileProvider(File resourceFile) {
        this.resourceFile = resourceFile;
        this.fileFilter = new InternalFileFilter();
        this.filePathMap = new HashMap<>();
    }

    @Override
    public InputStream getFile(String fileName) {
        try {
            // A missing or unreadable file raises an IOException, which is logged and turned into
            // null, so callers must check for null.
            return new FileInputStream(new File(resourceFile, fileName));
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    @Override
    public String getFilePath(String fileName) {
        File file = new File(resourceFile, fileName);
        // Directories and missing paths give null instead of a URL.
        if (file.exists() && file.isFile()) {
            return "file://" + file.getAbsolutePath();
        }
        return null;
    }

    public static class InternalFileFilter implements FileFilter {
        public String desireFileName;

        private InternalFileFilter() {}

        @Override
        public boolean accept(File pathname) {
            // Matches only entries whose bare name, without its directory, equals desireFileName
            // exactly and case-sensitively.
            return TextUtils.equals(desireFileName, pathname.getName());
        }
    }
}
