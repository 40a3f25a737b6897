/*
 * Process-wide mutable statics: any code can read them, and each later write replaces the earlier
 * value.
 */
package adconfig;

/**
 * Ad unit ids; "NA" until AdConfigLoader sets them from the config.
 */
public class AdUnitIds {
    public static String bannerAdUnitId = "NA";
    public static String interstitialAdUnitId = "NA";
    public static String appnextPlacementId = "NA";
}
