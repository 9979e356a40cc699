package app.vpn.main.config;

public class RequestConfig {

    // The app-config endpoint that the start screen posts its version to.
    public static String url = "https://www.appserver.example/api/index_v1.php?p=app_config";

}
