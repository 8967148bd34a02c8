/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by Maven Central): one
 * location result. locType tells what it is: 61 a GPS fix, 161 a network fix, other codes a
 * failure (62: no usable location basis, 63: network error, 167: server error).
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    private Address address;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Null unless the client was asked for addresses and the fix has one. */
    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address;
    }

    /** The full address line, or null without an address. */
    public String getAddrStr() {
        return address == null ? null : address.address;
    }
}
