// Stand-in for the host platform's request context: tenant and account from the system properties tenantId and accountId.
package kd.bos.context;

public class RequestContext {

    private static final RequestContext CURRENT = new RequestContext();

    public static RequestContext get() {
        return CURRENT;
    }

    public String getTenantId() {
        return System.getProperty("tenantId", "tenant");
    }

    public String getAccountId() {
        return System.getProperty("accountId", "account");
    }
}
