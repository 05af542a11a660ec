/*
 * Immutable set of init parameters, built only through Builder. The builder holds defaults (empty
 * strings, every flag false), setters change them in call order, and build copies the current
 * values into public final fields that ZennoVikSdk.init reads.
 */
package com.zennovik.main;

/**
 * 初始化需要的参数都在这里设置
 */
public class ZennoVikSdkConfig {

	/**
	 * 应用的 appId
	 */
	public final String appId;

	/**
	 * oaid [默认空字符串]
	 */
	public final String oaid;

	/**
	 * 是否是debug版本，请在提交前将debug关闭 [默认false]
	 */
	public final boolean debug;

	/**
	 * 是否开启日志打印 [默认false]
	 */
	public final boolean enableLogcat;

	/**
	 * 允许使用oaid [默认false]
	 */
	public final boolean allowOaid;

	/**
	 * 允许使用androidId [默认false]
	 */
	public final boolean allowAndroidId;

	/**
	 * 允许使用应用安装列表 [默认false]
	 */
	public final boolean allowAppList;

	/**
	 * 允许使用地址坐标 [默认false]
	 */
	public final boolean allowLocation;

	/**
	 * 允许使用各类传感器 [默认false]
	 */
	public final boolean allowSensor;

	/**
	 * 允许个性化广告推荐 [默认false]
	 */
	public final boolean allowPersonalization;

	/**
	 * Copies each builder field once, so changing the builder after build does not affect configs
	 * already built.
	 */
	private ZennoVikSdkConfig(final Builder builder) {
		appId = builder.appId;
		oaid = builder.oaid;
		debug = builder.debug;
		enableLogcat = builder.enableLogcat;
		allowOaid = builder.allowOaid;
		allowAndroidId = builder.allowAndroidId;
		allowAppList = builder.allowAppList;
		allowLocation = builder.allowLocation;
		allowSensor = builder.allowSensor;
		allowPersonalization = builder.allowPersonalization;
	}

	public static class Builder {
		/**
		 * Defaults to an empty string, not null; the setter does no check, so appId(null) stores
		 * null.
		 */
		private String appId = "";

		private String oaid = "";

		private boolean debug = false;
		private boolean enableLogcat = false;

		private boolean allowOaid = false;
		private boolean allowAndroidId = false;
		private boolean allowAppList = false;
		private boolean allowLocation = false;
		private boolean allowSensor = false;
		private boolean allowPersonalization = false;

		public Builder allowAndroidId(final boolean allowAndroidId) {
			this.allowAndroidId = allowAndroidId;
			return this;
		}

		public Builder allowAppList(final boolean allowAppList) {
			this.allowAppList = allowAppList;
			return this;
		}

		public Builder allowLocation(final boolean allowLocation) {
			this.allowLocation = allowLocation;
			return this;
		}

		public Builder allowOaid(final boolean allowOaid) {
			this.allowOaid = allowOaid;
			return this;
		}

		public Builder allowPersonalization(final boolean allowPersonalization) {
			this.allowPersonalization = allowPersonalization;
			return this;
		}

		public Builder allowSensor(final boolean allowSensor) {
			this.allowSensor = allowSensor;
			return this;
		}

		/**
		 * Overwrites all six consent flags, so call order matters.
		 * allowAll(true).allowLocation(false) ends with location false and the other five true,
		 * while allowLocation(false).allowAll(true) ends with all six true. The debug and log
		 * flags are untouched.
		 */
		public Builder allowAll(final boolean allowAbsolute) {
			this.allowOaid = allowAbsolute;
			this.allowAndroidId = allowAbsolute;
			this.allowAppList = allowAbsolute;
			this.allowLocation = allowAbsolute;
			this.allowSensor = allowAbsolute;
			this.allowPersonalization = allowAbsolute;
			return this;
		}

		public Builder appId(final String appId) {
			this.appId = appId;
			return this;
		}

		/**
		 * Each call returns a new snapshot, so one builder can produce several configs that differ
		 * only by later setter calls.
		 */
		public ZennoVikSdkConfig build() {
			return new ZennoVikSdkConfig(this);
		}

		public Builder debug(final boolean debug) {
			this.debug = debug;
			return this;
		}

		public Builder enableLogcat(final boolean enableLogcat) {
			this.enableLogcat = enableLogcat;
			return this;
		}

		public Builder oaid(final String oaid) {
			this.oaid = oaid;
			return this;
		}
	}

}
