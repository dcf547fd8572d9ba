/*
 * Holds the app's shared constants: server base addresses, request paths built from two prefixes,
 * server result codes, event and action tags, key names, and nested groups of status codes. No
 * code runs here; other classes read these fields. Request paths start with no slash and the base
 * addresses end with one, so joining a base and a path by plain concatenation gives exactly one
 * separator. Every field is a compile-time constant, so classes that use one hold their own copy
 * of its value and see a changed value only after they are recompiled.
 */
package cn.solsarix.car.utils;

/**
 * Fields declared in an interface are implicitly public, static and final, and nested interfaces
 * are implicitly public and static. Any class can read them as ConstantUtils.NAME, or by bare name
 * if it implements this interface.
 */
public interface ConstantUtils {

    /**
     * dfjk 首页的交互
     */
    String CLICKMY = "clickMyFragment";
    /**
     * These tags, together with CLICKMY above, are plain strings. A sender and a receiver match
     * only when both use the same constant, so the values must stay distinct from one another.
     */
    String REFRESHDISCOVER = "refreshDiscoverFragment";
    String USERLOGIN = "fromLogin";
    String USERLOGOUT = "userLogout";
    String USERSCAN = "fromScan";

    /**
     * A constant boolean, so an if statement that tests it has a branch the compiler can treat as
     * dead; setting it to false changes behaviour only after the classes using it are recompiled.
     */
    boolean isBuglyEnable = true;

    //dfjk
    String DOMAIN1 = "app-0-8-auth/";
    /**
     * Both prefixes end with a slash so a suffix can be appended directly. For example, DOMAIN2 +
     * "my/userInfo/homePage" gives "app-0-8-jk/my/userInfo/homePage". SERVICE_VEHICLEDATAINFO
     * further down spells out this same prefix as a literal instead of using DOMAIN2, so it would
     * not follow a change to DOMAIN2.
     */
    String DOMAIN2 = "app-0-8-jk/";

    //TSP环境
    String TSP_TEST = "http://gw.test.example:9999/";//测试
    /**
     * Like the test address above, this base ends with a slash, which the relative paths in this
     * interface rely on to avoid a doubled or missing separator.
     */
    String TSP_FORMAL = "https://gw.example:9998/";
    /**
     * The environment is chosen here by naming one of the two constants. Pointing this at TSP_TEST
     * switches every user of TSP_BASE_URL, after recompiling them.
     */
    String TSP_BASE_URL = TSP_FORMAL;

    /**
     * These three certificate paths are written out in full rather than built from DOMAIN1 or
     * DOMAIN2. They share the same leading segments and differ only in their last segment.
     */
    String CERTAPPLY = "app-0-8-third-part-interface/tspReqpki/pki/cert/certapply";
    String CERTORIGINAL = "app-0-8-third-part-interface/tspReqpki/pki/cert/certoriginal";
    String CERTREVOKE = "app-0-8-third-part-interface/tspReqpki/pki/cert/certrevoke";

    /**
     * A separate base address from TSP_BASE_URL. It also ends with a slash, so the relative paths
     * above can be appended to it directly.
     */
    String BASE_URL_PKI = "http://203.0.113.10:9999/";//pki

    /**
     * Result codes are six-character strings with leading zeros and must be compared as strings.
     * Parsing "000011" as a number gives 11, which no longer matches the constant.
     */
    String CODE_SUCCESS = "000000";//服务器没有错误发生
    String CODE_SYSTEM_ERROR = "000001";//服务器发生了错误
    /**
     * The token-related codes are 000002, 000003, 000006 and 000011. They are not contiguous, so a
     * numeric range check cannot replace comparing against each constant.
     */
    String CODE_TOKEN_ERROR = "000002";//令牌异常
    String CODE_TOKEN_DUE = "000003";//令牌过期
    String CODE_REMOTE_LOGIN = "000011";//用户在前一个授权时间段内刷新过Token，为异常状态
    String CODE_TOKEN_ISEMPTY = "000006";//令牌为空
    String CODE_USERID_ISEMPTY = "020101";//用户ID为空
    String CODE_ERROE_EDIT_INFO = "020217";//信息没有任何变化
    String CODE_ERROE_EDIT_UPDATE3 = "020220";//180秒内不能提交超过3次信息有变化申请
    String CODE_ERROE_EDIT_UPDATE = "020221";//30天内不能申请信息变化审核请求
    /**
     * The old-phone code 020222 is declared after the new-phone code 020223, so declaration order
     * does not follow numeric order. Each code is matched by its value alone.
     */
    String CODE_ERROE_NEW = "020223";//新旧手机密码验证失败
    String CODE_ERROR_OLD = "020222";//旧手机的密码验证失败
    String CODE_ERROE_NICKNAME_ALREADY = "020226";
    String CODE_ERROE_USERNAME_ALREADY = "020225";
    String CODE_ERROE_NOCHANGE = "020218";//修改昵称和之前一模一样
    String CODE_ERROE_EDIT_NICKNAME = "020216";//修改昵称或者修改密码出现错误
    String CODE_ALREADY_PHONE = "020219";//手机号被占用

    /**
     * Action identifiers are matched by exact string, so the side that sends one and the side that
     * listens for it must use the same constant.
     */
    String ACTION_BLE_CONNECT = "com.dfjk.action.bleconnect";
    String ACTION_BLE_DISCONNECT = "com.dfjk.action.bledisconnect";
    String ACTION_ALI_PUSHMESSAGE = "com.dfjk.action.PushMessage";
    String ACTION_INSPET_DATA = "com.action.inspect";

    /**
     * The values are Chinese category words and are passed exactly as written, so translating or
     * altering a value changes the text that any consumer receives.
     */
    String POI_TYPE_CHARGING_PILE = "充电桩";
    String POI_TYPE_DELICIOUS_FOOD = "美食";
    String POI_TYPE_GAS_STATION = "加油站";
    String POI_TYPE_HOTEL = "酒店";

    /**
     * Each service path is a compile-time concatenation. This one resolves to
     * "app-0-8-jk/my/userInfo/homePage", and appending that to TSP_BASE_URL gives the full
     * address.
     */
    String SERVICE_USERINFO = DOMAIN2 + "my/userInfo/homePage";
    String SERVICE_IDTYPE = DOMAIN2 + "common/idType";
    String SERVICE_EDITUSERINFO = DOMAIN2 + "my/userInfo/editUserInfo";
    String SERVICE_CHANGEPHONE = DOMAIN2 + "my/changePhone";
    //地址列表
    String SERVICE_ADDRESLIST = DOMAIN2 + "my/userAddress/addressList";
    String SERVICE_ADDRESSADD = DOMAIN2 + "my/userAddress/postAddress";
    //修改地址
    String SERVICE_UPDATEADDRESS = DOMAIN2 + "my/userAddress/editAddress";
    /**
     * A segment in braces, such as {id}, is stored literally. The caller must substitute a real
     * value before the request is sent; otherwise the braces are sent as they are.
     */
    String SERVICE_ADDRESSDELETE = DOMAIN2 + "my/userAddress/delAddress/{id}";
    //购车订单列表
    String SERVICE_CARORDERLIST = DOMAIN2 + "my/userCar/carOrderList";
    String SERVICE_VEHICLETYPE = DOMAIN2 + "common/vehicleType/vehicleTypeList";
    String SERVICE_IDTYPELIST = DOMAIN2 + "common/idType/idTypeList";
    /**
     * Logout is built on DOMAIN1, like the login, refresh and SMS paths, while its neighbours use
     * DOMAIN2.
     */
    String SERVICE_LOGOUT = DOMAIN1 + "jk/logout";
    /**
     * These are bare instruction names, not paths. Each one equals the last segment of the
     * matching DOMAIN2 "vehicle/instruct/..." path further down; for example "lockInstruct" ends
     * SERVICE_LOCKINSTRUCT. Renaming one without the other breaks that correspondence.
     */
    String SERVICE_LOCK_CAR = "lockInstruct";
    String SERVICE_CONTROL_CAR_WINDOW = "windowControlInstruct";
    String SERVICE_CONTROL_AIR_CONDITION = "switchAirConditionInstruct";
    String SERVICE_CONTROL_CHARGE = "remoteCharge";
    String SERVICE_CONTROL_HEAT_SEAT = "heatSeatInstruct";
    String SERVICE_CONTROL_REMOTE_BEAM = "remoteBeam";
    /**
     * This value, "remoteOrderCharge", matches the last segment of SERVICE_REMOTEORDERCHARGE, not
     * of SERVICE_REMOTECHARGE.
     */
    String SERVICE_CONTROL_CHARGE_ORDER = "remoteOrderCharge";
    String SERVICE_CONTROL_CAR_TRUNK = "tailGateControl";
    String SERVICE_CONTROL_CHARGE_NOW = "remoteImmediateCharge";
    String SERVICE_CONTROL_CHARGE_SET_CUR = "remoteMaxElectricCurrent";
    String SERVICE_CONTROL_CHARGE_SET_QOC = "remoteMaxElectricQuantity";
    String SERVICE_FIND_CAR = "findCarInstruct";
    /**
     * The list-delete path takes no placeholder, while the single-delete path below carries
     * {volumeId}, which must be filled in.
     */
    String SERVICE_DELVOLUMELIST = DOMAIN2 + "vehicle/volume/delVolumeList";
    String SERVICE_DELVOLUME = DOMAIN2 + "vehicle/volume/delVolume/{volumeId}";//电量界面删除

    /**
     * A scheme name without "://", suitable for comparing against the scheme part of an address.
     */
    String HTTPS = "https";
    /**
     * Key names for stored values. Changing a value means entries already written under the old
     * string are no longer found under the new one.
     */
    String SP_KEY_TOKEN = "token";
    String SP_KEY_USERID = "userId";
    String SP_KEY_AGREEMENT = "sp_agreement";
    //原车取证码公钥SN
    String SP_KEY_OLD_SN = "sp_key_old_sn";
    String SP_KEY_PHONE = "phone";
    String SP_KEY_FIRSTUSE = "firstuse";
    String SP_KEY_TASKID = "sp_taskid";
    String SP_CAR_IMG = "SP_CAR_IMG";
    String SP_USE_FINGER = "finger";
    /**
     * Despite its name, this holds only the key name "downloadUrl", not an address.
     */
    String APK_DOWNLOAD_URL = "downloadUrl";//下载apk url
    String PKPEMFILENAME = "ca.pem";//系统证书文件
    /**
     * These message keys are matched by exact string, including any spaces in the value.
     */
    String MSG_VKEY_CHANGE = "msg_vkey_change";
    String MSG_VKEY_AUTH_CHANGE = "msg_vkey_authchange";
    String MSG_VKEY_RETURN = " msg_vkey_return";
    String KEY_VEHICLEINFO = "vehicleinfo";
    String SP_HTML5 = "purchase_html5";
    String SP_DEFAULTVEHICLEINFO = "defaultvehicleinfo";
    /**
     * SP_CURRENTVIN and KEY_VEHICLEINFO are distinct key strings, so data stored under one is not
     * visible under the other.
     */
    String SP_CURRENTVIN = "currentvin";
    String SP_VEHICLELIST = "vehicleList";

    /**
     * Only the key name lives here. The stored time value and its unit are handled by whichever
     * code reads and writes this key.
     */
    String SP_INSTRUCTTIME = "sp_instructTime";//缓存发送车联网指令时间
    String SP_CYCLE = "sp_cycle";
    String SP_RECEIVE_STATUS = "receiveStatus";
    /**
     * DEVICEID_DEFAULT is a fallback value, while SP_DEVICEID on the next line is the key under
     * which a device id is kept. The two are not interchangeable.
     */
    String DEVICEID_DEFAULT = "dfjk_default_deviceid";
    String SP_DEVICEID = "deviceid";
    /**
     * These keys contain a colon and spaces. They work as ordinary keys, but they differ from the
     * short lowercase style used by the other keys.
     */
    String KEY_CTRL_PWD = "control:save control pwd";
    String KEY_CTRL_PWD_ACTIVE_TIME = "control:save control pwd active time";
    String SP_MYLOCATION = "sp_my_location";
    String SP_FILENAME_FIRSTUSE = "filename_appfirstuse";
    String SP_IDTYPELIST = "sp_idtype_list";
    String SP_DEFAULT_VKEY_INFO = "default_vkey_info";
    String SP_VKEY_INFO_LIST = "vkey_info_list";
    String TAG_YJ = "YJ_";

    /**
     * Refresh tags follow the same exact-match rule as the tags near the top of this interface.
     * Each list has its own tag, so refreshing one does not match another's receiver.
     */
    String REFRESHMYFANS = "refreshMyFans";
    String REFRESHMYATTENTION = "refreshMyAttention";
    String REFRESHOTHERFANS = "refreshOtherFans";
    String REFRESHOTHERATTENTION = "refreshOtherAttention";
    String REFRESHATTENTION_STATUS = "refreshAttentionStatus";
    String REFRESHMYCOLLECT = "refreshMyCollect";
    String REFRESHMYUSERINFO = "refreshMyUserinfo";
    String POLLINGSERVICE = "pollingservice";
    String UPDATEVEHICLELIST = "updatevehiclelist";
    String UPDATEVEHICLESTATUS = "updatevehiclestatus";
    String UPDATEVEHICLEREALTIMESTATE = "updatevehiclerealtimestate";
    /**
     * This differs from UPDATEVEHICLEREALTIMESTATE only by its suffix, which lets a receiver tell
     * which of the two sources sent the update.
     */
    String UPDATEVEHICLEREALTIMESTATE_FROMPUSH = "updatevehiclerealtimestate_frompush";

    /**
     * 登录、登出
     */
    String SERVICE_LOGIN = DOMAIN1 + "jk/login";
    /**
     * Device-id update, token refresh and SMS code all sit under DOMAIN1, alongside login and
     * logout, so changing DOMAIN1 moves this whole group at once.
     */
    String SERVICE_UPDATEDEVICEID = DOMAIN1 + "jk/updateDeviceId";
    String SERVICE_TOKENREFRESH = DOMAIN1 + "jk/refresh";
    String SERVICE_SMSCODE = DOMAIN1 + "jk/smsCode";

    /**
     * 定义HTTP超时时间
     */
    int HTTP_DEFAULT_TIMEOUT = 60;

    /**
     * 首页直属接口
     */
    //查看消息详情
    String SERVICE_SYSTEM_MSG_INFO = DOMAIN2 + "service/userMsg/systemMsgInfo/{id}";
    //消息接收或不接收
    String SERVICE_MSG_REVICE = DOMAIN2 + "my/msg/receive";
    //查看系统消息列表
    String SERVICE_SYSTEM_MSG_LIST = DOMAIN2 + "service/userMsg/systemMsgList";
    //批量删除系统消息列表
    String SERVICE_DELBACCH_SYSTEM_MSG = DOMAIN2 + "service/userMsg/delSystemMsgList";
    //清空系统消息列表
    String SERVICE_DELALL_SYSTEM_MSG = DOMAIN2 + "service/userMsg/empty/msgList";
    //查看系统消息详情
    String SERVICE_READ_SYSTEM_MSG_INFO = DOMAIN2 + "service/userMsg/readMsgInfo/{id}";
    //检查是否有未读消息
    String SERVICE_NO_READ_MSG_CHECK = DOMAIN2 + "service/userMsg/noReadMsgCheck";
    //扫二维码登录
    String SERVICE_QRCODE_LOGIN = DOMAIN2 + "common/UserScanQrCode/userScanIVI";
    //广告列表
    String SERVICE_ADINFO = DOMAIN2 + "common/ad/appAdInfo";
    //服务预约列表
    String SERVICE_TEST_DRIVE_ORDER_LIST = DOMAIN2 + "service/userOrder/testDriveOrderList";
    //删除预约试驾列表记录
    String SERVICE_DEL_TEST_DRIVE_ORDER = DOMAIN2 + "service/userOrder/delTestDriveOrder/{orderId}";
    //预约试驾详情
    String SERVICE_TEST_DRIVE_ORDER_INFO = DOMAIN2 + "service/userOrder/testDriveOrderInfo/{orderId}";
    //预约试驾
    String SERVICE_POSTTEST_DRIVE_ORDER = DOMAIN2 + "service/userOrder/postTestDriveOrder";
    //保养预约列表
    String SERVICE_MAINTENNACE_ORDER_LIST = DOMAIN2 + "service/userOrder/maintenanceOrderList";
    //删除保养预约记录
    String SERVICE_DEL_MAINTENNACE_ORDER = DOMAIN2 + "service/userOrder/delMaintenanceOrder/{id}";
    //保养预约详情
    String SERVICE_MAINTENNACE_ORDER_INFO = DOMAIN2 + "service/userOrder/maintenanceOrderInfo/{id}";
    //保养预约
    String SERVICE_POST_MAINTENNACE_ORDER = DOMAIN2 + "service/userOrder/postMaintenanceOrder";
    //电子保养手册列表
    String SERVICE_VEHICLE_MANUAL_LIST = DOMAIN2 + "service/vehicleManual/vehicleManualList";
    //电子保养手册详情
    String SERVICE_VEHICLE_MANUAL_INFO = DOMAIN2 + "service/vehicleManual/vehicleManualInfo/{manualId}";
    //服务网点列表
    String SERVICE_NETWORK_LIST = DOMAIN2 + "service/network/networkList";
    //服务网点详情
    String SERVICE_NETWORK_DETAILS = DOMAIN2 + "service/network/networkInfo/{networkId}";
    //资讯详情
    String SERVICE_ARTICLE_DETAILS = DOMAIN2 + "discover/information/articleInfo";
    //清空用户所有车辆的轨迹
    String SERVICE_CLEARLOCATIONS = DOMAIN2 + "service/location/clear";
    //查看轨迹列表
    String SERVICE_USERLOCATIONLIST = DOMAIN2 + "service/location/userLocationList";
    //上传轨迹
    String SERVICE_POSTUSERLOCATION = DOMAIN2 + "service/location/postUserLocation/";
    //删除轨迹
    String SERVICE_DELUSERLOCATION = DOMAIN2 + "service/location/delUserLocation/{placeId}";
    //批量删除轨迹
    String SERVICE_BATCHDELLOCATIONS = DOMAIN2 + "service/location/batchDelLocations";
    //用户协议
    String SERVICE_AGREEMENT = DOMAIN2 + "service/agreement";
    //服务条款
    String SERVICE_CLAUSE = DOMAIN2 + "service/clause";
    //区域城市列表
    String SERVICE_REGION_CITYLIST = DOMAIN2 + "common/regionInfo/regionList";
    //用户反馈
    String SERVICE_FEEDBACK = DOMAIN2 + "common/userQuestion/postQuestion";
    //版本更新
    String SERVICE_UPDATE = DOMAIN2 + "common/appVersion/versionInfo";
    //我的活动列表
    String SERVICE_MY_ACTIVITY_LIST = DOMAIN2 + "my/activity";
    //客服信息
    String SERVICE_CUSTORM_SERVICE = DOMAIN2 + "dict/info/get/customer_service";
    //救援电话相关接口
    String SERVICE_RESCUE_CALL_INFO = DOMAIN2 + "service/call/rescueCallInfo";

    //资讯列表
    String SERVICE_INFORMATION_OFFICIALARTICLELIST = DOMAIN2 + "discover/information/officialArticleList";
    //活动详情
    String SERVICE_DISCOVER_OFFICIALACTIVITY_ACTIVITY = DOMAIN2 + "discover/information/activity/{activityId}";



    /**
     * 车辆直属接口
     */
    //车联网车辆列表
    String SERVICE_VEHICLELIST = DOMAIN2 + "vehicle/userVehicle/vehicleList";
    //车辆型号配置列表
    String SERVICE_VEHICLECONFIGLIST = DOMAIN2 + "vehicle/vehicleConfigList";
    //电量预估充电完成时间和剩余里程
    String SERVICE_VEHICLEDATAINFO = "app-0-8-jk/vehicle/vehicleDataInfo";
    //查看记录列表
    String SERVICE_VOLUMELIST = DOMAIN2 + "vehicle/volume/volumeList";
    //记录详情
    String SERVICE_VOLUMEINFO = DOMAIN2 + "vehicle/volume/volumeInfo/{volumeId}";
    //清空记录
    String SERVICE_VOLUMEEMPTY = DOMAIN2 + "vehicle/volume/emptyList/{pdid}";
    //最后一次记录
    String SERVICE_LASTVOLUMERECORD = DOMAIN2 + "vehicle/volume/lastVolRecord/{vin}";
    //发送车联网指令
    String SERVICE_SENDVOLUMEINSTRUCT = DOMAIN2 + "vehicle/instruct/sendVolumeInstruct";
    //获取指令状态
    String SERVICE_GETPUSHMSG = DOMAIN2 + "vehicle/instruct/msg/{taskId}";
    //车端请求api获取指定车辆信息
    String SERVICE_JKGETVEHICLEINFO = DOMAIN2 + "daLianBoxTest/jkGetVehicleInfo";




    /**
     * 车辆接口
     */
    //车辆实时状态
    String SERVICE_GETVEHICLEREALTIMESTATE = DOMAIN2 + "vehicle/userVehicle/dvehicleRealTimeState";
    //车辆行程列表
    String SERVICE_GETVEHICLETRIPLIST = DOMAIN2 + "vehicle/userVehicle/vehicleTripList";
    //车辆行程详情
    String SERVICE_GETVEHICLETRIPINFO = DOMAIN2 + "vehicle/userVehicle/vehicleTripInfo";
    //删除车辆行程
    String SERVICE_DELVEHICLETRIP = DOMAIN2 + "vehicle/userVehicle/delVehicleTrip/{tripId}";
    //车辆信息
    String SERVICE_VEHICLEINFO = DOMAIN2 + "vehicle/userVehicle/vehicleInfo/{vin}";
    //空调控制
    String SERVICE_SWITCHAIRCONDITION = DOMAIN2 + "vehicle/instruct/switchAirConditionInstruct";
    //座椅加热
    String SERVICE_HEATSEATINSTRUCT = DOMAIN2 + "vehicle/instruct/heatSeatInstruct";
    //锁车或解锁
    String SERVICE_LOCKINSTRUCT = DOMAIN2 + "vehicle/instruct/lockInstruct";
    //开窗
    String SERVICE_WINDOWCONTROLINSTRUCT = DOMAIN2 + "vehicle/instruct/windowControlInstruct";
    //遥控车灯开关
    String SERVICE_REMOTEBEAM = DOMAIN2 + "vehicle/instruct/remoteBeam";
    //尾门控制
    String SERVICE_TAILGATECONTROL = DOMAIN2 + "vehicle/instruct/tailGateControl";
    //远程充电
    String SERVICE_REMOTECHARGE = DOMAIN2 + "vehicle/instruct/remoteCharge";
    //远程预约充电
    String SERVICE_REMOTEORDERCHARGE = DOMAIN2 + "vehicle/instruct/remoteOrderCharge";
    //立即充电
    String SERVICE_REMOTEIMMEDIATECHARGE = DOMAIN2 + "vehicle/instruct/remoteImmediateCharge";
    //设置最大充电电流
    String SERVICE_REMOTEMAXELECTRICCURRENT = DOMAIN2 + "vehicle/instruct/remoteMaxElectricCurrent";
    //设置最大充电电量
    String SERVICE_REMOTEMAXELECTRICQUANTITY = DOMAIN2 + "vehicle/instruct/remoteMaxElectricQuantity";
    //远程启动
    String SERVICE_STARTENGINEINSTRUCT = DOMAIN2 + "vehicle/instruct/startEngineInstruct";
    //查找车辆
    String SERVICE_FINDCARINSTRUCT = DOMAIN2 + "vehicle/instruct/findCarInstruct";
    //数字钥匙——车辆认证
    String SERVICE_VEHICLE_USERCERTIFICATION = DOMAIN2 + "vehicle/userVehicle/userCertification";
    //默认车辆
    String SERVICE_DEFAULTVEHICLE = DOMAIN2 + "vehicle/userVehicle/defaultVehicle";
    //电子围栏的信息
    String SERVICE_GETELECTRONICFENCEINFO = DOMAIN2 + "vehicle/userVehicle/electronicFenceInfo/{enclosureId}";
    //设置默认车辆
    String SERVICE_SETDEFAULTVEHICLE = DOMAIN2 + "vehicle/userVehicle/editDefaultVehicle";
    //修改车辆信息
    String SERVICE_EDITVEHICLE = DOMAIN2 + "vehicle/userVehicle/editVehicle";
    //违章列表
    String SERVICE_ENDORSEMENTLIST = DOMAIN2 + "vehicle/userVehicle/endorsementList";
    //控车指令列表
    String SERVICE_GETCONTROLINSTRUCTLIST = DOMAIN2 + "vehicle/instruct/controlInstructList";
    /**
     * This live-code path sits under "vehicle/personal/", the same branch as
     * SERVICE_REALNAMELIVEREG in the common group.
     */
    String SERVICE_GETLIVECODE = DOMAIN2 + "vehicle/personal/getLiveCode";
    //邀请蓝牙钥匙
    String SERVICE_SHAREBLUETOOTH = DOMAIN2 + "vehicle/bluetooth/shareBluetooth";
    //蓝牙发送指令
    String SERVICE_SENDTOCAR = DOMAIN2 + "vehicle/instruct/sendToCarInstruct";
    //蓝牙提交数据
    String SERVICE_POSTBLUETOOTH = DOMAIN2 + "vehicle/bluetooth/postBluetooth";
    //获取验证码
    String SERVICE_GETVEHICLESMSCODE = DOMAIN2 + "vehicle/jk/smsCode";
    //绑定接车
    String SERVICE_BINDVEHICLE = DOMAIN2 + "vehicle/userVehicle/vinAndPhoneNumCheck";
    //设置控车密码
    String SERVICE_SETCTRLPASSWORD = DOMAIN2 + "vehicle/userVehicle/postControlPassword";
    //忘记控车密码
    String SERVICE_RESETCTRLPWD = DOMAIN2 + "vehicle/userVehicle/resetControlPassword";
    //修改控车密码
    String SERVICE_UPDATECTRLPWD = DOMAIN2 + "vehicle/userVehicle/editControlPassword";
    //删除车辆或车辆关系
    String SERVICE_REMOVERELATION = DOMAIN2 + "vehicle/userVehicle/removeRelation";
    //认证审核是否通过
    String SERVICE_CERTIFICATIONRESULT = DOMAIN2 + "vehicle/userVehicle/certificationResult";
    //查询推送诊断信息
    String SERVICE_GETDIAGNOSISPUSHMSG = DOMAIN2 + "vehicle/getDiagnosisPushMsg/{taskId}";
    //上传图片
    String SERVICE_UPLOADPIC = DOMAIN2 + "common/file/uploadPic";
    //删除上传的图片
    String SERVICE_FILEDELETE = DOMAIN2 + "common/file/delPic/{fileName}";
    //上传电子围栏
    String SERVICE_ADDELECTRONICFENCE = DOMAIN2 + "vehicle/userVehicle/postElectronicFence";
    //获取电子围栏
    String SERVICE_GETELECTRONICFENCELIST = DOMAIN2 + "vehicle/userVehicle/electronicFenceList";
    //禁用电子围栏
    String SERVICE_DISABLEELECTRONICFENCE = DOMAIN2 + "vehicle/userVehicle/editElectronicFence/";
    //修改电子围栏
    String SERVICE_UPDATEELECTRONICFENCE = DOMAIN2 + "vehicle/userVehicle/updateElectronicFence";
    //删除电子围栏
    String SERVICE_DELELECTRONICFENCE = DOMAIN2 + "vehicle/userVehicle/delElectronicFence";


    /**
     * 扩展接口
     */
    //车辆实时位置
    String SERVICE_GETVEHICLEREALTIMELOCATION = DOMAIN2 + "vehicle/userVehicle/vehicleRealTimeLocation/{vin}";


    /**
     * 发现接口
     **/
    //官方活动列表
    String SERVICE_DISCOVER_OFFICIALACTIVITYLIST = DOMAIN2 + "discover/information/officialActivityList";
    //发表评论
    String SERVICE_DISCOVER_COMMENT = DOMAIN2 + "discover/information/article/comment";
    //删除评论
    String SERVICE_DISCOVER_COMMENT_DEL = DOMAIN2 + "discover/information/article/comment/{id}";
    //评论列表
    String SERVICE_DISCOVER_COMMENTLIST = DOMAIN2 + "discover/information/article/commentList";
    //评论点赞
    String SERVICE_DISCOVER_COMMENT_PRAISE = DOMAIN2 + "discover/information/comment/praise";

    //取消点赞
    String SERVICE_DISCOVER_COMMENT_PRAISE_DEL = DOMAIN2 + "discover/information/comment/praise/{id}";
    //回复评论
    String SERVICE_DISCOVER_COMMENT_REPLY = DOMAIN2 + "discover/information/article/comment/reply";
    //删除评论回复
    String SERVICE_DISCOVER_COMMENT_REPLY_DEL = DOMAIN2 + "discover/information/article/comment/reply/{id}";

    //新增点赞
    String SERVICE_POSTPRAISECONTETN = DOMAIN2 + "discover/information/postPraiseContent";
    //取消点赞
    String SERVICE_DELPRAISECONTENT = DOMAIN2 + "discover/information/delPraiseContent";


    /**
     * 个人中心用户信息
     **/
    //获取用户信息详情
    String SERVICE_OTHERINFO_HOMEPAGE = DOMAIN2 + "my/otherInfo/homePage";
    //查看用户关注列表
    String SERVICE_OTHER_USERATTENTIONLIST = DOMAIN2 + "discover/information/otherInfo/userAttentionList";
    //查看用户粉丝列表
    String SERVICE_OTHER_USERFANLIST = DOMAIN2 + "discover/information/otherInfo/userFanList";


    /**
     * 个人中心
     **/
    //查看用户关注列表
    String SERVICE_USERINFO_USERATTENTIONLIST = DOMAIN2 + "discover/information/userInfo/userAttentionList";
    //查看用户粉丝列表
    String SERVICE_USERINFO_USERFANLIST = DOMAIN2 + "discover/information/userInfo/userFanList";
    //关注
    String SERVICE_USERINFO_POSTATTENTION = DOMAIN2 + "discover/information/userInfo/postAttention";
    //取消关注
    String SERVICE_USERINFO_DELATTENTION = DOMAIN2 + "discover/information/userInfo/delAttention/{userAttentionId}";
    //文章收藏
    String SERVICE_USERINFO_USERCOLLECT = DOMAIN2 + "discover/information/userArticleCollect";
    //批量删除文章收藏
    String SERVICE_USERINFO_DELETE_USERCOLLECT = DOMAIN2 + "discover/information/userArticleCollect/delete";
    //文章收藏列表
    String SERVICE_USERINFO_USERCOLLECTLIST = DOMAIN2 + "discover/information/userArticleCollectList";
    //举报文章
    String SERVICE_USERINFO_REPORT_ARTICLE = DOMAIN2 + "discover/information/userArticleReport";
    /**
     * This uses the same base as the report path above plus an {articleId} segment, which must be
     * filled in before the request is sent.
     */
    String SERVICE_USERINFO_DELETE_REPORT = DOMAIN2 + "discover/information/userArticleReport/{articleId}";

    //删除所有收藏列表
    String SERVICE_USERINFO_DELALL_USERCOLLECTLIST = DOMAIN2 + "discover/information/userCollect/emptyList";
    //删除收藏列表
    String SERVICE_USERINFO_DELSEL_USERCOLLECTLIST = DOMAIN2 + "discover/information/userCollect/deleteByIds";

    /**
     * 公共
     */
    //区域省市县信息
    String SERVICE_PROVINCEINFO = DOMAIN2 + "common/provinceInfo/provinceInfoList";
    //地区省市县信息
    String SERVICE_CITYINFO = DOMAIN2 + "common/cityInfo/cityInfoList/{proviniceCode}";
    //获取第三方编码
    String SERVICE_COMPANYCODE = DOMAIN2 + "common/teld/getThirdCode/{companyCode}";
    //生成二维码
    String SERVICE_GETQRCODE = DOMAIN2 + "common/file/userQRcode";
    //上传多张图片
    String SERVICE_UPLOADPICS = DOMAIN2 + "common/files/uploadPic";
    //实名认证
    String SERVICE_REALNAMELIVEREG = DOMAIN2 + "vehicle/personal/realNameLiveReg";
    //控车状态查询，判断是否可以控车
    String SERVICE_CONTROLPASSWORDCHECK = DOMAIN2 + "vehicle/userVehicle/controlPasswordCheck";

    //指令类型：
    interface ServiceType {
        /**
         * Instruction type codes are four-digit strings and are not declared in numeric order:
         * 1024 through 1027 appear in reverse.
         */
        String TYPE_CENTRALLOCK = "1001";//中控锁闭合状态
        String TYPE_WINDOW = "1002";//车窗状态
        String TYPE_TRUNK = "1003";//尾门状态
        String TYPE_SEAT = "1004";//座椅加热工作状态
        String TYPE_AIR = "1005";//空调工作状态
        String TYPE_ORDERCHARGE = "1006";//预约充电状态
        /**
         * TYPE_FINDCAR and TYPE_FINDCAR_OPEN below both equal "1010". A switch cannot use both as
         * case labels, since a duplicate case label does not compile, and an equals check cannot
         * tell them apart.
         */
        String TYPE_FINDCAR = "1010";//寻车状态
        String TYPE_BEAM = "1008";//遥控灯开关状态
        String TYPE_INSPECT = "1012";//车检状态-故障码
        String TYPE_WINDOWSUNROOF = "1018";//电动天窗工作状态
        String TYPE_REMOTECHARGE = "1027";//远程预约充电
        String TYPE_MAXELECTRICCURRENT = "1026";//设置充电桩输出电流大小
        String TYPE_MAXELECTRICQUANTITY = "1025";//设置充电桩输出电量大小
        String TYPE_IMMEDIATECHARGE = "1024";//立即充电
        /**
         * "1033" is the only code here outside the 1001–1027 range.
         */
        String TYPE_OFFLINE = "1033";//车辆离线

        //车辆查询类型
        String TYPE_FINDCAR_CLOSE = "1009";//中控锁闭合状态
        String TYPE_FINDCAR_OPEN = "1010";//车辆开启状态
        /**
         * "1020" falls inside the instruction code range but is not used by any of the instruction
         * constants above.
         */
        String TYPE_FINDCAR_REMOTE = "1020";//电量状态查询（远程充电指令时发送）

    }

    //公用状态
    interface CommonStatus {
        /**
         * Status values are strings, with "2" meaning open and "1" meaning closed. Comparing
         * against any other value, such as "0", matches neither constant.
         */
        String OPEN = "2";//开
        String CLOSE = "1";//关
    }

    //审核状态
    interface ApprovalType {
        /**
         * The four approval states run from "0" to "3" in the order they are declared.
         */
        String TYPE_NOVERIFY = "0";//未审核
        String TYPE_VERIFING = "1";//等待审核
        String TYPE_VERIFED = "2";//通过审核
        String TYPE_NOPASS = "3";//审核不通过
    }

    //控车密码设置情况
    interface PasswordType {
        /**
         * Only "2" and "0" are defined. A returned "1" matches neither constant, so code that
         * branches on these needs its own default case.
         */
        String TYPE_HAVEPWD = "2";//已设置控车密码
        String TYPE_NOTHAVEPWD = "0";//未设置控车密码
    }

    /**
     * Unlike the numeric groups above, these values are readable words, so they can only be
     * compared as strings and not by any ordering.
     */
    interface UpdateType {
        String TYPE_PUSH = "type_push";//push中升级
        String TYPE_COMMON = "type_common";//升级
    }
}
