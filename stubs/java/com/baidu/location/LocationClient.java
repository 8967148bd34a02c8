/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by Maven Central). There is
 * no positioning device or service on this host: start() hands each registered listener, on the
 * main thread, the location set with setSource (a test sets one), or a "no fix" result (locType
 * 62, no usable location basis) while none is set. stop() drops a result not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static final int NO_FIX = 62;

    private static volatile BDLocation source;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** What start() reports from now on, in every client; null means no fix. */
    public static void setSource(BDLocation location) {
        source = location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = currentLocation();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation currentLocation() {
        BDLocation fix = source;
        BDLocation result = new BDLocation();
        if (fix == null) {
            result.setLocType(NO_FIX);
            return result;
        }
        result.setLocType(fix.getLocType());
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        if (option.needAddress) {
            result.setAddr(fix.getAddress());
        }
        return result;
    }
}
