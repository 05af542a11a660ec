package com.wellatro.chameleon.control.provider;

import java.io.InputStream;

/**
 * A place that template files are read from.
 */
public interface IFileProvider {
    /**
     * Opens the named file, or gives null when it is missing.
     */
    InputStream getFile(String fileName);

    /**
     * The path or url under which the named file can be loaded.
     */
    String getFilePath(String fileName);
}
