/*
 * Process-wide holder for the latest map coordinate. The single INSTANCE reads and writes a static
 * field, so every caller sees the same value, which stays null until setLatLng runs.
 */
package info.cd120.mobilenurse.common;

import com.baidu.mapapi.model.LatLng;

public final class CurrentLocationHolder {

    public static final CurrentLocationHolder INSTANCE;

    private static LatLng latLng;

    private CurrentLocationHolder() {
    }

    public final LatLng getLatLng() {
        return latLng;
    }

    public final void setLatLng(LatLng latLng) {
        CurrentLocationHolder.latLng = latLng;
    }

    static {
        CurrentLocationHolder currentLHolder = new CurrentLocationHolder();
        INSTANCE = currentLHolder;
    }
}
