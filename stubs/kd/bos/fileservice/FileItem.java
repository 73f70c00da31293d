// Stand-in for the host platform's file item: the path and the stream to store.
package kd.bos.fileservice;

import java.io.InputStream;

public class FileItem {

    private final String path;
    private final InputStream inputStream;

    public FileItem(String name, String path, InputStream inputStream) {
        this.path = path;
        this.inputStream = inputStream;
    }

    public String getPath() {
        return path;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    /** The file service here always replaces an existing file, as false asks. */
    public void setCreateNewFileWhenExists(boolean createNewFileWhenExists) {
    }
}
