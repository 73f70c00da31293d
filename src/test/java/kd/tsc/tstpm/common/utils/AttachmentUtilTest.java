/*
 * Runs both AttachmentUtil upload methods against a local HTTP server that returns fixed bytes at
 * /file, and checks the relative path each one returns and the bytes stored there. Stored files go
 * to a temporary folder named by the attachment.root system property. The tenant/account prefix
 * comes from RequestContext's defaults, because the tests leave tenantId and accountId unset.
 * Empty URLs are expected to give null; refused connections and error statuses are expected to
 * give an empty string.
 */
package kd.tsc.tstpm.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AttachmentUtilTest {

    private static final byte[] BODY = "served bytes\n".getBytes(StandardCharsets.UTF_8);

    @ClassRule
    public static final TemporaryFolder ROOT = new TemporaryFolder();
    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void start() throws Exception {
        // This is set before any upload runs, because the file service reads attachment.root on
        // every upload.
        System.setProperty("attachment.root", ROOT.getRoot().getPath());
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            // The declared length matches BODY. Any path with no registered context, such as
            // /missing, gets the server's 404 reply.
            exchange.sendResponseHeaders(200, BODY.length);
            exchange.getResponseBody().write(BODY);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static void assertStored(String expectedPath, String path) throws Exception {
        assertEquals(expectedPath, path);
        // The returned path is relative, so it is resolved against the same root that the file
        // service wrote under.
        Path file = ROOT.getRoot().toPath().resolve(path);
        assertArrayEquals(BODY, Files.readAllBytes(file));
    }

    @Test
    public void upLoadFileStoresTheDownloadUnderAppFormAndRecord() throws Exception {
        String path = AttachmentUtil.upLoadFile(url, 42L, "a.txt", "app", "form", 0);
        // The path is tenant/account/app/form/42/a.txt: the context defaults, then the app id,
        // form id, record id and file name.
        assertStored("tenant/account/app/form/42/a.txt", path);
    }

    @Test
    public void upLoadFileDirectStoresTheDownloadUnderTscAndEntity() throws Exception {
        String path = AttachmentUtil.upLoadFileDirect(url, 7L, "b.txt", "entity");
        // No app id is passed here, yet tsc is expected in that segment.
        assertStored("tenant/account/tsc/entity/7/b.txt", path);
    }

    @Test
    public void emptyUrlGivesNullAndRefusedConnectionOrErrorStatusGivesEmpty() throws Exception {
        assertNull(AttachmentUtil.upLoadFile("", 1L, "a.txt", "app", "form", 0));
        assertNull(AttachmentUtil.upLoadFileDirect("", 1L, "a.txt", "entity"));
        int closedPort;
        // Binding to port 0 and then closing the socket leaves a port with no listener, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("", AttachmentUtil.upLoadFile("http://127.0.0.1:" + closedPort + "/file", 1L, "a.txt", "app", "form", 0));
        assertEquals("", AttachmentUtil.upLoadFile(url.replace("/file", "/missing"), 1L, "a.txt", "app", "form", 0));
        assertEquals("", AttachmentUtil.upLoadFileDirect(url.replace("/file", "/missing"), 1L, "a.txt", "entity"));
    }
}
