package com.pelrolix.app24horas;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class ActivitySectionDetail extends Activity{
	
	WebView sectionDetail;
	String link = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailsection);
		
		final Activity detail = this;
		
		ActionBar action_bar = this.getActionBar();
        Drawable draw_ble =this.getResources().getDrawable(
                R.drawable.hournew);
        action_bar.setDisplayShowHomeEnabled(true);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);
        action_bar.setDisplayHomeAsUpEnabled(false);
		
        if(getIntent().hasExtra("link"))
			link = getIntent().getStringExtra("link");
		
        Log.e("horas", link);
		sectionDetail = (WebView)findViewById(R.id.webViewSection);
		sectionDetail.getSettings().setJavaScriptEnabled(true);
		sectionDetail.getSettings().setBuiltInZoomControls(true);
		
		// Page-load progress is forwarded to the activity's window progress, multiplied by 1000.
		sectionDetail.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				detail.setProgress(progress * 1000);
			}
		});

		// A load failure only raises a short toast with the WebView's error description; nothing
		// is retried.
		sectionDetail.setWebViewClient(new WebViewClient() {
			public void onReceivedError(WebView view, int errorCode,  String description, String failingUrl) {
				Toast.makeText(detail, "Error Loading View" + description, Toast.LENGTH_SHORT).show();
			}
		});
		sectionDetail.loadUrl("http://"+link);
	}

}
