/*
 * Receives JPush broadcasts and routes them by action. Registration, custom-message and
 * connection-change broadcasts are only logged. A delivered notification is reported to JPush as
 * opened, and its extra JSON goes to pushProcess; a tapped notification's extra goes to
 * pushProcessCilck. Both handlers read the integer is_talk from that JSON and act only while a
 * user is logged in. pushProcess posts QGEvent refresh or red-dot events and plays a sound, while
 * pushProcessCilck opens the matching screen. The static setIsPush and setPushNotification
 * configure JPush for the whole app.
 */
package com.gartevia.retail.app.jpush;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.activity.finance.FinanceActivity_;
import com.gartevia.retail.activity.message.MessageActivity_;
import com.gartevia.retail.activity.order.OrderMainActivity_;
import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPushReceiver extends BroadcastReceiver {
	private static Logger log = LoggerFactory.getLogger(JPushReceiver.class);
	/**
	 * Values of the is_talk field in the push extra, compared in both handlers. In the click
	 * handler, any other value or a missing field falls through to the main screen.
	 */
	private static final int 
		Messenger = 0				//私信
		,Order = 1					//订单
		,Pay = 2					//提现
		,Achievement = 3		//成就
		,Finance = 4				//财务
		,Promotion = 5			//促销
		,Sword = 6;				//华山论剑

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs for every broadcast, so the full extras appear in the debug log before
		// any branch is taken.
		log.debug("[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			log.debug("[JPushReceiver] 接收Registration Id : " +  regId);
		}
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			log.debug("[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_ALERT));
		}
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			log.debug("[JPushReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			//上报通知已打开
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

			//接收Extra
			String jsonExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			pushProcess(context, jsonExtra);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			log.debug("[JPushReceiver] 用户点击打开了通知");
			String jsonExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// Both the receive path and the click path read the same EXTRA_EXTRA JSON but react to
			// it differently.
			pushProcessCilck(context, jsonExtra);
		}
		else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			log.debug("[JPushReceiver] 用户连接状态" + connected);
		} 
		else {
			log.debug("[JPushReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	//打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The getter is chosen per key because the notification id is stored as an int and the
		// connection flag as a boolean; every other key is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	/**
	 * 推送消息 - 声音
	 * @param context
	 */
	private void pushMessage(Context context) {
		// Plays the system's default notification tone and is used only for private messages;
		// other push types use pushSound.
		Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone r = RingtoneManager.getRingtone(context, uri);
		r.play();
	}

	/**
	 * 推送消息 - 声音
	 * @param context
	 * @throws InterruptedException 
	 */
	@SuppressLint("UseSparseArrays")
	private void pushSound(Context context) throws InterruptedException {
		SoundPool sp;//声明一个SoundPool对象
		Map <Integer, Integer> spMap;//SoundPool音频集合
		// A new pool is created on each call and can play up to five streams at once.
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC,   
		        0);//创建一个SoundPool对象，该对象可以管理各种声音池中的音频。  
		spMap = new HashMap<Integer, Integer>();  
		spMap.put(1, sp.load(context, R.raw.order_remind, 1));  
		// load is asynchronous, so the code waits one second to let the sample finish loading
		// before play is called. This wait blocks the calling thread.
		Thread.sleep(1000);
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
		float audioMaxVolumn = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象中音乐源的最大值
		float volumnCurrent = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的音频大小值
		// Scales playback to the current music volume. For example, a current volume of 5 with a
		// maximum of 15 gives 0.33 for both channels.
		float volume = volumnCurrent / audioMaxVolumn;  //用于调整左右声道的值
		// A loop value of 1 repeats the sound once, so it is heard twice in total.
		sp.play(spMap.get(1), volume, volume, 1, 1, 1f);//播放音频，第二个参数为左声道音量;第三个参数为右声道音量;第四个参数为优先级;第五个参数为循环次数，0不循环，-1循环;第六个参数为速率，速率最低0.5最高为2，1代表正常速度
	}

	/**
	 * 是否推送消息
	 * @param context
	 * @param isReceive
	 */
	public static void setIsPush(Context context, Boolean isReceive) {
		// Unboxes the Boolean, so the value must not be null; true resumes JPush and false stops
		// it.
		if(isReceive == true){
			JPushInterface.resumePush(context);
		}else{
			JPushInterface.stopPush(context);
		}
	}

	/**
	 * 推送音乐和震动与否
	 * @param context
	 * @param isMusic
	 * @param isShock
	 */
	public static void setPushNotification(Context context, Boolean isMusic, Boolean isShock) {

		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
		builder.statusBarDrawable = R.drawable.ic_logo;//icon
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失

		// In the three branches that allow sound or vibration, the silence window runs only from
		// 0:00 to 0:01.
		if(isMusic && !isShock) { //只有音乐

			builder.notificationDefaults = Notification.DEFAULT_SOUND;
			//设置免打扰
			JPushInterface.setSilenceTime(context, 0, 0, 0, 1);//设置静默时间

		} else if(!isMusic && isShock) { //只有震动

			builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
			//设置免打扰
			JPushInterface.setSilenceTime(context, 0, 0, 0, 1);

		} else if(isMusic && isShock) { //震动和声音

			builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
			//设置免打扰
			JPushInterface.setSilenceTime(context, 0, 0, 0, 1);

		} else if(!isMusic && !isShock) {

			//全天免打扰
			JPushInterface.setSilenceTime(context, 0, 0, 23, 59);

		}
		// Whichever branch ran, the builder with the logo icon and auto-cancel flag becomes
		// JPush's default for later notifications.
		JPushInterface.setDefaultPushNotificationBuilder(builder);
	}

	/**
	 * 	 * 订单为   1
		 * 成就    3
		 * 私信    0
		 * 财务    4
		 * 促销    5
	 * @param context
	 * @param extra
	 */
	public void pushProcess(Context context, String extra) {
		try {
			JSONObject jsonObj = JSONObject.parseObject(extra);
			// If the field is missing, is_talk is null and the first == comparison throws while
			// unboxing. The catch below absorbs this, so nothing is posted and no sound plays.
			Integer is_talk = jsonObj.getInteger("is_talk");
			if (UserMoudel.isLoggedIn()) {
				// Posts three events so the notification list, any open conversation and the
				// unread badge all refresh, then plays the default tone.
				if(is_talk == Messenger){//私信
					QGEvent.post(QGEvent.UpdateRefreshNotificationListEvent); //重新加载消息
					QGEvent.post(QGEvent.UpdateConversationDetailEvent); //如果在消息详细页，刷新页面
					QGEvent.post(QGEvent.UpdateUnreadMessageNumEvent); //刷新消息红点
					pushMessage(context);
				} else if(is_talk == Order){//订单
					QGEvent.post(QGEvent.PassRedPoint_OrderEvent ,true);//订单小红点提醒
					pushSound(context);
				} else if(is_talk == Pay){//提现
					QGEvent.post(QGEvent.UpdateOrderListEvent); //刷新订单列表
					pushSound(context);
				} else if(is_talk == Achievement){//成就
					QGEvent.post(QGEvent.PassRedPoint_AchievementEvent ,true);//成就小红点提醒
					pushSound(context);
				} else if(is_talk == Finance){//财务
					pushSound(context);
				} else if(is_talk == Promotion){//促销
				} else if(is_talk == Sword){//华山论剑
					QGEvent.post(QGEvent.PassRedPoint_SwordEvent ,true);//华山论剑小红点提醒
					pushSound(context);
				}
		
			}
		} catch(Exception e) {
			// Invalid JSON or a missing field ends up here and is only printed.
			e.printStackTrace();
		} 
	}

	/**
	 * Extra 中 没有 is_talk 就是返回 Home<br/>
	 * 账单为      2<br/>
	 * 成就    3<br/>
	 * 私信    0<br/>
	 * 财务    4<br/>
	 * 促销    5<br/>
	 * @param context
	 * @param extra
	 */
	@SuppressLint("NewApi")
	public void pushProcessCilck(Context context, String extra) {
		try {
			JSONObject jsonObj = JSONObject.parseObject(extra);
			Integer is_talk = jsonObj.getInteger("is_talk");
			// A push with no is_talk means the home screen; 7 matches none of the codes, so it
			// reaches the final else branch.
			if (is_talk == null) {
				is_talk = 7;// 如果没有，就属于 Home 的，随便给一个
			}

			// When no user is logged in, tapping the notification opens nothing.
			if (UserMoudel.isLoggedIn()) {
				if(is_talk == Messenger) {
					Intent intent = new Intent(context ,MessageActivity_.class);
					// NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP
					// brings back an existing instance and removes the activities above it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} else if(is_talk == Order) {
					Intent intent = new Intent(context ,OrderMainActivity_.class);
					intent.putExtra("isShowTitle", true);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} else if(is_talk == Pay) {
				} else if(is_talk == Achievement) {
					Intent intent = new Intent(context ,SysWebViewActivity_.class);
					// The web page address has the user's UserMoudel.getHtmlPostfix() appended.
					// The Promotion and Sword branches below open their own pages in the same way.
					intent.putExtra("url","http://report.shop.example/index.php/level4/retail_task_list" + UserMoudel.getHtmlPostfix());
					intent.putExtra("title", "成就系统");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} else if(is_talk == Finance) {
					Intent intent = new Intent(context ,FinanceActivity_.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} else if(is_talk == Promotion) {
					Intent intent = new Intent(context ,SysWebViewActivity_.class);
					intent.putExtra("url","http://report.shop.example/index.php/level4/showevent"+ UserMoudel.getHtmlPostfix());
					intent.putExtra("title", "促销中心");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} else if(is_talk == Sword) {
					Intent intent = new Intent(context ,SysWebViewActivity_.class);
					intent.putExtra("url","http://report.shop.example/index.php/level4/show_c_rank"+ UserMoudel.getHtmlPostfix());
					intent.putExtra("title", "华山论剑");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} else {
					// Any is_talk outside 0–6, including the default of 7, opens the main
					// activity.
					Intent intent = new Intent(context ,SysMainActivity_.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		} 
	}
}
