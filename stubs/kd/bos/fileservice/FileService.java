// Stand-in for the host platform's file service: stores files below the folder that the system property
// attachment.root names, or java.io.tmpdir/attachments when it is not set.
package kd.bos.fileservice;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileService {

    public String upload(FileItem item) {
        Path root = Paths.get(System.getProperty("attachment.root",
                Paths.get(System.getProperty("java.io.tmpdir"), "attachments").toString()));
        Path file = root.resolve(item.getPath());
        try {
            Files.createDirectories(file.getParent());
            Files.copy(item.getInputStream(), file, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return item.getPath();
    }
}
