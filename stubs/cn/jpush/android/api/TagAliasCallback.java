/*
 * Stand-in for the JPush SDK's TagAliasCallback, which no registry serves: told the result of
 * setAlias (code 0 = set). Own code, written from JPushUtils.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
