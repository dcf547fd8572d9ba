/*
 * Empty class; unlike the other control requests it does not extend BaseCtrlReqEntity.
 */
package cn.solsarix.car.entity;

public class VolumeCtrlReqEntity {
}
