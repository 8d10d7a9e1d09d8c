/*
 * Reads the device's position and turns it into an address and a city through Geocoder.
 * getProvince returns a four-element array of latitude, longitude, address line and city. The
 * values come from the last network fix or, failing that, are filled later by a one-shot GPS
 * listener. The class is a lazily created singleton whose static context is replaced on every
 * getInstance call, so the most recent caller's context drives all lookups.
 */
package com.prilania.signaturedesign.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.util.List;

public class GPSUtils {
    private static Context mContext;
    private static GPSUtils instance;
    private LocationManager locationManager;

    public static GPSUtils getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new GPSUtils();
        }
        return instance;
    }

    public String[] getProvince() {
        Log.i("GPS: ","getProvince");
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Slots stay null until filled: 0 latitude, 1 longitude, 2 address, 3 city, all as
        // strings.
        String[] pos = new String[4];
        // Without coarse-location permission, location stays null and the method takes the
        // fallback branch.
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            Log.i("GPS: ", "获取位置信息成功");
            Log.i("GPS: ", "经度：" + location.getLatitude());
            Log.i("GPS: ", "纬度：" + location.getLongitude());
            pos[0] = location.getLatitude() + "";
            pos[1] = location.getLongitude() + "";
            // Each geocoding call does its own lookup, so one fix triggers two Geocoder queries.
            pos[2] = getAddress(location.getLatitude(), location.getLongitude());
            pos[3] = getCity(location.getLatitude(), location.getLongitude());
            Log.i("GPS: ", "location：" + pos[2]);
        } else {
            ToastUtils.showShort("获取位置信息失败，请检查网络是否通畅,是否开启GPS，授权后重新进入。");
            // Updates arrive later on the listener, after pos has been returned. They fill the
            // same array, so a caller holding it may see values appear afterwards. GPS needs
            // fine-location permission; the listener is removed after the first fix.
            if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A minimum time and distance of zero mean the first available fix is delivered
                // without throttling.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        locationManager.removeUpdates(this);
                        pos[0] = location.getLatitude() + "";
                        pos[1] = location.getLongitude() + "";
                        pos[2] = getAddress(location.getLatitude(), location.getLongitude());
                        pos[3] = getCity(location.getLatitude(), location.getLongitude());
                    }
                });
            }
        }
        return pos;
    }

    public String getAddress(double lat, double lng) {
        // getFromLocation runs synchronously and may query a network service, so this method can
        // block its caller.
        Geocoder gc = new Geocoder(mContext);
        List<Address> addresses = null;
        try {
            // At most one result is requested, so the loop below concatenates a single line in
            // practice; on IOException addresses stays null and "" is returned.
            addresses = gc.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String add = "";
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                // Address line 0 holds the address; a result may have no further lines.
                add += addresses.get(i).getAddressLine(0);
            }
        }
        return add;
    }

    /**
     * Does the same lookup as getAddress, but keeps the locality of the last result, which may be
     * null when the geocoder has no city for the point.
     */
    public String getCity(double lat, double lng) {
        Geocoder gc = new Geocoder(mContext);
        List<Address> addresses = null;
        try {
            addresses = gc.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String add = "";
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                add = addresses.get(i).getLocality();
            }
        }
        return add;
    }
}
