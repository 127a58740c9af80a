package dorrorel.caskdoq.two.entity;

public class ApiConfig {
    /**
     * Base address, from the system property api.baseUrl where it is set; the relative paths
     * below are appended to it.
     */
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicy = "api/getPolicy";
}
