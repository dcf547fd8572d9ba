/*
 * Request payload for a remote charging command, extending BaseCtrlReqEntity with one boolean flag
 * defaulting to false.
 */
package cn.solsarix.car.entity;

public class RemoteChargeEntity extends BaseCtrlReqEntity{
    private boolean remoteChargeReq;

    public boolean isRemoteChargeReq() {
        return remoteChargeReq;
    }

    public void setRemoteChargeReq(boolean remoteChargeReq) {
        this.remoteChargeReq = remoteChargeReq;
    }
}
