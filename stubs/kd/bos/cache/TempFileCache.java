// Stand-in for the host platform's temp file cache: keeps the stream in a temporary file, deleted when the JVM exits.
package kd.bos.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class TempFileCache {

    /** Saves the stream and returns a URL that reads it back; the timeout is left to the JVM's exit. */
    public String saveAsUrl(String name, InputStream in, int timeoutSeconds) throws IOException {
        Path file = Files.createTempFile("tempfile", "-" + name);
        file.toFile().deleteOnExit();
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
        return file.toUri().toString();
    }
}
