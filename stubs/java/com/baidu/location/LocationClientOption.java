/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by Maven Central): the
 * options of a LocationClient.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;
    boolean needNewVersionRgc;

    /** Whether results carry an Address. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Asks for the newer reverse-geocoding data; kept, with no effect here. */
    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }
}
