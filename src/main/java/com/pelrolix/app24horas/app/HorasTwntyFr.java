/*
 * Sets up process-wide services when the app starts. onCreate configures and starts comScore
 * analytics, then calls initImageLoader so the shared ImageLoader singleton is ready before any
 * screen loads images.
 */
package com.pelrolix.app24horas.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.comscore.analytics.comScore;
import com.comscore.utils.TransmissionMode;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class HorasTwntyFr extends Application {
	public HorasTwntyFr() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		comScore.setAppContext(this.getApplicationContext());
		comScore.setCustomerC2("YOUR_CUSTOMER_C2");
		comScore.setPublisherSecret("YOUR_PUBLISHER_SECRET");
		comScore.setAppName("24Horas");
		comScore.allowLiveTransmission(TransmissionMode.DEFAULT);
		comScore.allowOfflineTransmission(TransmissionMode.DEFAULT);
		comScore.flushCache();
		comScore.setKeepAliveEnabled(false);
		comScore.setLabel("ns_site", "app-24horas");
		comScore.enableAutoUpdate(120, false);
		// start() is called once the context, credentials, app name, transmission modes and site
		// label have all been set.
		comScore.start();
		comScore.onUxActive();
		comScore.onUxInactive();
		initImageLoader(getApplicationContext());
		Log.e("tag","aplication class");

	}

	public static void initImageLoader(Context context) {
		// Loader threads run at NORM_PRIORITY - 2 (5 - 2 = 3), below normal priority. LIFO order
		// serves the newest request first, memory keeps one size per image, and disk cache file
		// names are MD5 hashes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
}
