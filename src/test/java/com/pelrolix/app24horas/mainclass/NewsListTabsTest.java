/*
 * Runs one shared scenario against the latest-news tab Tab_2 and the most-read tab Tab_3. Both use
 * the list view list_tab2 and expose their rows through a menuItems field. The scenario checks the
 * first load of 7 rows and the detail screen a tapped row opens. It then checks that a pull
 * reloads into a new adapter, and that an offline pull keeps the loaded adapter and shows "No
 * network". A further test expects Tab_2 started offline to show no rows.
 */
package com.pelrolix.app24horas.mainclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.function.Function;

import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_galery_only;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_pst_vid_clik;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsListTabsTest extends AppTest {

	/**
	 * Loads the list, opens the post at position by its type, and reloads on a pull; while the reload
	 * runs the rows that the shown list reads stay as they are.
	 */
	<T extends Activity> void listsOpensAndReloads(Class<T> tab, Function<T, List<?>> rows, int position, Class<?> detail, String id) {
		T activity = start(tab, null);
		ListView list = (ListView) activity.findViewById(R.id.list_tab2);
		ListAdapter first = list.getAdapter();
		assertEquals(7, first.getCount());
		assertEquals("Congreso aprueba la nueva ley de educación",
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.heading)).getText().toString());
		list.performItemClick(null, position, position);
		Intent opened = nextStarted();
		assertEquals(detail.getName(), opened.getComponent().getClassName());
		assertEquals(id, opened.getStringExtra("id_final"));

		List<?> shown = rows.apply(activity);
		pull(list);
		// background.runAll() runs the reload's background work before any main-thread settle. The
		// == check then demands the very same list object, not just an equal one.
		background.runAll();
		assertTrue("the shown list kept its rows while the reload ran", shown == rows.apply(activity));
		// Only after settle() is the reload expected to reach the list, as a new adapter with 7
		// rows again.
		settle();
		assertNotSame(first, list.getAdapter());
		assertEquals(7, list.getAdapter().getCount());

		offline();
		ListAdapter loaded = list.getAdapter();
		pull(list);
		settle();
		assertEquals("No network", ShadowToast.getTextOfLatestToast());
		// A failed offline reload must leave the same adapter object in place, so the shown rows
		// survive.
		assertSame(loaded, list.getAdapter());
	}

	@Test
	public void latestNewsListsOpensAndReloads() {
		listsOpensAndReloads(Tab_2.class, tab -> tab.menuItems, 2, DetldPge_pst_galery_only.class, "103");
	}

	@Test
	public void latestNewsOpensOfflineWithNoRows() {
		// offline() is called before start, so the very first load has no network and the list
		// must have 0 rows.
		offline();
		Tab_2 tab = start(Tab_2.class, null);
		assertEquals(0, ((ListView) tab.findViewById(R.id.list_tab2)).getCount());
	}

	@Test
	public void mostReadListsOpensAndReloads() {
		listsOpensAndReloads(Tab_3.class, tab -> tab.menuItems, 4, DetldPge_pst_vid_clik.class, "105");
	}
}
