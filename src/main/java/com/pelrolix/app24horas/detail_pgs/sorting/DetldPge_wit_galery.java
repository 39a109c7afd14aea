/*
 * Shows one news post. onCreate builds the request URL from the "id_final" intent extra, starts
 * MyAsyncTask_4_post and puts a share button in the action bar. The task downloads and parses the
 * post XML off the main thread into menuItems_detaild and map_detailed. onPostExecute then fills
 * the title, excerpt, author, date, HTML body and header image, reports a comScore view, and makes
 * the image open ImageGallery for the same id. The share button and onDestroy both read state that
 * exists only after onCreate has created the task.
 */
package com.pelrolix.app24horas.detail_pgs.sorting;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.parser.XMLParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DetldPge_wit_galery extends Activity {
    /**
     * Holds one map per parsed post element, but the views are filled from map_detailed, not from
     * this list.
     */
    ArrayList<HashMap<String, String>> menuItems_detaild;
    /**
     * Tag names in the post XML; the same strings serve as keys in map_detailed.
     */
    static final String KEY_ITEM = "post";
    static final String KEY_ID = "postid";
    static final String KEY_title = "title";
    static final String KEY_excerp = "excerpt";
    static final String KEY_author = "author";
    static final String KEY_date = "date";
    static final String KEY_link = "link";
    static final String KEY_content = "content";
    static final String KEY_image = "image";
    private static final String STATE_POSITION = "STATE_POSITION";

    String url_final;
    String id_final;
    /**
     * Post endpoint; onCreate swaps the placeholder for the post id, so an id of 123 gives
     * ...id=123&char_count=20.
     */
    static final String URL = "http://www.newsportal.example/api/webservice.php?user_action=post&id=@$+&char_count=20";

    /**
     * The last post map built by doInBackground; it stays null when the response has no post
     * element, which onPostExecute treats as a decode failure.
     */
    HashMap<String, String> map_detailed;
    public com.nostra13.universalimageloader.core.ImageLoader imageloader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    public Contnt_replace replObj = new Contnt_replace();
    DisplayImageOptions options;
    ImageView img_view;

    TextView txt_title, txtAuthor, txt_time, txt_excerp;
    WebView txt_contet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailpag_with_gallery_web);
        ActionBar action_bar = getActionBar();
        Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
        action_bar.setDisplayShowHomeEnabled(false);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);

        txt_title = (TextView) findViewById(R.id.txt_heading_2);
        txtAuthor = (TextView) findViewById(R.id.txt_author_2);
        txt_time = (TextView) findViewById(R.id.txt_time_2);
        txt_contet = (WebView) findViewById(R.id.webView1);
        WebSettings webSettings = txt_contet.getSettings();
        // Scripts inside the loaded article HTML will not run.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDefaultFontSize(12);
        txt_excerp = (TextView) findViewById(R.id.txt_excript_2);
        img_view = (ImageView) findViewById(R.id.img_detail_2);
        // Supplied by the caller; the same id is forwarded to ImageGallery when the header image
        // is tapped.
        id_final = getIntent().getStringExtra("id_final");
        Log.i("horas", "with gallry : " + id_final);
        // "@$+" is the placeholder for the post id
        url_final = URL.replace("@$+", id_final);


        // The error drawable doubles as the loading and empty-URI image; images are cached on
        // disk, scaled exactly to the view and decoded as RGB_565, two bytes per pixel instead of
        // four.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.img_error)
                .showImageOnLoading(getResources().getDrawable(R.drawable.img_error))
                .showImageOnFail(getResources().getDrawable(R.drawable.img_error))
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // Kept in a field so onDestroy can reach its progress dialog.
        task = new MyAsyncTask_4_post();
        task.execute();

        // The share button lives in a custom action-bar view, which is shown only because custom
        // display is enabled right after.
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.share_btn, null);
        action_bar.setCustomView(mCustomView);
        action_bar.setDisplayShowCustomEnabled(true);
        ImageButton imgShare = (ImageButton) mCustomView.findViewById(R.id.img_share);

        imgShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Sends the link as text, and as subject the title rendered from an h3 fragment by
                // Html.fromHtml followed by the link; both come from map_detailed, which the task
                // fills.
                String shareBody = map_detailed.get("link");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml("<h3>"+map_detailed.get("title")+"</h3></br>") + map_detailed.get("link"));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });



    }

    MyAsyncTask_4_post task;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it is not left attached to the window of an activity
        // being destroyed.
        task.dialog.dismiss();
    }

    public class MyAsyncTask_4_post extends AsyncTask<Void, Void, Void> {

        /**
         * Built with the activity as context, so it belongs to this screen's window.
         */
        private final ProgressDialog dialog = new ProgressDialog(DetldPge_wit_galery.this);

        @Override
        protected Void doInBackground(Void... params) {
            // A new list on each run; every post element yields a new map, and map_detailed is
            // left pointing at the last one, which is the post displayed.
            menuItems_detaild = new ArrayList<HashMap<String, String>>();
            XMLParser parser_obj = new XMLParser();
            String xml = parser_obj.getXmlFromUrl(url_final); // getting XML
            Document doc = parser_obj.getDomElement(xml); // getting DOM element
            // With no post element the loop body never runs, so map_detailed keeps its earlier
            // value.
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            for (int i = 0; i < nl.getLength(); i++) {
                map_detailed = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                map_detailed.put(KEY_title, parser_obj.getValue(e, KEY_title));
                map_detailed.put(KEY_ID, parser_obj.getValue(e, KEY_ID));
                map_detailed.put(KEY_excerp, parser_obj.getValue(e, KEY_excerp));
                map_detailed.put(KEY_author, parser_obj.getValue(e, KEY_author));
                map_detailed.put(KEY_date, parser_obj.getValue(e, KEY_date));
                map_detailed.put(KEY_link, parser_obj.getValue(e, KEY_link));


                // Content and image are read from the first matching child element's character
                // data, so CDATA-wrapped HTML and URLs come through as raw text; a missing element
                // gives an empty string.
                NodeList cdataContent = e.getElementsByTagName(KEY_content);

                Element cdataLine = (Element) cdataContent.item(0);

                map_detailed.put(KEY_content, getCharacterDataFromElement(cdataLine));


                NodeList image = e.getElementsByTagName(KEY_image);
                Element line = (Element) image.item(0);
                map_detailed.put(KEY_image,getCharacterDataFromElement(line));


                menuItems_detaild.add(map_detailed);

            }
            return null;
        }

        @Override
        protected void onPreExecute() {

            // The dialog is made non-cancelable, so the user cannot dismiss it while loading.
            this.dialog.setMessage("Cargando ...");
            this.dialog.show();
            dialog.setCancelable(false);

        }

        @Override
        protected void onPostExecute(Void result) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // On a first load this is null only when no post element was parsed; the screen then
            // reports the failure and closes.
            if (map_detailed == null) {
                Toast.makeText(DetldPge_wit_galery.this, "Data cant be decoded", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // Every text field passes through charReplaing before display.
            txt_title.setText(replObj.charReplaing(map_detailed.get(KEY_title)));

            txt_excerp.setText(replObj.charReplaing(map_detailed
                    .get(KEY_excerp)));

            txtAuthor.setText(replObj.charReplaing(map_detailed.get(KEY_author)));

            txt_time.setText(replObj.charReplaing(map_detailed.get(KEY_date)));

            HashMap<String,String> labelDict=new HashMap<String, String>();
           // The reported page name is "portada." followed by the title as transformed by
           // replaceforComscore.
           labelDict.put("name", "portada."+replObj.replaceforComscore(map_detailed.get(KEY_title)));
            comScore.view(labelDict);



            // The body is wrapped in a justified paragraph; after charReplaing, double-escaped
            // angle brackets become real tags so the WebView renders the markup instead of showing
            // it as text.
            String customHtml = "<html><body><p align=\"justify\">"+map_detailed.get(KEY_content)+"</p></body></html>";

            String replaced2 =replObj.charReplaing(customHtml).replace("&amp;lt;", "<").replace("&amp;gt;", ">");
            Log.e("horas", replaced2);
            // The asset base URL lets relative references in the HTML resolve to files bundled
            // under assets.
            txt_contet.loadDataWithBaseURL("file:///android_asset/", replaced2, "text/html", "UTF-8", null);


            Log.v("%%%%%%%%%%", map_detailed.get(KEY_title));

            // The image URL also passes through charReplaing; options supply the placeholder and
            // the 300 ms fade-in.
            imageloader.displayImage(replObj.charReplaing(map_detailed
                    .get(KEY_image)), img_view, options);

            // Attached only once data has arrived; no "position" extra is sent, so the gallery
            // opens on its first page.
            img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sending = new Intent(DetldPge_wit_galery.this, ImageGallery.class);
                    sending.putExtra("id_final",id_final);
                    startActivity(sending);
                }


            });

        }


        /**
         * Returns the text of the element's first child when that child is text or CDATA,
         * otherwise an empty string; a null element, as from a missing tag, also yields an empty
         * string.
         */
        public String getCharacterDataFromElement(Element e) {
            Node child = e == null ? null : e.getFirstChild();
            String data;
            if (child instanceof CharacterData) {
                CharacterData cd = (CharacterData) child;
                data = cd.getData();
            } else {
                data = "";
            }
            return data;
        }

    }

    /**
     * Finds the first activity handling plain-text ACTION_SEND whose package or class name,
     * lowercased, contains type. It returns the intent aimed at that package with subject and
     * text, or null when nothing matches or no handler exists. Only the candidate names are
     * lowercased, so type must already be lowercase to match.
     */
    private Intent getShareIntent(String type,String subject,String text) {
        boolean found = false;
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        // gets the list of intents that can be loaded.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
        System.out.println("resinfo: " + resInfo);
        if (!resInfo.isEmpty()){
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) ||
                        info.activityInfo.name.toLowerCase().contains(type) ) {
                    share.putExtra(Intent.EXTRA_SUBJECT,  subject);
                    share.putExtra(Intent.EXTRA_TEXT,     text);
                    share.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            if (!found)
                return null;

            return share;
        }
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
