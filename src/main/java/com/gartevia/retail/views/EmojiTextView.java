/*
 * Renders chat text through HTML. setEmojiText escapes the text and turns emoji labels into image
 * tags. Html.fromHtml then asks emojiGetter for each tag's drawable by resource name.
 */
package com.gartevia.retail.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gartevia.retail.util.EmojiUtil;

/**
 * TextView that shows chat text with its emoji labels ("[微笑]" ...) as inline pictures. The
 * labels become image tags through EmojiUtil.replaceEmojiTags; each tag's source ("s1", "s2", ...)
 * names a drawable of the app, drawn at the height of a text line.
 */
public class EmojiTextView extends TextView {

	private final Html.ImageGetter emojiGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// getIdentifier returns 0 for a source name with no matching drawable, and then no
			// drawable is returned.
			int id = getResources().getIdentifier(source, "drawable", getContext().getPackageName());
			if (id == 0)
				return null;
			Drawable drawable = getResources().getDrawable(id);
			// Square bounds of one line height keep a picture from making its line taller.
			int size = getLineHeight();
			drawable.setBounds(0, 0, size, size);
			return drawable;
		}
	};

	public EmojiTextView(Context context) {
		super(context);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows text with emoji labels drawn as pictures; everything else (including '<' and line
	 * breaks) shows as typed. Null shows nothing.
	 */
	public void setEmojiText(String text) {
		if (text == null) {
			setText("");
			return;
		}
		// Escaping must come first, or the image tags added by replaceEmojiTags would be escaped
		// too; newlines become <br> because HTML parsing treats them as plain spaces.
		String html = EmojiUtil.replaceEmojiTags(TextUtils.htmlEncode(text)).replace("\n", "<br>");
		setText(Html.fromHtml(html, emojiGetter, null));
	}
}
