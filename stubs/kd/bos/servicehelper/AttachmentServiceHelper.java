// Stand-in for the host platform's attachment helper: moves a temp file into the attachment file service.
package kd.bos.servicehelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kd.bos.context.RequestContext;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.util.FileNameUtils;

public class AttachmentServiceHelper {

    public static String saveTempToFileService(String tempUrl, String appId, String formId, Object pkId,
                                               String fileName) throws IOException {
        RequestContext context = RequestContext.get();
        String path = FileNameUtils.getAttachmentFileName(context.getTenantId(), context.getAccountId(),
                appId, formId, pkId, fileName);
        try (InputStream in = new URL(tempUrl).openStream()) {
            return FileServiceFactory.getAttachmentFileService().upload(new FileItem(fileName, path, in));
        }
    }
}
