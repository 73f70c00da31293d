/*
 * Fetches a remote file by URL and stores it as an attachment, returning the stored path.
 * upLoadFile sends an HTTP GET through a custom client, copies the body into the temp file cache,
 * then moves it into the file service, retrying itself on connection failures. upLoadFileDirect
 * opens a plain URL connection and uploads the stream straight to the attachment file service
 * under a generated path. Both return null for an empty URL and an empty string when fetching
 * fails.
 */
package kd.tsc.tstpm.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.context.RequestContext;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.util.FileNameUtils;
import kd.bos.util.HttpClientUtils;
import kd.hr.hbp.common.util.HRStringUtils;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;

/**
 * 读取URL资源，上传附件，返回路径
 */
public class AttachmentUtil {

    private static final Log log = LogFactory.getLog(AttachmentUtil.class);
    private static final String USER_AGENT = "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)";


    /**
     * 根据URL地址读取文件到输入流中
     *
     * @param urlStr    URL
     * @param pkId      impEntitypk
     * @param fileName  文件名称
     * @param appId     应用ID
     * @param formId    表单ID
     * @param index     重试次数
     * @return 附件路径地址
     */
    public static String upLoadFile(String urlStr,  Long pkId, String fileName,String appId,String formId,int index) {
        if (HRStringUtils.isEmpty(urlStr)){
            return null;
        }
        log.info("AttachmentUtil.upLoadFile.urlStr",urlStr);
        InputStream inputStream = null;
        // Starts as an empty string so that each failure branch that never assigns it returns ""
        // rather than null, including a generic exception or a connect failure after the retries
        // run out.
        String path = "";
        try {
            // 自定义Http Client，连接超时10s，readTimeout设置10min
            HttpClient httpClient = HttpClientUtils.wrapperHttpClient(10000, 600000);
            // 获取url的URI，url对象
            URL url = new URL(urlStr);
            // Sent Get Request
            HttpGet httpGet = new HttpGet(url.toURI());
            httpGet.setHeader("User-Agent", USER_AGENT);

            // 设置请求超时的时间，请求超长的时间，读取连接超时的时间，是否允许重定向
            RequestConfig requestConfig = RequestConfig.custom()
                    // 设置连接超时时间 单位毫秒
                    .setConnectTimeout(10000)
                    // 设置超时请求时间 单位毫秒
                    .setConnectionRequestTimeout(10000)
                    // 链接断开时间 单位毫秒
                    .setSocketTimeout(10 * 60 * 1000)
                    // 允许重定向
                    .setRedirectsEnabled(true).build();

            httpGet.setConfig(requestConfig);

            HttpResponse response = httpClient.execute(httpGet);
            log.info("AttachmentUtil.upLoadFile#response={}", response);
            inputStream = response.getEntity().getContent();
            // The stream is taken before the status check so that the finally block still closes
            // it when a non-200 status, such as 404, makes the method return "" here.
            if (ObjectUtils.isEmpty(inputStream) || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
                return "";
            }
            TempFileCache tempFileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
            // The body goes to the temporary file cache first, and saveTempToFileService uses the
            // temp URL it yields to store the file against appId, formId and pkId.
            String tempUrl = tempFileCache.saveAsUrl(fileName, inputStream, 2 * 60 * 60);
            path = AttachmentServiceHelper.saveTempToFileService(tempUrl, appId, formId, pkId, fileName);
            log.info("AttachmentUtil.upLoadFile.path：{}",path);
        } catch (ConnectException ce) {
            log.error("AttachmentUtil.Connection timed out", ce);
            // Each connect failure recurses with index+1 until index reaches 3, so a first call
            // with index 0 makes at most four attempts (0, 1, 2, 3). The nested call's result,
            // possibly "", replaces path.
            if (index <3){
                path = upLoadFile(urlStr,  pkId, fileName,appId,formId,index+1);
            }
        } catch (Exception ex) {
            log.error("AttachmentUtil.upLoadFile.Exception", ex);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    log.error("AttachmentUtil.upLoadFile.inputStream.close.error->", ioException);
                }

            }
        }
        return path;
    }
    /**
     * Private, so the class is used only through its static methods.
     */
    private  AttachmentUtil(){}

    /**
     * 根据URL地址读取文件到输入流中
     * @param urlStr    URL
     * @param entityId  单据id
     * @param fileName  文件名称
     * @param entityKey 实体名称
     * @return 附件路径地址
     */
    public static String upLoadFileDirect(String urlStr,  Long entityId, String fileName,String entityKey) {
        if (ObjectUtils.isEmpty(urlStr)) {
            return null;
        }
        //获取远程文件
        InputStream inputStream = null;
        try {
            URL url = new URL(urlStr);
            // Unlike upLoadFile, this uses a plain connection with no custom timeouts, user agent
            // or retry, and it reads the body without checking the response status.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            inputStream = conn.getInputStream();
        } catch (IOException ex) {
            log.error("upLoadFileDirect.error",ex);
            return "";
        }

        // 上传附件，获取附件路径
        FileService fileService = FileServiceFactory.getAttachmentFileService();
        RequestContext requestContext = RequestContext.get();
        // Builds the path from the tenant and account of the current request context, the fixed
        // "tsc" segment, entityKey, entityId and fileName, so the same entity and file name give
        // the same path.
        String pathParam = FileNameUtils.getAttachmentFileName(requestContext.getTenantId(), requestContext.getAccountId(), "tsc", entityKey, entityId, fileName);
        log.info("AttachmentUtil.upLoadFile.pathParam",pathParam);
        FileItem fileItem = new FileItem(fileName, pathParam, inputStream);
        fileItem.setCreateNewFileWhenExists(false);
        try {
            // Upload failures are not caught here and reach the caller, while the finally block
            // still closes the stream.
            String path = fileService.upload(fileItem);
            log.info("AttachmentUtil.upLoadFile.path",path);
            return path;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    log.error("upLoadFileDirect.error",ex);
                }
            }
        }
    }
}
