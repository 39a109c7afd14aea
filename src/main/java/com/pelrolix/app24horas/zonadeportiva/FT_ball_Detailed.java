/*
 * Shows one post's title, content and media pager. onCreate reads a post id and a type from the
 * intent, puts the id into the request URL, and starts Asyc_ft_multi only when ConnectionDetector
 * reports a connection. The task parses each <post> into map_multi and menuItems_multi and calls
 * seperateTypeDetail, which fills allVines, menuItems_multi_2 or extra map_multi keys according to
 * post_type. onPostExecute then dismisses the progress dialog, fills the text views, records a
 * comScore view and picks the pager adapter by type. The static type field is rewritten for each
 * parsed post, so the last post decides the adapter.
 */
package com.pelrolix.app24horas.zonadeportiva;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.ConnectionDetector;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.adapter.AdapterVines;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.footbal.adapter.Adptr_audio;
import com.pelrolix.app24horas.footbal.adapter.Adptr_image;
import com.pelrolix.app24horas.footbal.adapter.Adptr_video;
import com.pelrolix.app24horas.model.SupportVine;
import com.pelrolix.app24horas.parser.XMLParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FT_ball_Detailed extends Activity {

	public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
	private static final int REQ_RESOLVE_SERVICE_MISSING = 2;
	private static final int REQ_START_STANDALONE_PLAYER = 1;

	private Menu optionMenu;

	ConnectionDetector cd;

	private final Handler handler = new Handler();
	public String temp_type = "";
	Contnt_replace repObj = new Contnt_replace();
	// XML node keys
	static final String KEY_ITEM_mltDetailed = "post"; // parent node
	/**
	 * Tag names read from each <post>, also used as the keys of map_multi.
	 */
	static final String KEY_id_mltDetailed = "postid";
	static final String KEY_TITLE_mltDetailed = "title";
	static final String KEY_content_mltDetailed = "content";
	static final String KEY_link_mltDetailed = "link";
	static final String KEY_date_mltDetailed = "date";
	static final String KEY_type = "post_type";

	/**
	 * post_type values checked in seperateTypeDetail; also the child tag names holding media URLs
	 * and thumbnails.
	 */
	static final String KEY_type_audio = "audio";
	static final String KEY_type_video = "video";
	static final String KEY_type_image = "image";
	static final String KEY_type_infografia = "infografia";
	static final String KEY_type_audio_thumb = "audio_thumb";
	static final String KEY_type_video_tumb = "video_thumb";

	public String url_changed;
	/**
	 * The literal id segment of this template is replaced with the post id in onCreate.
	 */
	static final String URL_multi = "http://www.news-portal.example/api/webservice.php?user_action=WCpost&id=510570m&device=android";

	/**
	 * map_multi ends up holding the last parsed post; map_multi_2 holds one image entry for the
	 * list in menuItems_multi_2.
	 */
	HashMap<String, String> map_multi, map_multi_2;
	ArrayList<HashMap<String, String>> menuItems_multi, menuItems_multi_2;

	TextView txttitle, txtcontent;
	ImageButton imgButton;
	ViewPager vprMulti;
	AdapterVines adapterVine;
	ArrayList<SupportVine> allVines;

	String vpr_2;
	/**
	 * Static, so it persists across instances; set from the intent and then overwritten by each
	 * parsed post_type.
	 */
	static String type = null;

	public ImageLoader imageloader = ImageLoader.getInstance();
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ftbal_multi_detailed_4_all);

		ActionBar action_bar = getActionBar();
		Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
		action_bar.setDisplayShowHomeEnabled(false);
		action_bar.setDisplayShowTitleEnabled(false);
		action_bar.setBackgroundDrawable(draw_ble);
		cd = new ConnectionDetector(this);

		vprMulti = (ViewPager) findViewById(R.id.pager_ftbal_multi);
		imgButton = (ImageButton) findViewById(R.id.img_multi_vid_click);
		txttitle = (TextView) findViewById(R.id.txttitle);
		txtcontent = (TextView) findViewById(R.id.txtcontent);

		// Without the extra, vpr_2 stays null and type keeps whatever the static field already
		// held.
		if (getIntent().hasExtra("vpr_2_id")) {
			vpr_2 = getIntent().getStringExtra("vpr_2_id");
			type = getIntent().getStringExtra("type");

		}

		// For post id 12345, "id=510570m" in the template becomes "id=12345".
		url_changed = URL_multi.replace("510570m", vpr_2);
		Log.e("parse", url_changed + "   detailed");

		// Only the intent type "VINES" hides the pager; any other value shows it.
		if (!type.equals("VINES")){
			vprMulti.setVisibility(View.VISIBLE);
		}else{
			vprMulti.setVisibility(View.GONE);
		}
		
		// With no connection the task is never created, task stays null and the screen keeps its
		// empty views.
		if (cd.isConnectingToInternet()) {
			task = new Asyc_ft_multi();
			task.execute();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Loads the post XML and, for each post, reads the post type tag to
	 * decide which extra data to collect
	 */

	Asyc_ft_multi task;

	/**
	 * Dismisses a still-showing dialog so it does not outlive the activity window; skipped when no
	 * task was started.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (task != null)
			task.dialog.dismiss();
	}

	/**
	 * The dialog is bound to this activity, shown in onPreExecute and dismissed in onPostExecute
	 * or onDestroy.
	 */
	public class Asyc_ft_multi extends AsyncTask<Void, Void, Void> {
		private final ProgressDialog dialog = new ProgressDialog(
				FT_ball_Detailed.this);

		// can use UI thread here

		@Override
		protected void onPreExecute() {
			this.dialog.setMessage("Cargando ...");
			this.dialog.show();
			// Back can close the dialog, but the download keeps running.
			this.dialog.setCancelable(true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Any exception while downloading or parsing is logged and swallowed; posts parsed
			// before it stay in the list, and onPostExecute still runs.
			try {
				// creating a new array list
				menuItems_multi = new ArrayList<HashMap<String, String>>();
				XMLParser parser = new XMLParser();
				String xml = parser.getXmlFromUrl(url_changed); // getting XML
																// from URL
				Document doc = parser.getDomElement(xml); // getting DOM element
				NodeList nl = doc.getElementsByTagName(KEY_ITEM_mltDetailed);
				// looping through all item nodes <post>
				for (int i = 0; i < nl.getLength(); i++) {

					map_multi = new HashMap<String, String>();

					Element e = (Element) nl.item(i);
					// adding each child node to HashMap key => value
					map_multi.put(KEY_id_mltDetailed,
							parser.getValue(e, KEY_id_mltDetailed));
					map_multi.put(KEY_TITLE_mltDetailed,
							parser.getValue(e, KEY_TITLE_mltDetailed));
					map_multi.put(KEY_content_mltDetailed,
							parser.getValue(e, KEY_content_mltDetailed));

					// adding second type value
					type = parser.getValue(e, KEY_type);
					Log.i("image", type + ",,,,,,,,,");
					// Runs after map_multi is created for this post, because the video and audio
					// branches add keys to it.
					seperateTypeDetail(type, parser, e);

					// adding HashList to ArrayList
					menuItems_multi.add(map_multi);
				}
			} catch (Exception ex) {
				Log.d("bugs", ex + "");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				// The dialog may already be closed by the user, since it is cancelable.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				// Reads the last parsed post; if no post was parsed, map_multi is still null, the
				// call throws and the catch shows the toast.
				txttitle.setText(repObj.charReplaing(map_multi
						.get(KEY_TITLE_mltDetailed)));

				// content text
				txtcontent.setText(repObj.charReplaing(map_multi
						.get(KEY_content_mltDetailed)));

				HashMap<String, String> labels = new HashMap<String, String>();
				// The comScore name is a fixed prefix plus the title passed through
				// replaceforComscore.
				labels.put(
						"name",
						"home.zona-deportiva."
								+ repObj.replaceforComscore(map_multi
										.get(KEY_TITLE_mltDetailed)));
				comScore.view(labels);
				Log.v("horas", repObj.charReplaing(map_multi
						.get(KEY_TITLE_mltDetailed)) + "");

				// image and infografia both use Adptr_image with the list from seperateTypeDetail;
				// video and audio pass the keys that seperateTypeDetail added to map_multi; any
				// other type gets a toast.
				if (type.equals("vine")) {
					adapterVine = new AdapterVines(FT_ball_Detailed.this, allVines);
					vprMulti.setAdapter(adapterVine);
				} else if (type.equals("video")) {

					Adptr_video adp_ft = new Adptr_video(FT_ball_Detailed.this,
							menuItems_multi, map_multi, KEY_TITLE_mltDetailed,
							KEY_content_mltDetailed, KEY_type_video,
							KEY_type_video_tumb, FT_ball_Detailed.this);
					vprMulti.setAdapter(adp_ft);
				} else if (type.equals("image")) {

					Adptr_image adp_ft = new Adptr_image(FT_ball_Detailed.this,
							menuItems_multi_2, map_multi_2, map_multi,
							KEY_type_image, FT_ball_Detailed.this);
					vprMulti.setAdapter(adp_ft);
				} else if (type.equals("audio")) {

					Adptr_audio adp_ft = new Adptr_audio(FT_ball_Detailed.this,
							menuItems_multi, map_multi, KEY_TITLE_mltDetailed,
							KEY_content_mltDetailed, KEY_type_audio,
							KEY_type_audio_thumb, FT_ball_Detailed.this);
					vprMulti.setAdapter(adp_ft);

				} else if (type.equals("infografia")) {

					Adptr_image adp_ft = new Adptr_image(FT_ball_Detailed.this,
							menuItems_multi_2, map_multi_2, map_multi,
							KEY_type_image, FT_ball_Detailed.this);
					vprMulti.setAdapter(adp_ft);
				} else {
					Toast.makeText(FT_ball_Detailed.this,
							"Data cant be decoded", Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				Log.d("bugs", e + "----------");
				Toast.makeText(FT_ball_Detailed.this,
						"Data cant be decoded", Toast.LENGTH_LONG).show();
			}

		}

	};

	/**
	 * Types other than the five handled leave every collection untouched.
	 */
	public void seperateTypeDetail(String type, XMLParser parser, Element e) {
		if (type.equals("vine")) {
			Log.d("horas", "type vine---------------------");

			allVines = new ArrayList<SupportVine>();
			// Each <vine> descendant gives one SupportVine built from its vine_link value and its
			// first vine_thumb text.
			NodeList nl = e.getElementsByTagName("vine");

			for (int i = 0; i < nl.getLength(); i++) {
				Element e1 = (Element) nl.item(i);
				String vine_link = parser.getValue(e1, "vine_link");

				NodeList image = e1.getElementsByTagName("vine_thumb");
				Element line = (Element) image.item(0);

				Log.d("horas", "vine link-------" + vine_link);
				Log.d("horas",
						"vine thumb-------" + getCharacterDataFromElement(line));

				allVines.add(new SupportVine(vine_link,
						getCharacterDataFromElement(line)));

			}

		} else if (type.equals("image")) {

			// A new list per image post; each <image> descendant becomes a one-key map.
			menuItems_multi_2 = new ArrayList<HashMap<String, String>>();
			Log.e("image", "it is background---");

			NodeList image = e.getElementsByTagName(KEY_type_image);

			for (int i = 0; i < image.getLength(); i++) {

				Element line = (Element) image.item(i);
				map_multi_2 = new HashMap<String, String>();
				map_multi_2.put(KEY_type_image,
						getCharacterDataFromElement(line));

				Log.e("inback", map_multi_2.get(KEY_type_image)
						+ "in kab map---");

				menuItems_multi_2.add(map_multi_2);

			}

		} else if (type.equals(KEY_type_video)) {

			// Video stores its URL and first thumbnail in the post's own map rather than in a
			// separate list.
			map_multi.put(KEY_type_video, parser.getValue(e, KEY_type_video));

			NodeList image = e.getElementsByTagName(KEY_type_video_tumb);
			Element line = (Element) image.item(0);
			map_multi.put(KEY_type_video_tumb,
					getCharacterDataFromElement(line));

		} else if (type.equals(KEY_type_audio)) {

			// Audio follows the same pattern as video, using the audio and audio_thumb tags.
			map_multi.put(KEY_type_audio, parser.getValue(e, KEY_type_audio));

			NodeList image = e.getElementsByTagName(KEY_type_audio_thumb);
			Element line = (Element) image.item(0);
			map_multi.put(KEY_type_audio_thumb,
					getCharacterDataFromElement(line));

		} else if (type.equals(KEY_type_infografia)) {

			menuItems_multi_2 = new ArrayList<HashMap<String, String>>();
			Log.e("image", "it is background---");

			// Infografia entries are stored under the image key, so Adptr_image reads them exactly
			// like image posts.
			NodeList image = e.getElementsByTagName(KEY_type_infografia);

			for (int i = 0; i < image.getLength(); i++) {

				Element line = (Element) image.item(i);
				map_multi_2 = new HashMap<String, String>();
				map_multi_2.put(KEY_type_image,
						getCharacterDataFromElement(line));

				Log.e("inback", map_multi_2.get(KEY_type_image)
						+ "in kab map---");

				menuItems_multi_2.add(map_multi_2);

			}

		}

	}

	/**
	 * Returns the first child's text only when it is text or CDATA; a null element or any other
	 * first child gives "".
	 */
	public String getCharacterDataFromElement(Element e) {
		Node child = e == null ? null : e.getFirstChild();

		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}

}
