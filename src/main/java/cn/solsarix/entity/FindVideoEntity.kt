package cn.solsarix.entity

/**
 * Comments, faved, liked and likes are var so the list item can be updated in place after a like,
 * favourite or comment.
 */
data class FindVideoEntity(
    val categoryId: Int,             //分类ID
    var comments: Int,               //评论数
    val createdTime: Long,           //创建时间
    val durationSeconds: Int,        //时长（秒
    var faved: Boolean?,               //是否收藏
    val favs: Int,                   //收藏（点赞）数
    val groupName: String?,          //俱乐部名称
    val id: Int,                     //内容ID
    val imageKey: String,            //封面图Key
    var liked: Boolean,              //是否点赞
    var likes: Int,                  //点赞数
    val title: String,               //标题
    val totalPlays: Int,             //播放次数
    val userBadges: List<UserBadgeEntity>?, //用户徽章
    val userCarOwnerType: Int,       //用户车辆类型
    val userId: Int,                 //用户ID
    val userImageKey: String?,        //用户头像Key
    val userNickname: String?,        //用户昵称
    val userVerifyType: Int,         //用户认显示类型
    val videoKey: String,            //视频Key
    val totalGroupVideos: Int?       //总视频数（小视频拍摄剩余)

)
