package com.example.kirin.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Locates with Android's LocationManager (GPS and network providers). Each location() call posts
 * "onLocationChanged" once, with the last known fix at once if there is one, else with the first
 * update; the first update also refreshes LocationBean when a last known fix was used.
 */
public class LocationUtil implements LocationListener {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final LocationManager manager;
    private boolean waiting;

    public LocationUtil(Activity activity) {
        manager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void location() {
        if (manager == null) {
            return;
        }
        try {
            manager.removeUpdates(this);
            waiting = true;
            List<String> all = manager.getAllProviders();
            for (String provider : PROVIDERS) {
                if (all.contains(provider)) {
                    manager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
                }
            }
            for (String provider : PROVIDERS) {
                Location last = all.contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (last != null) {
                    deliver(last);
                    return;
                }
            }
        } catch (SecurityException e) {
            L.e("location: " + e.getMessage());
        }
    }

    /**
     * A fresh fix ends the updates and replaces the stored position.
     */
    @Override
    public void onLocationChanged(Location location) {
        manager.removeUpdates(this);
        deliver(location);
    }

    private void deliver(Location location) {
        LocationBean.latitude = location.getLatitude();
        LocationBean.longitude = location.getLongitude();
        if (waiting) {
            waiting = false;
            MessageEvent event = new MessageEvent();
            event.setString("onLocationChanged");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Distance between the two points in metres.
     */
    public float getDistance(LatLng start, LatLng end) {
        float[] result = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, result);
        return result[0];
    }
}
