// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs; a url is answered with its cached file when complete, else the url itself.
package com.danikula.videocache;

import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class Config {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;

    Config(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
    }

    public DiskUsage getDiskUsage() {
        return diskUsage;
    }

    File resolve(String name) {
        File f = new File(name);
        return f.isAbsolute() ? f : new File(cacheRoot, name);
    }

    public File generateFile(String url, boolean proxy) {
        return resolve(fileNameGenerator.generate(url, proxy));
    }

    public File generateTemplateFile(String url, boolean proxy) {
        return resolve(fileNameGenerator.generateTemp(url, proxy));
    }
}
