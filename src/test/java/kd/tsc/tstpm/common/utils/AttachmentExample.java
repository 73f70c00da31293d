package kd.tsc.tstpm.common.utils;

/**
 * Downloads one URL with both AttachmentUtil calls and prints the stored paths.
 * Arguments: the URL and the file name to store it under.
 */
public class AttachmentExample {

    public static void main(String[] args) {
        String url = args[0];
        String fileName = args[1];
        System.out.println("upLoadFile: " + AttachmentUtil.upLoadFile(url, 1001L, fileName, "tstpm", "arfrsm", 0));
        System.out.println("upLoadFileDirect: " + AttachmentUtil.upLoadFileDirect(url, 1001L, fileName, "arfrsm"));
    }
}
