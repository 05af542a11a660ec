/*
 * Resource wrapper that passes a File unchanged to SimpleResource.
 */
package unnamed;

import java.io.File;

/**
 * 文件资源
 */
public class FileItem extends SimpleResource<File> {
    public FileItem(File file) {
        super(file);
    }
}
