// Stand-in for the Baidu location SDK (not served): what a location client reports its fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
