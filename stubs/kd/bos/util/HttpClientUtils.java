// Stand-in for the host platform's HTTP client helper: an httpclient client with the given timeouts.
package kd.bos.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClients;

public class HttpClientUtils {

    public static HttpClient wrapperHttpClient(int connectTimeout, int readTimeout) {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(connectTimeout)
                .setSocketTimeout(readTimeout).build();
        return HttpClients.custom().setDefaultRequestConfig(config).build();
    }
}
