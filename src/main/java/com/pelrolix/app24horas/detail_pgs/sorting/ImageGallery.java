/*
 * Shows the images of one gallery in a swipeable pager. onCreate builds the request URL from the
 * "id_final" extra and picks a start page, then MyAsyncTask downloads and parses the XML into
 * menuItems_detaild, one map of title and image URL per post element. onPostExecute attaches
 * ImagePagerAdapter and moves to the start page only after that list is filled, since the adapter
 * reads the list for its page count and for each page's content.
 */
package com.pelrolix.app24horas.detail_pgs.sorting;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.parser.XMLParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImageGallery extends Activity {

    String url_final_nav;
    String url_final_use;
    Contnt_replace replacer = new Contnt_replace();

    public com.nostra13.universalimageloader.core.ImageLoader imageloader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    public Contnt_replace replacObj = new Contnt_replace();
    DisplayImageOptions options;

    ArrayList<HashMap<String, String>> menuItems_detaild;
    static final String KEY_ITEM = "post";
    static final String KEY_title = "title";
    static final String KEY_image = "image";

    /**
     * Gallery endpoint; onCreate replaces the placeholder with the id, so an id of 123 ends the
     * URL with id=123.
     */
    static final String URL = "http://www.newsportal.example/app/webservice.php?user_action=gallery&id=@$-";
    private static final String STATE_POSITION = "STATE_POSITION";


    HashMap<String, String> map_detailed;

    TextView txt_title, txtAuthor, txt_time, txt_excerp, txt_contet;
    ImageView img_view;
    ViewPager pager;
    /**
     * Starting page: the intent's "position" extra, or the saved STATE_POSITION when the activity
     * is recreated.
     */
    int id_pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_4_viewpager);

        ActionBar action_bar = getActionBar();
        Drawable draw_ble = getResources().getDrawable(R.drawable.top_logo);
        action_bar.setDisplayShowHomeEnabled(false);
        action_bar.setDisplayShowTitleEnabled(false);
        action_bar.setBackgroundDrawable(draw_ble);

        pager = (ViewPager) findViewById(R.id.pager);
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        // Bundle.getInt returns 0 when the key is absent, so callers that send no position start
        // on the first image.
        id_pos = bundle.getInt("position");
        String final_id = bundle.getString("id_final");
        // "@$-" is the placeholder for the gallery id
        url_final_use = URL.replace("@$-", final_id);

        // Unlike the post screen there is no loading placeholder; empty URIs and failed loads show
        // the error drawable.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.img_error)
                .showImageOnFail(getResources().getDrawable(R.drawable.img_error))
                .resetViewBeforeLoading(true).cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // A saved position overrides the intent's; it too reads as 0 if the key is missing.
        if (savedInstanceState != null)
        {
            id_pos = savedInstanceState.getInt(STATE_POSITION);
        }
        pager = (ViewPager)findViewById(R.id.pager);

        task = new MyAsyncTask();
        task.execute();


    }

    /**
     * Pages are plain views. instantiateItem inflates a page, adds it to the pager and returns the
     * view itself as the key, which isViewFromObject compares by equality and destroyItem removes.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflaters;

        @Override
        public int getCount() {
            return menuItems_detaild.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            inflaters = getLayoutInflater();
            View imageLayout = inflaters.inflate(R.layout.detail_viewpgr, view, false);
            assert imageLayout != null;
            final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_multi_sngl_2);
            TextView txt_title = (TextView) imageLayout.findViewById(R.id.txt_title_multi_sngl_2);
            final ProgressBar bar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            // Position indexes menuItems_detaild directly, so page n shows the nth parsed post's
            // title and image.
            txt_title.setText(replacObj.charReplaing(menuItems_detaild.get(position).get(KEY_title)));

            imageloader.displayImage(menuItems_detaild.get(position).get(KEY_image), imageView, options);
            // The page must be added to the container before it is returned, as PagerAdapter
            // expects of instantiateItem.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    MyAsyncTask task;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        task.dialog.dismiss();
    }

    private class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        private final ProgressDialog dialog = new ProgressDialog(ImageGallery.this);

        @Override
        protected Void doInBackground(Void... params) {
            // A new list on each run, filled before onPostExecute hands it to the adapter.
            menuItems_detaild = new ArrayList<HashMap<String, String>>();
            Log.e("hai", url_final_use);
            XMLParser parser_obj = new XMLParser();
            String xml = parser_obj.getXmlFromUrl(url_final_use); // getting XML
            Document doc = parser_obj.getDomElement(xml); // getting DOM element
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            for (int i = 0; i < nl.getLength(); i++) {
                // Each post element gets its own map holding its title and the raw character data
                // of its first image element, or an empty string when there is none.
                map_detailed = new HashMap<String, String>();
                Element e = (Element) nl.item(i);
                map_detailed.put(KEY_title, parser_obj.getValue(e, KEY_title));
                NodeList image = e.getElementsByTagName(KEY_image);
                Element line = (Element) image.item(0);
                map_detailed.put(KEY_image,getCharacterDataFromElement(line));

                menuItems_detaild.add(map_detailed);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {

            this.dialog.setMessage("Cargando ...");
            this.dialog.show();
            // Cancelable here, unlike the post screen, so back can dismiss the dialog while the
            // download continues.
            dialog.setCancelable(true);

        }

        @Override
        protected void onPostExecute(Void result) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // A fresh adapter is set only once the list is full; setCurrentItem then jumps to
            // id_pos, and ViewPager clamps an index past the last page to the last page.
            pager.setAdapter(new ImagePagerAdapter());
            pager.setCurrentItem(id_pos);


        }

        /**
         * Returns the first child's text or CDATA, otherwise an empty string, including for a null
         * element from a missing image tag.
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

}
