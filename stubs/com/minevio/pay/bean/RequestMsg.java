/*
 * Stand-in for the payment plugin's RequestMsg, which no registry serves: one payment request
 * (token id of the prepared order, service type, amount in cents, WeChat app id). Own code,
 * written from the seven callers of PayPlugin.pay; the getters serve PayPlugin and tests.
 */
package com.minevio.pay.bean;

public class RequestMsg {

	private String tokenId;
	private String serverType;
	private double money;
	private String appId;

	public RequestMsg() {
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	/** Amount in cents. */
	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
