/*
 * Declares one ApiFeature named CLIENT_TELEMETRY and a one-element array holding it.
 */
package rpc;

import api.ApiFeature;

public final class TelemetryScopes {
  public static final ApiFeature telemetryScope = new ApiFeature("CLIENT_TELEMETRY", 1L);
  public static final ApiFeature[] scopes = {telemetryScope};
}
