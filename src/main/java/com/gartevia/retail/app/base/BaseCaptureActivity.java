/*
 * Base activity for camera barcode scanning: it opens the camera on the preview surface, owns the
 * CaptureHandler that decodes frames, and gives feedback with a short beep and a vibration. On
 * resume the camera starts at once if the surface already exists; otherwise surfaceCreated starts
 * it. On pause the handler is stopped and the camera closed, so each resume builds a fresh
 * handler. Subclasses supply the surface and viewfinder views through the setters and implement
 * handleDecode.
 */
package com.gartevia.retail.app.base;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.gartevia.retail.R;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureHandler;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫描二维码Activity、SurfaceHolder.Callback接口完成，Callback回调的surface完成摄像头预览
 */
public abstract class BaseCaptureActivity extends BaseFragmentActivity implements
		SurfaceHolder.Callback, BaseCaptureImpl {

	/** 扫描结果 */
	public static final int SCAN_CODE = 530;
	
	// 扫描相关参数
	protected CaptureHandler baseCaptureActivityHandler;
	/**
	 * onDestroy shuts this down without a null check, so subclasses must assign it before the
	 * activity is destroyed.
	 */
	protected InactivityTimer inactivityTimer;
	protected MediaPlayer mediaPlayer;
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether the
	 * camera can be opened directly.
	 */
	protected boolean hasSurface;
	protected boolean playBeep;
	protected boolean vibrate;
	protected Vector<BarcodeFormat> decodeFormats;
	protected String characterSet;
	protected SurfaceView baseSurfaceView;
	protected ViewfinderView baseViewfinderView;

	/**
	 * Volume for both channels of the beep, 0.10 of full scale.
	 */
	protected static final float BEEP_VOLUME = 0.10f;
	public static final long VIBRATE_DURATION = 200L;

	/**
	 * 重新扫描
	 */
	public void drawViewfinder() {
		baseViewfinderView.drawViewfinder();
	}

	public CaptureHandler getBaseCaptureActivityHandler() {
		return baseCaptureActivityHandler;
	}

	public SurfaceView getBaseSurfaceView() {
		return baseSurfaceView;
	}

	public ViewfinderView getBaseViewfinderView() {
		return baseViewfinderView;
	}

	/**
	 * 生产声音
	 */
	public void initBeepSound() {
		// Builds the player only once per instance and only when beeping is allowed. If the sound
		// file cannot be loaded, the player is dropped, so playBeepSoundAndVibrate plays nothing.
		if (playBeep && mediaPlayer == null) { // 设置音量控制栈
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 初始化相机
	 * 
	 * @param surfaceHolder
	 *            图层
	 */
	public void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// If the camera cannot be opened, the method returns without creating a handler, so no
			// decoding runs until a later call succeeds.
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The handler is kept across calls and created only when absent; onPause clears it, so the
		// next successful open gets a new one.
		if (baseCaptureActivityHandler == null) {
			baseCaptureActivityHandler = new CaptureHandler(this,
					decodeFormats, characterSet);
		}
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (baseCaptureActivityHandler != null) {
			baseCaptureActivityHandler.stop();
			baseCaptureActivityHandler = null;
		}
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The subclass must set the surface view before the first resume, because it is used here
		// without a check.
		SurfaceView surfaceView = getBaseSurfaceView();
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// 当活动循环时，我们添加SurfaceHolder.Callback()接口，完成活动surface预览
			// 当活动停止时，在surface的回调方法surfaceDestroyed方法中，停止使用相机
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Both are passed to the CaptureHandler built in initCamera and are reset to null on every
		// resume.
		decodeFormats = null;
		characterSet = null;

		// 播放声音
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal suppresses the beep; vibration is turned on
		// regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	/**
	 * 完成扫描方法，此方法经常用来播放声音
	 */
	public void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(BaseCaptureActivity.this.VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	public void setBaseCaptureActivityHandler(
			CaptureHandler baseCaptureActivityHandler) {
		this.baseCaptureActivityHandler = baseCaptureActivityHandler;
	}

	public void setBaseSurfaceView(SurfaceView baseSurfaceView) {
		this.baseSurfaceView = baseSurfaceView;
	}

	public void setBaseViewfinderView(ViewfinderView baseViewfinderView) {
		this.baseViewfinderView = baseViewfinderView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against starting the camera twice if this callback fires again before
		// surfaceDestroyed.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/**
	 * 监听器，声音完成监听器 - OnCompletionListener
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mMediaPlayer) {
			// Rewinds after each beep so the next start plays the sound from the beginning.
			mMediaPlayer.seekTo(0);
		}
	};
}
