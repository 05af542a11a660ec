/*
 * Single-method contract: answer a HandlerRequest against a MappedFileAccess, possibly throwing
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestHandler {

    HandlerResponse handle(
            MappedFileAccess file, HandlerRequest request) throws IOException;

}
