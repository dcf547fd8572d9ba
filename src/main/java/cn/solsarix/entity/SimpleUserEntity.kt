package cn.solsarix.entity

/**
 * A user as the friend picker lists it.
 */
class SimpleUserEntity {
    /**
     * Boxed Int: may be null, so unwrap it with care.
     */
    var userId: Int? = null
    var nickname: String? = null
    var imageKey: String? = null
}
