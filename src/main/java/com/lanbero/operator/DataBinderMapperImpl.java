/*
 * Maps Android layout resource ids to binding objects for this module's 123 data-bound layouts,
 * and maps tag strings and binding-variable ids back the other way. A layout id is first turned
 * into a dense internal id from 1 to 123 through a sparse int table. That id is then split by (id
 * - 1) / 50 into one of three switch methods. Each of those methods checks the root view's tag
 * string before constructing the matching binding class. Two nested holder classes, built on first
 * use, supply the reverse tables: tag string to layout id, and variable id to variable name. The
 * constants, the lookup puts, the switch cases and the tag strings must stay in step for a layout
 * to bind.
 */
package com.lanbero.operator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbero.operator.databinding.ActivityAddLineBindingImpl;
import com.lanbero.operator.databinding.ActivityAddMarkerBindingImpl;
import com.lanbero.operator.databinding.ActivityAddMarkerType2BindingImpl;
import com.lanbero.operator.databinding.ActivityAddOrEditMarkerBindingImpl;
import com.lanbero.operator.databinding.ActivityAddPolygonBindingImpl;
import com.lanbero.operator.databinding.ActivityChangePasswordBindingImpl;
import com.lanbero.operator.databinding.ActivityChangeUserinfoBindingImpl;
import com.lanbero.operator.databinding.ActivityDeviceDetailBindingImpl;
import com.lanbero.operator.databinding.ActivityEditMarkerTypeBindingImpl;
import com.lanbero.operator.databinding.ActivityEventDetailBindingImpl;
import com.lanbero.operator.databinding.ActivityLaunchBindingImpl;
import com.lanbero.operator.databinding.ActivityLineMainBindingImpl;
import com.lanbero.operator.databinding.ActivityLoginBindingImpl;
import com.lanbero.operator.databinding.ActivityMarkerMainBindingImpl;
import com.lanbero.operator.databinding.ActivityOfflineDataBindingImpl;
import com.lanbero.operator.databinding.ActivityOrgApplyBindingImpl;
import com.lanbero.operator.databinding.ActivityPublishAnnouncementBindingImpl;
import com.lanbero.operator.databinding.ActivityRegisterBindingImpl;
import com.lanbero.operator.databinding.ActivityScanBleCodeBindingImpl;
import com.lanbero.operator.databinding.ActivityScanQrCodeBindingImpl;
import com.lanbero.operator.databinding.ActivitySearchBleBindingImpl;
import com.lanbero.operator.databinding.ActivityThematicMainBindingImpl;
import com.lanbero.operator.databinding.DialogUnsubcribeBindingImpl;
import com.lanbero.operator.databinding.FragmentBaseList2BindingImpl;
import com.lanbero.operator.databinding.FragmentBleDeviceInfoBindingImpl;
import com.lanbero.operator.databinding.FragmentBleTempDeviceInfoBindingImpl;
import com.lanbero.operator.databinding.FragmentCenterBindingImpl;
import com.lanbero.operator.databinding.FragmentChatBindingImpl;
import com.lanbero.operator.databinding.FragmentChatListBindingImpl;
import com.lanbero.operator.databinding.FragmentCollectionEventBindingImpl;
import com.lanbero.operator.databinding.FragmentCollectionMarkerBindingImpl;
import com.lanbero.operator.databinding.FragmentCommonMapBottomViewBindingImpl;
import com.lanbero.operator.databinding.FragmentCreateDeviceBindingImpl;
import com.lanbero.operator.databinding.FragmentCreateEventTypeBindingImpl;
import com.lanbero.operator.databinding.FragmentDataEntranceBindingImpl;
import com.lanbero.operator.databinding.FragmentDeviceBindingImpl;
import com.lanbero.operator.databinding.FragmentEditEventTypeBindingImpl;
import com.lanbero.operator.databinding.FragmentEventBindingImpl;
import com.lanbero.operator.databinding.FragmentEventMapBottomBindingImpl;
import com.lanbero.operator.databinding.FragmentFeedbackBindingImpl;
import com.lanbero.operator.databinding.FragmentGroupDetailBindingImpl;
import com.lanbero.operator.databinding.FragmentHomepageBindingImpl;
import com.lanbero.operator.databinding.FragmentMainCooperBindingImpl;
import com.lanbero.operator.databinding.FragmentMainTab2BindingImpl;
import com.lanbero.operator.databinding.FragmentMapBottomEquinfoBindingImpl;
import com.lanbero.operator.databinding.FragmentMarkerEditOtherBindingImpl;
import com.lanbero.operator.databinding.FragmentMarkerListBindingImpl;
import com.lanbero.operator.databinding.FragmentMarkerTypeEditBindingImpl;
import com.lanbero.operator.databinding.FragmentMarkerTypeListBindingImpl;
import com.lanbero.operator.databinding.FragmentMarkerTypeOtherBindingImpl;
import com.lanbero.operator.databinding.FragmentMemberBindingImpl;
import com.lanbero.operator.databinding.FragmentMyDeviceBindingImpl;
import com.lanbero.operator.databinding.FragmentOfflineDataBindingImpl;
import com.lanbero.operator.databinding.FragmentPolygonListBindingImpl;
import com.lanbero.operator.databinding.FragmentPortalDeviceInfoBindingImpl;
import com.lanbero.operator.databinding.FragmentReportEventBindingImpl;
import com.lanbero.operator.databinding.FragmentRollcallMainBindingImpl;
import com.lanbero.operator.databinding.FragmentSceneCollectionBindingImpl;
import com.lanbero.operator.databinding.FragmentSelectEventTypeBindingImpl;
import com.lanbero.operator.databinding.FragmentSelectMarkerTypeBindingImpl;
import com.lanbero.operator.databinding.FragmentSymbolEditBindingImpl;
import com.lanbero.operator.databinding.FragmentThematicLayerListBindingImpl;
import com.lanbero.operator.databinding.FragmentThematicList2BindingImpl;
import com.lanbero.operator.databinding.FragmentThematicListBindingImpl;
import com.lanbero.operator.databinding.FragmentUserinfoBindingImpl;
import com.lanbero.operator.databinding.ItemAnnoucementBindingImpl;
import com.lanbero.operator.databinding.ItemAppConvenientlyRecordSidebarBindingImpl;
import com.lanbero.operator.databinding.ItemAppMapAppSidebarBindingImpl;
import com.lanbero.operator.databinding.ItemBleLogBindingImpl;
import com.lanbero.operator.databinding.ItemBlueToothDeviceBindingImpl;
import com.lanbero.operator.databinding.ItemChatBindingImpl;
import com.lanbero.operator.databinding.ItemChatListBindingImpl;
import com.lanbero.operator.databinding.ItemChatMoreMsgTypeBindingImpl;
import com.lanbero.operator.databinding.ItemColorBindingImpl;
import com.lanbero.operator.databinding.ItemCommonStyle1BindingImpl;
import com.lanbero.operator.databinding.ItemEventAndEventTypeBindingImpl;
import com.lanbero.operator.databinding.ItemEventDetailImage2BindingImpl;
import com.lanbero.operator.databinding.ItemEventDetailImageBindingImpl;
import com.lanbero.operator.databinding.ItemFenceEventBindingImpl;
import com.lanbero.operator.databinding.ItemGroupBindingImpl;
import com.lanbero.operator.databinding.ItemHomeEventBindingImpl;
import com.lanbero.operator.databinding.ItemHomepageAppBindingImpl;
import com.lanbero.operator.databinding.ItemHomepageCommonCardBindingImpl;
import com.lanbero.operator.databinding.ItemHomepageModuleBindingImpl;
import com.lanbero.operator.databinding.ItemImageBindingImpl;
import com.lanbero.operator.databinding.ItemLayerBindingImpl;
import com.lanbero.operator.databinding.ItemLoadmoreBindingImpl;
import com.lanbero.operator.databinding.ItemMarkerListBindingImpl;
import com.lanbero.operator.databinding.ItemMemberBindingImpl;
import com.lanbero.operator.databinding.ItemMemberMapSidebarBindingImpl;
import com.lanbero.operator.databinding.ItemOfflineMarkerEditRecordBindingImpl;
import com.lanbero.operator.databinding.ItemOfflinePolygonBindingImpl;
import com.lanbero.operator.databinding.ItemSelectBaseMapBindingImpl;
import com.lanbero.operator.databinding.ItemSelectPhotoBindingImpl;
import com.lanbero.operator.databinding.ItemSelectThematic2BindingImpl;
import com.lanbero.operator.databinding.ItemStyle2BindingImpl;
import com.lanbero.operator.databinding.ItemStyle3BindingImpl;
import com.lanbero.operator.databinding.ItemStyle4BindingImpl;
import com.lanbero.operator.databinding.ItemSymbolBindingImpl;
import com.lanbero.operator.databinding.ItemSystemMemberBindingImpl;
import com.lanbero.operator.databinding.ItemTextBindingImpl;
import com.lanbero.operator.databinding.ItemThematic2BindingImpl;
import com.lanbero.operator.databinding.ItemThematicBindingImpl;
import com.lanbero.operator.databinding.ItemThematicMapSidebarBindingImpl;
import com.lanbero.operator.databinding.LayoutEmptyBindingImpl;
import com.lanbero.operator.databinding.MapBottomAppConvenientRecordBindingImpl;
import com.lanbero.operator.databinding.MapBottomGourpMemberInfoBindingImpl;
import com.lanbero.operator.databinding.MapCoatingAppConvenientRecordBindingImpl;
import com.lanbero.operator.databinding.MapCoatingCommonBindingImpl;
import com.lanbero.operator.databinding.MapCoatingCommunicationAppBindingImpl;
import com.lanbero.operator.databinding.MapCoatingCooperHomeBindingImpl;
import com.lanbero.operator.databinding.MapCoatingEquBindingImpl;
import com.lanbero.operator.databinding.MapCoatingLayerMapBindingImpl;
import com.lanbero.operator.databinding.MapCoatingMapAppBindingImpl;
import com.lanbero.operator.databinding.MapCoatingMemberLocationBindingImpl;
import com.lanbero.operator.databinding.MapCoatingThematicMapBindingImpl;
import com.lanbero.operator.databinding.SidebarHeaderAppConvenientRecordBindingImpl;
import com.lanbero.operator.databinding.SidebarHeaderAppMapAppBindingImpl;
import com.lanbero.operator.databinding.SidebarHeaderMemberMapBindingImpl;
import com.lanbero.operator.databinding.SidebarHeaderThematicMap2BindingImpl;
import com.lanbero.operator.databinding.SidebarHeaderThematicMapBindingImpl;
import com.lanbero.operator.databinding.SidebarManager2BindingImpl;
import com.lanbero.operator.databinding.ViewChatMyLocBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the layouts listed in its tables and returns null or 0 for anything else, which
 * is how a caller can tell that a layout does not belong to this module. The mappers returned by
 * collectDependencies cover other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 123 with no gaps, numbered in the sorted order of the layout file
   * names, so activity_add_line is 1 and view_chat_my_loc is 123. Starting at 1 matters because
   * the SparseIntArray lookup yields 0 for an unknown layout, and getDataBinder treats any value
   * not above 0 as not belonging to this mapper. The number also decides which of the three switch
   * methods handles a layout, through the band (id - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYADDLINE = 1;

  /**
   * activity_add_marker (2) comes before activity_add_marker_type_2 (3) because a name sorts ahead
   * of any longer name that starts with it; the same rule orders other pairs further down.
   */
  private static final int LAYOUT_ACTIVITYADDMARKER = 2;

  /**
   * The constant drops the underscores of activity_add_marker_type_2, but the tag string checked
   * in the switch keeps them: layout/activity_add_marker_type_2_0.
   */
  private static final int LAYOUT_ACTIVITYADDMARKERTYPE2 = 3;

  private static final int LAYOUT_ACTIVITYADDOREDITMARKER = 4;

  private static final int LAYOUT_ACTIVITYADDPOLYGON = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHANGEUSERINFO = 7;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYEDITMARKERTYPE = 9;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 10;

  private static final int LAYOUT_ACTIVITYLAUNCH = 11;

  private static final int LAYOUT_ACTIVITYLINEMAIN = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMARKERMAIN = 14;

  private static final int LAYOUT_ACTIVITYOFFLINEDATA = 15;

  private static final int LAYOUT_ACTIVITYORGAPPLY = 16;

  private static final int LAYOUT_ACTIVITYPUBLISHANNOUNCEMENT = 17;

  private static final int LAYOUT_ACTIVITYREGISTER = 18;

  private static final int LAYOUT_ACTIVITYSCANBLECODE = 19;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 20;

  private static final int LAYOUT_ACTIVITYSEARCHBLE = 21;

  private static final int LAYOUT_ACTIVITYTHEMATICMAIN = 22;

  /**
   * Spelled as in the layout name dialog_unsubcribe. The tag string, the binding class and the
   * lookup key all use this spelling, so renaming only one of them would make the tag check or the
   * lookup fail.
   */
  private static final int LAYOUT_DIALOGUNSUBCRIBE = 23;

  /**
   * Id 24 is the first fragment layout. Activity layouts take ids 1 to 22 and the single dialog
   * layout takes 23, all inside the first band.
   */
  private static final int LAYOUT_FRAGMENTBASELIST2 = 24;

  private static final int LAYOUT_FRAGMENTBLEDEVICEINFO = 25;

  private static final int LAYOUT_FRAGMENTBLETEMPDEVICEINFO = 26;

  private static final int LAYOUT_FRAGMENTCENTER = 27;

  private static final int LAYOUT_FRAGMENTCHAT = 28;

  private static final int LAYOUT_FRAGMENTCHATLIST = 29;

  private static final int LAYOUT_FRAGMENTCOLLECTIONEVENT = 30;

  private static final int LAYOUT_FRAGMENTCOLLECTIONMARKER = 31;

  private static final int LAYOUT_FRAGMENTCOMMONMAPBOTTOMVIEW = 32;

  private static final int LAYOUT_FRAGMENTCREATEDEVICE = 33;

  private static final int LAYOUT_FRAGMENTCREATEEVENTTYPE = 34;

  private static final int LAYOUT_FRAGMENTDATAENTRANCE = 35;

  private static final int LAYOUT_FRAGMENTDEVICE = 36;

  private static final int LAYOUT_FRAGMENTEDITEVENTTYPE = 37;

  private static final int LAYOUT_FRAGMENTEVENT = 38;

  private static final int LAYOUT_FRAGMENTEVENTMAPBOTTOM = 39;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 40;

  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 41;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 42;

  private static final int LAYOUT_FRAGMENTMAINCOOPER = 43;

  private static final int LAYOUT_FRAGMENTMAINTAB2 = 44;

  private static final int LAYOUT_FRAGMENTMAPBOTTOMEQUINFO = 45;

  private static final int LAYOUT_FRAGMENTMARKEREDITOTHER = 46;

  private static final int LAYOUT_FRAGMENTMARKERLIST = 47;

  private static final int LAYOUT_FRAGMENTMARKERTYPEEDIT = 48;

  private static final int LAYOUT_FRAGMENTMARKERTYPELIST = 49;

  /**
   * Id 50 is the last id of the first band, since (50 - 1) / 50 = 0. Its case is therefore the
   * last one in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTMARKERTYPEOTHER = 50;

  /**
   * Id 51 opens the second band: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, whose
   * first case is this layout.
   */
  private static final int LAYOUT_FRAGMENTMEMBER = 51;

  private static final int LAYOUT_FRAGMENTMYDEVICE = 52;

  private static final int LAYOUT_FRAGMENTOFFLINEDATA = 53;

  private static final int LAYOUT_FRAGMENTPOLYGONLIST = 54;

  private static final int LAYOUT_FRAGMENTPORTALDEVICEINFO = 55;

  private static final int LAYOUT_FRAGMENTREPORTEVENT = 56;

  private static final int LAYOUT_FRAGMENTROLLCALLMAIN = 57;

  private static final int LAYOUT_FRAGMENTSCENECOLLECTION = 58;

  private static final int LAYOUT_FRAGMENTSELECTEVENTTYPE = 59;

  private static final int LAYOUT_FRAGMENTSELECTMARKERTYPE = 60;

  private static final int LAYOUT_FRAGMENTSYMBOLEDIT = 61;

  /**
   * fragment_thematic_layer_list (62) comes before fragment_thematic_list (63) because "la"
   * precedes "li"; fragment_thematic_list2 (64) follows by the prefix rule.
   */
  private static final int LAYOUT_FRAGMENTTHEMATICLAYERLIST = 62;

  private static final int LAYOUT_FRAGMENTTHEMATICLIST = 63;

  private static final int LAYOUT_FRAGMENTTHEMATICLIST2 = 64;

  private static final int LAYOUT_FRAGMENTUSERINFO = 65;

  /**
   * Layouts whose names begin with item_ run from 66 to 104. The spelling annoucement matches the
   * layout name, the tag string and the binding class.
   */
  private static final int LAYOUT_ITEMANNOUCEMENT = 66;

  private static final int LAYOUT_ITEMAPPCONVENIENTLYRECORDSIDEBAR = 67;

  private static final int LAYOUT_ITEMAPPMAPAPPSIDEBAR = 68;

  private static final int LAYOUT_ITEMBLELOG = 69;

  private static final int LAYOUT_ITEMBLUETOOTHDEVICE = 70;

  private static final int LAYOUT_ITEMCHAT = 71;

  private static final int LAYOUT_ITEMCHATLIST = 72;

  private static final int LAYOUT_ITEMCHATMOREMSGTYPE = 73;

  private static final int LAYOUT_ITEMCOLOR = 74;

  private static final int LAYOUT_ITEMCOMMONSTYLE1 = 75;

  private static final int LAYOUT_ITEMEVENTANDEVENTTYPE = 76;

  private static final int LAYOUT_ITEMEVENTDETAILIMAGE = 77;

  /**
   * item_event_detail_image (77) comes before item_event_detail_image2 (78), the same prefix
   * ordering as the marker-type pair near the top.
   */
  private static final int LAYOUT_ITEMEVENTDETAILIMAGE2 = 78;

  private static final int LAYOUT_ITEMFENCEEVENT = 79;

  private static final int LAYOUT_ITEMGROUP = 80;

  private static final int LAYOUT_ITEMHOMEEVENT = 81;

  private static final int LAYOUT_ITEMHOMEPAGEAPP = 82;

  private static final int LAYOUT_ITEMHOMEPAGECOMMONCARD = 83;

  private static final int LAYOUT_ITEMHOMEPAGEMODULE = 84;

  private static final int LAYOUT_ITEMIMAGE = 85;

  private static final int LAYOUT_ITEMLAYER = 86;

  private static final int LAYOUT_ITEMLOADMORE = 87;

  private static final int LAYOUT_ITEMMARKERLIST = 88;

  private static final int LAYOUT_ITEMMEMBER = 89;

  private static final int LAYOUT_ITEMMEMBERMAPSIDEBAR = 90;

  private static final int LAYOUT_ITEMOFFLINEMARKEREDITRECORD = 91;

  private static final int LAYOUT_ITEMOFFLINEPOLYGON = 92;

  private static final int LAYOUT_ITEMSELECTBASEMAP = 93;

  private static final int LAYOUT_ITEMSELECTPHOTO = 94;

  private static final int LAYOUT_ITEMSELECTTHEMATIC2 = 95;

  private static final int LAYOUT_ITEMSTYLE2 = 96;

  private static final int LAYOUT_ITEMSTYLE3 = 97;

  private static final int LAYOUT_ITEMSTYLE4 = 98;

  private static final int LAYOUT_ITEMSYMBOL = 99;

  /**
   * Id 100 is the last of the second band: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMSYSTEMMEMBER = 100;

  /**
   * Id 101 opens the third band: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMTEXT = 101;

  private static final int LAYOUT_ITEMTHEMATIC = 102;

  /**
   * item_thematic2 (103) sorts before item_thematic_map_sidebar (104) because the character '2'
   * has a lower code than '_', the ordering these names follow.
   */
  private static final int LAYOUT_ITEMTHEMATIC2 = 103;

  private static final int LAYOUT_ITEMTHEMATICMAPSIDEBAR = 104;

  private static final int LAYOUT_LAYOUTEMPTY = 105;

  private static final int LAYOUT_MAPBOTTOMAPPCONVENIENTRECORD = 106;

  /**
   * The spelling gourp is kept exactly as in the layout name and its tag string; both must change
   * together.
   */
  private static final int LAYOUT_MAPBOTTOMGOURPMEMBERINFO = 107;

  private static final int LAYOUT_MAPCOATINGAPPCONVENIENTRECORD = 108;

  private static final int LAYOUT_MAPCOATINGCOMMON = 109;

  private static final int LAYOUT_MAPCOATINGCOMMUNICATIONAPP = 110;

  private static final int LAYOUT_MAPCOATINGCOOPERHOME = 111;

  private static final int LAYOUT_MAPCOATINGEQU = 112;

  private static final int LAYOUT_MAPCOATINGLAYERMAP = 113;

  private static final int LAYOUT_MAPCOATINGMAPAPP = 114;

  private static final int LAYOUT_MAPCOATINGMEMBERLOCATION = 115;

  private static final int LAYOUT_MAPCOATINGTHEMATICMAP = 116;

  private static final int LAYOUT_SIDEBARHEADERAPPCONVENIENTRECORD = 117;

  private static final int LAYOUT_SIDEBARHEADERAPPMAPAPP = 118;

  private static final int LAYOUT_SIDEBARHEADERMEMBERMAP = 119;

  private static final int LAYOUT_SIDEBARHEADERTHEMATICMAP = 120;

  private static final int LAYOUT_SIDEBARHEADERTHEMATICMAP2 = 121;

  private static final int LAYOUT_SIDEBARMANAGER2 = 122;

  /**
   * Id 123 is the highest, and both lookup tables are sized 123 to match. An id above 150 would
   * give a band of 3, for example (151 - 1) / 50 = 3. The switch in getDataBinder has no case for
   * band 3, so such a layout would come back as null unless a fourth band method and case were
   * added.
   */
  private static final int LAYOUT_VIEWCHATMYLOC = 123;

  /**
   * Maps R.layout resource ids, which are large ints, to the small internal ids. SparseIntArray
   * keeps its keys in a sorted array searched by binary search, and its get returns 0 for an
   * absent key. That 0 is the "not ours" value getDataBinder tests for. The capacity 123 equals
   * the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Runs once when the class is initialized, so the table is complete before the first
    // getDataBinder call. A layout left out here looks up as internal id 0 and is never bound by
    // this mapper, even if a switch case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_line, LAYOUT_ACTIVITYADDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_marker, LAYOUT_ACTIVITYADDMARKER);
    // The key is the resource id of activity_add_marker_type_2 and the value is 3; the band is (3
    // - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_marker_type_2, LAYOUT_ACTIVITYADDMARKERTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_or_edit_marker, LAYOUT_ACTIVITYADDOREDITMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_polygon, LAYOUT_ACTIVITYADDPOLYGON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_userinfo, LAYOUT_ACTIVITYCHANGEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_marker_type, LAYOUT_ACTIVITYEDITMARKERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_main, LAYOUT_ACTIVITYLINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marker_main, LAYOUT_ACTIVITYMARKERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_data, LAYOUT_ACTIVITYOFFLINEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_org_apply, LAYOUT_ACTIVITYORGAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_announcement, LAYOUT_ACTIVITYPUBLISHANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_ble_code, LAYOUT_ACTIVITYSCANBLECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_code, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_ble, LAYOUT_ACTIVITYSEARCHBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thematic_main, LAYOUT_ACTIVITYTHEMATICMAIN);
    // Pairs the dialog layout with 23, which places it in the first band with the activity
    // layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unsubcribe, LAYOUT_DIALOGUNSUBCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list2, LAYOUT_FRAGMENTBASELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_device_info, LAYOUT_FRAGMENTBLEDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_temp_device_info, LAYOUT_FRAGMENTBLETEMPDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_event, LAYOUT_FRAGMENTCOLLECTIONEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_marker, LAYOUT_FRAGMENTCOLLECTIONMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_map_bottom_view, LAYOUT_FRAGMENTCOMMONMAPBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_device, LAYOUT_FRAGMENTCREATEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_event_type, LAYOUT_FRAGMENTCREATEEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_entrance, LAYOUT_FRAGMENTDATAENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_event_type, LAYOUT_FRAGMENTEDITEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_map_bottom, LAYOUT_FRAGMENTEVENTMAPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_cooper, LAYOUT_FRAGMENTMAINCOOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab2, LAYOUT_FRAGMENTMAINTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_bottom_equinfo, LAYOUT_FRAGMENTMAPBOTTOMEQUINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_edit_other, LAYOUT_FRAGMENTMARKEREDITOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_list, LAYOUT_FRAGMENTMARKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_type_edit, LAYOUT_FRAGMENTMARKERTYPEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_type_list, LAYOUT_FRAGMENTMARKERTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marker_type_other, LAYOUT_FRAGMENTMARKERTYPEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_device, LAYOUT_FRAGMENTMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_data, LAYOUT_FRAGMENTOFFLINEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_polygon_list, LAYOUT_FRAGMENTPOLYGONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portal_device_info, LAYOUT_FRAGMENTPORTALDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_event, LAYOUT_FRAGMENTREPORTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rollcall_main, LAYOUT_FRAGMENTROLLCALLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_collection, LAYOUT_FRAGMENTSCENECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_event_type, LAYOUT_FRAGMENTSELECTEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_marker_type, LAYOUT_FRAGMENTSELECTMARKERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_symbol_edit, LAYOUT_FRAGMENTSYMBOLEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thematic_layer_list, LAYOUT_FRAGMENTTHEMATICLAYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thematic_list, LAYOUT_FRAGMENTTHEMATICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thematic_list2, LAYOUT_FRAGMENTTHEMATICLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_annoucement, LAYOUT_ITEMANNOUCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_conveniently_record_sidebar, LAYOUT_ITEMAPPCONVENIENTLYRECORDSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_map_app_sidebar, LAYOUT_ITEMAPPMAPAPPSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_log, LAYOUT_ITEMBLELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blue_tooth_device, LAYOUT_ITEMBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_more_msg_type, LAYOUT_ITEMCHATMOREMSGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    // item_common_style_1 keeps its underscore before the 1 in the resource name, unlike the
    // constant LAYOUT_ITEMCOMMONSTYLE1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_style_1, LAYOUT_ITEMCOMMONSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_and_event_type, LAYOUT_ITEMEVENTANDEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_detail_image, LAYOUT_ITEMEVENTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_detail_image2, LAYOUT_ITEMEVENTDETAILIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fence_event, LAYOUT_ITEMFENCEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_event, LAYOUT_ITEMHOMEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_app, LAYOUT_ITEMHOMEPAGEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_common_card, LAYOUT_ITEMHOMEPAGECOMMONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homepage_module, LAYOUT_ITEMHOMEPAGEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer, LAYOUT_ITEMLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loadmore, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marker_list, LAYOUT_ITEMMARKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_map_sidebar, LAYOUT_ITEMMEMBERMAPSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_marker_edit_record, LAYOUT_ITEMOFFLINEMARKEREDITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_polygon, LAYOUT_ITEMOFFLINEPOLYGON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_base_map, LAYOUT_ITEMSELECTBASEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_photo, LAYOUT_ITEMSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_thematic2, LAYOUT_ITEMSELECTTHEMATIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_2, LAYOUT_ITEMSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_3, LAYOUT_ITEMSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_style_4, LAYOUT_ITEMSTYLE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symbol, LAYOUT_ITEMSYMBOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_member, LAYOUT_ITEMSYSTEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thematic, LAYOUT_ITEMTHEMATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thematic2, LAYOUT_ITEMTHEMATIC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thematic_map_sidebar, LAYOUT_ITEMTHEMATICMAPSIDEBAR);
    // layout_empty gets id 105 like any other layout; nothing in this mapper treats it differently
    // from the item_ and map_ layouts around it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_bottom_app_convenient_record, LAYOUT_MAPBOTTOMAPPCONVENIENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_bottom_gourp_member_info, LAYOUT_MAPBOTTOMGOURPMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_app_convenient_record, LAYOUT_MAPCOATINGAPPCONVENIENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_common, LAYOUT_MAPCOATINGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_communication_app, LAYOUT_MAPCOATINGCOMMUNICATIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_cooper_home, LAYOUT_MAPCOATINGCOOPERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_equ, LAYOUT_MAPCOATINGEQU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_layer_map, LAYOUT_MAPCOATINGLAYERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_map_app, LAYOUT_MAPCOATINGMAPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_member_location, LAYOUT_MAPCOATINGMEMBERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coating_thematic_map, LAYOUT_MAPCOATINGTHEMATICMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_header_app_convenient_record, LAYOUT_SIDEBARHEADERAPPCONVENIENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_header_app_map_app, LAYOUT_SIDEBARHEADERAPPMAPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_header_member_map, LAYOUT_SIDEBARHEADERMEMBERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_header_thematic_map, LAYOUT_SIDEBARHEADERTHEMATICMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_header_thematic_map2, LAYOUT_SIDEBARHEADERTHEMATICMAP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_manager_2, LAYOUT_SIDEBARMANAGER2);
    // Last put. The table now holds 123 entries, one per constant, and no two layouts share an
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_my_loc, LAYOUT_VIEWCHATMYLOC);
  }

  /**
   * Handles internal ids 1 to 50, which are the activity layouts, the dialog and the first
   * fragment layouts. Every case follows one pattern: compare the view tag with the exact string
   * for that layout, construct the binding if it matches, and otherwise throw. An id outside 1 to
   * 50 matches no case and falls through to the null return.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases here must be exactly the ids that the (id - 1) / 50 routing sends to band 0. A
    // case placed in the wrong method would never be reached, and its layout would return null.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDLINE: {
        // The literal is the receiver of equals, so a null tag yields false rather than a
        // NullPointerException; getDataBinder already rejects null before this point. The tag is
        // an Object, so a tag that is not a String never matches and goes on to the throw.
        if ("layout/activity_add_line_0".equals(tag)) {
          // Builds the binding over the existing view tree; component and view are passed through
          // unchanged from getDataBinder.
          return new ActivityAddLineBindingImpl(component, view);
        }
        // Reached when the layout id is known but the root tag differs. For example, a view
        // inflated from activity_add_marker that is passed in with the id of activity_add_line
        // carries the tag layout/activity_add_marker_0, which fails this comparison. The message
        // includes the received tag so the mismatched layout can be identified.
        throw new IllegalArgumentException("The tag for activity_add_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMARKER: {
        if ("layout/activity_add_marker_0".equals(tag)) {
          return new ActivityAddMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMARKERTYPE2: {
        // The tag keeps the layout's own _2 before the trailing _0, giving
        // layout/activity_add_marker_type_2_0. A tag of layout/activity_add_marker_0 would belong
        // to id 2 instead.
        if ("layout/activity_add_marker_type_2_0".equals(tag)) {
          return new ActivityAddMarkerType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_marker_type_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDOREDITMARKER: {
        if ("layout/activity_add_or_edit_marker_0".equals(tag)) {
          return new ActivityAddOrEditMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_or_edit_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPOLYGON: {
        if ("layout/activity_add_polygon_0".equals(tag)) {
          return new ActivityAddPolygonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_polygon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEUSERINFO: {
        if ("layout/activity_change_userinfo_0".equals(tag)) {
          return new ActivityChangeUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new ActivityDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITMARKERTYPE: {
        if ("layout/activity_edit_marker_type_0".equals(tag)) {
          return new ActivityEditMarkerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_marker_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINEMAIN: {
        if ("layout/activity_line_main_0".equals(tag)) {
          return new ActivityLineMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_line_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKERMAIN: {
        if ("layout/activity_marker_main_0".equals(tag)) {
          return new ActivityMarkerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_marker_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINEDATA: {
        if ("layout/activity_offline_data_0".equals(tag)) {
          return new ActivityOfflineDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGAPPLY: {
        if ("layout/activity_org_apply_0".equals(tag)) {
          return new ActivityOrgApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_org_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHANNOUNCEMENT: {
        if ("layout/activity_publish_announcement_0".equals(tag)) {
          return new ActivityPublishAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANBLECODE: {
        if ("layout/activity_scan_ble_code_0".equals(tag)) {
          return new ActivityScanBleCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_ble_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQRCODE: {
        if ("layout/activity_scan_qr_code_0".equals(tag)) {
          return new ActivityScanQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHBLE: {
        if ("layout/activity_search_ble_0".equals(tag)) {
          return new ActivitySearchBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMATICMAIN: {
        if ("layout/activity_thematic_main_0".equals(tag)) {
          return new ActivityThematicMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thematic_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNSUBCRIBE: {
        // Matches only the misspelled form layout/dialog_unsubcribe_0; a tag spelled "unsubscribe"
        // would reach the throw.
        if ("layout/dialog_unsubcribe_0".equals(tag)) {
          return new DialogUnsubcribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unsubcribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASELIST2: {
        // Compares against layout/fragment_base_list2_0, where the 2 is part of the layout name
        // itself.
        if ("layout/fragment_base_list2_0".equals(tag)) {
          return new FragmentBaseList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLEDEVICEINFO: {
        if ("layout/fragment_ble_device_info_0".equals(tag)) {
          return new FragmentBleDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLETEMPDEVICEINFO: {
        if ("layout/fragment_ble_temp_device_info_0".equals(tag)) {
          return new FragmentBleTempDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_temp_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCENTER: {
        if ("layout/fragment_center_0".equals(tag)) {
          return new FragmentCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONEVENT: {
        if ("layout/fragment_collection_event_0".equals(tag)) {
          return new FragmentCollectionEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONMARKER: {
        if ("layout/fragment_collection_marker_0".equals(tag)) {
          return new FragmentCollectionMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONMAPBOTTOMVIEW: {
        if ("layout/fragment_common_map_bottom_view_0".equals(tag)) {
          return new FragmentCommonMapBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_map_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEDEVICE: {
        if ("layout/fragment_create_device_0".equals(tag)) {
          return new FragmentCreateDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEEVENTTYPE: {
        if ("layout/fragment_create_event_type_0".equals(tag)) {
          return new FragmentCreateEventTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_event_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAENTRANCE: {
        if ("layout/fragment_data_entrance_0".equals(tag)) {
          return new FragmentDataEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITEVENTTYPE: {
        if ("layout/fragment_edit_event_type_0".equals(tag)) {
          return new FragmentEditEventTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_event_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTMAPBOTTOM: {
        if ("layout/fragment_event_map_bottom_0".equals(tag)) {
          return new FragmentEventMapBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_map_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPDETAIL: {
        if ("layout/fragment_group_detail_0".equals(tag)) {
          return new FragmentGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCOOPER: {
        if ("layout/fragment_main_cooper_0".equals(tag)) {
          return new FragmentMainCooperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_cooper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTAB2: {
        if ("layout/fragment_main_tab2_0".equals(tag)) {
          return new FragmentMainTab2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_tab2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPBOTTOMEQUINFO: {
        if ("layout/fragment_map_bottom_equinfo_0".equals(tag)) {
          return new FragmentMapBottomEquinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_bottom_equinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKEREDITOTHER: {
        if ("layout/fragment_marker_edit_other_0".equals(tag)) {
          return new FragmentMarkerEditOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marker_edit_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKERLIST: {
        if ("layout/fragment_marker_list_0".equals(tag)) {
          return new FragmentMarkerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKERTYPEEDIT: {
        if ("layout/fragment_marker_type_edit_0".equals(tag)) {
          return new FragmentMarkerTypeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marker_type_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKERTYPELIST: {
        if ("layout/fragment_marker_type_list_0".equals(tag)) {
          return new FragmentMarkerTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marker_type_list is invalid. Received: " + tag);
      }
      // Last case of band 0, for id 50. Band 1 begins with fragment_member at 51.
      case  LAYOUT_FRAGMENTMARKERTYPEOTHER: {
        if ("layout/fragment_marker_type_other_0".equals(tag)) {
          return new FragmentMarkerTypeOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marker_type_other is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id that this band has no case for. The routing in getDataBinder
    // sends only ids 1 to 50 here, and each of those has a case above.
    return null;
  }

  /**
   * Handles internal ids 51 to 100: the remaining fragment layouts and most item_ layouts. It uses
   * the same match, construct or throw pattern as the first band.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of band 1. Its id, 51, satisfies (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMEMBER: {
        if ("layout/fragment_member_0".equals(tag)) {
          return new FragmentMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDEVICE: {
        if ("layout/fragment_my_device_0".equals(tag)) {
          return new FragmentMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEDATA: {
        if ("layout/fragment_offline_data_0".equals(tag)) {
          return new FragmentOfflineDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLYGONLIST: {
        if ("layout/fragment_polygon_list_0".equals(tag)) {
          return new FragmentPolygonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_polygon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPORTALDEVICEINFO: {
        if ("layout/fragment_portal_device_info_0".equals(tag)) {
          return new FragmentPortalDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portal_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTEVENT: {
        if ("layout/fragment_report_event_0".equals(tag)) {
          return new FragmentReportEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROLLCALLMAIN: {
        if ("layout/fragment_rollcall_main_0".equals(tag)) {
          return new FragmentRollcallMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rollcall_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENECOLLECTION: {
        if ("layout/fragment_scene_collection_0".equals(tag)) {
          return new FragmentSceneCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTEVENTTYPE: {
        if ("layout/fragment_select_event_type_0".equals(tag)) {
          return new FragmentSelectEventTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_event_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMARKERTYPE: {
        if ("layout/fragment_select_marker_type_0".equals(tag)) {
          return new FragmentSelectMarkerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_marker_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMBOLEDIT: {
        if ("layout/fragment_symbol_edit_0".equals(tag)) {
          return new FragmentSymbolEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_symbol_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMATICLAYERLIST: {
        if ("layout/fragment_thematic_layer_list_0".equals(tag)) {
          return new FragmentThematicLayerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thematic_layer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMATICLIST: {
        if ("layout/fragment_thematic_list_0".equals(tag)) {
          return new FragmentThematicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thematic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMATICLIST2: {
        if ("layout/fragment_thematic_list2_0".equals(tag)) {
          return new FragmentThematicList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thematic_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_userinfo_0".equals(tag)) {
          return new FragmentUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNOUCEMENT: {
        // The tag keeps the layout's spelling annoucement; a correctly spelled tag would not match
        // and would throw.
        if ("layout/item_annoucement_0".equals(tag)) {
          return new ItemAnnoucementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_annoucement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPCONVENIENTLYRECORDSIDEBAR: {
        if ("layout/item_app_conveniently_record_sidebar_0".equals(tag)) {
          return new ItemAppConvenientlyRecordSidebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_conveniently_record_sidebar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPMAPAPPSIDEBAR: {
        if ("layout/item_app_map_app_sidebar_0".equals(tag)) {
          return new ItemAppMapAppSidebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_map_app_sidebar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLELOG: {
        if ("layout/item_ble_log_0".equals(tag)) {
          return new ItemBleLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLUETOOTHDEVICE: {
        if ("layout/item_blue_tooth_device_0".equals(tag)) {
          return new ItemBlueToothDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blue_tooth_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAT: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLIST: {
        if ("layout/item_chat_list_0".equals(tag)) {
          return new ItemChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMOREMSGTYPE: {
        if ("layout/item_chat_more_msg_type_0".equals(tag)) {
          return new ItemChatMoreMsgTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_more_msg_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLOR: {
        if ("layout/item_color_0".equals(tag)) {
          return new ItemColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONSTYLE1: {
        // For item_common_style_1 the tag reads layout/item_common_style_1_0, with the layout's
        // own _1 followed by the trailing _0.
        if ("layout/item_common_style_1_0".equals(tag)) {
          return new ItemCommonStyle1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_style_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTANDEVENTTYPE: {
        if ("layout/item_event_and_event_type_0".equals(tag)) {
          return new ItemEventAndEventTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_and_event_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDETAILIMAGE: {
        if ("layout/item_event_detail_image_0".equals(tag)) {
          return new ItemEventDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTDETAILIMAGE2: {
        // image2 is a separate layout with id 78. Its tag layout/item_event_detail_image2_0
        // differs from the id 77 tag only by the 2, and each is accepted only under its own id.
        if ("layout/item_event_detail_image2_0".equals(tag)) {
          return new ItemEventDetailImage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_detail_image2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFENCEEVENT: {
        if ("layout/item_fence_event_0".equals(tag)) {
          return new ItemFenceEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fence_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEVENT: {
        if ("layout/item_home_event_0".equals(tag)) {
          return new ItemHomeEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEAPP: {
        if ("layout/item_homepage_app_0".equals(tag)) {
          return new ItemHomepageAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGECOMMONCARD: {
        if ("layout/item_homepage_common_card_0".equals(tag)) {
          return new ItemHomepageCommonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_common_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEMODULE: {
        if ("layout/item_homepage_module_0".equals(tag)) {
          return new ItemHomepageModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homepage_module is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYER: {
        if ("layout/item_layer_0".equals(tag)) {
          return new ItemLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADMORE: {
        if ("layout/item_loadmore_0".equals(tag)) {
          return new ItemLoadmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loadmore is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKERLIST: {
        if ("layout/item_marker_list_0".equals(tag)) {
          return new ItemMarkerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marker_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBER: {
        if ("layout/item_member_0".equals(tag)) {
          return new ItemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERMAPSIDEBAR: {
        if ("layout/item_member_map_sidebar_0".equals(tag)) {
          return new ItemMemberMapSidebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_map_sidebar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFLINEMARKEREDITRECORD: {
        if ("layout/item_offline_marker_edit_record_0".equals(tag)) {
          return new ItemOfflineMarkerEditRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_marker_edit_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFLINEPOLYGON: {
        if ("layout/item_offline_polygon_0".equals(tag)) {
          return new ItemOfflinePolygonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_polygon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTBASEMAP: {
        if ("layout/item_select_base_map_0".equals(tag)) {
          return new ItemSelectBaseMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_base_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPHOTO: {
        if ("layout/item_select_photo_0".equals(tag)) {
          return new ItemSelectPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTTHEMATIC2: {
        if ("layout/item_select_thematic2_0".equals(tag)) {
          return new ItemSelectThematic2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_thematic2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE2: {
        if ("layout/item_style_2_0".equals(tag)) {
          return new ItemStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE3: {
        if ("layout/item_style_3_0".equals(tag)) {
          return new ItemStyle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLE4: {
        if ("layout/item_style_4_0".equals(tag)) {
          return new ItemStyle4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYMBOL: {
        if ("layout/item_symbol_0".equals(tag)) {
          return new ItemSymbolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_symbol is invalid. Received: " + tag);
      }
      // Last case of band 1, for id 100. item_text, at 101, starts the next method.
      case  LAYOUT_ITEMSYSTEMMEMBER: {
        if ("layout/item_system_member_0".equals(tag)) {
          return new ItemSystemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_member is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 all have cases above, so under the getDataBinder routing this return is
    // reached only for an id outside the band.
    return null;
  }

  /**
   * Handles internal ids 101 to 123, the last 23 layouts: the final item_ layouts, layout_empty,
   * the map_ layouts, the sidebar layouts and view_chat_my_loc. It uses the same pattern as the
   * other two bands.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMATIC: {
        if ("layout/item_thematic_0".equals(tag)) {
          return new ItemThematicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thematic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMATIC2: {
        if ("layout/item_thematic2_0".equals(tag)) {
          return new ItemThematic2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thematic2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMATICMAPSIDEBAR: {
        if ("layout/item_thematic_map_sidebar_0".equals(tag)) {
          return new ItemThematicMapSidebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thematic_map_sidebar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTY: {
        // Even this layout needs its tag layout/layout_empty_0 on the root view. A mismatch throws
        // here like any other layout.
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPBOTTOMAPPCONVENIENTRECORD: {
        if ("layout/map_bottom_app_convenient_record_0".equals(tag)) {
          return new MapBottomAppConvenientRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_bottom_app_convenient_record is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPBOTTOMGOURPMEMBERINFO: {
        // The tag keeps the spelling gourp, matching the layout name and the reverse lookup key.
        if ("layout/map_bottom_gourp_member_info_0".equals(tag)) {
          return new MapBottomGourpMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_bottom_gourp_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGAPPCONVENIENTRECORD: {
        if ("layout/map_coating_app_convenient_record_0".equals(tag)) {
          return new MapCoatingAppConvenientRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_app_convenient_record is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGCOMMON: {
        if ("layout/map_coating_common_0".equals(tag)) {
          return new MapCoatingCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_common is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGCOMMUNICATIONAPP: {
        if ("layout/map_coating_communication_app_0".equals(tag)) {
          return new MapCoatingCommunicationAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_communication_app is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGCOOPERHOME: {
        if ("layout/map_coating_cooper_home_0".equals(tag)) {
          return new MapCoatingCooperHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_cooper_home is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGEQU: {
        if ("layout/map_coating_equ_0".equals(tag)) {
          return new MapCoatingEquBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_equ is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGLAYERMAP: {
        if ("layout/map_coating_layer_map_0".equals(tag)) {
          return new MapCoatingLayerMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_layer_map is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGMAPAPP: {
        if ("layout/map_coating_map_app_0".equals(tag)) {
          return new MapCoatingMapAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_map_app is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGMEMBERLOCATION: {
        if ("layout/map_coating_member_location_0".equals(tag)) {
          return new MapCoatingMemberLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_member_location is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOATINGTHEMATICMAP: {
        if ("layout/map_coating_thematic_map_0".equals(tag)) {
          return new MapCoatingThematicMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coating_thematic_map is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEBARHEADERAPPCONVENIENTRECORD: {
        if ("layout/sidebar_header_app_convenient_record_0".equals(tag)) {
          return new SidebarHeaderAppConvenientRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidebar_header_app_convenient_record is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEBARHEADERAPPMAPAPP: {
        if ("layout/sidebar_header_app_map_app_0".equals(tag)) {
          return new SidebarHeaderAppMapAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidebar_header_app_map_app is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEBARHEADERMEMBERMAP: {
        if ("layout/sidebar_header_member_map_0".equals(tag)) {
          return new SidebarHeaderMemberMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidebar_header_member_map is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEBARHEADERTHEMATICMAP: {
        if ("layout/sidebar_header_thematic_map_0".equals(tag)) {
          return new SidebarHeaderThematicMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidebar_header_thematic_map is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEBARHEADERTHEMATICMAP2: {
        // sidebar_header_thematic_map2 (121) has its own tag. The id 120 tag,
        // layout/sidebar_header_thematic_map_0, lacks the 2 and is rejected here.
        if ("layout/sidebar_header_thematic_map2_0".equals(tag)) {
          return new SidebarHeaderThematicMap2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidebar_header_thematic_map2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDEBARMANAGER2: {
        if ("layout/sidebar_manager_2_0".equals(tag)) {
          return new SidebarManager2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidebar_manager_2 is invalid. Received: " + tag);
      }
      // Final case, for id 123: (123 - 1) / 50 = 2 keeps it in this band.
      case  LAYOUT_VIEWCHATMYLOC: {
        if ("layout/view_chat_my_loc_0".equals(tag)) {
          return new ViewChatMyLocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_my_loc is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 123 all have cases, so this return is reached only for an id outside the band.
    return null;
  }

  /**
   * Single-view entry point. It looks up the internal id, rejects an untagged root for a known
   * layout, then hands the view to the band method for that id. The result is a new binding
   * instance, an IllegalArgumentException for a tag mismatch, or null when the layout is not in
   * the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layout id that was not put into INTERNAL_LAYOUT_ID_LOOKUP.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value is one of 1 to 123. A value of 0 skips straight to the null return without
    // reading the tag, so an untagged view of an unknown layout does not throw.
    if(internalId > 0) {
      // The tag comes from the root view passed in. Matching on the tag as well as on layoutId
      // catches a view from a different layout even when the id given is a known one.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails here with a RuntimeException instead of
        // returning null, so the caller sees a hard error rather than a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the band. For item_marker_list, id 88 gives (88 - 1) / 50 = 1, so
      // internalGetViewDataBinding1 handles it; for view_chat_my_loc, 123 gives 122 / 50 = 2.
      // Subtracting 1 first keeps 50 and 100 inside bands 0 and 1 instead of starting new bands. A
      // band above 2 matches no case and ends in the null return.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Null here means the layout is not listed in this mapper's table.
    return null;
  }

  /**
   * Array overload for a binding spread over several root views. It looks up the layout and checks
   * the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a layout in the table goes on to the tag check; an unknown layout skips it.
    if(internalId > 0) {
      // check if the first view has a valid tag
      if(views[0].getTag() == null) {
        // A missing tag on the first view of a known layout throws the same RuntimeException as
        // the single-view overload. The tags of later views are not examined.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for known and
    // unknown layouts alike and builds no binding from the array.
    return null;
  }

  /**
   * Inverse of the tag strings in the switch methods: turns a tag such as layout/item_chat_0 into
   * R.layout.item_chat. Returns 0 for a null tag or one not in the table, the same "not ours"
   * value the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means a null tag never touches InnerLayoutIdLookup and so never
    // triggers its initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 123-entry
    // map is therefore built on the first call here, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup, so 25 gives viewmodel and 0
   * gives _all. Unlike getLayoutId, an unknown or negative id returns null rather than a sentinel,
   * because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 27 entries; later calls only read the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module relies on, one from the data binding library's base
   * adapters and one from com.lanbero.base. A new ArrayList is built on every call, so changing
   * the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds. Each call also creates fresh mapper instances, not
    // only a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because this mapper shares the simple name DataBinderMapperImpl with the
    // class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash; this instance comes from the com.lanbero.base
    // package.
    result.add(new com.lanbero.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables: 27 entries with ids 0 to 26, assigned in
   * sorted name order from _all to vo. As a nested static class, it is built on first use by
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 27 equals the number of puts in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // _all sorts first because '_' has a lower code than every lowercase letter; every later
      // name follows in ascending order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "app_adapter");
      sKeys.put(3, "as_elec_fence");
      sKeys.put(4, "basemap_adapter");
      sKeys.put(5, "bitmap");
      sKeys.put(6, "coordinates");
      sKeys.put(7, "emptyVisible");
      sKeys.put(8, "event_list_adapter");
      sKeys.put(9, "event_type_adapter");
      sKeys.put(10, "fence_ability_name");
      sKeys.put(11, "group_adapter");
      sKeys.put(12, "handler");
      sKeys.put(13, "layer_adapter");
      sKeys.put(14, "log");
      sKeys.put(15, "member_adapter");
      sKeys.put(16, "module_adapter");
      sKeys.put(17, "more_adapter");
      sKeys.put(18, "my_title");
      // sceneVo (19) comes before sendOrReceive (20) because "sc" precedes "se". Names are stored
      // with their mixed case exactly as written.
      sKeys.put(19, "sceneVo");
      sKeys.put(20, "sendOrReceive");
      sKeys.put(21, "system_adapter");
      sKeys.put(22, "thematic_adapter");
      sKeys.put(23, "tips");
      sKeys.put(24, "type_name");
      // Id 25 resolves to viewmodel, the example value used for convertBrIdToString.
      sKeys.put(25, "viewmodel");
      sKeys.put(26, "vo");
    }
  }

  /**
   * Reverse table for getLayoutId. Each key is exactly the tag string a switch case compares
   * against. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same layout.
   * Keeping all three in step lets a tag resolve to a layout id and that id resolve back to a
   * binding whose tag check passes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 123 passed to HashMap is only an initial capacity hint; the map still holds exactly the
     * 123 entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // The fully qualified com.lanbero.operator.R is the same class that the outer static block
      // names simply as R, so both tables use the same resource ids.
      sKeys.put("layout/activity_add_line_0", com.lanbero.operator.R.layout.activity_add_line);
      sKeys.put("layout/activity_add_marker_0", com.lanbero.operator.R.layout.activity_add_marker);
      // The key keeps the layout's _2 and the trailing _0, the same string the id 3 case checks.
      sKeys.put("layout/activity_add_marker_type_2_0", com.lanbero.operator.R.layout.activity_add_marker_type_2);
      sKeys.put("layout/activity_add_or_edit_marker_0", com.lanbero.operator.R.layout.activity_add_or_edit_marker);
      sKeys.put("layout/activity_add_polygon_0", com.lanbero.operator.R.layout.activity_add_polygon);
      sKeys.put("layout/activity_change_password_0", com.lanbero.operator.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_userinfo_0", com.lanbero.operator.R.layout.activity_change_userinfo);
      sKeys.put("layout/activity_device_detail_0", com.lanbero.operator.R.layout.activity_device_detail);
      sKeys.put("layout/activity_edit_marker_type_0", com.lanbero.operator.R.layout.activity_edit_marker_type);
      sKeys.put("layout/activity_event_detail_0", com.lanbero.operator.R.layout.activity_event_detail);
      sKeys.put("layout/activity_launch_0", com.lanbero.operator.R.layout.activity_launch);
      sKeys.put("layout/activity_line_main_0", com.lanbero.operator.R.layout.activity_line_main);
      sKeys.put("layout/activity_login_0", com.lanbero.operator.R.layout.activity_login);
      sKeys.put("layout/activity_marker_main_0", com.lanbero.operator.R.layout.activity_marker_main);
      sKeys.put("layout/activity_offline_data_0", com.lanbero.operator.R.layout.activity_offline_data);
      sKeys.put("layout/activity_org_apply_0", com.lanbero.operator.R.layout.activity_org_apply);
      sKeys.put("layout/activity_publish_announcement_0", com.lanbero.operator.R.layout.activity_publish_announcement);
      sKeys.put("layout/activity_register_0", com.lanbero.operator.R.layout.activity_register);
      sKeys.put("layout/activity_scan_ble_code_0", com.lanbero.operator.R.layout.activity_scan_ble_code);
      sKeys.put("layout/activity_scan_qr_code_0", com.lanbero.operator.R.layout.activity_scan_qr_code);
      sKeys.put("layout/activity_search_ble_0", com.lanbero.operator.R.layout.activity_search_ble);
      sKeys.put("layout/activity_thematic_main_0", com.lanbero.operator.R.layout.activity_thematic_main);
      // The key carries the unsubcribe spelling; getLayoutId returns 0 for a tag spelled any other
      // way.
      sKeys.put("layout/dialog_unsubcribe_0", com.lanbero.operator.R.layout.dialog_unsubcribe);
      sKeys.put("layout/fragment_base_list2_0", com.lanbero.operator.R.layout.fragment_base_list2);
      sKeys.put("layout/fragment_ble_device_info_0", com.lanbero.operator.R.layout.fragment_ble_device_info);
      sKeys.put("layout/fragment_ble_temp_device_info_0", com.lanbero.operator.R.layout.fragment_ble_temp_device_info);
      sKeys.put("layout/fragment_center_0", com.lanbero.operator.R.layout.fragment_center);
      sKeys.put("layout/fragment_chat_0", com.lanbero.operator.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", com.lanbero.operator.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_collection_event_0", com.lanbero.operator.R.layout.fragment_collection_event);
      sKeys.put("layout/fragment_collection_marker_0", com.lanbero.operator.R.layout.fragment_collection_marker);
      sKeys.put("layout/fragment_common_map_bottom_view_0", com.lanbero.operator.R.layout.fragment_common_map_bottom_view);
      sKeys.put("layout/fragment_create_device_0", com.lanbero.operator.R.layout.fragment_create_device);
      sKeys.put("layout/fragment_create_event_type_0", com.lanbero.operator.R.layout.fragment_create_event_type);
      sKeys.put("layout/fragment_data_entrance_0", com.lanbero.operator.R.layout.fragment_data_entrance);
      sKeys.put("layout/fragment_device_0", com.lanbero.operator.R.layout.fragment_device);
      sKeys.put("layout/fragment_edit_event_type_0", com.lanbero.operator.R.layout.fragment_edit_event_type);
      sKeys.put("layout/fragment_event_0", com.lanbero.operator.R.layout.fragment_event);
      sKeys.put("layout/fragment_event_map_bottom_0", com.lanbero.operator.R.layout.fragment_event_map_bottom);
      sKeys.put("layout/fragment_feedback_0", com.lanbero.operator.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_group_detail_0", com.lanbero.operator.R.layout.fragment_group_detail);
      sKeys.put("layout/fragment_homepage_0", com.lanbero.operator.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_main_cooper_0", com.lanbero.operator.R.layout.fragment_main_cooper);
      sKeys.put("layout/fragment_main_tab2_0", com.lanbero.operator.R.layout.fragment_main_tab2);
      sKeys.put("layout/fragment_map_bottom_equinfo_0", com.lanbero.operator.R.layout.fragment_map_bottom_equinfo);
      sKeys.put("layout/fragment_marker_edit_other_0", com.lanbero.operator.R.layout.fragment_marker_edit_other);
      sKeys.put("layout/fragment_marker_list_0", com.lanbero.operator.R.layout.fragment_marker_list);
      sKeys.put("layout/fragment_marker_type_edit_0", com.lanbero.operator.R.layout.fragment_marker_type_edit);
      sKeys.put("layout/fragment_marker_type_list_0", com.lanbero.operator.R.layout.fragment_marker_type_list);
      sKeys.put("layout/fragment_marker_type_other_0", com.lanbero.operator.R.layout.fragment_marker_type_other);
      sKeys.put("layout/fragment_member_0", com.lanbero.operator.R.layout.fragment_member);
      sKeys.put("layout/fragment_my_device_0", com.lanbero.operator.R.layout.fragment_my_device);
      sKeys.put("layout/fragment_offline_data_0", com.lanbero.operator.R.layout.fragment_offline_data);
      sKeys.put("layout/fragment_polygon_list_0", com.lanbero.operator.R.layout.fragment_polygon_list);
      sKeys.put("layout/fragment_portal_device_info_0", com.lanbero.operator.R.layout.fragment_portal_device_info);
      sKeys.put("layout/fragment_report_event_0", com.lanbero.operator.R.layout.fragment_report_event);
      sKeys.put("layout/fragment_rollcall_main_0", com.lanbero.operator.R.layout.fragment_rollcall_main);
      sKeys.put("layout/fragment_scene_collection_0", com.lanbero.operator.R.layout.fragment_scene_collection);
      sKeys.put("layout/fragment_select_event_type_0", com.lanbero.operator.R.layout.fragment_select_event_type);
      sKeys.put("layout/fragment_select_marker_type_0", com.lanbero.operator.R.layout.fragment_select_marker_type);
      sKeys.put("layout/fragment_symbol_edit_0", com.lanbero.operator.R.layout.fragment_symbol_edit);
      sKeys.put("layout/fragment_thematic_layer_list_0", com.lanbero.operator.R.layout.fragment_thematic_layer_list);
      sKeys.put("layout/fragment_thematic_list_0", com.lanbero.operator.R.layout.fragment_thematic_list);
      sKeys.put("layout/fragment_thematic_list2_0", com.lanbero.operator.R.layout.fragment_thematic_list2);
      sKeys.put("layout/fragment_userinfo_0", com.lanbero.operator.R.layout.fragment_userinfo);
      // The key uses the annoucement spelling, consistent with the id 66 case.
      sKeys.put("layout/item_annoucement_0", com.lanbero.operator.R.layout.item_annoucement);
      sKeys.put("layout/item_app_conveniently_record_sidebar_0", com.lanbero.operator.R.layout.item_app_conveniently_record_sidebar);
      sKeys.put("layout/item_app_map_app_sidebar_0", com.lanbero.operator.R.layout.item_app_map_app_sidebar);
      sKeys.put("layout/item_ble_log_0", com.lanbero.operator.R.layout.item_ble_log);
      sKeys.put("layout/item_blue_tooth_device_0", com.lanbero.operator.R.layout.item_blue_tooth_device);
      sKeys.put("layout/item_chat_0", com.lanbero.operator.R.layout.item_chat);
      sKeys.put("layout/item_chat_list_0", com.lanbero.operator.R.layout.item_chat_list);
      sKeys.put("layout/item_chat_more_msg_type_0", com.lanbero.operator.R.layout.item_chat_more_msg_type);
      sKeys.put("layout/item_color_0", com.lanbero.operator.R.layout.item_color);
      sKeys.put("layout/item_common_style_1_0", com.lanbero.operator.R.layout.item_common_style_1);
      sKeys.put("layout/item_event_and_event_type_0", com.lanbero.operator.R.layout.item_event_and_event_type);
      sKeys.put("layout/item_event_detail_image_0", com.lanbero.operator.R.layout.item_event_detail_image);
      sKeys.put("layout/item_event_detail_image2_0", com.lanbero.operator.R.layout.item_event_detail_image2);
      sKeys.put("layout/item_fence_event_0", com.lanbero.operator.R.layout.item_fence_event);
      sKeys.put("layout/item_group_0", com.lanbero.operator.R.layout.item_group);
      sKeys.put("layout/item_home_event_0", com.lanbero.operator.R.layout.item_home_event);
      sKeys.put("layout/item_homepage_app_0", com.lanbero.operator.R.layout.item_homepage_app);
      sKeys.put("layout/item_homepage_common_card_0", com.lanbero.operator.R.layout.item_homepage_common_card);
      sKeys.put("layout/item_homepage_module_0", com.lanbero.operator.R.layout.item_homepage_module);
      sKeys.put("layout/item_image_0", com.lanbero.operator.R.layout.item_image);
      sKeys.put("layout/item_layer_0", com.lanbero.operator.R.layout.item_layer);
      sKeys.put("layout/item_loadmore_0", com.lanbero.operator.R.layout.item_loadmore);
      sKeys.put("layout/item_marker_list_0", com.lanbero.operator.R.layout.item_marker_list);
      sKeys.put("layout/item_member_0", com.lanbero.operator.R.layout.item_member);
      sKeys.put("layout/item_member_map_sidebar_0", com.lanbero.operator.R.layout.item_member_map_sidebar);
      sKeys.put("layout/item_offline_marker_edit_record_0", com.lanbero.operator.R.layout.item_offline_marker_edit_record);
      sKeys.put("layout/item_offline_polygon_0", com.lanbero.operator.R.layout.item_offline_polygon);
      sKeys.put("layout/item_select_base_map_0", com.lanbero.operator.R.layout.item_select_base_map);
      sKeys.put("layout/item_select_photo_0", com.lanbero.operator.R.layout.item_select_photo);
      sKeys.put("layout/item_select_thematic2_0", com.lanbero.operator.R.layout.item_select_thematic2);
      sKeys.put("layout/item_style_2_0", com.lanbero.operator.R.layout.item_style_2);
      sKeys.put("layout/item_style_3_0", com.lanbero.operator.R.layout.item_style_3);
      sKeys.put("layout/item_style_4_0", com.lanbero.operator.R.layout.item_style_4);
      sKeys.put("layout/item_symbol_0", com.lanbero.operator.R.layout.item_symbol);
      sKeys.put("layout/item_system_member_0", com.lanbero.operator.R.layout.item_system_member);
      sKeys.put("layout/item_text_0", com.lanbero.operator.R.layout.item_text);
      sKeys.put("layout/item_thematic_0", com.lanbero.operator.R.layout.item_thematic);
      sKeys.put("layout/item_thematic2_0", com.lanbero.operator.R.layout.item_thematic2);
      sKeys.put("layout/item_thematic_map_sidebar_0", com.lanbero.operator.R.layout.item_thematic_map_sidebar);
      sKeys.put("layout/layout_empty_0", com.lanbero.operator.R.layout.layout_empty);
      sKeys.put("layout/map_bottom_app_convenient_record_0", com.lanbero.operator.R.layout.map_bottom_app_convenient_record);
      // The key uses the gourp spelling, consistent with the id 107 case.
      sKeys.put("layout/map_bottom_gourp_member_info_0", com.lanbero.operator.R.layout.map_bottom_gourp_member_info);
      sKeys.put("layout/map_coating_app_convenient_record_0", com.lanbero.operator.R.layout.map_coating_app_convenient_record);
      sKeys.put("layout/map_coating_common_0", com.lanbero.operator.R.layout.map_coating_common);
      sKeys.put("layout/map_coating_communication_app_0", com.lanbero.operator.R.layout.map_coating_communication_app);
      sKeys.put("layout/map_coating_cooper_home_0", com.lanbero.operator.R.layout.map_coating_cooper_home);
      sKeys.put("layout/map_coating_equ_0", com.lanbero.operator.R.layout.map_coating_equ);
      sKeys.put("layout/map_coating_layer_map_0", com.lanbero.operator.R.layout.map_coating_layer_map);
      sKeys.put("layout/map_coating_map_app_0", com.lanbero.operator.R.layout.map_coating_map_app);
      sKeys.put("layout/map_coating_member_location_0", com.lanbero.operator.R.layout.map_coating_member_location);
      sKeys.put("layout/map_coating_thematic_map_0", com.lanbero.operator.R.layout.map_coating_thematic_map);
      sKeys.put("layout/sidebar_header_app_convenient_record_0", com.lanbero.operator.R.layout.sidebar_header_app_convenient_record);
      sKeys.put("layout/sidebar_header_app_map_app_0", com.lanbero.operator.R.layout.sidebar_header_app_map_app);
      sKeys.put("layout/sidebar_header_member_map_0", com.lanbero.operator.R.layout.sidebar_header_member_map);
      sKeys.put("layout/sidebar_header_thematic_map_0", com.lanbero.operator.R.layout.sidebar_header_thematic_map);
      sKeys.put("layout/sidebar_header_thematic_map2_0", com.lanbero.operator.R.layout.sidebar_header_thematic_map2);
      sKeys.put("layout/sidebar_manager_2_0", com.lanbero.operator.R.layout.sidebar_manager_2);
      // Last of the 123 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
      // one table but not this one would bind, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_chat_my_loc_0", com.lanbero.operator.R.layout.view_chat_my_loc);
    }
  }
}
