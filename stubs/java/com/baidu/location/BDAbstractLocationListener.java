/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by Maven Central): receives
 * the results of LocationClient.start().
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
