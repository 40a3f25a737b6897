// Stand-in for the AppLovin MAX ad handed to listeners.
package com.applovin.mediation;

/**
 * Empty here, unlike MAX's MaxAd, which reports details such as its ad unit id and format.
 */
public interface MaxAd {
}
