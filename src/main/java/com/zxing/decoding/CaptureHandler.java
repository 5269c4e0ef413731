/*
 * A three-state field gates the flow. PREVIEW accepts frames, and a hit moves the handler to
 * SUCCESS and queues one message. handleMessage calls handleDecode unless the state is DONE.
 * restartPreviewAndDecode returns SUCCESS to PREVIEW and redraws the viewfinder, while stop moves
 * to DONE and clears the queue.
 */
package com.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gartevia.retail.app.base.BaseCaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Decode loop of a capture screen, on the main thread. It starts in the scanning state; decode()
 * reads a frame with zxing's MultiFormatReader and, on a hit, posts the result, which is handed
 * to the activity's handleDecode(result, frame). Scanning then pauses until
 * restartPreviewAndDecode() / restartScan(); stop() ends it for good. Frames offered while paused
 * or stopped are ignored.
 */
public final class CaptureHandler extends Handler {

	/**
	 * Message code for a queued result. stop removes messages with this code.
	 */
	private static final int DECODE_SUCCEEDED = 1;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final BaseCaptureActivity activity;
	/**
	 * One reader keeps its hints across all decodes. The reset after each attempt clears the state
	 * that decodeWithState carries.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	private State state;

	/**
	 * @param decodeFormats
	 *            formats to look for; null or empty means the common 1D product/industrial codes
	 *            and QR/Data Matrix
	 * @param characterSet
	 *            character set of the encoded text, or null
	 */
	public CaptureHandler(BaseCaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		// Bound to the main looper, so handleDecode runs on the UI thread whichever thread calls
		// decode.
		super(Looper.getMainLooper());
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.UPC_A,
					BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
					BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
					BarcodeFormat.ITF, BarcodeFormat.CODABAR, BarcodeFormat.QR_CODE,
					BarcodeFormat.DATA_MATRIX));
		} else {
			// EnumSet.copyOf needs a non-empty collection, which the branch above guarantees.
			hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(decodeFormats));
		}
		if (characterSet != null)
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		// Set once here. Every decodeWithState call uses these hints.
		reader.setHints(hints);
		state = State.PREVIEW;
	}

	/**
	 * Decodes one camera frame (or any picture). Returns true when a code was found; its result
	 * then reaches the activity through this handler's queue. Returns false when nothing was found
	 * or scanning is paused or stopped.
	 */
	public boolean decode(Bitmap frame) {
		if (state != State.PREVIEW || frame == null)
			return false;
		int width = frame.getWidth();
		int height = frame.getHeight();
		// One ARGB int per pixel, so a 1000x1000 frame takes 4 MB.
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		// Pixels become luminance, and HybridBinarizer turns that into black and white before the
		// reader looks for codes.
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(width, height, pixels)));
		Result result;
		try {
			result = reader.decodeWithState(bitmap);
		} catch (NotFoundException e) {
			return false;
		} catch (ReaderException e) {
			// Other reader failures, such as checksum or format errors, are treated the same as
			// finding no code.
			return false;
		} finally {
			// Runs on success and on failure, so nothing from this frame carries into the next.
			reader.reset();
		}
		// Paused from now on, so later frames are not reported twice.
		state = State.SUCCESS;
		// The result and the frame travel in one array, and handleMessage unpacks them in this
		// order.
		Message.obtain(this, DECODE_SUCCEEDED, new Object[] { result, frame }).sendToTarget();
		return true;
	}

	@Override
	public void handleMessage(Message message) {
		// A result that is still queued after stop is ignored.
		if (message.what == DECODE_SUCCEEDED && state != State.DONE) {
			Object[] payload = (Object[]) message.obj;
			activity.handleDecode((Result) payload[0], (Bitmap) payload[1]);
		}
	}

	/** Resumes scanning after a result. */
	public void restartPreviewAndDecode() {
		// Only a paused handler resumes. Calling this while scanning or after stop does nothing,
		// so stop cannot be undone.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			activity.drawViewfinder();
		}
	}

	/** Same as restartPreviewAndDecode. */
	public void restartScan() {
		restartPreviewAndDecode();
	}

	/** Ends scanning; results still queued are dropped. */
	public void stop() {
		state = State.DONE;
		removeMessages(DECODE_SUCCEEDED);
	}
}
