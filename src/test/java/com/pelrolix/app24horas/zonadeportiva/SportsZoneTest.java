/*
 * Checks the sports zone. On the main screen FT_ball_main it checks the feed counts, the taps that
 * open a multimedia detail, a category list and an ad screen, and a refresh menu that restarts the
 * screen. The main screen must also open and close offline. The detail screen FT_ball_Detailed is
 * expected to choose its pager adapter class from the "type" extra, and its pages must ask for the
 * YouTube player or send audio to a viewer. Adptr_vpr_1 is driven directly on a bare Activity to
 * check its labels and the id array and position it passes on.
 */
package com.pelrolix.app24horas.zonadeportiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.adapter.AdapterVines;
import com.pelrolix.app24horas.detail_pgs.detld_lstview4_drawer;
import com.pelrolix.app24horas.footbal.adapter.Adptr_audio;
import com.pelrolix.app24horas.footbal.adapter.Adptr_image;
import com.pelrolix.app24horas.footbal.adapter.Adptr_video;
import com.pelrolix.app24horas.footbal.adapter.Adptr_vpr_1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SportsZoneTest extends AppTest {

	/**
	 * Same helper as on the home tab: the item count of the ViewPager with that id.
	 */
	static int count(Activity screen, int pager) {
		return ((ViewPager) screen.findViewById(pager)).getAdapter().getCount();
	}

	@Test
	public void loadsTheSixFeedsAndOpensTheirItems() {
		FT_ball_main zone = start(FT_ball_main.class, null);
		assertEquals(7, count(zone, R.id.pager1));
		assertEquals(7, ((GridView) zone.findViewById(R.id.gridView1)).getAdapter().getCount());
		assertEquals(2, count(zone, R.id.pager2));
		assertEquals(3, count(zone, R.id.pager3));

		ViewPager multimedia = (ViewPager) zone.findViewById(R.id.pager2);
		// The page is picked by its type label, not by child index, and only pages the pager has
		// built are searched. The next started intent must come from the video page's image.
		for (int i = 0; i < multimedia.getChildCount(); i++) {
			TextView kind = (TextView) multimedia.getChildAt(i).findViewById(R.id.txt_abv_1);
			if (kind.getText().toString().equals("video")) {
				multimedia.getChildAt(i).findViewById(R.id.img_vp_1).performClick();
			}
		}
		Intent opened = nextStarted();
		assertEquals(FT_ball_Detailed.class.getName(), opened.getComponent().getClassName());
		// The main screen passes the post id as vpr_2_id and its type as type. detailed() below
		// supplies these same two extras directly.
		assertEquals("501", opened.getStringExtra("vpr_2_id"));
		assertEquals("video", opened.getStringExtra("type"));

		// The popup opens a dialog list of 3 rows, and row 1 opens the drawer category list.
		zone.findViewById(R.id.img_popup).performClick();
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_POP);
		assertEquals(3, menu.getAdapter().getCount());
		menu.performItemClick(null, 1, 1);
		opened = nextStarted();
		assertEquals(detld_lstview4_drawer.class.getName(), opened.getComponent().getClassName());
		// Reading id[position] instead of a fixed index checks the id and position pair the menu
		// sends, whatever the position is.
		assertEquals("12", opened.getStringArrayExtra("id")[opened.getIntExtra("position", -1)]);

		zone.findViewById(R.id.img_add2).performClick();
		opened = nextStarted();
		assertEquals(DummyView.class.getName(), opened.getComponent().getClassName());
		// Starting DummyView with the intent the ad image sent is expected to load the ad URL in
		// its web view.
		DummyView ad = start(DummyView.class, opened);
		assertEquals("http://www.news-portal.example/publicidad/1",
				shadowOf((android.webkit.WebView) ad.findViewById(R.id.webView_multi)).getLastLoadedUrl());

		// clickMenuItem returns true only if the refresh item was handled. The finish and restart
		// are expected only after the main looper is advanced by one second.
		assertTrue(shadowOf(zone).clickMenuItem(R.id.airport_menuRefresh));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(zone.isFinishing());
		assertEquals(FT_ball_main.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void zoneOpensAndClosesOffline() {
		offline();
		// setup() takes the screen through create, start and resume while offline. Then pause,
		// stop and destroy must finish without throwing.
		ActivityController<FT_ball_main> zone = Robolectric.buildActivity(FT_ball_main.class).setup();
		settle();
		assertTrue(zone.pause().stop().destroy().get().isDestroyed());
	}

	/**
	 * Starts the detail screen with the given id and type extras and returns its pager's adapter.
	 */
	PagerAdapter detailed(String id, String type) {
		FT_ball_Detailed screen = start(FT_ball_Detailed.class, new Intent().putExtra("vpr_2_id", id).putExtra("type", type));
		return ((ViewPager) screen.findViewById(R.id.pager_ftbal_multi)).getAdapter();
	}

	@Test
	public void multimediaDetailShowsThePagerOfItsPostType() {
		PagerAdapter video = detailed("501", "video");
		assertTrue(video instanceof Adptr_video);
		PagerAdapter images = detailed("502", "image");
		assertTrue(images instanceof Adptr_image);
		assertEquals(2, images.getCount());
		assertTrue(detailed("503", "audio") instanceof Adptr_audio);
		// "infografia" is expected to reuse Adptr_image, here with 1 page for post 504. Post 502
		// of type "image" has 2 pages.
		PagerAdapter infografia = detailed("504", "infografia");
		assertTrue(infografia instanceof Adptr_image);
		assertEquals(1, infografia.getCount());
		PagerAdapter vines = detailed("505", "vine");
		assertTrue(vines instanceof AdapterVines);
		assertEquals(2, vines.getCount());
	}

	@Test
	public void multimediaPagesAskTheYouTubePlayerAndSendAudioToAPlayer() {
		FT_ball_Detailed video = start(FT_ball_Detailed.class, new Intent().putExtra("vpr_2_id", "501").putExtra("type", "video"));
		ViewPager pager = (ViewPager) video.findViewById(R.id.pager_ftbal_multi);
		// Child 0 is the first built page. With no player app installed, the video tap is expected
		// to show the missing-player alert.
		pager.getChildAt(0).findViewById(R.id.img_multi_vid_click).performClick();
		assertEquals("The YouTube player app is missing.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		FT_ball_Detailed audio = start(FT_ball_Detailed.class, new Intent().putExtra("vpr_2_id", "503").putExtra("type", "audio"));
		pager = (ViewPager) audio.findViewById(R.id.pager_ftbal_multi);
		// The audio page's tap sends an ACTION_VIEW intent whose data is the post's mp3 URL.
		pager.getChildAt(0).findViewById(R.id.img_multi_aud_click).performClick();
		Intent play = nextStarted();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://www.news-portal.example/audio/gol.mp3", play.getDataString());
	}

	@Test
	public void topPagerAdapterShowsTitlesAndOpensTheCategoryListAtThePosition() {
		// A bare Activity hosts the adapter, so the started intent is read from this host's
		// shadow.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		// Two items, each with id, title and image keys. The title "Pa&#x00ed;s" holds an HTML
		// character reference that the page label must show as "País".
		for (String[] item : new String[][] { { "11", "Pa&#x00ed;s" }, { "12", "Mundo" } }) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", item[0]);
			map.put("title", item[1]);
			map.put("image", "http://www.news-portal.example/img/t" + item[0] + ".png");
			items.add(map);
		}
		// The last three arguments are the map keys the adapter reads for id, title and image.
		Adptr_vpr_1 adapter = new Adptr_vpr_1(host, items, items.get(0), "id", "title", "image");
		assertEquals(2, adapter.getCount());
		FrameLayout pages = new FrameLayout(host);
		// instantiateItem adds the page to the FrameLayout container and returns it as a View.
		android.view.View page = (android.view.View) adapter.instantiateItem(pages, 0);
		assertEquals("País", ((TextView) page.findViewById(R.id.img_label_wc)).getText().toString());
		page = (android.view.View) adapter.instantiateItem(pages, 1);
		// Tapping page 1 opens the drawer list with position 1 and the ids in list order, "11"
		// then "12".
		page.findViewById(R.id.img4Viewpgr_wc).performClick();
		Intent opened = shadowOf(host).getNextStartedActivity();
		assertEquals(detld_lstview4_drawer.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra("position", -1));
		assertEquals("11", opened.getStringArrayExtra("id")[0]);
		assertEquals("12", opened.getStringArrayExtra("id")[1]);
	}
}
