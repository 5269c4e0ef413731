/*
 * Works like BasePhotoActivity but lives in a fragment. The host activity is the context, while
 * requests start from the fragment so replies return through the fragment's onActivityResult. The
 * picker keeps its album flag for the round, and the four fields are filled by setFiles when an
 * item is chosen. Call imageChooseItem and startActionCrop only while the fragment is attached,
 * since the dialog and the copy need a live activity.
 */
package com.gartevia.retail.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.androidannotations.annotations.EFragment;

/**
 * Fragment counterpart of BasePhotoActivity, with the same members and request codes. The
 * requests are started from the fragment, so the replies reach its onActivityResult.
 *
 * Picture taking for screens that upload one picture. imageChooseItem lets the user pick from the
 * album or shoot with the camera; the result comes back to the subclass under request code 1
 * (REQUEST_CODE_PICK), with origUri pointing at the picture. The subclass then calls
 * startActionCrop(origUri, cropUri), and the cropped file (cropFilePath, named cropFileName in
 * AxFileUtil's folder) comes back under request code 2 (REQUEST_CODE_CROP). The steps are
 * PhotoPicker's.
 */
@EFragment
public abstract class BasePhotoFragment extends BaseFragment {

	/** The picture to crop: the camera's output file, or the album picture once it is chosen. */
	protected Uri origUri;
	/** Where the crop is written: cropFilePath as a file Uri. */
	protected Uri cropUri;
	/** Name of the cropped file inside AxFileUtil.getDirPath(), read by getFileNameInputStream. */
	protected String cropFileName;
	/** Full path of the cropped file. */
	protected String cropFilePath;

	private final PhotoPicker picker = new PhotoPicker() {
		@Override
		Context context() {
			// getActivity() is null once the fragment is detached, and then the dialog and the
			// copy cannot be made.
			return getActivity();
		}

		@Override
		void startActivityForResult(Intent intent, int requestCode) {
			// Fragment.startActivityForResult sends the reply back to this fragment, not only to
			// its activity.
			BasePhotoFragment.this.startActivityForResult(intent, requestCode);
		}

		@Override
		void showToast(String message) {
			BasePhotoFragment.this.showToast(message);
		}

		@Override
		void setFiles(Uri origUri, Uri cropUri, String cropFileName, String cropFilePath) {
			BasePhotoFragment.this.origUri = origUri;
			BasePhotoFragment.this.cropUri = cropUri;
			BasePhotoFragment.this.cropFileName = cropFileName;
			// Written when an item is chosen, before the album or camera opens.
			BasePhotoFragment.this.cropFilePath = cropFilePath;
		}

		@Override
		void deliverCropResult() {
			// Activity.RESULT_OK is named in full because a fragment does not inherit the Activity
			// constants. The subclass sees a copied picture as an ordinary crop reply with null
			// data.
			onActivityResult(REQUEST_CODE_CROP, Activity.RESULT_OK, null);
		}
	};

	/**
	 * Shows the items (the callers pass {"相册", "拍照"}): the first opens the album, the second the
	 * camera.
	 */
	public void imageChooseItem(String[] items) {
		picker.chooseItem(items);
	}

	/** See PhotoPicker.startActionCrop. */
	public void startActionCrop(Uri orig, Uri crop) {
		picker.startActionCrop(orig, crop);
	}

	/**
	 * Runs before the subclass's own handling (the `_` classes call super first): a picture chosen
	 * from the album becomes origUri.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-null only for an album pick; a camera shot keeps the prepared origUri.
		Uri picked = picker.pickedPicture(requestCode, resultCode, data);
		if (picked != null) {
			origUri = picked;
		}
		// The field is updated before super, so subclass handling that calls super first reads the
		// new picture.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
