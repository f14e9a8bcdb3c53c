package com.ixleria.transportation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The splash video view of the main layout.
 */
public class CustomVideoView extends VideoView {

	public CustomVideoView(Context context) {
		super(context);
	}

	/**
	 * Layout XML inflation calls this two-argument constructor, so it must stay.
	 */
	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
