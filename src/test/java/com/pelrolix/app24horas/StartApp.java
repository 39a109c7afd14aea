/*
 * Starts the app from whatever activity the package manager reports as its launcher, closes the
 * first-launch tutorial, and opens each of the four main tabs and the sports screen. It saves a
 * PNG of each window. shot prints the visible texts it finds next to each file path, so the run's
 * log shows what each picture holds without opening it.
 */
package com.pelrolix.app24horas;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrolix.app24horas.zonadeportiva.FT_ball_main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app from its launcher activity as Android would, against the news server
 * stand-in, and writes a screenshot of each main screen (README: "Start the app").
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent is passed to the gate, so it receives the same intent the system would
		// give it.
		Activity gate = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
		settle();
		Dialog tutorial = ShadowDialog.getLatestDialog();
		shot("1-launcher", tutorial.getWindow().getDecorView());
		tutorial.findViewById(R.id.image_close).performClick();

		Intent next = nextStarted();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		String[] tabs = { "2-inicio", "3-ultimas", "4-mas-leidas", "5-multimedia" };
		for (int i = 0; i < tabs.length; i++) {
			main.getTabHost().setCurrentTab(i);
			settle();
			shot(tabs[i], main.getWindow().getDecorView());
		}
		FT_ball_main sports = Robolectric.buildActivity(FT_ball_main.class).setup().get();
		settle();
		shot("6-zona-deportiva", sports.getWindow().getDecorView());
	}

	/** Lets the image loader deliver its images, then draws the window into a PNG. */
	void shot(String name, View window) throws Exception {
		// Thirty rounds of a 100 ms sleep plus a settle, about three seconds in all, let images
		// loaded on other threads arrive and be posted to their views.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			settle();
		}
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The folder comes from the shots.dir system property and falls back to target/shots.
		File file = new File(System.getProperty("shots.dir", "target/shots"), name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		List<String> titles = new ArrayList<String>();
		texts(window, titles);
		// Only the first eight texts are printed, or fewer when fewer were found.
		System.out.println(file + "  shows: " + String.join(" | ", titles.subList(0, Math.min(8, titles.size()))));
	}

	static void texts(View view, List<String> titles) {
		// Only shown, non-empty text views count; children are visited depth first in order, so
		// texts come out in layout order.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			titles.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), titles);
		}
	}
}
