// Stand-in for ChartBoost's SDK, which is not here.
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
