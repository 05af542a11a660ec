/*
 * Wraps java.io.File construction, existence checks and length lookups as instance methods.
 */
package unnamed;

import java.io.File;

public class FileHelper {

	public boolean exists(File file) {
		return file.exists();
	}

	public File toFile(String fileName) {
		return new File(fileName);
	}

	public long length(File file) {
		return file.length();
	}
}
