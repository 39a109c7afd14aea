/*
 * Starts the search results screen with a "searchkey" extra and checks what it lists and what taps
 * and pulls do. The first test expects only the matching post, and expects its row to open the
 * video detail screen with the post id in id_final. The second test expects a pull to install a
 * new adapter while online, and expects a pull to show a "No network" toast once offline() has
 * been called.
 */
package com.pelrolix.app24horas.detail_pgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.sorting.DetldPge_vid_post;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchListTest extends AppTest {

	@Test
	public void listsOnlyThePostsThatHoldTheKeyAndOpensThem() {
		Search_list search = start(Search_list.class, new Intent().putExtra("searchkey", "los goles"));
		ListView list = (ListView) search.findViewById(R.id.list_search);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Video: los goles de la fecha",
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.heading)).getText().toString());
		// Row 0 is the only row. The started intent must carry post 104 as the string extra
		// id_final, the same key the home tab uses.
		list.performItemClick(null, 0, 0);
		Intent opened = nextStarted();
		assertEquals(DetldPge_vid_post.class.getName(), opened.getComponent().getClassName());
		assertEquals("104", opened.getStringExtra("id_final"));
	}

	@Test
	public void pullingTheResultsReloadsThemOrSaysThereIsNoNetwork() {
		Search_list search = start(Search_list.class, new Intent().putExtra("searchkey", "Pa"));
		ListView list = (ListView) search.findViewById(R.id.list_search);
		ListAdapter first = list.getAdapter();
		pull(list);
		settle();
		// assertNotSame only proves that a different adapter object is set after settle(). The
		// reloaded row count is not checked here.
		assertNotSame(first, list.getAdapter());

		offline();
		pull(list);
		assertEquals("No network", ShadowToast.getTextOfLatestToast());
	}
}
