/*
 * Lock control request that adds a vsn and a lock flag to the BaseCtrlReqEntity fields.
 */
package cn.solsarix.car.entity

class LockCtrlReqEntity :BaseCtrlReqEntity(){
    var vsn: String?=null
    var typeLockParam:Boolean?=false
}
