/*
 * Shows one news post with its body rendered as HTML in a WebView. onCreate builds the request URL
 * from the id_final extra, sets up the share button, views and image options, then starts
 * MyAsyncTask. The task parses the XML response off the UI thread into map_detailed. Its
 * onPostExecute fills the header views, reports a page view to comScore labelled from the title,
 * loads the wrapped content into the WebView and starts the image load. The share button reads
 * map_detailed, and onDestroy dismisses the task's progress dialog.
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

public class detailed_4_all extends Activity{

    public ImageLoader imageloader = ImageLoader.getInstance();
    /**
     * Read from the booleanvalue extra in onCreate; it defaults to false when the extra is absent.
     */
    public boolean checkIntent = false;
    String specialfeaturePostid;
    String[] id_tab2;
//initlising the txt and String
    DisplayImageOptions options;
    /**
     * Set per parsed post on the worker thread, so after loading it holds the last post. It stays
     * null when no post element came back.
     */
    HashMap<String,String> map_detailed;
    TextView txt_title, txtAuthor, txt_time, txt_excerp;
    WebView txt_contet;
    ImageView img_view;
    ArrayList<HashMap<String, String>> menuItems_detaild;
    public Contnt_replace replacObj = new Contnt_replace();
//for URL//
    static final String KEY_ITEM = "post";
    static final String KEY_title = "title";
    static final String KEY_excerp = "excerpt";
    static final String KEY_author = "author";
    static final String KEY_date = "date";
    static final String KEY_content = "content";

    static final String KEY_image = "image";
    //for URL
    static final String URL = "http://www.news-portal.example/api/webservice.php?user_action=post&id=@$-&char_count=20";
    static final String KEY_link = "link";
    static final String KEY_type = "type";
    String url_final,url_final_nav;
//category title

    //parsing categery Tab id and finding the position
    int id_pos;
    String cat_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_detail_web);
        ActionBar action_bar = getActionBar();
       Drawable draw_ble = getResources().getDrawable(R.drawable.hournew);
        action_bar.setDisplayShowHomeEnabled(false);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);
        //getting the Receiving values
        Intent getting = getIntent();
        Log.d("horas", "intent deliverd ===========>> " +getting);
        checkIntent = getIntent().getBooleanExtra("booleanvalue", false);
        // Both branches build url_final the same way from the id_final extra. The flagged branch
        // also keeps the id in specialfeaturePostid.
        if (checkIntent == true) {
            specialfeaturePostid = getting.getStringExtra("id_final");
            //for main Detailed
            url_final = URL.replace("@$-", specialfeaturePostid);
            Log.e("hai",url_final);
            Log.e("hai123", specialfeaturePostid);

        } else {
            // String.replace throws NullPointerException on a null replacement, so id_final must
            // be present. With id 77 the request's id parameter becomes 77.
            String id_final = getting.getStringExtra("id_final");

            Log.e("horas", "id in detailed 4all : " + id_final);

            url_final    = URL.replace("@$-",id_final );

            Log.e("hai123",id_final );
        }

        //start code for Share

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.share_btn, null);
        action_bar.setCustomView(mCustomView);
        action_bar.setDisplayShowCustomEnabled(true);
        ImageButton imgShare = (ImageButton)mCustomView.findViewById(R.id.img_share);
        imgShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    // Uses a plain chooser over every app that accepts plain-text ACTION_SEND,
                    // filled from the post data MyAsyncTask stored in map_detailed.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody=   map_detailed.get(KEY_link);
                    // Concatenation turns the Spanned from Html.fromHtml into plain text. The
                    // subject becomes the title text followed by the link, while the body is the
                    // link alone.
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml("<h3>" + map_detailed.get(KEY_title) + "</h3></br>") + map_detailed.get(KEY_link));
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,  shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });


        txt_title = (TextView)findViewById(R.id.txt_heading);
        txtAuthor =  (TextView)findViewById(R.id.txt_author);
        txt_time = (TextView)findViewById(R.id.txt_time);
        // The post body is shown as HTML in this WebView, not in a TextView, with scripts disabled
        // and a 12-point default font.
        txt_contet = (WebView)findViewById(R.id.webView1);
        WebSettings webSettings = txt_contet.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDefaultFontSize(12);
        txt_excerp = (TextView)findViewById(R.id.txt_excript);
        img_view = (ImageView)findViewById(R.id.img_detail);
        // Besides the error image for an empty URI or a failed load, the same image is shown while
        // loading. RGB_565 halves memory: a 1000x600 picture takes about 1.2 MB instead of 2.4 MB.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.img_error)
                .showImageOnLoading(getResources().getDrawable(R.drawable.img_error))
                .showImageOnFail(getResources().getDrawable(R.drawable.img_error))
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
     //Calling Main Content Loading
        task = new MyAsyncTask();
        // The views and options are assigned above, before execute, because onPostExecute uses all
        // of them.
        task.execute();


    }

@Override
protected void onResume(){
    super.onResume();

}

    //Sharing Code
    private Intent getShareIntent(String type,String subject,String text)
    {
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


    //for AsynctaskLoader


    MyAsyncTask task;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so it does not outlive this window if the screen closes
        // during loading.
        task.dialog.dismiss();
    }

    private class MyAsyncTask extends AsyncTask<Void, Void, Void>
    {

        private final ProgressDialog dialog = new ProgressDialog(detailed_4_all.this);
        @Override
        protected Void doInBackground(Void... params) {
            // The list is rebuilt on each run, and each post element adds one map to it in
            // document order.
            menuItems_detaild = new ArrayList<HashMap<String, String>>();
            XMLParser parser = new XMLParser();
            String xml = parser.getXmlFromUrl(url_final); // getting XML from URL
            Document doc = parser.getDomElement(xml); // getting DOM element
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // looping through all item nodes <post>
            for (int i = 0; i < nl.getLength(); i++) {
                map_detailed = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                // adding each child node to HashMap key => value
                map_detailed.put(KEY_title, parser.getValue(e, KEY_title));
                Log.e("com_log",parser.getValue(e, KEY_title));
                map_detailed.put(KEY_excerp, parser.getValue(e, KEY_excerp));
                map_detailed.put(KEY_author, parser.getValue(e, KEY_author));
                map_detailed.put(KEY_date, parser.getValue(e, KEY_date));
                map_detailed.put(KEY_link, parser.getValue(e, KEY_link));
                map_detailed.put(KEY_type, parser.getValue(e, KEY_type));
                //       content tage getting
                NodeList nl2 = e.getElementsByTagName("content");
                // content is read from the first content element's first child only, so a CDATA
                // body arrives unchanged. A missing element gives an empty string.
                Element txt_line = (Element)nl2.item(0);
                map_detailed.put(KEY_content, getCharacterDataFromElement(txt_line));
                //Image Getting
                NodeList nl3 = e.getElementsByTagName("image");
                // The image URL comes from the first image element the same way, giving an empty
                // string when absent; the loader then shows img_error.
                Element line = (Element)nl3.item(0);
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
            // Cannot be cancelled by the back key; only onPostExecute or onDestroy dismiss it.
            dialog.setCancelable(false);
        }

        //After fianlly it loaded it is comming here

        @Override
        protected void onPostExecute(Void result){

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Null means the response held no post element; a toast is shown and the screen closes
            // before any view is touched.
            if (map_detailed == null) {
                Toast.makeText(detailed_4_all.this, "Data cant be decoded", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // The title is shown as received, while the other header fields pass through
            // charReplaing.
            txt_title.setText(map_detailed.get(KEY_title));
            txt_excerp.setText(replacObj.charReplaing(map_detailed.get(KEY_excerp)));
            txtAuthor.setText(replacObj.charReplaing(map_detailed.get(KEY_author)));
            txt_time.setText(replacObj.charReplaing(map_detailed.get(KEY_date)));

            // Code for Comscore
            HashMap<String, String> labelDict = new HashMap<String,String>();
            // The comScore view label is portada. followed by the title as transformed by
            // replaceforComscore. A transformed title X gives portada.X.
            labelDict.put("name", "portada." +replacObj.replaceforComscore(map_detailed.get(KEY_title)));
            comScore.view(labelDict);
            Log.e("com_log",replacObj.replaceforComscore(map_detailed.get(KEY_title)));

            // Wraps the body in a minimal page with one justified paragraph so the WebView can
            // render it as a document.
            String temp = "<html><body><p align=\"justify\">"+ map_detailed.get(KEY_content)+"</p></body></html>";
            // After charReplaing, double-escaped angle brackets become real markup, so
            // &amp;lt;b&amp;gt; turns into <b> and the WebView renders it as a tag.
            String temp2 =   replacObj.charReplaing(temp).replace("&amp;lt;","<").replace("&amp;gt;",">") ;
            Log.e("horas",temp2);

            // The asset base URL lets relative references in the body resolve against the app's
            // assets; no history URL is kept.
            txt_contet.loadDataWithBaseURL("file:///android_asset/",temp2,"text/html","UTF-8",null);
            imageloader.displayImage(replacObj.charReplaing(map_detailed.get(KEY_image)),img_view, options);


        }




        /**
         * Returns the first child's data when that child is a text or CDATA node. A null element,
         * an empty one, or one starting with a child element gives an empty string.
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


}
