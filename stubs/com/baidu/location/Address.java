/*
 * Stand-in for the Baidu Location SDK's Address, which no registry serves: the reverse-geocoded
 * address of a fix. Own code, written from the app's readers (TextUtil.formatAddress,
 * StockLocationListener): public String fields address (the full text), country, province, city,
 * district.
 */
package com.baidu.location;

public class Address {

	public final String address;
	public final String country;
	public final String province;
	public final String city;
	public final String district;

	Address(String address, String country, String province, String city, String district) {
		this.address = address;
		this.country = country;
		this.province = province;
		this.city = city;
		this.district = district;
	}
}
