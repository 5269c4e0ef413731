/*
 * Stand-in for ShareSDK's OnekeyShareTheme, which no registry serves: the look of the share page.
 * Own code, written from ShareHelper (OnekeyShareTheme.CLASSIC).
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC
}
