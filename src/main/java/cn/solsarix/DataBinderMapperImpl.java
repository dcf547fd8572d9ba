/*
 * Resolves Android data-binding objects for this module's layouts. Given a layout resource id and
 * its inflated root view, it turns the id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and constructs the matching *BindingImpl. getLayoutId runs the reverse path, turning
 * such a tag string back into an R.layout id through InnerLayoutIdLookup. convertBrIdToString
 * turns a binding-variable number into its name through InnerBrLookup. All three tables are
 * static, filled once in static initializers and only read afterwards, and collectDependencies
 * returns seven further mappers that the caller can consult as well.
 */
package cn.solsarix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.databinding.ActivityActivityDetailBindingImpl;
import cn.solsarix.databinding.ActivityApplyFriendBindingImpl;
import cn.solsarix.databinding.ActivityArticleDetailBindingImpl;
import cn.solsarix.databinding.ActivityAuditCommentFailBindingImpl;
import cn.solsarix.databinding.ActivityAuditPostFailBindingImpl;
import cn.solsarix.databinding.ActivityAuditStatusBindingImpl;
import cn.solsarix.databinding.ActivityBindPhoneBindingImpl;
import cn.solsarix.databinding.ActivityCancelResultBindingImpl;
import cn.solsarix.databinding.ActivityCarOwnerInfoBindingImpl;
import cn.solsarix.databinding.ActivityCommentDetailBindingImpl;
import cn.solsarix.databinding.ActivityEditUserInfoBindingImpl;
import cn.solsarix.databinding.ActivityFaceVerifyBindingImpl;
import cn.solsarix.databinding.ActivityFeedbackBindingImpl;
import cn.solsarix.databinding.ActivityFinanceDetailBindingImpl;
import cn.solsarix.databinding.ActivityHelperCatalogueBindingImpl;
import cn.solsarix.databinding.ActivityHomeBindingImpl;
import cn.solsarix.databinding.ActivityImageDetailBindingImpl;
import cn.solsarix.databinding.ActivityInteractMsgSettingBindingImpl;
import cn.solsarix.databinding.ActivityLoginBindingImpl;
import cn.solsarix.databinding.ActivityLoginTransparentBindingImpl;
import cn.solsarix.databinding.ActivityOneKeyLoginBindingImpl;
import cn.solsarix.databinding.ActivityOrderCancelReasonBindingImpl;
import cn.solsarix.databinding.ActivityOrderDetailBindingImpl;
import cn.solsarix.databinding.ActivityOrderListBindingImpl;
import cn.solsarix.databinding.ActivityPerfectionInfoBindingImpl;
import cn.solsarix.databinding.ActivityPublishActivityBindingImpl;
import cn.solsarix.databinding.ActivityPurchaseChooseVersionBindingImpl;
import cn.solsarix.databinding.ActivityPurchaseConfigConfirmBindingImpl;
import cn.solsarix.databinding.ActivityPurchaseOptionDetailBindingImpl;
import cn.solsarix.databinding.ActivityPurchaseOrderBindingImpl;
import cn.solsarix.databinding.ActivityPurchasePayBindingImpl;
import cn.solsarix.databinding.ActivityPurchasePayResultBindingImpl;
import cn.solsarix.databinding.ActivityPurchasePersonConfigBindingImpl;
import cn.solsarix.databinding.ActivityReportBindingImpl;
import cn.solsarix.databinding.ActivitySearchBindingImpl;
import cn.solsarix.databinding.ActivitySettingBindingImpl;
import cn.solsarix.databinding.ActivitySmsLoginBindingImpl;
import cn.solsarix.databinding.ActivitySysMsgDetailBindingImpl;
import cn.solsarix.databinding.ActivityTestDriveStoreBindingImpl;
import cn.solsarix.databinding.ActivityTestDriveSuccessBindingImpl;
import cn.solsarix.databinding.ActivityTopicDetailBindingImpl;
import cn.solsarix.databinding.ActivityUserHelperDetailBindingImpl;
import cn.solsarix.databinding.ActivityUserInfoBindingImpl;
import cn.solsarix.databinding.ActivityUserMessageBindingImpl;
import cn.solsarix.databinding.ActivityVehicleAddBindingImpl;
import cn.solsarix.databinding.ActivityVehicleAuthBindingImpl;
import cn.solsarix.databinding.ActivityVehicleExamBindingImpl;
import cn.solsarix.databinding.ActivityVehicleFindbackPwdBindingImpl;
import cn.solsarix.databinding.ActivityVehicleLicenseBindingImpl;
import cn.solsarix.databinding.ActivityVehicleNumPwdBindingImpl;
import cn.solsarix.databinding.ActivityVehiclePwdBindingImpl;
import cn.solsarix.databinding.ActivityVehicleUnbindBindingImpl;
import cn.solsarix.databinding.ActivityVideoDetailBindingImpl;
import cn.solsarix.databinding.ActivityWebActivityBindingImpl;
import cn.solsarix.databinding.DialogActivitySignSuccessBindingImpl;
import cn.solsarix.databinding.DialogAppPrivacyBindingImpl;
import cn.solsarix.databinding.DialogCompleteInformationBindingImpl;
import cn.solsarix.databinding.DialogOrderStatusBindingImpl;
import cn.solsarix.databinding.DialogSignInBindingImpl;
import cn.solsarix.databinding.DialogSmallToBigStoreBindingImpl;
import cn.solsarix.databinding.FragmentCarBindingImpl;
import cn.solsarix.databinding.FragmentFindBindingImpl;
import cn.solsarix.databinding.FragmentMeBindingImpl;
import cn.solsarix.databinding.FragmentMessageBindingImpl;
import cn.solsarix.databinding.FragmentMessageGroupBindingImpl;
import cn.solsarix.databinding.FragmentMessageSingleBindingImpl;
import cn.solsarix.databinding.FragmentSearchBindingImpl;
import cn.solsarix.databinding.FragmentSupportBindingImpl;
import cn.solsarix.databinding.FragmentVehicleNoCarBindingImpl;
import cn.solsarix.databinding.FragmentVehicleWishBindingImpl;
import cn.solsarix.databinding.HeaderActivityAppreciateBindingImpl;
import cn.solsarix.databinding.HeaderImageDetailBindingImpl;
import cn.solsarix.databinding.HeaderRecommendStoryBindingImpl;
import cn.solsarix.databinding.ItemActivityAppreciateBindingImpl;
import cn.solsarix.databinding.ItemActivityUserBindingImpl;
import cn.solsarix.databinding.ItemApplyUserAvatarBindingImpl;
import cn.solsarix.databinding.ItemAssociationBindingImpl;
import cn.solsarix.databinding.ItemBannerBindingImpl;
import cn.solsarix.databinding.ItemCancelReasonBindingImpl;
import cn.solsarix.databinding.ItemCarStoryBindingImpl;
import cn.solsarix.databinding.ItemCatalogueArticleBindingImpl;
import cn.solsarix.databinding.ItemCatalogueBindingImpl;
import cn.solsarix.databinding.ItemCatalogueSearchArticleBindingImpl;
import cn.solsarix.databinding.ItemCommentBindingImpl;
import cn.solsarix.databinding.ItemCommentReplyBindingImpl;
import cn.solsarix.databinding.ItemDetailRichImageBindingImpl;
import cn.solsarix.databinding.ItemDetailRichTextBindingImpl;
import cn.solsarix.databinding.ItemDialogFriendBindingImpl;
import cn.solsarix.databinding.ItemDialogLocationBindingImpl;
import cn.solsarix.databinding.ItemDialogTopicBindingImpl;
import cn.solsarix.databinding.ItemExamListBindingImpl;
import cn.solsarix.databinding.ItemExamStatusBindingImpl;
import cn.solsarix.databinding.ItemExperienceCenterBindingImpl;
import cn.solsarix.databinding.ItemFinanceBusinessBindingImpl;
import cn.solsarix.databinding.ItemFindActivityBindingImpl;
import cn.solsarix.databinding.ItemFindArticleBindingImpl;
import cn.solsarix.databinding.ItemFindBannerBindingImpl;
import cn.solsarix.databinding.ItemFindCarGalleryBindingImpl;
import cn.solsarix.databinding.ItemFindImageBindingImpl;
import cn.solsarix.databinding.ItemFindLocationBindingImpl;
import cn.solsarix.databinding.ItemFindQuickGalleryBindingImpl;
import cn.solsarix.databinding.ItemFindRecommendActivityBindingImpl;
import cn.solsarix.databinding.ItemFindVideoBindingImpl;
import cn.solsarix.databinding.ItemHeaderVideoBindingImpl;
import cn.solsarix.databinding.ItemImageSimpleCommentBindingImpl;
import cn.solsarix.databinding.ItemInteractMsgBindingImpl;
import cn.solsarix.databinding.ItemInteractMsgSettingBindingImpl;
import cn.solsarix.databinding.ItemManagerVehicleBindingImpl;
import cn.solsarix.databinding.ItemMessageBindingImpl;
import cn.solsarix.databinding.ItemOrderBindingImpl;
import cn.solsarix.databinding.ItemOrderIntentionBindingImpl;
import cn.solsarix.databinding.ItemOrderPriceBindingImpl;
import cn.solsarix.databinding.ItemOrderStatusBindingImpl;
import cn.solsarix.databinding.ItemPurchaseCarOptionBindingImpl;
import cn.solsarix.databinding.ItemPurchaseCarOptionSecondBindingImpl;
import cn.solsarix.databinding.ItemPurchaseConfigBindingImpl;
import cn.solsarix.databinding.ItemPurchaseVersionBindingImpl;
import cn.solsarix.databinding.ItemRecommendGroupBindingImpl;
import cn.solsarix.databinding.ItemSearchHotTopicBindingImpl;
import cn.solsarix.databinding.ItemSearchMoreBindingImpl;
import cn.solsarix.databinding.ItemSearchPostBindingImpl;
import cn.solsarix.databinding.ItemSearchSubTopicBindingImpl;
import cn.solsarix.databinding.ItemSearchTitleBindingImpl;
import cn.solsarix.databinding.ItemSearchUserBindingImpl;
import cn.solsarix.databinding.ItemSearchVideoBindingImpl;
import cn.solsarix.databinding.ItemSearchVideoLineBindingImpl;
import cn.solsarix.databinding.ItemStoryBannerBindingImpl;
import cn.solsarix.databinding.ItemSupportHelperBindingImpl;
import cn.solsarix.databinding.ItemSupportPointBindingImpl;
import cn.solsarix.databinding.ItemSupportPointNewBindingImpl;
import cn.solsarix.databinding.ItemSysMsgBindingImpl;
import cn.solsarix.databinding.ItemTestDriveStoreBindingImpl;
import cn.solsarix.databinding.ItemTitleCommentBindingImpl;
import cn.solsarix.databinding.ItemUserPublishBindingImpl;
import cn.solsarix.databinding.ItemVideoGroupBindingImpl;
import cn.solsarix.databinding.LayoutActivityInfoBindingImpl;
import cn.solsarix.databinding.LayoutCarOwnerInfoBindingImpl;
import cn.solsarix.databinding.LayoutLotteryEntryBindingImpl;
import cn.solsarix.databinding.LayoutNoVideoBindingImpl;
import cn.solsarix.databinding.LayoutTopicInfoBindingImpl;
import cn.solsarix.databinding.LayoutUserInfoTopBindingImpl;
import cn.solsarix.databinding.PopupCircleSortBindingImpl;
import cn.solsarix.databinding.PopupCommentOperationBindingImpl;
import cn.solsarix.databinding.PopupPostOperationBindingImpl;
import cn.solsarix.databinding.PopupServiceOperationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. For layouts this class does not own, the
 * lookup methods return null or 0 instead of throwing, which tells the caller the layout is not
 * handled here. A throw is reserved for a layout that is owned here but whose root view carries a
 * missing or wrong tag. Adding a layout means changing four places together: a LAYOUT_ constant, a
 * put in the static block, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup. Leaving any one of them out makes that layout resolve to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats only values above 0 as hits. A layout given the number 0 could not be
   * told apart from an unknown one and would yield null.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYDETAIL = 1;

  /**
   * Each constant is one above the previous one, and they follow the alphabetical order of the
   * layout names. The values only need to be positive and distinct, so order carries no meaning
   * for lookup. The highest value, 145, equals the number of layouts handled, and a new entry can
   * take 146 without renumbering anything.
   */
  private static final int LAYOUT_ACTIVITYAPPLYFRIEND = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYAUDITCOMMENTFAIL = 4;

  private static final int LAYOUT_ACTIVITYAUDITPOSTFAIL = 5;

  private static final int LAYOUT_ACTIVITYAUDITSTATUS = 6;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 7;

  private static final int LAYOUT_ACTIVITYCANCELRESULT = 8;

  private static final int LAYOUT_ACTIVITYCAROWNERINFO = 9;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 11;

  private static final int LAYOUT_ACTIVITYFACEVERIFY = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFINANCEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYHELPERCATALOGUE = 15;

  /**
   * Value 16 is the one the activity_home registration in the static block stores. It selects the
   * case that checks for the tag "layout/activity_home_0".
   */
  private static final int LAYOUT_ACTIVITYHOME = 16;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYINTERACTMSGSETTING = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  /**
   * LAYOUT_ACTIVITYLOGINTRANSPARENT (20) and LAYOUT_ACTIVITYLOGIN (19) name layouts with a shared
   * prefix. They still need distinct values because they select different cases and different
   * binding classes.
   */
  private static final int LAYOUT_ACTIVITYLOGINTRANSPARENT = 20;

  private static final int LAYOUT_ACTIVITYONEKEYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYORDERCANCELREASON = 22;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 23;

  private static final int LAYOUT_ACTIVITYORDERLIST = 24;

  private static final int LAYOUT_ACTIVITYPERFECTIONINFO = 25;

  private static final int LAYOUT_ACTIVITYPUBLISHACTIVITY = 26;

  private static final int LAYOUT_ACTIVITYPURCHASECHOOSEVERSION = 27;

  private static final int LAYOUT_ACTIVITYPURCHASECONFIGCONFIRM = 28;

  private static final int LAYOUT_ACTIVITYPURCHASEOPTIONDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPURCHASEORDER = 30;

  private static final int LAYOUT_ACTIVITYPURCHASEPAY = 31;

  private static final int LAYOUT_ACTIVITYPURCHASEPAYRESULT = 32;

  private static final int LAYOUT_ACTIVITYPURCHASEPERSONCONFIG = 33;

  private static final int LAYOUT_ACTIVITYREPORT = 34;

  private static final int LAYOUT_ACTIVITYSEARCH = 35;

  private static final int LAYOUT_ACTIVITYSETTING = 36;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 37;

  private static final int LAYOUT_ACTIVITYSYSMSGDETAIL = 38;

  private static final int LAYOUT_ACTIVITYTESTDRIVESTORE = 39;

  private static final int LAYOUT_ACTIVITYTESTDRIVESUCCESS = 40;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 41;

  private static final int LAYOUT_ACTIVITYUSERHELPERDETAIL = 42;

  private static final int LAYOUT_ACTIVITYUSERINFO = 43;

  private static final int LAYOUT_ACTIVITYUSERMESSAGE = 44;

  private static final int LAYOUT_ACTIVITYVEHICLEADD = 45;

  private static final int LAYOUT_ACTIVITYVEHICLEAUTH = 46;

  private static final int LAYOUT_ACTIVITYVEHICLEEXAM = 47;

  private static final int LAYOUT_ACTIVITYVEHICLEFINDBACKPWD = 48;

  private static final int LAYOUT_ACTIVITYVEHICLELICENSE = 49;

  private static final int LAYOUT_ACTIVITYVEHICLENUMPWD = 50;

  private static final int LAYOUT_ACTIVITYVEHICLEPWD = 51;

  private static final int LAYOUT_ACTIVITYVEHICLEUNBIND = 52;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 53;

  private static final int LAYOUT_ACTIVITYWEBACTIVITY = 54;

  /**
   * Dialog layouts continue the same sequence at 55 instead of restarting at 1. Every group shares
   * one switch, so values must be unique across all groups. A repeated value would be a duplicate
   * case label, which Java rejects at compile time.
   */
  private static final int LAYOUT_DIALOGACTIVITYSIGNSUCCESS = 55;

  private static final int LAYOUT_DIALOGAPPPRIVACY = 56;

  private static final int LAYOUT_DIALOGCOMPLETEINFORMATION = 57;

  private static final int LAYOUT_DIALOGORDERSTATUS = 58;

  private static final int LAYOUT_DIALOGSIGNIN = 59;

  private static final int LAYOUT_DIALOGSMALLTOBIGSTORE = 60;

  /**
   * Fragment layouts occupy 61 to 70. These private constants never leave this class, because
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch are their only readers. Renumbering them consistently
   * therefore changes nothing for callers, who only ever pass R.layout ids and tag strings.
   */
  private static final int LAYOUT_FRAGMENTCAR = 61;

  private static final int LAYOUT_FRAGMENTFIND = 62;

  private static final int LAYOUT_FRAGMENTME = 63;

  private static final int LAYOUT_FRAGMENTMESSAGE = 64;

  private static final int LAYOUT_FRAGMENTMESSAGEGROUP = 65;

  private static final int LAYOUT_FRAGMENTMESSAGESINGLE = 66;

  private static final int LAYOUT_FRAGMENTSEARCH = 67;

  private static final int LAYOUT_FRAGMENTSUPPORT = 68;

  private static final int LAYOUT_FRAGMENTVEHICLENOCAR = 69;

  private static final int LAYOUT_FRAGMENTVEHICLEWISH = 70;

  /**
   * Header layouts take 71 to 73. Like every constant here they are static final ints with
   * constant initializers, which is what lets them serve as case labels in getDataBinder.
   */
  private static final int LAYOUT_HEADERACTIVITYAPPRECIATE = 71;

  private static final int LAYOUT_HEADERIMAGEDETAIL = 72;

  private static final int LAYOUT_HEADERRECOMMENDSTORY = 73;

  /**
   * Item layouts form the largest block, 74 through 135, which is 62 entries. Each still has its
   * own case below, because nothing in getDataBinder groups layouts by prefix.
   */
  private static final int LAYOUT_ITEMACTIVITYAPPRECIATE = 74;

  private static final int LAYOUT_ITEMACTIVITYUSER = 75;

  private static final int LAYOUT_ITEMAPPLYUSERAVATAR = 76;

  private static final int LAYOUT_ITEMASSOCIATION = 77;

  private static final int LAYOUT_ITEMBANNER = 78;

  private static final int LAYOUT_ITEMCANCELREASON = 79;

  private static final int LAYOUT_ITEMCARSTORY = 80;

  private static final int LAYOUT_ITEMCATALOGUE = 81;

  private static final int LAYOUT_ITEMCATALOGUEARTICLE = 82;

  private static final int LAYOUT_ITEMCATALOGUESEARCHARTICLE = 83;

  private static final int LAYOUT_ITEMCOMMENT = 84;

  private static final int LAYOUT_ITEMCOMMENTREPLY = 85;

  private static final int LAYOUT_ITEMDETAILRICHIMAGE = 86;

  private static final int LAYOUT_ITEMDETAILRICHTEXT = 87;

  private static final int LAYOUT_ITEMDIALOGFRIEND = 88;

  private static final int LAYOUT_ITEMDIALOGLOCATION = 89;

  private static final int LAYOUT_ITEMDIALOGTOPIC = 90;

  private static final int LAYOUT_ITEMEXAMLIST = 91;

  private static final int LAYOUT_ITEMEXAMSTATUS = 92;

  private static final int LAYOUT_ITEMEXPERIENCECENTER = 93;

  private static final int LAYOUT_ITEMFINANCEBUSINESS = 94;

  private static final int LAYOUT_ITEMFINDACTIVITY = 95;

  private static final int LAYOUT_ITEMFINDARTICLE = 96;

  private static final int LAYOUT_ITEMFINDBANNER = 97;

  private static final int LAYOUT_ITEMFINDCARGALLERY = 98;

  private static final int LAYOUT_ITEMFINDIMAGE = 99;

  private static final int LAYOUT_ITEMFINDLOCATION = 100;

  private static final int LAYOUT_ITEMFINDQUICKGALLERY = 101;

  private static final int LAYOUT_ITEMFINDRECOMMENDACTIVITY = 102;

  private static final int LAYOUT_ITEMFINDVIDEO = 103;

  private static final int LAYOUT_ITEMHEADERVIDEO = 104;

  private static final int LAYOUT_ITEMIMAGESIMPLECOMMENT = 105;

  private static final int LAYOUT_ITEMINTERACTMSG = 106;

  private static final int LAYOUT_ITEMINTERACTMSGSETTING = 107;

  private static final int LAYOUT_ITEMMANAGERVEHICLE = 108;

  private static final int LAYOUT_ITEMMESSAGE = 109;

  private static final int LAYOUT_ITEMORDER = 110;

  private static final int LAYOUT_ITEMORDERINTENTION = 111;

  private static final int LAYOUT_ITEMORDERPRICE = 112;

  private static final int LAYOUT_ITEMORDERSTATUS = 113;

  private static final int LAYOUT_ITEMPURCHASECAROPTION = 114;

  private static final int LAYOUT_ITEMPURCHASECAROPTIONSECOND = 115;

  private static final int LAYOUT_ITEMPURCHASECONFIG = 116;

  private static final int LAYOUT_ITEMPURCHASEVERSION = 117;

  private static final int LAYOUT_ITEMRECOMMENDGROUP = 118;

  private static final int LAYOUT_ITEMSEARCHHOTTOPIC = 119;

  private static final int LAYOUT_ITEMSEARCHMORE = 120;

  private static final int LAYOUT_ITEMSEARCHPOST = 121;

  private static final int LAYOUT_ITEMSEARCHSUBTOPIC = 122;

  private static final int LAYOUT_ITEMSEARCHTITLE = 123;

  private static final int LAYOUT_ITEMSEARCHUSER = 124;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 125;

  private static final int LAYOUT_ITEMSEARCHVIDEOLINE = 126;

  private static final int LAYOUT_ITEMSTORYBANNER = 127;

  private static final int LAYOUT_ITEMSUPPORTHELPER = 128;

  private static final int LAYOUT_ITEMSUPPORTPOINT = 129;

  private static final int LAYOUT_ITEMSUPPORTPOINTNEW = 130;

  private static final int LAYOUT_ITEMSYSMSG = 131;

  private static final int LAYOUT_ITEMTESTDRIVESTORE = 132;

  private static final int LAYOUT_ITEMTITLECOMMENT = 133;

  private static final int LAYOUT_ITEMUSERPUBLISH = 134;

  private static final int LAYOUT_ITEMVIDEOGROUP = 135;

  /**
   * The layouts whose resource names start with layout_ take 136 to 141. The doubled word in names
   * such as LAYOUT_LAYOUTACTIVITYINFO comes from putting the LAYOUT_ prefix before
   * layout_activity_info written in upper case with underscores removed.
   */
  private static final int LAYOUT_LAYOUTACTIVITYINFO = 136;

  private static final int LAYOUT_LAYOUTCAROWNERINFO = 137;

  private static final int LAYOUT_LAYOUTLOTTERYENTRY = 138;

  private static final int LAYOUT_LAYOUTNOVIDEO = 139;

  private static final int LAYOUT_LAYOUTTOPICINFO = 140;

  private static final int LAYOUT_LAYOUTUSERINFOTOP = 141;

  /**
   * Popup layouts take 142 to 145 and close the sequence.
   */
  private static final int LAYOUT_POPUPCIRCLESORT = 142;

  private static final int LAYOUT_POPUPCOMMENTOPERATION = 143;

  private static final int LAYOUT_POPUPPOSTOPERATION = 144;

  /**
   * 145 is the highest value and matches the initial capacity given both to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Those capacities only size the
   * backing storage, so going past 145 when layouts are added still works, at the cost of a
   * resize.
   */
  private static final int LAYOUT_POPUPSERVICEOPERATION = 145;

  /**
   * Maps a platform R.layout id, an arbitrary int, to the small local number the switch uses.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup among 145
   * entries needs about eight comparisons and boxes no Integer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(145);

  static {
    // Runs once during class initialization, before any method of this class can execute, so
    // getDataBinder never sees a partly filled table. Each put pairs a resource id with its
    // LAYOUT_ constant. A layout missing from here makes getDataBinder return null for it even
    // though a case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_detail, LAYOUT_ACTIVITYACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_friend, LAYOUT_ACTIVITYAPPLYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_comment_fail, LAYOUT_ACTIVITYAUDITCOMMENTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_post_fail, LAYOUT_ACTIVITYAUDITPOSTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit_status, LAYOUT_ACTIVITYAUDITSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_result, LAYOUT_ACTIVITYCANCELRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_owner_info, LAYOUT_ACTIVITYCAROWNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_verify, LAYOUT_ACTIVITYFACEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_detail, LAYOUT_ACTIVITYFINANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helper_catalogue, LAYOUT_ACTIVITYHELPERCATALOGUE);
    // Worked example: this put stores R.layout.activity_home → 16. get(R.layout.activity_home)
    // then returns 16, and getDataBinder jumps to the LAYOUT_ACTIVITYHOME case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interact_msg_setting, LAYOUT_ACTIVITYINTERACTMSGSETTING);
    // activity_login and activity_login_transparent are registered as two separate ids with two
    // separate numbers, 19 and 20. A lookup for one never returns the other's number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_transparent, LAYOUT_ACTIVITYLOGINTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_key_login, LAYOUT_ACTIVITYONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel_reason, LAYOUT_ACTIVITYORDERCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfection_info, LAYOUT_ACTIVITYPERFECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_activity, LAYOUT_ACTIVITYPUBLISHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_choose_version, LAYOUT_ACTIVITYPURCHASECHOOSEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_config_confirm, LAYOUT_ACTIVITYPURCHASECONFIGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_option_detail, LAYOUT_ACTIVITYPURCHASEOPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order, LAYOUT_ACTIVITYPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_pay, LAYOUT_ACTIVITYPURCHASEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_pay_result, LAYOUT_ACTIVITYPURCHASEPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_person_config, LAYOUT_ACTIVITYPURCHASEPERSONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_msg_detail, LAYOUT_ACTIVITYSYSMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_drive_store, LAYOUT_ACTIVITYTESTDRIVESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_drive_success, LAYOUT_ACTIVITYTESTDRIVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_helper_detail, LAYOUT_ACTIVITYUSERHELPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_message, LAYOUT_ACTIVITYUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_add, LAYOUT_ACTIVITYVEHICLEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_auth, LAYOUT_ACTIVITYVEHICLEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_exam, LAYOUT_ACTIVITYVEHICLEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_findback_pwd, LAYOUT_ACTIVITYVEHICLEFINDBACKPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_license, LAYOUT_ACTIVITYVEHICLELICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_num_pwd, LAYOUT_ACTIVITYVEHICLENUMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_pwd, LAYOUT_ACTIVITYVEHICLEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_unbind, LAYOUT_ACTIVITYVEHICLEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_activity, LAYOUT_ACTIVITYWEBACTIVITY);
    // The dialog registrations start here. The order of the puts does not affect results, because
    // SparseIntArray inserts each key at its sorted position whatever order the puts arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_sign_success, LAYOUT_DIALOGACTIVITYSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_privacy, LAYOUT_DIALOGAPPPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_information, LAYOUT_DIALOGCOMPLETEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_status, LAYOUT_DIALOGORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_small_to_big_store, LAYOUT_DIALOGSMALLTOBIGSTORE);
    // If two puts ever used the same resource id, the later value would overwrite the earlier one.
    // Only the binding for the last-registered number would then be reachable for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car, LAYOUT_FRAGMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_group, LAYOUT_FRAGMENTMESSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_single, LAYOUT_FRAGMENTMESSAGESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_no_car, LAYOUT_FRAGMENTVEHICLENOCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_wish, LAYOUT_FRAGMENTVEHICLEWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_activity_appreciate, LAYOUT_HEADERACTIVITYAPPRECIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_image_detail, LAYOUT_HEADERIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_recommend_story, LAYOUT_HEADERRECOMMENDSTORY);
    // The item registrations run from here to item_video_group. Each maps to a number from 74 to
    // 135, in the same order as the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_appreciate, LAYOUT_ITEMACTIVITYAPPRECIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_user, LAYOUT_ITEMACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_user_avatar, LAYOUT_ITEMAPPLYUSERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_association, LAYOUT_ITEMASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_story, LAYOUT_ITEMCARSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalogue, LAYOUT_ITEMCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalogue_article, LAYOUT_ITEMCATALOGUEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalogue_search_article, LAYOUT_ITEMCATALOGUESEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_reply, LAYOUT_ITEMCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_rich_image, LAYOUT_ITEMDETAILRICHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_rich_text, LAYOUT_ITEMDETAILRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_friend, LAYOUT_ITEMDIALOGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_location, LAYOUT_ITEMDIALOGLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_topic, LAYOUT_ITEMDIALOGTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_list, LAYOUT_ITEMEXAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_status, LAYOUT_ITEMEXAMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_center, LAYOUT_ITEMEXPERIENCECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_business, LAYOUT_ITEMFINANCEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_activity, LAYOUT_ITEMFINDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_article, LAYOUT_ITEMFINDARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_banner, LAYOUT_ITEMFINDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_car_gallery, LAYOUT_ITEMFINDCARGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_image, LAYOUT_ITEMFINDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_location, LAYOUT_ITEMFINDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_quick_gallery, LAYOUT_ITEMFINDQUICKGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_recommend_activity, LAYOUT_ITEMFINDRECOMMENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_video, LAYOUT_ITEMFINDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_video, LAYOUT_ITEMHEADERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_simple_comment, LAYOUT_ITEMIMAGESIMPLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interact_msg, LAYOUT_ITEMINTERACTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interact_msg_setting, LAYOUT_ITEMINTERACTMSGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_vehicle, LAYOUT_ITEMMANAGERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_intention, LAYOUT_ITEMORDERINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_price, LAYOUT_ITEMORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_status, LAYOUT_ITEMORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_car_option, LAYOUT_ITEMPURCHASECAROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_car_option_second, LAYOUT_ITEMPURCHASECAROPTIONSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_config, LAYOUT_ITEMPURCHASECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_version, LAYOUT_ITEMPURCHASEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_group, LAYOUT_ITEMRECOMMENDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_topic, LAYOUT_ITEMSEARCHHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_more, LAYOUT_ITEMSEARCHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_post, LAYOUT_ITEMSEARCHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sub_topic, LAYOUT_ITEMSEARCHSUBTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_title, LAYOUT_ITEMSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video_line, LAYOUT_ITEMSEARCHVIDEOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_banner, LAYOUT_ITEMSTORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_helper, LAYOUT_ITEMSUPPORTHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_point, LAYOUT_ITEMSUPPORTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_point_new, LAYOUT_ITEMSUPPORTPOINTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_msg, LAYOUT_ITEMSYSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_drive_store, LAYOUT_ITEMTESTDRIVESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_comment, LAYOUT_ITEMTITLECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_publish, LAYOUT_ITEMUSERPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_group, LAYOUT_ITEMVIDEOGROUP);
    // The layout_ prefixed resources start here. Their ids are keys like any other, and the word
    // "layout" in their names has no special meaning to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_info, LAYOUT_LAYOUTACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_car_owner_info, LAYOUT_LAYOUTCAROWNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lottery_entry, LAYOUT_LAYOUTLOTTERYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_video, LAYOUT_LAYOUTNOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_info, LAYOUT_LAYOUTTOPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_info_top, LAYOUT_LAYOUTUSERINFOTOP);
    // Popup registrations 142 to 145 follow. After the last one, the table holds one entry for
    // each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_circle_sort, LAYOUT_POPUPCIRCLESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_comment_operation, LAYOUT_POPUPCOMMENTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_post_operation, LAYOUT_POPUPPOSTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_service_operation, LAYOUT_POPUPSERVICEOPERATION);
  }

  /**
   * Entry point for a single inflated root view. An unknown layoutId returns null without reading
   * the tag. A known layoutId with a null tag throws RuntimeException, and one with a non-matching
   * tag throws IllegalArgumentException. Only a known id together with its exact tag returns a
   * binding. A new binding object is constructed on every successful call, and nothing is cached
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id that was never put into the table, so 0 doubles as
    // "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test depends on every LAYOUT_ constant being positive. Views for unknown layouts
    // skip to the final return null without the view being touched, so such a view may even lack a
    // tag.
    if(localizedLayoutId > 0) {
      // The tag is read once, as a plain Object, and then compared inside the selected case. No
      // cast is made, so a tag of any type reaches the comparison.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a hard error rather than returning
      // null. Returning null would wrongly look the same as "layout not handled by this mapper".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local number. Each case compares the literal tag by calling equals on
      // the literal, so a non-String tag such as an Integer just fails the comparison instead of
      // causing ClassCastException or NullPointerException. Then the case either constructs the
      // binding or throws. Every case ends in a return or a throw, so no case falls through into
      // the next.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_activity_detail maps to 1. A root tagged
        // "layout/activity_activity_detail_0" then produces an ActivityActivityDetailBindingImpl
        // built from component and view.
        case  LAYOUT_ACTIVITYACTIVITYDETAIL: {
          // The whole string must match, including the "_0" suffix and letter case.
          // "layout/activity_activity_detail_1" or "Layout/activity_activity_detail_0" fails
          // equals and reaches the throw below.
          if ("layout/activity_activity_detail_0".equals(tag)) {
            // component and view are passed to the constructor unchanged. This method never reads
            // component itself, so whatever the caller supplied, null included, goes straight to
            // the binding.
            return new ActivityActivityDetailBindingImpl(component, view);
          }
          // String concatenation puts the received tag into the message through its toString,
          // whatever its type. The message therefore shows which tag the view actually had next to
          // the layout name that was expected.
          throw new IllegalArgumentException("The tag for activity_activity_detail is invalid. Received: " + tag);
        }
        // Number 2 follows the same check-then-construct pattern. A view whose tag belongs to a
        // different layout, for example "layout/activity_home_0", throws here rather than being
        // routed to the case that tag names.
        case  LAYOUT_ACTIVITYAPPLYFRIEND: {
          if ("layout/activity_apply_friend_0".equals(tag)) {
            return new ActivityApplyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITCOMMENTFAIL: {
          if ("layout/activity_audit_comment_fail_0".equals(tag)) {
            return new ActivityAuditCommentFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_comment_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITPOSTFAIL: {
          if ("layout/activity_audit_post_fail_0".equals(tag)) {
            return new ActivityAuditPostFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_post_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITSTATUS: {
          if ("layout/activity_audit_status_0".equals(tag)) {
            return new ActivityAuditStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELRESULT: {
          if ("layout/activity_cancel_result_0".equals(tag)) {
            return new ActivityCancelResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAROWNERINFO: {
          if ("layout/activity_car_owner_info_0".equals(tag)) {
            return new ActivityCarOwnerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_owner_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEVERIFY: {
          if ("layout/activity_face_verify_0".equals(tag)) {
            return new ActivityFaceVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINANCEDETAIL: {
          if ("layout/activity_finance_detail_0".equals(tag)) {
            return new ActivityFinanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPERCATALOGUE: {
          if ("layout/activity_helper_catalogue_0".equals(tag)) {
            return new ActivityHelperCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper_catalogue is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(c, v, R.layout.activity_home) looks up 16 and lands here.
        // If v's tag is "layout/activity_home_0", it returns new ActivityHomeBindingImpl(c, v). If
        // the tag is "layout/activity_login_0", it throws an IllegalArgumentException naming
        // activity_home.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERACTMSGSETTING: {
          if ("layout/activity_interact_msg_setting_0".equals(tag)) {
            return new ActivityInteractMsgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interact_msg_setting is invalid. Received: " + tag);
        }
        // The tag test is exact equality, not a prefix test. "layout/activity_login_transparent_0"
        // therefore does not satisfy this case for number 19, even though it starts with the same
        // characters.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Number 20 accepts only "layout/activity_login_transparent_0". Passing
        // R.layout.activity_login_transparent with a root tagged for activity_login throws instead
        // of falling back to the shorter layout.
        case  LAYOUT_ACTIVITYLOGINTRANSPARENT: {
          if ("layout/activity_login_transparent_0".equals(tag)) {
            return new ActivityLoginTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEKEYLOGIN: {
          if ("layout/activity_one_key_login_0".equals(tag)) {
            return new ActivityOneKeyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_key_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCELREASON: {
          if ("layout/activity_order_cancel_reason_0".equals(tag)) {
            return new ActivityOrderCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECTIONINFO: {
          if ("layout/activity_perfection_info_0".equals(tag)) {
            return new ActivityPerfectionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfection_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHACTIVITY: {
          if ("layout/activity_publish_activity_0".equals(tag)) {
            return new ActivityPublishActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASECHOOSEVERSION: {
          if ("layout/activity_purchase_choose_version_0".equals(tag)) {
            return new ActivityPurchaseChooseVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_choose_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASECONFIGCONFIRM: {
          if ("layout/activity_purchase_config_confirm_0".equals(tag)) {
            return new ActivityPurchaseConfigConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_config_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEOPTIONDETAIL: {
          if ("layout/activity_purchase_option_detail_0".equals(tag)) {
            return new ActivityPurchaseOptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_option_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEORDER: {
          if ("layout/activity_purchase_order_0".equals(tag)) {
            return new ActivityPurchaseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPAY: {
          if ("layout/activity_purchase_pay_0".equals(tag)) {
            return new ActivityPurchasePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPAYRESULT: {
          if ("layout/activity_purchase_pay_result_0".equals(tag)) {
            return new ActivityPurchasePayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPERSONCONFIG: {
          if ("layout/activity_purchase_person_config_0".equals(tag)) {
            return new ActivityPurchasePersonConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_person_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSMSGDETAIL: {
          if ("layout/activity_sys_msg_detail_0".equals(tag)) {
            return new ActivitySysMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDRIVESTORE: {
          if ("layout/activity_test_drive_store_0".equals(tag)) {
            return new ActivityTestDriveStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_drive_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDRIVESUCCESS: {
          if ("layout/activity_test_drive_success_0".equals(tag)) {
            return new ActivityTestDriveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_drive_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHELPERDETAIL: {
          if ("layout/activity_user_helper_detail_0".equals(tag)) {
            return new ActivityUserHelperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_helper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMESSAGE: {
          if ("layout/activity_user_message_0".equals(tag)) {
            return new ActivityUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEADD: {
          if ("layout/activity_vehicle_add_0".equals(tag)) {
            return new ActivityVehicleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEAUTH: {
          if ("layout/activity_vehicle_auth_0".equals(tag)) {
            return new ActivityVehicleAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEEXAM: {
          if ("layout/activity_vehicle_exam_0".equals(tag)) {
            return new ActivityVehicleExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEFINDBACKPWD: {
          if ("layout/activity_vehicle_findback_pwd_0".equals(tag)) {
            return new ActivityVehicleFindbackPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_findback_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLELICENSE: {
          if ("layout/activity_vehicle_license_0".equals(tag)) {
            return new ActivityVehicleLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLENUMPWD: {
          if ("layout/activity_vehicle_num_pwd_0".equals(tag)) {
            return new ActivityVehicleNumPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_num_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEPWD: {
          if ("layout/activity_vehicle_pwd_0".equals(tag)) {
            return new ActivityVehiclePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEUNBIND: {
          if ("layout/activity_vehicle_unbind_0".equals(tag)) {
            return new ActivityVehicleUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBACTIVITY: {
          if ("layout/activity_web_activity_0".equals(tag)) {
            return new ActivityWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_activity is invalid. Received: " + tag);
        }
        // Dialog layouts, starting here at 55, are resolved exactly like activity layouts. The
        // method distinguishes roots only by local number and tag, not by what kind of screen they
        // belong to.
        case  LAYOUT_DIALOGACTIVITYSIGNSUCCESS: {
          if ("layout/dialog_activity_sign_success_0".equals(tag)) {
            return new DialogActivitySignSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPPRIVACY: {
          if ("layout/dialog_app_privacy_0".equals(tag)) {
            return new DialogAppPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLETEINFORMATION: {
          if ("layout/dialog_complete_information_0".equals(tag)) {
            return new DialogCompleteInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complete_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERSTATUS: {
          if ("layout/dialog_order_status_0".equals(tag)) {
            return new DialogOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNIN: {
          if ("layout/dialog_sign_in_0".equals(tag)) {
            return new DialogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
        }
        // Number 60 compares against "layout/dialog_small_to_big_store_0". As in every case, the
        // expected string is "layout/" plus the resource name plus "_0".
        case  LAYOUT_DIALOGSMALLTOBIGSTORE: {
          if ("layout/dialog_small_to_big_store_0".equals(tag)) {
            return new DialogSmallToBigStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_small_to_big_store is invalid. Received: " + tag);
        }
        // Number 61 is the first fragment case. The binding returned is typed only as
        // ViewDataBinding, so callers cast it to the layout's binding type themselves.
        case  LAYOUT_FRAGMENTCAR: {
          if ("layout/fragment_car_0".equals(tag)) {
            return new FragmentCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEGROUP: {
          if ("layout/fragment_message_group_0".equals(tag)) {
            return new FragmentMessageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_group is invalid. Received: " + tag);
        }
        // Number 66. fragment_message, fragment_message_group and fragment_message_single are
        // three independent cases, so the tag of one never satisfies another.
        case  LAYOUT_FRAGMENTMESSAGESINGLE: {
          if ("layout/fragment_message_single_0".equals(tag)) {
            return new FragmentMessageSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_single is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLENOCAR: {
          if ("layout/fragment_vehicle_no_car_0".equals(tag)) {
            return new FragmentVehicleNoCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_no_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEWISH: {
          if ("layout/fragment_vehicle_wish_0".equals(tag)) {
            return new FragmentVehicleWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_wish is invalid. Received: " + tag);
        }
        // Number 71, the first header case. Its throw message names header_activity_appreciate,
        // and the layout name inside the message always matches the case that was selected by
        // layoutId, not the received tag.
        case  LAYOUT_HEADERACTIVITYAPPRECIATE: {
          if ("layout/header_activity_appreciate_0".equals(tag)) {
            return new HeaderActivityAppreciateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_activity_appreciate is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERIMAGEDETAIL: {
          if ("layout/header_image_detail_0".equals(tag)) {
            return new HeaderImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERRECOMMENDSTORY: {
          if ("layout/header_recommend_story_0".equals(tag)) {
            return new HeaderRecommendStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_recommend_story is invalid. Received: " + tag);
        }
        // Number 74, the first item case. Each successful call constructs a separate
        // ItemActivityAppreciateBindingImpl, so a binding is never shared between two root views.
        case  LAYOUT_ITEMACTIVITYAPPRECIATE: {
          if ("layout/item_activity_appreciate_0".equals(tag)) {
            return new ItemActivityAppreciateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_appreciate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYUSER: {
          if ("layout/item_activity_user_0".equals(tag)) {
            return new ItemActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYUSERAVATAR: {
          if ("layout/item_apply_user_avatar_0".equals(tag)) {
            return new ItemApplyUserAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_user_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSOCIATION: {
          if ("layout/item_association_0".equals(tag)) {
            return new ItemAssociationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_association is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELREASON: {
          if ("layout/item_cancel_reason_0".equals(tag)) {
            return new ItemCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARSTORY: {
          if ("layout/item_car_story_0".equals(tag)) {
            return new ItemCarStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGUE: {
          if ("layout/item_catalogue_0".equals(tag)) {
            return new ItemCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalogue is invalid. Received: " + tag);
        }
        // Number 82. "layout/item_catalogue_0" belongs to number 81, so a root carrying that tag
        // is rejected here even though the resource names share a prefix.
        case  LAYOUT_ITEMCATALOGUEARTICLE: {
          if ("layout/item_catalogue_article_0".equals(tag)) {
            return new ItemCatalogueArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalogue_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATALOGUESEARCHARTICLE: {
          if ("layout/item_catalogue_search_article_0".equals(tag)) {
            return new ItemCatalogueSearchArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_catalogue_search_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTREPLY: {
          if ("layout/item_comment_reply_0".equals(tag)) {
            return new ItemCommentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILRICHIMAGE: {
          if ("layout/item_detail_rich_image_0".equals(tag)) {
            return new ItemDetailRichImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_rich_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILRICHTEXT: {
          if ("layout/item_detail_rich_text_0".equals(tag)) {
            return new ItemDetailRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_rich_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGFRIEND: {
          if ("layout/item_dialog_friend_0".equals(tag)) {
            return new ItemDialogFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLOCATION: {
          if ("layout/item_dialog_location_0".equals(tag)) {
            return new ItemDialogLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGTOPIC: {
          if ("layout/item_dialog_topic_0".equals(tag)) {
            return new ItemDialogTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMLIST: {
          if ("layout/item_exam_list_0".equals(tag)) {
            return new ItemExamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMSTATUS: {
          if ("layout/item_exam_status_0".equals(tag)) {
            return new ItemExamStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCECENTER: {
          if ("layout/item_experience_center_0".equals(tag)) {
            return new ItemExperienceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCEBUSINESS: {
          if ("layout/item_finance_business_0".equals(tag)) {
            return new ItemFinanceBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDACTIVITY: {
          if ("layout/item_find_activity_0".equals(tag)) {
            return new ItemFindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDARTICLE: {
          if ("layout/item_find_article_0".equals(tag)) {
            return new ItemFindArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDBANNER: {
          if ("layout/item_find_banner_0".equals(tag)) {
            return new ItemFindBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDCARGALLERY: {
          if ("layout/item_find_car_gallery_0".equals(tag)) {
            return new ItemFindCarGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_car_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDIMAGE: {
          if ("layout/item_find_image_0".equals(tag)) {
            return new ItemFindImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDLOCATION: {
          if ("layout/item_find_location_0".equals(tag)) {
            return new ItemFindLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDQUICKGALLERY: {
          if ("layout/item_find_quick_gallery_0".equals(tag)) {
            return new ItemFindQuickGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_quick_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDRECOMMENDACTIVITY: {
          if ("layout/item_find_recommend_activity_0".equals(tag)) {
            return new ItemFindRecommendActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_recommend_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDVIDEO: {
          if ("layout/item_find_video_0".equals(tag)) {
            return new ItemFindVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERVIDEO: {
          if ("layout/item_header_video_0".equals(tag)) {
            return new ItemHeaderVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESIMPLECOMMENT: {
          if ("layout/item_image_simple_comment_0".equals(tag)) {
            return new ItemImageSimpleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_simple_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERACTMSG: {
          if ("layout/item_interact_msg_0".equals(tag)) {
            return new ItemInteractMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interact_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERACTMSGSETTING: {
          if ("layout/item_interact_msg_setting_0".equals(tag)) {
            return new ItemInteractMsgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interact_msg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERVEHICLE: {
          if ("layout/item_manager_vehicle_0".equals(tag)) {
            return new ItemManagerVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // Number 110, item_order. Its neighbours item_order_intention, item_order_price and
        // item_order_status (111 to 113) each need their own exact tag.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERINTENTION: {
          if ("layout/item_order_intention_0".equals(tag)) {
            return new ItemOrderIntentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_intention is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRICE: {
          if ("layout/item_order_price_0".equals(tag)) {
            return new ItemOrderPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSTATUS: {
          if ("layout/item_order_status_0".equals(tag)) {
            return new ItemOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASECAROPTION: {
          if ("layout/item_purchase_car_option_0".equals(tag)) {
            return new ItemPurchaseCarOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_car_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASECAROPTIONSECOND: {
          if ("layout/item_purchase_car_option_second_0".equals(tag)) {
            return new ItemPurchaseCarOptionSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_car_option_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASECONFIG: {
          if ("layout/item_purchase_config_0".equals(tag)) {
            return new ItemPurchaseConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_config is invalid. Received: " + tag);
        }
        // Number 117 is the last of the purchase-related item cases. Each case compares strings
        // only, and no layout check happens beyond the tag.
        case  LAYOUT_ITEMPURCHASEVERSION: {
          if ("layout/item_purchase_version_0".equals(tag)) {
            return new ItemPurchaseVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDGROUP: {
          if ("layout/item_recommend_group_0".equals(tag)) {
            return new ItemRecommendGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTTOPIC: {
          if ("layout/item_search_hot_topic_0".equals(tag)) {
            return new ItemSearchHotTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMORE: {
          if ("layout/item_search_more_0".equals(tag)) {
            return new ItemSearchMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPOST: {
          if ("layout/item_search_post_0".equals(tag)) {
            return new ItemSearchPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSUBTOPIC: {
          if ("layout/item_search_sub_topic_0".equals(tag)) {
            return new ItemSearchSubTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sub_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTITLE: {
          if ("layout/item_search_title_0".equals(tag)) {
            return new ItemSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHUSER: {
          if ("layout/item_search_user_0".equals(tag)) {
            return new ItemSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIDEO: {
          if ("layout/item_search_video_0".equals(tag)) {
            return new ItemSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        // Number 126 differs from number 125 only by the "_line" part of its tag. Exact equality
        // keeps the two apart.
        case  LAYOUT_ITEMSEARCHVIDEOLINE: {
          if ("layout/item_search_video_line_0".equals(tag)) {
            return new ItemSearchVideoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYBANNER: {
          if ("layout/item_story_banner_0".equals(tag)) {
            return new ItemStoryBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPORTHELPER: {
          if ("layout/item_support_helper_0".equals(tag)) {
            return new ItemSupportHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_support_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPORTPOINT: {
          if ("layout/item_support_point_0".equals(tag)) {
            return new ItemSupportPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_support_point is invalid. Received: " + tag);
        }
        // Number 130 expects "layout/item_support_point_new_0". "layout/item_support_point_0"
        // belongs to 129 and throws here.
        case  LAYOUT_ITEMSUPPORTPOINTNEW: {
          if ("layout/item_support_point_new_0".equals(tag)) {
            return new ItemSupportPointNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_support_point_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSMSG: {
          if ("layout/item_sys_msg_0".equals(tag)) {
            return new ItemSysMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTDRIVESTORE: {
          if ("layout/item_test_drive_store_0".equals(tag)) {
            return new ItemTestDriveStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_drive_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLECOMMENT: {
          if ("layout/item_title_comment_0".equals(tag)) {
            return new ItemTitleCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPUBLISH: {
          if ("layout/item_user_publish_0".equals(tag)) {
            return new ItemUserPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOGROUP: {
          if ("layout/item_video_group_0".equals(tag)) {
            return new ItemVideoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_group is invalid. Received: " + tag);
        }
        // Number 136. The tag contains "layout/" followed by the resource name
        // layout_activity_info, which is why the word appears twice in the expected string.
        case  LAYOUT_LAYOUTACTIVITYINFO: {
          if ("layout/layout_activity_info_0".equals(tag)) {
            return new LayoutActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAROWNERINFO: {
          if ("layout/layout_car_owner_info_0".equals(tag)) {
            return new LayoutCarOwnerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_car_owner_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOTTERYENTRY: {
          if ("layout/layout_lottery_entry_0".equals(tag)) {
            return new LayoutLotteryEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lottery_entry is invalid. Received: " + tag);
        }
        // Number 139 behaves like the others: no tag, RuntimeException; wrong tag,
        // IllegalArgumentException; right tag, a new LayoutNoVideoBindingImpl.
        case  LAYOUT_LAYOUTNOVIDEO: {
          if ("layout/layout_no_video_0".equals(tag)) {
            return new LayoutNoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPICINFO: {
          if ("layout/layout_topic_info_0".equals(tag)) {
            return new LayoutTopicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERINFOTOP: {
          if ("layout/layout_user_info_top_0".equals(tag)) {
            return new LayoutUserInfoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_info_top is invalid. Received: " + tag);
        }
        // Number 142 is the first popup case. Popup roots are checked and bound the same way as
        // any other root view.
        case  LAYOUT_POPUPCIRCLESORT: {
          if ("layout/popup_circle_sort_0".equals(tag)) {
            return new PopupCircleSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_circle_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCOMMENTOPERATION: {
          if ("layout/popup_comment_operation_0".equals(tag)) {
            return new PopupCommentOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_comment_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPOSTOPERATION: {
          if ("layout/popup_post_operation_0".equals(tag)) {
            return new PopupPostOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_post_operation is invalid. Received: " + tag);
        }
        // Number 145 is the last case. A positive number that matched no case would reach the
        // return null below. Because the table and the switch both cover exactly 1 to 145, every
        // positive number found in the table has a case.
        case  LAYOUT_POPUPSERVICEOPERATION: {
          if ("layout/popup_service_operation_0".equals(tag)) {
            return new PopupServiceOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_service_operation is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing tells the caller this mapper does not handle the layout.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null, and
   * so does an unknown layoutId. For a known layoutId it only checks that the first view has a
   * tag, throwing RuntimeException if not, and then also returns null. Every path through this
   * overload either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw NullPointerException for null
    // or ArrayIndexOutOfBoundsException for length 0. An empty array returns null before the table
    // is consulted.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, where 0 means the layout is not in this
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to an R.layout id. Example: "layout/fragment_me_0" returns
   * R.layout.fragment_me, while "layout/fragment_me_1" or the bare "fragment_me" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class is not even
    // initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 145-entry map is therefore built on the first non-null lookup, not when
    // DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit test. Unknown
    // tags give 0, the same "not found" value the single-view getDataBinder takes from its table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name. Example: 5 gives "postModel" and 0 gives
   * "_all". Any number outside 0 to 11, such as 12 or -1, returns null, because SparseArray.get
   * yields null for a missing key instead of throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table. Later calls only perform the
    // binary-search lookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers the data-binding runtime can consult for layouts and variable ids
   * that are not in this class's tables. Each call returns a fresh ArrayList holding fresh mapper
   * instances, and nothing is kept in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven add calls below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the mapper from the androidx base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This entry and the next three are the mappers in this application's car, mall, mine and
    // service subpackages. Each has the same simple class name, DataBinderMapperImpl, so only the
    // package tells them apart.
    result.add(new cn.solsarix.car.DataBinderMapperImpl());
    result.add(new cn.solsarix.mall.DataBinderMapperImpl());
    result.add(new cn.solsarix.mine.DataBinderMapperImpl());
    result.add(new cn.solsarix.service.DataBinderMapperImpl());
    // The last two entries come from packages outside this application's namespace. The list keeps
    // the order of these add calls.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.elbedor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table for binding variables. Because this is a static nested class,
   * its static initializer runs on the first access to sKeys, so the table costs nothing until
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 equals the number of puts below, and the keys 0 to 11 are contiguous.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Key 0 maps to "_all", the data-binding name for the id that stands for every bindable
      // property at once.
      sKeys.put(0, "_all");
      // From key 1 on, each key n maps to the n-th variable name in alphabetical order: 1 is
      // "feeModel", 2 is "follow", and so on.
      sKeys.put(1, "feeModel");
      sKeys.put(2, "follow");
      sKeys.put(3, "listModel");
      sKeys.put(4, "local");
      sKeys.put(5, "postModel");
      sKeys.put(6, "storeModel");
      sKeys.put(7, "subTitle");
      sKeys.put(8, "titleModel");
      sKeys.put(9, "topicBean");
      sKeys.put(10, "userModel");
      // 11 is the last key, so convertBrIdToString(12) returns null.
      sKeys.put(11, "videoModel");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, the inverse of the tag checks in getDataBinder.
   * Every string put here is exactly the literal the corresponding case compares against, so the
   * two must change together. Like InnerBrLookup, it is built on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 145 up to 256 buckets. With the default 0.75 load
     * factor that allows 192 entries before resizing, so the 145 puts below never trigger a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(145);

    static {
      // Keys are full tag strings with the "layout/" prefix and "_0" suffix. A bare resource name
      // such as "activity_activity_detail" is not a key, so getLayoutId returns 0 for it.
      sKeys.put("layout/activity_activity_detail_0", R.layout.activity_activity_detail);
      sKeys.put("layout/activity_apply_friend_0", R.layout.activity_apply_friend);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_audit_comment_fail_0", R.layout.activity_audit_comment_fail);
      sKeys.put("layout/activity_audit_post_fail_0", R.layout.activity_audit_post_fail);
      sKeys.put("layout/activity_audit_status_0", R.layout.activity_audit_status);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_cancel_result_0", R.layout.activity_cancel_result);
      sKeys.put("layout/activity_car_owner_info_0", R.layout.activity_car_owner_info);
      sKeys.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_face_verify_0", R.layout.activity_face_verify);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_finance_detail_0", R.layout.activity_finance_detail);
      sKeys.put("layout/activity_helper_catalogue_0", R.layout.activity_helper_catalogue);
      // Worked round trip: getLayoutId("layout/activity_home_0") returns R.layout.activity_home.
      // Passing that id to getDataBinder leads to local number 16, and the same tag then passes
      // that case's check.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_interact_msg_setting_0", R.layout.activity_interact_msg_setting);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_transparent_0", R.layout.activity_login_transparent);
      sKeys.put("layout/activity_one_key_login_0", R.layout.activity_one_key_login);
      sKeys.put("layout/activity_order_cancel_reason_0", R.layout.activity_order_cancel_reason);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_perfection_info_0", R.layout.activity_perfection_info);
      sKeys.put("layout/activity_publish_activity_0", R.layout.activity_publish_activity);
      sKeys.put("layout/activity_purchase_choose_version_0", R.layout.activity_purchase_choose_version);
      sKeys.put("layout/activity_purchase_config_confirm_0", R.layout.activity_purchase_config_confirm);
      sKeys.put("layout/activity_purchase_option_detail_0", R.layout.activity_purchase_option_detail);
      sKeys.put("layout/activity_purchase_order_0", R.layout.activity_purchase_order);
      sKeys.put("layout/activity_purchase_pay_0", R.layout.activity_purchase_pay);
      sKeys.put("layout/activity_purchase_pay_result_0", R.layout.activity_purchase_pay_result);
      sKeys.put("layout/activity_purchase_person_config_0", R.layout.activity_purchase_person_config);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_sys_msg_detail_0", R.layout.activity_sys_msg_detail);
      sKeys.put("layout/activity_test_drive_store_0", R.layout.activity_test_drive_store);
      sKeys.put("layout/activity_test_drive_success_0", R.layout.activity_test_drive_success);
      sKeys.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
      sKeys.put("layout/activity_user_helper_detail_0", R.layout.activity_user_helper_detail);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_message_0", R.layout.activity_user_message);
      sKeys.put("layout/activity_vehicle_add_0", R.layout.activity_vehicle_add);
      sKeys.put("layout/activity_vehicle_auth_0", R.layout.activity_vehicle_auth);
      sKeys.put("layout/activity_vehicle_exam_0", R.layout.activity_vehicle_exam);
      sKeys.put("layout/activity_vehicle_findback_pwd_0", R.layout.activity_vehicle_findback_pwd);
      sKeys.put("layout/activity_vehicle_license_0", R.layout.activity_vehicle_license);
      sKeys.put("layout/activity_vehicle_num_pwd_0", R.layout.activity_vehicle_num_pwd);
      sKeys.put("layout/activity_vehicle_pwd_0", R.layout.activity_vehicle_pwd);
      sKeys.put("layout/activity_vehicle_unbind_0", R.layout.activity_vehicle_unbind);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_web_activity_0", R.layout.activity_web_activity);
      // The dialog tags start here. Each value is the same R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as a key, which is what links the two tables.
      sKeys.put("layout/dialog_activity_sign_success_0", R.layout.dialog_activity_sign_success);
      sKeys.put("layout/dialog_app_privacy_0", R.layout.dialog_app_privacy);
      sKeys.put("layout/dialog_complete_information_0", R.layout.dialog_complete_information);
      sKeys.put("layout/dialog_order_status_0", R.layout.dialog_order_status);
      sKeys.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
      sKeys.put("layout/dialog_small_to_big_store_0", R.layout.dialog_small_to_big_store);
      // The fragment tags follow the same "layout/<name>_0" form. For fragment_car, getLayoutId
      // returns R.layout.fragment_car, which the other table maps to 61.
      sKeys.put("layout/fragment_car_0", R.layout.fragment_car);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_group_0", R.layout.fragment_message_group);
      sKeys.put("layout/fragment_message_single_0", R.layout.fragment_message_single);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_vehicle_no_car_0", R.layout.fragment_vehicle_no_car);
      sKeys.put("layout/fragment_vehicle_wish_0", R.layout.fragment_vehicle_wish);
      sKeys.put("layout/header_activity_appreciate_0", R.layout.header_activity_appreciate);
      sKeys.put("layout/header_image_detail_0", R.layout.header_image_detail);
      sKeys.put("layout/header_recommend_story_0", R.layout.header_recommend_story);
      // A repeated key in these puts would silently replace the earlier value, leaving the map
      // with fewer keys than there are layouts. Each tag here appears once.
      sKeys.put("layout/item_activity_appreciate_0", R.layout.item_activity_appreciate);
      sKeys.put("layout/item_activity_user_0", R.layout.item_activity_user);
      sKeys.put("layout/item_apply_user_avatar_0", R.layout.item_apply_user_avatar);
      sKeys.put("layout/item_association_0", R.layout.item_association);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_cancel_reason_0", R.layout.item_cancel_reason);
      sKeys.put("layout/item_car_story_0", R.layout.item_car_story);
      sKeys.put("layout/item_catalogue_0", R.layout.item_catalogue);
      sKeys.put("layout/item_catalogue_article_0", R.layout.item_catalogue_article);
      sKeys.put("layout/item_catalogue_search_article_0", R.layout.item_catalogue_search_article);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_reply_0", R.layout.item_comment_reply);
      sKeys.put("layout/item_detail_rich_image_0", R.layout.item_detail_rich_image);
      sKeys.put("layout/item_detail_rich_text_0", R.layout.item_detail_rich_text);
      sKeys.put("layout/item_dialog_friend_0", R.layout.item_dialog_friend);
      sKeys.put("layout/item_dialog_location_0", R.layout.item_dialog_location);
      sKeys.put("layout/item_dialog_topic_0", R.layout.item_dialog_topic);
      sKeys.put("layout/item_exam_list_0", R.layout.item_exam_list);
      sKeys.put("layout/item_exam_status_0", R.layout.item_exam_status);
      sKeys.put("layout/item_experience_center_0", R.layout.item_experience_center);
      sKeys.put("layout/item_finance_business_0", R.layout.item_finance_business);
      sKeys.put("layout/item_find_activity_0", R.layout.item_find_activity);
      sKeys.put("layout/item_find_article_0", R.layout.item_find_article);
      sKeys.put("layout/item_find_banner_0", R.layout.item_find_banner);
      sKeys.put("layout/item_find_car_gallery_0", R.layout.item_find_car_gallery);
      sKeys.put("layout/item_find_image_0", R.layout.item_find_image);
      sKeys.put("layout/item_find_location_0", R.layout.item_find_location);
      sKeys.put("layout/item_find_quick_gallery_0", R.layout.item_find_quick_gallery);
      sKeys.put("layout/item_find_recommend_activity_0", R.layout.item_find_recommend_activity);
      sKeys.put("layout/item_find_video_0", R.layout.item_find_video);
      sKeys.put("layout/item_header_video_0", R.layout.item_header_video);
      sKeys.put("layout/item_image_simple_comment_0", R.layout.item_image_simple_comment);
      sKeys.put("layout/item_interact_msg_0", R.layout.item_interact_msg);
      sKeys.put("layout/item_interact_msg_setting_0", R.layout.item_interact_msg_setting);
      sKeys.put("layout/item_manager_vehicle_0", R.layout.item_manager_vehicle);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_intention_0", R.layout.item_order_intention);
      sKeys.put("layout/item_order_price_0", R.layout.item_order_price);
      sKeys.put("layout/item_order_status_0", R.layout.item_order_status);
      sKeys.put("layout/item_purchase_car_option_0", R.layout.item_purchase_car_option);
      sKeys.put("layout/item_purchase_car_option_second_0", R.layout.item_purchase_car_option_second);
      sKeys.put("layout/item_purchase_config_0", R.layout.item_purchase_config);
      sKeys.put("layout/item_purchase_version_0", R.layout.item_purchase_version);
      sKeys.put("layout/item_recommend_group_0", R.layout.item_recommend_group);
      sKeys.put("layout/item_search_hot_topic_0", R.layout.item_search_hot_topic);
      sKeys.put("layout/item_search_more_0", R.layout.item_search_more);
      sKeys.put("layout/item_search_post_0", R.layout.item_search_post);
      sKeys.put("layout/item_search_sub_topic_0", R.layout.item_search_sub_topic);
      sKeys.put("layout/item_search_title_0", R.layout.item_search_title);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/item_search_video_0", R.layout.item_search_video);
      sKeys.put("layout/item_search_video_line_0", R.layout.item_search_video_line);
      sKeys.put("layout/item_story_banner_0", R.layout.item_story_banner);
      sKeys.put("layout/item_support_helper_0", R.layout.item_support_helper);
      sKeys.put("layout/item_support_point_0", R.layout.item_support_point);
      sKeys.put("layout/item_support_point_new_0", R.layout.item_support_point_new);
      sKeys.put("layout/item_sys_msg_0", R.layout.item_sys_msg);
      sKeys.put("layout/item_test_drive_store_0", R.layout.item_test_drive_store);
      sKeys.put("layout/item_title_comment_0", R.layout.item_title_comment);
      sKeys.put("layout/item_user_publish_0", R.layout.item_user_publish);
      sKeys.put("layout/item_video_group_0", R.layout.item_video_group);
      // For the layout_ prefixed resources the key contains "layout" twice, as in
      // "layout/layout_activity_info_0". The full string is the key, so dropping either occurrence
      // gives a miss.
      sKeys.put("layout/layout_activity_info_0", R.layout.layout_activity_info);
      sKeys.put("layout/layout_car_owner_info_0", R.layout.layout_car_owner_info);
      sKeys.put("layout/layout_lottery_entry_0", R.layout.layout_lottery_entry);
      sKeys.put("layout/layout_no_video_0", R.layout.layout_no_video);
      sKeys.put("layout/layout_topic_info_0", R.layout.layout_topic_info);
      sKeys.put("layout/layout_user_info_top_0", R.layout.layout_user_info_top);
      // The popup tags close the table, matching cases 142 to 145 in getDataBinder.
      sKeys.put("layout/popup_circle_sort_0", R.layout.popup_circle_sort);
      sKeys.put("layout/popup_comment_operation_0", R.layout.popup_comment_operation);
      sKeys.put("layout/popup_post_operation_0", R.layout.popup_post_operation);
      // The final entry brings the map to 145 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP,
      // so every layout handled by getDataBinder can also be found by its tag.
      sKeys.put("layout/popup_service_operation_0", R.layout.popup_service_operation);
    }
  }
}
