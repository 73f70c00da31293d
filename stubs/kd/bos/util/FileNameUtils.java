// Stand-in for the host platform's file name helper: the stored file's path, one folder a part.
package kd.bos.util;

public class FileNameUtils {

    public static String getAttachmentFileName(String tenantId, String accountId, String appId,
                                               String formId, Object pkId, String fileName) {
        return String.join("/", tenantId, accountId, appId, formId, String.valueOf(pkId), fileName);
    }
}
