// Stand-in for the AppLovin MAX error handed to listeners.
package com.applovin.mediation;

/**
 * Empty here, unlike MAX's MaxError, which reports a code and a message.
 */
public interface MaxError {
}
