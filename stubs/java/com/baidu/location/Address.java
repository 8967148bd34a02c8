/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by Maven Central): the
 * reverse-geocoded address of a fix.
 */
package com.baidu.location;

public final class Address {

    /** The full address line. */
    public final String address;
    public final String city;

    public Address(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
