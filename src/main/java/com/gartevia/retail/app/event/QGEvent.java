/*
 * Defines integer event keys and one shared carrier object that is posted on AxEventBus. post
 * stores a key and optional arguments on that single instance and then hands it to the bus.
 * Subscribers call match to test the key and get to read an argument by position. Because every
 * post reuses the same object, a later post overwrites the key and arguments that any earlier
 * reader still sees.
 */
package com.gartevia.retail.app.event;

import com.framework.sdk.app.eventbus.AxEventBus;

public class QGEvent {
	public static final int PassCouponInfoEvent = 1; // 传送优惠券信息

	public static final int PassAreaSelectEvent = 2; // 传送地区选择信息

	public static final int UpdateGoodsNumEvent = 3; // 执行更新商品购物车的数量

	public static final int UpdateGoodsListEvent = 4; // 更新商品购物车的列表

	public static final int UpdateCheckIsLineEvent = 5; // 更新线路类型

	public static final int PassRightBottomBarEvent = 6; // 传送右下角栏信息

	public static final int UpdateCheckedEvent = 7; // 更新商品购物车的单个点选

	public static final int UpdateAllCheckedEvent = 8; // 更新商品购物车的整体点选

	public static final int UpdateOrderListEvent = 9; // 更新订单状态消息
	
	public static final int UpdateStockOrderListEvent = 16; // 更新备货单状态消息

	public static final int UpdateStockOrderTurnListEvent = 48; // 更新备货单状态(转换状态)消息

	public static final int UpdateStockGoodsListEvent = 50; // 更新备货单商品消息

	public static final int PassStockOrderSelectCouponEvent = 49; // 备货单流程选择优惠券

	public static final int UpdateCartAnimEvent = 17; // 更新购物车动画

	public static final int PassOrderSelectAddressEvent = 39; // 选择收货地址信息

	public static final int UpdateAddressListEvent = 38; // 更新收货地址列表

	public static final int UpdateCloseAddressListEvent = 64; // 关闭选择收货地址信息

	public static final int PassUpdateStockNidEvent = 40; // 更新备货单收货人信息

	public static final int UpdateStockNidDoneEvent = 41; // 备货单收货人信息更新完成

	public static final int UpdateUnreadMessageNumEvent = 21; // 更新消息红点的消息

	public static final int UpdateConversationDetailEvent = 34; // 更新单个消息详细会话内容
	public static final int UpdateRefreshNotificationListEvent = 33; // 刷新通知列表
	public static final int UpdateSettingRetailInfoEvent = 35; // 刷新零售信息
	public static final int UpdateSysMainActivityEvent = 36; // 刷新MainActivity
	public static final int UpdateShowQianDaoEvent = 37; // 刷新签到状态
	public static final int UpdateAutoWithdrawSucceededEvent = 52; //  自动提现成功
	public static final int PassBankModelEvent = 51; // 返回银行卡类型
	public static final int PassBankCardEvent = 53; // 返回新银行卡
	public static final int UpdateSysSettingActivityEvent = 54; // 更新设置页
	
	public static final int PassC2B_DoDeliveryEvent = 19; // 下单-立即配送
	public static final int PassC2B_DoDirectPayEvent = 18; // 下单-立即付款
	
	public static final int PassB2B_DoDirectPayEvent = 20; // 下单-立即付款
	
	public static final int PassRedPoint_OrderEvent = 22; // 小红点-订单
	public static final int PassRedPoint_SwordEvent = 23; // 小红点-华山论剑
	public static final int PassRedPoint_AchievementEvent = 24; // 小红点-成就
	public static final int PassRedPoint_MessengerEvent = 25; // 小红点-私信
	
	public static final int PassRedPoint_MessagesEvent = 32; // 小红点-全部消息
	
	public static final int PassStockGoodsDetilEvent = 55; // 备货单-查看商品详情
	
	public static final int PassUpdateStockAddressEvent = 56; // 备货单更新地址
	
	public static final int UpdateCartNumEvent = 57; // 更新购物车数量
	
	public static final int NETTASK_onFailure = 2457; // 网络任务失败
	
	public static final int Pass_AddressTypeEvent = 65; // 传送收货地址类型消息
	
	public static final int Update_PayEvent = 66; // 更新支付消息
	
	/**
	 * Created lazily by getInstance and used by every static method; there is no locking around
	 * its creation or around the writes to key and objects.
	 */
	private static QGEvent mQGEvent;

	/**
	 * Arguments of the latest post. They are kept from the previous post only when post receives
	 * an explicit null array.
	 */
	private Object[] objects;

	/**
	 * Key of the latest post. It is 0 before any post, and no constant here uses 0, so match fails
	 * for every constant until something is posted.
	 */
	private int key;

	/**
	 * The private constructor leaves getInstance as the only way to obtain the shared instance.
	 */
	private QGEvent() {
	}

	/**
	 * Returns argument i of the latest post, or null when no arguments were stored or i is past
	 * the end. For example, after post(PassRedPoint_OrderEvent, true), get(0) is Boolean.TRUE and
	 * get(1) is null.
	 */
	public static Object get(int i) {
		mQGEvent = QGEvent.getInstance();
		if (mQGEvent.objects != null && mQGEvent.objects.length > i) {
			return mQGEvent.objects[i];
		} else {
			return null;
		}
	}

	public static QGEvent getInstance() {
		if (mQGEvent == null) {
			mQGEvent = new QGEvent();
		}
		return mQGEvent;
	}

	/**
	 * Compares against the key of whatever was posted last, so a subscriber should test it while
	 * handling the event, before another post replaces it.
	 */
	public static boolean match(int key) {
		return getInstance().key == key;
	}

	/**
	 * A call like post(key) with no arguments passes an empty array, which replaces the earlier
	 * arguments. The key and arguments are set before the bus is called, so subscribers see them
	 * on the posted instance.
	 */
	public static void post(int key, Object... objects) {
		mQGEvent = QGEvent.getInstance();
		mQGEvent.key = key;
		if (objects != null) {
			mQGEvent.objects = objects;
		}

		AxEventBus.getInstance().post(mQGEvent);
	}

	@Override
	public String toString() {
		mQGEvent = QGEvent.getInstance();
		StringBuffer sb = new StringBuffer("");
		sb.append("QGEvent: key=" + mQGEvent.key);
		// Lists every stored argument through get, giving for example "QGEvent: key=22, object
		// 0=true;".
		for (int i = 0; i < mQGEvent.objects.length; i++) {
			sb.append(", object " + i + "=" + QGEvent.get(i));
		}
		sb.append(";");
		return sb.toString();
	}
}
