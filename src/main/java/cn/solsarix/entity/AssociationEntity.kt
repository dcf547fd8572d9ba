/*
 * Class with no members, so its instances carry no data.
 */
package cn.solsarix.entity

class AssociationEntity {





}
