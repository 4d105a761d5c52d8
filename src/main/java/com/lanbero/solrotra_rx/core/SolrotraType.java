package com.lanbero.solrotra_rx.core;

import java.io.Serializable;

/**
 * Enum constants serialize by name, so renaming one breaks objects serialized earlier. Reordering
 * leaves serialization intact but changes ordinal().
 */
public enum SolrotraType implements Serializable {
	/**
	 * 机构
	 */
	Org,
	/**
	 * 组织
	 */
	Group,
	/**
	 * 成员
	 */
	Member,
	/**
	 * 成员类型
	 */
	MemberType,
	/**
	 * 用户
	 */
	User,
	/**
	 * APP
	 */
	App,
	/**
	 * APP模块
	 */
	AppModel,
	/**
	 * 地图
	 */
	Map,
	/**
	 * 图层
	 */
	Layer,
	/**
	 * 图层地图
	 */
	MapLayer,
	/**
	 * 标注
	 */
	Marker,
	/**
	 * 标注类型
	 */
	MarkerType,
	/**
	 * 线
	 */
	Line,
	/**
	 * 线类型
	 */
	LineType,
	/**
	 * 多边形
	 */
	Polygon,
	/**
	 * 多边形类型
	 */
	PolygonType,
	/**
	 * 围栏事件
	 */
	FenceEvnet,
	/**
	 * 事件
	 */
	Event,
	/**
	 * 事件类型
	 */
	EventType,
	/**
	 * APP版本
	 */
	AppVerson,
	/**
	 * APP推送配置
	 */
	Push,
	/**
	 * 用户位置
	 */
	UserLocal,
	/**
	 * 申请机构记录
	 */
	ApplyOrgRecord,
	/**
	 * 用户账号
	 */
	Account,
	/**
	 * 设备
	 */
	Device,
	/**
	 * 设备类型
	 */
	DeviceType,
	/**
	 * 离线多边形
	 */
	OfflinePolygon,
	/**
	 * 图标
	 */
	Icon,
	/**
	 * 图标类型
	 */
	IconType,
	/**
	 * 用户轨迹表
	 */
	UserTrack
}
