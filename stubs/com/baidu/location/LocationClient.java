// Stand-in for the Baidu location SDK (not served): a device's position, which is what a run or test sets
// in the system property solsarix.location ("latitude,longitude"); without it no fix is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Each start gives at most one fix, posted to the main thread, and the option's scan span is
     * never read; the SDK repeats fixes at that interval when it is 1000 ms or more.
     */
    public void start() {
        started = true;
        String set = System.getProperty("solsarix.location");
        if (set == null || !set.contains(",")) return;
        BDLocation location = new BDLocation();
        String[] parts = set.split(",");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
    }
}
