/*
 * Makes a single-line TextView scroll its text without end, by fixing the marquee settings in the
 * constructor and always reporting itself focused.
 */
package com.renritia.romantichistoricalnovels;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

// A one-line title that scrolls (marquee) when it is too long for its line.
public class ScrollingTextView extends TextView {
	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A repeat limit of -1 keeps the marquee looping forever instead of stopping after a few
		// passes.
		setMarqueeRepeatLimit(-1);
	}

	// The marquee runs only while the view counts as focused.
	@Override
	public boolean isFocused() {
		return true;
	}
}
