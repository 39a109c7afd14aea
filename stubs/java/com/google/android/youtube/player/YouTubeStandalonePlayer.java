/*
 * Stand-in for the YouTube Android Player API's standalone player, which is not served. Plain
 * stand-in: it builds an intent addressed to the YouTube app; where no such app is installed the
 * caller finds that the intent does not resolve.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

	static final String ACTION_START = "com.google.android.youtube.api.StandalonePlayerActivity.START";
	static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
	public static final String EXTRA_VIDEO_ID = "video_id";
	static final String EXTRA_RESULT = "initialization_result";

	public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
			int timeMillis, boolean autoplay, boolean lightboxMode) {
		Intent intent = new Intent(ACTION_START).setPackage(YOUTUBE_PACKAGE);
		intent.putExtra("developer_key", developerKey);
		intent.putExtra(EXTRA_VIDEO_ID, videoId);
		intent.putExtra("start_time_millis", timeMillis);
		intent.putExtra("autoplay", autoplay);
		intent.putExtra("lightbox_mode", lightboxMode);
		return intent;
	}

	/** The result the player sent back, or UNKNOWN_ERROR when it sent none. */
	public static YouTubeInitializationResult getReturnedInitializationResult(Intent data) {
		String name = data == null ? null : data.getStringExtra(EXTRA_RESULT);
		return name == null ? YouTubeInitializationResult.UNKNOWN_ERROR
				: YouTubeInitializationResult.valueOf(name);
	}
}
