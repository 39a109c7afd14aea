/*
 * Shows one news post in a detail screen. onCreate reads the post id from the vpr_2_id extra, puts
 * it into the request URL and starts MyAsyncTask. That task fetches and parses the XML off the UI
 * thread into map_detailed, and its onPostExecute fills the text views and image view from that
 * map. The action-bar share button later reads the same map to fill the intents built by
 * getShareIntent. The task's progress dialog is shown before loading, then dismissed after it and
 * again in onDestroy.
 */
package com.pelrolix.app24horas.detail_pgs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrolix.app24horas.R;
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

public class ViewPgr_2_dtl extends Activity {
    public ImageLoader imageloader = ImageLoader.getInstance();
    public Contnt_replace replObj = new Contnt_replace();
    DisplayImageOptions options;
    /**
     * Written on the worker thread, once per post element, so after loading it holds the last
     * post. It stays null when the response has no post element, and onPostExecute treats that as
     * a failed load.
     */
    HashMap<String,String> map_detailed;
    TextView txt_title, txtAuthor, txt_time, txt_contet, txt_excerp;
    ImageView img_view;

    /**
     * Collects every parsed post in document order, though the screen only displays map_detailed.
     */
    ArrayList<HashMap<String, String>> menuItems_detaild;
    static final String KEY_ITEM = "post";
    static final String KEY_title = "title";
    static final String KEY_excerp = "excerpt";
    static final String KEY_author = "author";
    static final String KEY_date = "date";
    static final String KEY_content = "content";

    static final String KEY_image = "image";
    //for URL
    static final String URL = "http://www.news-portal.example/api/webservice.php?user_action=post&id=%@&char_count=200";
    static final String KEY_link = "link";
    static final String KEY_type = "type";
    String url_final,url_final_nav;
    private static final String STATE_POSITION = "STATE_POSITION";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_page4_all);
        ActionBar action_bar = getActionBar();

       Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
        action_bar.setDisplayShowHomeEnabled(false);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);
        txt_title = (TextView)findViewById(R.id.txt_heading);
        txtAuthor =  (TextView)findViewById(R.id.txt_author);
        txt_time = (TextView)findViewById(R.id.txt_time);
        txt_contet = (TextView)findViewById(R.id.txt_dscp_2);
        txt_excerp = (TextView)findViewById(R.id.txt_excript);
        img_view = (ImageView)findViewById(R.id.img_detail);

        //receving vlue from prent
        Bundle bundle_2 = getIntent().getExtras();
        // getExtras returns null when the launching intent carries no extras, so the caller must
        // always attach vpr_2_id.
        assert bundle_2 != null;
        // String.replace throws NullPointerException on a null replacement, so a missing id stops
        // onCreate. With id 123 the request's id parameter becomes 123.
        String vpr_2 =bundle_2.getString("vpr_2_id");




        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x600 picture takes about 1.2 MB
        // rather than 2.4 MB. Both an empty URI and a failed load show img_error, and disk caching
        // lets a reopened post reuse the downloaded file.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.img_error)
                .showImageOnFail(getResources().getDrawable(R.drawable.img_error))
                .resetViewBeforeLoading(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        //main detailed url
        url_final = URL.replace("%@",vpr_2);
        Log.e("hai",url_final);
          //Calling Main Content Loading
        task = new MyAsyncTask();
        // The text and image views are looked up above, before execute, because onPostExecute
        // writes into them. execute runs onPreExecute on the UI thread first and then
        // doInBackground on a worker.
        task.execute();
        //start code for Share

        LayoutInflater mInflater = LayoutInflater.from(this);
        // The share button lives in a custom action-bar view, so it is found through mCustomView
        // rather than findViewById on the activity.
        View mCustomView = mInflater.inflate(R.layout.share_btn, null);
        action_bar.setCustomView(mCustomView);
        action_bar.setDisplayShowCustomEnabled(true);
        ImageButton imgShare = (ImageButton)mCustomView.findViewById(R.id.img_share);
        imgShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Intent> targetedShareIntents = new ArrayList<Intent>();
                // Each call returns an intent bound to the first matching app, or null when no
                // such app is installed.
                Intent facebookIntent=getShareIntent("facebook","subject","text");
                Intent twitterIntent=getShareIntent("twitter","subject","text");

                // Sharing is offered only when both apps are present; otherwise a toast asks for
                // both.
                if ((facebookIntent!=null)&&(twitterIntent!=null))
                {
                    targetedShareIntents.add(facebookIntent);
                    // Replaces the placeholder EXTRA_TEXT set in getShareIntent with the post link
                    // that MyAsyncTask stored in map_detailed.
                    facebookIntent.putExtra(Intent.EXTRA_TEXT, map_detailed.get(KEY_link));
                    targetedShareIntents.add(twitterIntent);
                    // Concatenating the Spanned from Html.fromHtml with a String yields plain
                    // text, so the second app receives the title as text followed by the link.
                    twitterIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<h3>" + map_detailed.get(KEY_title) + "</h3></br>") + map_detailed.get(KEY_link));

                    // The first intent in the list becomes the chooser's base; the remaining one
                    // goes in EXTRA_INITIAL_INTENTS, so both targets appear as options.
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share With");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents
                            .toArray(new Parcelable[] {}));
                    startActivity(chooserIntent);
                }else
                    Toast.makeText(ViewPgr_2_dtl.this,"Please install Facebook and Twitter app for Sharing", Toast.LENGTH_LONG).show();

            }
        });

    }

    //for AsynctaskLoader


    MyAsyncTask task;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving its window when the screen is closed
        // while loading.
        task.dialog.dismiss();
    }

    private class MyAsyncTask extends AsyncTask<Void, Void, Void>
    {

        /**
         * Created with the activity as its context, so it belongs to this screen's window;
         * setCancelable(false) below stops the back key from closing it mid-load.
         */
        private final ProgressDialog dialog = new ProgressDialog(ViewPgr_2_dtl.this);
        @Override
        protected Void doInBackground(Void... params) {
            menuItems_detaild = new ArrayList<HashMap<String, String>>();
            XMLParser parser = new XMLParser();
            String xml = parser.getXmlFromUrl(url_final); // getting XML from URL
            Document doc = parser.getDomElement(xml); // getting DOM element
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // looping through all item nodes <post>
            for (int i = 0; i < nl.getLength(); i++) {
                // A fresh map per post keeps earlier entries in menuItems_detaild from being
                // overwritten.
                map_detailed = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value
                map_detailed.put(KEY_title, parser.getValue(e, KEY_title));
                map_detailed.put(KEY_excerp, parser.getValue(e, KEY_excerp));

                map_detailed.put(KEY_author, parser.getValue(e, KEY_author));
                map_detailed.put(KEY_date, parser.getValue(e, KEY_date));
                map_detailed.put(KEY_content, parser.getValue(e, KEY_content));
                // The image is read differently from the fields above: getCharacterDataFromElement
                // takes the first image element and yields an empty string when there is none.
                map_detailed.put(KEY_link, parser.getValue(e, KEY_link));
                //Image Getting
                Element line = (Element)e.getElementsByTagName("image").item(0);
                //adding HashList to ArrayList
				map_detailed.put(KEY_image, getCharacterDataFromElement(line));
                menuItems_detaild.add(map_detailed);
            }
            return null;
        }
        @Override
        protected void onPreExecute()
        {
            dialog.setMessage("Cargando ...");
            dialog.show();
            dialog.setCancelable(false);
        }

        //After fianlly it loaded it is comming here

        @Override
        protected void onPostExecute(Void result){

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Null only when no post element was parsed, because map_detailed is assigned nowhere
            // else. The activity shows a toast and closes instead of filling the views.
            if (map_detailed == null) {
                Toast.makeText(ViewPgr_2_dtl.this, "Data cant be decoded", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // Every displayed field passes through charReplaing before reaching its view.
            txt_title.setText(replObj.charReplaing(map_detailed.get(KEY_title)));
            txt_excerp.setText(replObj.charReplaing(map_detailed.get(KEY_excerp)));
            txtAuthor.setText(replObj.charReplaing(map_detailed.get(KEY_author)));
            txt_time.setText(replObj.charReplaing(map_detailed.get(KEY_date)));
            txt_contet.setText(replObj.charReplaing(map_detailed.get(KEY_content)));
            Log.v("%%%%%%%%%%", map_detailed.get(KEY_title));
            // An empty image value makes the loader show img_error, as set in options.
            imageloader.displayImage(replObj.charReplaing(map_detailed.get(KEY_image)),img_view,options);


        }




        /**
         * Returns the data of the element's first child when that child is a text or CDATA node.
         * For example, an image element wrapping a CDATA block returns the block's contents, while
         * a null element, an empty one, or one starting with a child element returns an empty
         * string.
         */
        public String getCharacterDataFromElement(Element e) {
            Node child = e == null ? null : e.getFirstChild();
            String c = "";
            if (child instanceof CharacterData) {
                CharacterData cd = (CharacterData) child;
                c = cd.getData();
            }
            return c;
        }


    }
    //Sharing Code
    private Intent getShareIntent(String type,String subject,String text)
    {
        // Asks the package manager for every activity that accepts plain-text ACTION_SEND, then
        // binds the intent to the first whose package or class name, lowercased, contains type.
        // type must therefore be lowercase to match. Returns null when nothing matches or the list
        // is empty.
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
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

}
