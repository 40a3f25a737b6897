// Stand-in for the Appnext creative type reported with a loaded ad.
package com.appnext.core;

public class AppnextAdCreativeType {
}
