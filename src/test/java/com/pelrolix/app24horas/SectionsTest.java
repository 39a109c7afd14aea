/*
 * Loads the print sections list against the news server and checks that the adapter changes only
 * once the load's result reaches the main thread. It then taps the third section and follows it to
 * the detail page, whose web view must load that section's page.
 */
package com.pelrolix.app24horas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SectionsTest extends AppTest {

	@Test
	public void listsThePrintSectionsAndOpensTheTappedOnesPage() {
		ActivitySections sections = Robolectric.buildActivity(ActivitySections.class).setup().get();
		ListView list = (ListView) sections.findViewById(R.id.listSections);
		// Running the background work without idling the main looper leaves the result
		// undelivered, so the list must still be empty here.
		background.runAll();
		assertEquals("the list changes only when the load ends", 0, list.getAdapter().getCount());
		settle();
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Mundo", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
		list.performItemClick(null, 2, 2);
		Intent opened = nextStarted();
		assertEquals(ActivitySectionDetail.class.getName(), opened.getComponent().getClassName());

		ActivitySectionDetail page = start(ActivitySectionDetail.class, opened);
		assertEquals("http://www.news-portal.example/impresa/mundo",
				shadowOf((WebView) page.findViewById(R.id.webViewSection)).getLastLoadedUrl());
	}
}
