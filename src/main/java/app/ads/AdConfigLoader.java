/*
 * Reads a cached JSON response from the private "song" preferences and copies ad unit IDs from it
 * into static fields of AdUnitIds. The JSON must parse, have a status of 200 and a non-empty
 * "result" array, and only the first element of that array is read. For fb_banner, fb_interstitial
 * and al_interstitial, a missing key writes "NA"; AdManager later compares the placement ID
 * against that value. Any failure ends the method silently, and fields assigned before the failure
 * keep their new values.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adconfig.AdUnitIds;

public class AdConfigLoader {
    public static void fetchAdConfig(Context context) {
        int status;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("song", Context.MODE_PRIVATE);
            // An absent entry yields an empty string, which does not parse as a JSON object, so
            // the method returns at the catch below.
            String responseString = sharedPreferences.getString("responseString", "");

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseString);
            } catch (JSONException e) {
                return;
            }

            // getInt throws JSONException when "status" is missing or not numeric, and the outer
            // catch swallows it.
            status = jsonObject.getInt("status");
            if (200 == status) {
                JSONArray resultArray = jsonObject.getJSONArray("result");
                // An empty "result" array makes getJSONObject(0) throw, so no AdUnitIds field
                // changes in that case.
                JSONObject result = resultArray.getJSONObject(0);

                if (result.has("admob_banner")) {
                    String admobBanner = result.getString("admob_banner");
                }

                if (result.has("admob_interstitial")) {
                    String admobInterstitial = result.getString("admob_interstitial");
                }

                if (result.has("admob_native")) {
                    String admobNative = result.getString("admob_native");
                }

                if (result.has("admob_video")) {
                    String admobVideo = result.getString("admob_video");
                }

                if (result.has("fb_banner")) {
                    // Fields are assigned in key order, so if a later getString throws, the banner
                    // ID set here stays changed.
                    AdUnitIds.bannerAdUnitId = result.getString("fb_banner");
                } else {
                    // "NA" marks a slot with no configured ID instead of leaving the previous
                    // value in place.
                    AdUnitIds.bannerAdUnitId = "NA";
                }
                if (result.has("fb_interstitial")) {
                    AdUnitIds.interstitialAdUnitId = result.getString("fb_interstitial");
                } else {
                    AdUnitIds.interstitialAdUnitId = "NA";
                }
                if (result.has("fb_banner_native")) {
                    String fbBannerNative = result.getString("fb_banner_native");
                }

                if (result.has("fb_video")) {
                    String fbVideo = result.getString("fb_video");
                }

                if (result.has("al_banner")) {
                    String alBanner = result.getString("al_banner");
                }

                if (result.has("al_interstitial")) {
                    // al_interstitial feeds the Appnext placement, which
                    // AdManager.loadAppnextInterstitial checks against "NA" before loading.
                    AdUnitIds.appnextPlacementId = result.getString("al_interstitial");
                } else {
                    AdUnitIds.appnextPlacementId = "NA";
                }

                if (result.has("admob_banner2")) {
                    String admobBanner2 = result.getString("admob_banner2");
                }

                if (result.has("admob_interstitial2")) {
                    String admobInterstitial2 = result.getString("admob_interstitial2");
                }

                if (result.has("admob_interstitial3")) {
                    String admobInterstitial3 = result.getString("admob_interstitial3");
                }

                if (result.has("admob_native2")) {
                    String admobNative2 = result.getString("admob_native2");
                }

                if (result.has("pred")) {
                    String pred = result.getString("pred");
                }
            }
        } catch (Exception e) {
        }
    }
}
