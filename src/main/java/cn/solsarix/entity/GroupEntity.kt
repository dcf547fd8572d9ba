package cn.solsarix.entity

/**
 * A group of rights within a purchase way; the app reads none of its fields.
 */
class GroupEntity
