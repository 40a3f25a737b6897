/*
 * Thin wrapper that hands a link to AppUtils.openUrl, using the given activity as the context.
 */
package navigation;

import com.zentabex.tamilhits.MainActivity;

import utils.AppUtils;

public class ItemLauncher {
    /** Opens a type-2 item's link. */
    public static void open(String link, MainActivity activity) {
        AppUtils.openUrl(link, activity);
    }
}
