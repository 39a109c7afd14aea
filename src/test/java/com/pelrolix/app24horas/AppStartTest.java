/*
 * Checks app start-up. The application must initialise the image loader and log an analytics
 * start. When offline, the launch gate must show a network alert and restart itself from the
 * refresh menu. A first launch must show a tutorial before the main screen, while later launches
 * go straight there. The main screen must host four tabs and open search, sections and settings.
 */
package com.pelrolix.app24horas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelrolix.app24horas.detail_pgs.Search_list;
import com.pelrolix.app24horas.mainclass.No_Connection;
import com.pelrolix.app24horas.mainclass.Tab_1;
import com.pelrolix.app24horas.mainclass.Tab_2;
import com.pelrolix.app24horas.mainclass.Tab_3;
import com.pelrolix.app24horas.tab_4.Tab_4;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

public class AppStartTest extends AppTest {

	@Test
	public void applicationSetsUpAnalyticsAndTheImageLoader() {
		// The image loader singleton must already be set up before any screen is built, so this
		// checks what the application did at start.
		assertTrue(ImageLoader.getInstance().isInited());
		boolean started = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("comScore")) {
			// Any log under this tag whose message is exactly "start" counts; other messages under
			// the same tag are ignored.
			started |= item.msg.equals("start");
		}
		assertTrue(started);
	}

	@Test
	public void offlineGateShowsTheNetworkAlertAndRefreshRestartsIt() {
		offline();
		No_Connection gate = start(No_Connection.class, null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Presione refresh para intentar nuvamente....", shadowOf(alert).getMessage().toString());
		// While offline, the gate must not move on to any other screen.
		assertNull(nextStarted());

		assertTrue(shadowOf(gate).clickMenuItem(R.id.airport_menuRefresh));
		// Advancing the main looper by one second lets a delayed restart run before the checks
		// below.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(gate.isFinishing());
		assertEquals(No_Connection.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void firstLaunchShowsTheTutorialWhoseCloseButtonOpensMainAndLaterLaunchesSkipIt() {
		No_Connection gate = start(No_Connection.class, null);
		Dialog tutorial = ShadowDialog.getLatestDialog();
		assertTrue(tutorial.isShowing());
		assertNull(nextStarted());
		// The "Cerrar" label is the second child of the close image's parent, and its centre
		// becomes the touch point.
		View word = ((ViewGroup) tutorial.findViewById(R.id.image_close).getParent()).getChildAt(1);
		assertEquals("Cerrar", ((TextView) word).getText().toString());
		int[] at = new int[2];
		word.getLocationInWindow(at);
		float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
		// A down and then an up at the same point are sent through the window root, so the tap
		// reaches whatever view lies there, as a real touch would.
		tutorial.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		tutorial.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(gate.isFinishing());

		// A second launch in the same test goes straight to the main screen, which shows the first
		// launch was remembered.
		No_Connection again = start(No_Connection.class, null);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void mainScreenHostsTheFourTabsAndOpensSearchSectionsAndSettings() {
		MainActivity main = start(MainActivity.class, null);
		Class<?>[] tabs = { Tab_1.class, Tab_2.class, Tab_3.class, Tab_4.class };
		for (int i = 0; i < tabs.length; i++) {
			main.getTabHost().setCurrentTab(i);
			settle();
			assertEquals(tabs[i], main.getLocalActivityManager().getCurrentActivity().getClass());
		}
		assertEquals(4, main.getTabHost().getTabWidget().getTabCount());
		// Drains the activities queued while the tabs were switched, so the reads below see only
		// the search and button launches.
		while (nextStarted() != null) {
		}

		EditText search = (EditText) main.findViewById(R.id.edit_search);
		search.setText("gol");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent searching = nextStarted();
		assertEquals(Search_list.class.getName(), searching.getComponent().getClassName());
		assertEquals("gol", searching.getStringExtra("searchkey"));

		main.findViewById(R.id.sections).performClick();
		assertEquals(ActivitySections.class.getName(), nextStarted().getComponent().getClassName());
		main.findViewById(R.id.pushNoti).performClick();
		assertEquals(ActivitySettings.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(main.isFinishing());
	}
}
