/*
 * Holds the app's ad and remote settings as static strings that every screen shares. A value set
 * by one screen or test stays for the rest of the process. The column fields must keep their order
 * for mode and storeId to sit at columns 17 and 18.
 */
package c.app.core.util;

public class AdConfig {

    // Columns 0 to 49 of the adview table, in order; mode is column 17 and storeId column 18.
    public static String config0 = "", config1 = "", config2 = "", config3 = "", config4 = "",
            config5 = "", config6 = "", config7 = "", config8 = "", config9 = "", config10 = "",
            config11 = "", config12 = "", config13 = "", config14 = "", config15 = "", config16 = "",
            mode = "", storeId = "", config19 = "", config20 = "", config21 = "", config22 = "",
            config23 = "", config24 = "", config25 = "", config26 = "", config27 = "", config28 = "",
            config29 = "", config30 = "", config31 = "", config32 = "", config33 = "", config34 = "",
            config35 = "", config36 = "", config37 = "", config38 = "", config39 = "", config40 = "",
            config41 = "", config42 = "", config43 = "", config44 = "", config45 = "", config46 = "",
            config47 = "", config48 = "", config49 = "";

    // Set from the app-config reply.
    public static String placementId = "", appStatus = "";
    /**
     * Until a reply supplies another address, the privacy page loads this bundled asset, as the
     * privacy screen test expects.
     */
    public static String privacyUrl = "file:///android_asset/ppandtu.html";

}
