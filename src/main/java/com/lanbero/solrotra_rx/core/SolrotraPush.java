/*
 * Holds a push configuration record: an id, type, broker and a nested connection config of ip,
 * port, username and password. Built from a query item, it parses the config key's JSON string
 * into a SolrotraPushConfig. That config reads its four values once, in init, and keeps the parsed
 * JSON object so that toJSONString can return it whole.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.alibaba.fastjson.JSONObject;

/**
 * 推送信息类
 */
public class SolrotraPush extends SolrotraObj {

	private static final long serialVersionUID = 1329918054501465411L;
	private int id;
	public void setId(int id) {
		this.id = id;
	}

	private String type;
	public void setType(String type) {
		this.type = type;
	}

	private String broker;
	public void setBroker(String broker) {
		this.broker = broker;
	}

	private SolrotraPushConfig config;
	public void setConfig(SolrotraPushConfig config) {
		this.config = config;
	}

	/**
	 * Parses the JSON text into a new SolrotraPushConfig instead of editing the current one.
	 */
	public void setConfig(String configJson) {
		this.config = new SolrotraPushConfig(configJson);
	}

	public SolrotraPush() {
		super(SolrotraType.Push);
	}
	
	/**
	 * The superclass receives the item and the Push tag before init copies id, type, broker and
	 * config.
	 */
	SolrotraPush(QRItem item) {
		super(item, SolrotraType.Push);
		init(item);
	}

	private void init(QRItem item) {
		id = FastJsonUtil.getInteger(item.getJsonObject(), "id");
		type = FastJsonUtil.getString(item.getJsonObject(), "type");
		broker = FastJsonUtil.getString(item.getJsonObject(), "broker");
		String configJson = FastJsonUtil.getString(item.getJsonObject(), "config");
		this.config = new SolrotraPushConfig(configJson);
	}

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getBroker() {
		return broker;
	}

	public SolrotraPushConfig getConfig() {
		return config;
	}

	/**
	 * 推送信息配置类
	 */
	public static class SolrotraPushConfig {
		private String ip;
		private String port;
		private String password;
		private String username;
		private JSONObject jsonObject;

		/**
		 * Package-private: parses the text with fastjson, then runs the same init as the
		 * JSONObject constructor.
		 */
		SolrotraPushConfig(String json) {
			this.init(JSONObject.parseObject(json));
		}

		public SolrotraPushConfig(JSONObject object) {
			this.init(object);
		}

		/**
		 * Public, so calling it again points the config at another JSON object and rereads all
		 * four keys together. port is kept as a string.
		 */
		public void init(JSONObject jsonObject) {
			this.jsonObject = jsonObject;
			ip = FastJsonUtil.getString(jsonObject, "ip");
			port = FastJsonUtil.getString(jsonObject, "port");
			password = FastJsonUtil.getString(jsonObject, "password");
			username = FastJsonUtil.getString(jsonObject, "username");
		}

		public String getIp() {
			return ip;
		}

		public String getPort() {
			return port;
		}

		public String getPassword() {
			return password;
		}

		public String getUsername() {
			return username;
		}

		/**
		 * Serialises the stored JSON object, so any keys beyond the four read in init are kept.
		 */
		public String toJSONString() {
			return jsonObject.toJSONString();
		}
	}
}
