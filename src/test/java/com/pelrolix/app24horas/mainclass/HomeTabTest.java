/*
 * Checks the home tab Tab_1 after start. It counts the four view pagers and the breaking-news
 * grid, checks that the special section, world cup image and alert banner are shown, and checks
 * that a breaking-news dialog opens on its own. It then checks that each tap opens the detail
 * activity that the post's type calls for, with the post id in id_final. page() finds a pager page
 * by its label text, because a ViewPager's children are only the pages it has built, so a child
 * index is not an item index.
 */
package com.pelrolix.app24horas.mainclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.detailed_4_all;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_vid_post;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_wit_galery;
import com.pelrolix.app24horas.zonadeportiva.FT_ball_main;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTabTest extends AppTest {

	/**
	 * Item count of the adapter of the ViewPager with the given id. It throws if that view is not
	 * a ViewPager or has no adapter yet.
	 */
	static int count(Tab_1 home, int pager) {
		return ((ViewPager) home.findViewById(pager)).getAdapter().getCount();
	}

	/** The page view of a pager whose text view shows the given text. */
	static View page(ViewPager pager, int textId, String text) {
		// Only pages already built as children are searched, so an item the pager has not created
		// yet ends in the AssertionError. A page without the textId view throws on getText
		// instead.
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView label = (TextView) pager.getChildAt(i).findViewById(textId);
			if (label.getText().toString().equals(text)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shows " + text);
	}

	@Test
	public void loadsTheNineFeeds() {
		Tab_1 home = start(Tab_1.class, null);
		// The nine feeds are the four pagers, the grid, the special section, the world cup image,
		// the alert banner and the breaking-news dialog.
		assertEquals(7, count(home, R.id.pager1));
		assertEquals(3, count(home, R.id.pager2));
		assertEquals(4, count(home, R.id.pager3));
		assertEquals(4, count(home, R.id.pager4));
		// The grid shows 9 cells for 7 breaking posts, because the first two cells are padding.
		assertEquals(9, ((GridView) home.findViewById(R.id.gridView1)).getAdapter().getCount());
		assertEquals(View.VISIBLE, home.findViewById(R.id.layoutSpecial).getVisibility());
		assertEquals("Especial elecciones", ((TextView) home.findViewById(R.id.textViewSpecial)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.img_worldcup).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.layoutAlerta).getVisibility());
		assertEquals("Alerta: temporal en el sur del país", ((TextView) home.findViewById(R.id.textAlerta)).getText().toString());
		// No tap happens before this line, so the dialog is expected to be showing straight after
		// start.
		Dialog breaking = ShadowDialog.getLatestDialog();
		assertTrue(breaking.isShowing());
		assertEquals("Último minuto: el Congreso aprueba la ley de educación",
				((TextView) breaking.findViewById(R.id.textView_breakingNews)).getText().toString());
	}

	@Test
	public void tapsOpenTheDetailScreenThePostTypeNames() {
		Tab_1 home = start(Tab_1.class, null);
		ViewPager carousel = (ViewPager) home.findViewById(R.id.pager1);
		// Jumping to item 3 without smooth scrolling, then settling, makes the pager build that
		// page so page() can find it by its label.
		carousel.setCurrentItem(3, false);
		settle();
		page(carousel, R.id.img_label, "Video: los goles de la fecha").findViewById(R.id.img4Viewpgr).performClick();
		Intent opened = nextStarted();
		assertEquals(DetldPge_vid_post.class.getName(), opened.getComponent().getClassName());
		assertEquals("104", opened.getStringExtra("id_final"));

		// The alert banner opens post 102 in the gallery detail screen.
		home.findViewById(R.id.layoutAlerta).performClick();
		opened = nextStarted();
		assertEquals(DetldPge_wit_galery.class.getName(), opened.getComponent().getClassName());
		assertEquals("102", opened.getStringExtra("id_final"));

		Dialog breaking = ShadowDialog.getLatestDialog();
		// The dialog shown at start stays reachable through ShadowDialog. Tapping its text opens
		// post 101.
		breaking.findViewById(R.id.textView_breakingNews).performClick();
		assertEquals("101", nextStarted().getStringExtra("id_final"));

		home.findViewById(R.id.layoutSpecial).performClick();
		// Tapping the special section replaces the latest dialog with one that holds a two-row
		// list. Row 1 is expected to open post 106 in detailed_4_all.
		ListView special = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		assertEquals(2, special.getAdapter().getCount());
		special.performItemClick(null, 1, 1);
		opened = nextStarted();
		assertEquals(detailed_4_all.class.getName(), opened.getComponent().getClassName());
		assertEquals("106", opened.getStringExtra("id_final"));

		home.findViewById(R.id.img_worldcup).performClick();
		// The world cup image opens the sports zone main screen, with no post id checked.
		assertEquals(FT_ball_main.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void breakingNewsGridIsPaddedAndEachPostCellOpensItsOwnPost() {
		Tab_1 home = start(Tab_1.class, null);
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		// 7 posts: two padding cells first, then post 101 at cell 2 and post 107 at cell 8.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		// One null check after both padding clicks means neither click may have queued any
		// activity.
		assertNull(nextStarted());
		// A cell's position is the post index plus 2. The first post, 101, sits at cell 2, and the
		// seventh, 107, at cell 8, which is also the last of the 9 cells.
		grid.performItemClick(null, 2, 2);
		Intent opened = nextStarted();
		assertEquals(detailed_4_all.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("id_final"));
		grid.performItemClick(null, 8, 8);
		opened = nextStarted();
		assertEquals(DetldPge_wit_galery.class.getName(), opened.getComponent().getClassName());
		assertEquals("107", opened.getStringExtra("id_final"));
	}
}
