/*
 * Opens each post detail screen by post id and checks what it shows: the title, excerpt, author,
 * time and article HTML, plus the share chooser, galleries opened from an image, video pagers and
 * the category list leading into a post. Every screen in SCREENS must also show a post with no
 * image, keep JavaScript off in its article view, finish with a toast on an unknown id, and close
 * its loading dialog when destroyed. Adding a row to SCREENS puts a new screen under those shared
 * checks.
 */
package com.pelrolix.app24horas.detail_pgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_galery_only;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_vid_clik;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_vid_post;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_wit_galery;
import com.pelrolix.app24horas.detail_pgs.sorting.ImageGallery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PostDetailTest extends AppTest {

	/** Each post screen: its class, the extra that carries the post id, its title and its article view (0: none). */
	static final Object[][] SCREENS = {
			{ detailed_4_all.class, "id_final", R.id.txt_heading, R.id.webView1 },
			{ DetailPageLeftDrawer.class, "id_final", R.id.txt_heading, R.id.webView1 },
			{ ViewPgr_2_dtl.class, "vpr_2_id", R.id.txt_heading, 0 },
			{ DetldPge_wit_galery.class, "id_final", R.id.txt_heading_2, R.id.webView1 },
			{ DetldPge_pst_galery_only.class, "id_final", R.id.txt_heading_3, 0 },
			{ DetldPge_vid_post.class, "id_final", R.id.txt_heading_vid, R.id.txt_dscp_2_vid },
			{ DetldPge_pst_vid_clik.class, "id_final", R.id.txt_heading_vid_clk, R.id.txt_dscp_2_vid_clk } };

	/**
	 * The first cell of each row holds the screen class, so this cast gives it back its type for
	 * start and buildActivity.
	 */
	@SuppressWarnings("unchecked")
	static Class<? extends Activity> type(Object[] screen) {
		return (Class<? extends Activity>) screen[0];
	}

	<T extends Activity> T open(Class<T> screen, String id) {
		// The id always goes under "id_final", which fits every screen except the pager one; that
		// screen reads "vpr_2_id" and is started directly.
		return start(screen, new Intent().putExtra("id_final", id));
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String page(Activity screen, int id) {
		// Reads the HTML the screen last passed to loadDataWithBaseURL; a page loaded from a plain
		// URL does not show up here.
		return shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	void sharesTheLink(Activity screen, String link) {
		// The share button sits in the action bar's custom view, not in the content layout, so it
		// is looked up there.
		screen.getActionBar().getCustomView().findViewById(R.id.img_share).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent, and that intent's text must be the post's
		// link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	void opensTheGalleryOfItsImage(Activity screen, int image, String id, int photos) {
		screen.findViewById(image).performClick();
		// The gallery is started with the intent the post sent, and its pager must hold as many
		// pages as the post has photos.
		Intent gallery = nextStarted();
		assertEquals(ImageGallery.class.getName(), gallery.getComponent().getClassName());
		ImageGallery shown = start(ImageGallery.class, gallery);
		assertEquals(photos, ((ViewPager) shown.findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void postShowsItsTextsContentAndSharesItsLink() {
		detailed_4_all post = open(detailed_4_all.class, "101");
		assertEquals("Congreso aprueba la nueva ley de educación", text(post, R.id.txt_heading));
		assertEquals("La votación terminó con amplia mayoría", text(post, R.id.txt_excript));
		assertEquals("Ana Muñoz", text(post, R.id.txt_author));
		assertEquals("2014-06-12 09:30", text(post, R.id.txt_time));
		assertTrue(page(post, R.id.webView1).contains("aprobó “por fin” la ley"));
		sharesTheLink(post, "http://www.news-portal.example/pais/101");
	}

	@Test
	public void postWithGalleryOpensItsGalleryFromTheImage() {
		DetldPge_wit_galery post = open(DetldPge_wit_galery.class, "102");
		assertEquals("Fotos del temporal en el sur", text(post, R.id.txt_heading_2));
		assertTrue(page(post, R.id.webView1).contains("afectó a miles"));
		sharesTheLink(post, "http://www.news-portal.example/pais/102");
		opensTheGalleryOfItsImage(post, R.id.img_detail_2, "102", 2);
	}

	@Test
	public void galleryPostPagesThroughItsPhotos() {
		DetldPge_pst_galery_only post = open(DetldPge_pst_galery_only.class, "103");
		assertEquals("Galería: la cumbre de presidentes", text(post, R.id.txt_heading_3));
		assertEquals(3, ((ViewPager) post.findViewById(R.id.pager_glery)).getAdapter().getCount());
	}

	@Test
	public void videoPostPagesThroughItsVideosAndAsksTheYouTubePlayer() {
		DetldPge_vid_post post = open(DetldPge_vid_post.class, "104");
		assertEquals("Resumen de la última jornada", text(post, R.id.txt_excript_vid));
		ViewPager videos = (ViewPager) post.findViewById(R.id.pager);
		assertEquals(2, videos.getAdapter().getCount());
		// Pages are views inside the pager, so the first child's thumbnail is tapped; with the
		// player app missing, the expected outcome is an alert with the missing-app message.
		videos.getChildAt(0).findViewById(R.id.img_vid_tump_click).performClick();
		assertEquals("The YouTube player app is missing.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		sharesTheLink(post, "http://www.news-portal.example/deportes/104");
	}

	@Test
	public void videoPostWithClickableImageOpensItsGallery() {
		DetldPge_pst_vid_clik post = open(DetldPge_pst_vid_clik.class, "105");
		assertEquals("¿Quién será el capitán?", text(post, R.id.txt_excript_vid_clk));
		assertEquals(1, ((ViewPager) post.findViewById(R.id.pager)).getAdapter().getCount());
		opensTheGalleryOfItsImage(post, R.id.img_detl_vid_pst_clk, "105", 1);
	}

	@Test
	public void categoryListOpensThePostWithTheCategoryTitle() {
		// The intent carries category ids, a position and a title; the title must travel on to the
		// opened post as "cat_title".
		Intent category = new Intent().putExtra("id", new String[] { "11", "13" }).putExtra("position", 1)
				.putExtra("title", "Deportes");
		detld_lstview4_drawer list = start(detld_lstview4_drawer.class, category);
		ListView posts = (ListView) list.findViewById(R.id.list_tab2);
		assertEquals(2, posts.getAdapter().getCount());
		posts.performItemClick(null, 1, 1);
		Intent opened = nextStarted();
		assertEquals(DetailPageLeftDrawer.class.getName(), opened.getComponent().getClassName());
		assertEquals("105", opened.getStringExtra("id_final"));
		assertEquals("Deportes", opened.getStringExtra("cat_title"));

		DetailPageLeftDrawer post = start(DetailPageLeftDrawer.class, opened);
		assertEquals("Entrevista al técnico de la selección", text(post, R.id.txt_heading));
	}

	@Test
	public void pagerPostSharesToFacebookAndTwitterOrAsksToInstallThem() {
		ViewPgr_2_dtl post = start(ViewPgr_2_dtl.class, new Intent().putExtra("vpr_2_id", "106"));
		assertEquals("Carla Díaz", text(post, R.id.txt_author));
		post.getActionBar().getCustomView().findViewById(R.id.img_share).performClick();
		// With neither social app installed, the share button must show a toast asking for them.
		assertEquals("Please install Facebook and Twitter app for Sharing", ShadowToast.getTextOfLatestToast());

		for (String app : new String[] { "com.facebook.katana", "com.twitter.android" }) {
			// Registers each package with an activity that answers plain-text sends, so the screen
			// finds both apps.
			install(app, new Intent(Intent.ACTION_SEND).setType("text/plain"));
		}
		post.getActionBar().getCustomView().findViewById(R.id.img_share).performClick();
		Intent chooser = nextStarted();
		Intent facebook = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The first app's send intent must be the chooser's main intent and the second app's its
		// first initial intent, each tied to its own package.
		assertEquals("com.facebook.katana", facebook.getPackage());
		assertEquals("http://www.news-portal.example/mundo/106", facebook.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("com.twitter.android", ((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getPackage());
	}

	@Test
	public void everyPostScreenShowsAPostWithoutImageRunsNoScriptAndClosesOnAMissingPost() {
		// Post 106 has no image and every screen must still show its title; a failing assertion
		// names the screen class.
		for (Object[] screen : SCREENS) {
			Activity post = start(type(screen), new Intent().putExtra((String) screen[1], "106"));
			assertEquals(type(screen).getSimpleName(), "Economía europea crece más de lo esperado",
					text(post, (Integer) screen[2]));
			// A zero in the fourth column means the screen has no article web view to check.
			if ((Integer) screen[3] != 0) {
				assertFalse(type(screen).getSimpleName(),
						((WebView) post.findViewById((Integer) screen[3])).getSettings().getJavaScriptEnabled());
			}
			// Resetting the toasts makes sure the toast read below comes from the unknown post,
			// not from an earlier screen.
			ShadowToast.reset();
			// The server does not know id 999, so the screen must show a toast and finish instead
			// of showing an empty post.
			Activity missing = start(type(screen), new Intent().putExtra((String) screen[1], "999"));
			assertTrue(type(screen).getSimpleName(), missing.isFinishing());
			assertEquals("Data cant be decoded", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void loadingDialogClosesWithItsScreen() {
		List<Object[]> screens = new ArrayList<>();
		for (Object[] screen : SCREENS) {
			// Each screen gets post 101 under its own extra key; the gallery, search list and
			// category list follow with their own extras.
			screens.add(new Object[] { screen[0], new Intent().putExtra((String) screen[1], "101") });
		}
		screens.add(new Object[] { ImageGallery.class, new Intent().putExtra("id_final", "102") });
		screens.add(new Object[] { Search_list.class, new Intent().putExtra("searchkey", "ley") });
		screens.add(new Object[] { detld_lstview4_drawer.class,
				new Intent().putExtra("id", new String[] { "11" }).putExtra("position", 0) });
		for (Object[] screen : screens) {
			// setup runs the lifecycle but not the paused background work, so the loading dialog
			// must still be showing when checked.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type(screen), (Intent) screen[1]).setup();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			controller.destroy();
			// Every dialog shown so far in this test is checked, so a dialog left open by an
			// earlier screen fails here too.
			for (Dialog loading : ShadowDialog.getShownDialogs()) {
				assertFalse(type(screen).getSimpleName(), loading.isShowing());
			}
		}
	}

	@Test
	public void galleryOpensAtTheGivenPhoto() {
		ImageGallery gallery = start(ImageGallery.class, new Intent().putExtra("id_final", "102").putExtra("position", 1));
		// The position extra picks the pager's first page shown, here index 1, the second photo.
		assertEquals(1, ((ViewPager) gallery.findViewById(R.id.pager)).getCurrentItem());
	}
}
