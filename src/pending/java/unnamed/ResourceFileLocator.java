/*
 * Keeps a file namer, cache strategy, cache, parameter parser and timeout, all set once in the
 * constructor, and turns a URL plus a compression flag into a File. Both locate methods only wrap
 * a name from the namer in a File, and neither reads the other fields.
 */
package unnamed;

import java.io.File;

public class ResourceFileLocator {
    public final CacheStrategy cacheStrategy;
    public final Cache2 cache;
    public final ParamParser paramParser;
    public final long timeout;
    public final FileNamer fileNamer;

    public ResourceFileLocator(FileNamer fileNamer, CacheStrategy cacheStrategy, Cache2 cache, ParamParser paramParser, long timeout) {
        this.fileNamer = fileNamer;
        this.cacheStrategy = cacheStrategy;
        this.cache = cache;
        this.paramParser = paramParser;
        this.timeout = timeout;
    }

    /**
     * No file is created or checked on disk. The whole path comes from fileNamer, so repeated
     * calls name the same file only if the namer returns the same name.
     */
    public File locateFile(String urlString, Boolean isCompressed) {
        return new File(fileNamer.generateName(urlString, isCompressed));
    }

    public File locateTempFile(String urlString, Boolean isCompressed) {
        return new File(fileNamer.generateTempName(urlString, isCompressed));
    }
}
