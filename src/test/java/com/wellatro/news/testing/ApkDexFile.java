package com.wellatro.news.testing;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * The dex files of the app's APK, as Android opens them: on a device ARouter finds its route tables
 * (com.alibaba.android.arouter.routes) by listing the classes of the dex files at the app's
 * applicationInfo.sourceDir; here the APK's classes are those on the JVM's class path, so that path
 * lists them. Any other file holds no dex here and fails to open, as a file without one does.
 */
@Implements(DexFile.class)
public class ApkDexFile extends ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) throws IOException {
        if (!fileName.equals(RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir)) {
            throw new IOException("no dex file in " + fileName);
        }
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                Path root = file.toPath();
                try (Stream<Path> paths = Files.walk(root)) {
                    paths.map(path -> root.relativize(path).toString())
                            .filter(name -> name.endsWith(".class"))
                            .forEach(name -> names.add(className(name.replace(File.separatorChar, '/'))));
                }
            } else if (file.isFile()) {
                try (ZipFile jar = new ZipFile(file)) {
                    jar.stream().map(ZipEntry::getName).filter(name -> name.endsWith(".class"))
                            .forEach(name -> names.add(className(name)));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
