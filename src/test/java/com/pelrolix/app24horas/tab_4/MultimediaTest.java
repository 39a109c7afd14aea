/*
 * Checks the multimedia tab Tab_4 and its three grid screens. Tab_4 hosts three tabs with the
 * photo gallery current. The album, video and audio grids each list 4 items. A tap opens the photo
 * pager, asks for the YouTube player or sends the audio URL to a viewer. Utilities is checked for
 * its time and progress arithmetic.
 */
package com.pelrolix.app24horas.tab_4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MultimediaTest extends AppTest {

	@Test
	public void hostsPhotoVideoAndAudioTabs() {
		Tab_4 multimedia = start(Tab_4.class, null);
		assertEquals(3, multimedia.getTabHost().getTabWidget().getTabCount());
		// The tab content runs as child activities, so the current tab's screen is read from the
		// LocalActivityManager.
		assertEquals(ImageGalery.class, multimedia.getLocalActivityManager().getCurrentActivity().getClass());
	}

	@Test
	public void albumTapOpensThePagerWithThatAlbumsPhotos() {
		ImageGalery albums = start(ImageGalery.class, null);
		GridView grid = (GridView) albums.findViewById(R.id.gridView1);
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		Intent opened = nextStarted();
		assertEquals(ImagePagerActivity.class.getName(), opened.getComponent().getClassName());
		// The intent carries the tapped position and the whole album id array, so id[1] is the
		// tapped album 302.
		assertEquals(1, opened.getIntExtra("position", -1));
		assertEquals("302", opened.getStringArrayExtra("id")[1]);

		ImagePagerActivity photos = start(ImagePagerActivity.class, opened);
		assertEquals(1, ((ViewPager) photos.findViewById(R.id.pager)).getAdapter().getCount());
		// putExtra changes the same intent, so the second start differs only in position. Position
		// 1 gives a pager of 1 photo and position 0 a pager of 2, which shows the pager's content
		// follows the position extra.
		ImagePagerActivity first = start(ImagePagerActivity.class, opened.putExtra("position", 0));
		assertEquals(2, ((ViewPager) first.findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void videoTapAsksTheYouTubePlayerOrSaysItIsMissing() {
		VideoGalery videos = start(VideoGalery.class, null);
		GridView grid = (GridView) videos.findViewById(R.id.gridView1);
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		// With no player app installed, the same tap shows an alert dialog instead of starting
		// anything.
		assertEquals("The YouTube player app is missing.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The intent built here serves only for its package and as the intent passed to install.
		// After that, the same tap is expected to start the player with the video id.
		Intent player = YouTubeStandalonePlayer.createVideoIntent(videos, "", "", 0, true, false);
		install(player.getPackage(), player);
		grid.performItemClick(null, 1, 1);
		assertEquals("Qw8ErT6yU3i", nextStarted().getStringExtra(YouTubeStandalonePlayer.EXTRA_VIDEO_ID));
	}

	@Test
	public void audioTapSendsTheAudioToAPlayer() {
		Audio_grid audios = start(Audio_grid.class, null);
		GridView grid = (GridView) audios.findViewById(R.id.gridView1);
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 2);
		Intent play = nextStarted();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("audio/*", play.getType());
		assertEquals("http://www.news-portal.example/audio/opinion.mp3", play.getDataString());
	}

	@Test
	public void utilitiesTurnTimesAndProgress() {
		Utilities utilities = new Utilities();
		// 3665000 ms is 3665 s, which is 1 h 1 min 5 s and gives "1:1:05". Hours and minutes are
		// unpadded and seconds have two digits. 125000 ms is 2 min 5 s, with no hour part.
		assertEquals("1:1:05", utilities.milliSecondsToTimer(3665000));
		assertEquals("2:05", utilities.milliSecondsToTimer(125000));
		// 30000 of 120000 ms is 25 percent, and progressToTimer turns 25 percent of 120000 back
		// into 30000.
		assertEquals(25, utilities.getProgressPercentage(30000, 120000));
		assertEquals(30000, utilities.progressToTimer(25, 120000));
	}
}
