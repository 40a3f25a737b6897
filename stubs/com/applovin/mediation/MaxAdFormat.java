// Stand-in for the AppLovin MAX ad formats: the banner is 320 x 50 dp.
package com.applovin.mediation;

import android.content.Context;
import android.util.Size;

public enum MaxAdFormat {
    BANNER;

    public Size getAdaptiveSize(Context context) {
        // The context is ignored and the size is fixed, unlike MAX, whose adaptive banner size
        // follows the screen width.
        return new Size(320, 50);
    }
}
