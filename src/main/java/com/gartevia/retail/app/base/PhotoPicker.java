/*
 * Runs one pick-and-crop round behind five hooks that the host fills in. chooseItem names the
 * round's files through setFiles before starting either source. pickedPicture tells album replies
 * from camera replies by the flag set when the source started. startActionCrop either hands off to
 * a cropper or copies the picture and calls deliverCropResult at once. All requests use codes 1
 * and 2, so a host that uses those codes for other requests would confuse pickedPicture.
 */
package com.gartevia.retail.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.framework.sdk.utils.AxFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picture pick/crop steps shared by BasePhotoActivity and BasePhotoFragment. The screen
 * supplies its context, starts the requests (so the replies reach its own onActivityResult),
 * shows the toasts and keeps the file names.
 */
abstract class PhotoPicker {

	/**
	 * Reply code for both the album and the camera; pickFromAlbum tells them apart.
	 */
	static final int REQUEST_CODE_PICK = 1;
	/**
	 * Reply code for the cropper, and for the copied fallback.
	 */
	static final int REQUEST_CODE_CROP = 2;

	/** True while the album picker, not the camera, is expected under request code 1. */
	private boolean pickFromAlbum;

	abstract Context context();

	abstract void startActivityForResult(Intent intent, int requestCode);

	abstract void showToast(String message);

	/** This round's files: the camera's output, and where the crop goes (name and full path). */
	abstract void setFiles(Uri origUri, Uri cropUri, String cropFileName, String cropFilePath);

	/** Delivers (REQUEST_CODE_CROP, RESULT_OK, no data) to the screen's onActivityResult. */
	abstract void deliverCropResult();

	/** The items' first entry opens the album, the second the camera. */
	void chooseItem(String[] items) {
		// Built on context(), so a fragment host must be attached when this is called.
		new AlertDialog.Builder(context()).setTitle("选择图片")
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Files are prepared for both choices, so an album pick also gets new crop
						// names. The returned camera file is used only by the camera.
						Uri origUri = prepareFiles();
						// which is the index of the item tapped. Any index other than 0 opens the
						// camera.
						if (which == 0) {
							startImagePick();
						} else {
							startCameraShot(origUri);
						}
					}
				}).show();
	}

	/**
	 * Opens the system cropper on orig, writing a JPEG to crop, with the reply under request code
	 * 2. Where no cropper is installed, the picture is copied to crop uncut and the reply is
	 * delivered at once.
	 */
	void startActionCrop(Uri orig, Uri crop) {
		// With either Uri missing, nothing starts and no reply comes.
		if (orig == null || crop == null) {
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(orig, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		// The cropper writes to EXTRA_OUTPUT instead of returning a bitmap, so its reply carries
		// no picture data.
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, crop);
		// Lets the cropper read orig when it is an album content Uri owned by another app.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivityForResult(intent, REQUEST_CODE_CROP);
		} catch (ActivityNotFoundException e) {
			// The copy and deliverCropResult run inside this call, so the host's onActivityResult
			// runs again before startActionCrop returns.
			if (copyPicture(orig, crop)) {
				deliverCropResult();
			} else {
				showToast("无法裁剪图片");
			}
		}
	}

	/** The album picture this result brings, or null when it is no album pick. */
	Uri pickedPicture(int requestCode, int resultCode, Intent data) {
		// A camera reply is refused by the flag even under code 1. Cancelled picks and replies
		// without data also give null.
		if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK
				&& pickFromAlbum && data != null && data.getData() != null) {
			return data.getData();
		}
		return null;
	}

	/**
	 * Names this round's camera and crop files after the current time; returns the camera's file.
	 */
	private Uri prepareFiles() {
		String dir = AxFileUtil.getDirPath();
		// Made again in case the folder was removed since AxFileUtil set the path.
		new File(dir).mkdirs();
		long now = System.currentTimeMillis();
		// Both names use the same timestamp: at now = 123 the files are camera_123.jpg and
		// crop_123.jpg.
		String cropFileName = "crop_" + now + ".jpg";
		String cropFilePath = dir + cropFileName;
		// This file is only named here; the camera app creates it.
		Uri origUri = Uri.fromFile(new File(dir + "camera_" + now + ".jpg"));
		setFiles(origUri, Uri.fromFile(new File(cropFilePath)), cropFileName, cropFilePath);
		return origUri;
	}

	private void startImagePick() {
		// Set before the start, and it stays set even when no album app is found.
		pickFromAlbum = true;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		try {
			startActivityForResult(intent, REQUEST_CODE_PICK);
		} catch (ActivityNotFoundException e) {
			showToast("没有可用的相册");
		}
	}

	private void startCameraShot(Uri origUri) {
		// Cleared, so the camera's reply under code 1 is not read as an album pick.
		pickFromAlbum = false;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full picture to origUri, and its reply usually has no data.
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
			in = context().getContentResolver().openInputStream(from);
			// Uses the file path of to, so only file Uris work, like those prepareFiles makes.
			out = new FileOutputStream(to.getPath());
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// True only after every byte has been copied.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as an unreadable source or an unwritable target, returns false,
			// and startActionCrop then shows its toast.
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
