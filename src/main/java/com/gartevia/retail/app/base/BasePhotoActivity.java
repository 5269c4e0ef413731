package com.gartevia.retail.app.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.framework.sdk.utils.AxFileUtil;

import org.androidannotations.annotations.EActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture taking for screens that upload one picture. imageChooseItem lets the user pick from the
 * album or shoot with the camera; the result comes back to the subclass under request code 1
 * (REQUEST_CODE_PICK), with origUri pointing at the picture. The subclass then calls
 * startActionCrop(origUri, cropUri), and the cropped file (cropFilePath, named cropFileName in
 * AxFileUtil's folder) comes back under request code 2 (REQUEST_CODE_CROP).
 */
@EActivity
public abstract class BasePhotoActivity extends BaseFragmentActivity {

	private static final int REQUEST_CODE_PICK = 1;
	private static final int REQUEST_CODE_CROP = 2;

	/** The picture to crop: the camera's output file, or the album picture once it is chosen. */
	protected Uri origUri;
	/** Where the crop is written: cropFilePath as a file Uri. */
	protected Uri cropUri;
	/** Name of the cropped file inside AxFileUtil.getDirPath(), read by getFileNameInputStream. */
	protected String cropFileName;
	/** Full path of the cropped file. */
	protected String cropFilePath;

	/** True while the album picker, not the camera, is expected under request code 1. */
	private boolean pickFromAlbum;

	/**
	 * Shows the items (the callers pass {"相册", "拍照"}): the first opens the album, the second the
	 * camera.
	 */
	public void imageChooseItem(String[] items) {
		new AlertDialog.Builder(this).setTitle("选择图片")
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						prepareFiles();
						if (which == 0) {
							startImagePick();
						} else {
							startCameraShot();
						}
					}
				}).show();
	}

	/**
	 * Opens the system cropper on orig, writing a JPEG to crop, with the reply under request code
	 * 2. Where no cropper is installed, the picture is copied to crop uncut and the reply is
	 * delivered at once.
	 */
	public void startActionCrop(Uri orig, Uri crop) {
		if (orig == null || crop == null) {
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(orig, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, crop);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivityForResult(intent, REQUEST_CODE_CROP);
		} catch (ActivityNotFoundException e) {
			if (copyPicture(orig, crop)) {
				onActivityResult(REQUEST_CODE_CROP, RESULT_OK, null);
			} else {
				showToast("无法裁剪图片");
			}
		}
	}

	/**
	 * Runs before the subclass's own handling (the `_` classes call super first): a picture chosen
	 * from the album becomes origUri.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK && pickFromAlbum
				&& data != null && data.getData() != null) {
			origUri = data.getData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Names this round's camera and crop files after the current time.
	 */
	private void prepareFiles() {
		String dir = AxFileUtil.getDirPath();
		new File(dir).mkdirs();
		long now = System.currentTimeMillis();
		cropFileName = "crop_" + now + ".jpg";
		cropFilePath = dir + cropFileName;
		cropUri = Uri.fromFile(new File(cropFilePath));
		origUri = Uri.fromFile(new File(dir + "camera_" + now + ".jpg"));
	}

	private void startImagePick() {
		pickFromAlbum = true;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		try {
			startActivityForResult(intent, REQUEST_CODE_PICK);
		} catch (ActivityNotFoundException e) {
			showToast("没有可用的相册");
		}
	}

	private void startCameraShot() {
		pickFromAlbum = false;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
		try {
			startActivityForResult(intent, REQUEST_CODE_PICK);
		} catch (ActivityNotFoundException e) {
			showToast("没有可用的相机");
		}
	}

	private boolean copyPicture(Uri from, Uri to) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(from);
			out = new FileOutputStream(to.getPath());
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
