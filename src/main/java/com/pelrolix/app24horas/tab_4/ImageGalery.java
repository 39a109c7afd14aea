/*
 * Shows a grid of photo albums fetched from a web service and opens a swipeable pager for the
 * tapped album. onCreate builds the image display options, starts Async4image and wires grid taps
 * to startDetailedPage. The task fills menuitm_imageGal in the background with one map per "post"
 * element (id, title, content, image URL), then installs AdpterImageGlery on the UI thread, and
 * the adapter reads that same list. startDetailedPage passes every album id plus the tapped index
 * to ImagePagerActivity, which uses them to build its own request.
 */
package com.pelrolix.app24horas.tab_4;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.parser.XMLParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImageGalery  extends Activity{
	
	/*Constant*/
	static final String KEY_ITEM_GRDVIEW= "post";
	/**
	 * Each key is used both as the XML tag name passed to the parser and as the key in the row
	 * map; getView reads "title" and "image" as literals, so those literals must keep matching
	 * these values.
	 */
	static final String KEY_id_GRDVIEW= "postid";
	static final String KEY_TITLE_GRDVIEW= "title";
	static final String KEY_CONTENT_GRDVIEW= "content";
	static final String KEY_IMAGE_GRDVIEW= "image";
	
	/*URL*/
	private static final String URL ="http://www.newsapp.example/api/webservice.php?user_action=multi_photo_albums&char_count=20&device=iphone";

	/*Data Structure*/
	HashMap<String, String> map;
	/**
	 * Written by the background task and read on the UI thread by the adapter and
	 * startDetailedPage; the adapter is only attached after the task finishes.
	 */
	ArrayList<HashMap<String, String>> menuitm_imageGal;
	
	public ImageLoader imageloader = ImageLoader.getInstance();
	
	GridView grid_view;
	
	
	public Contnt_replace conRepl = new Contnt_replace();
	
	
	
	DisplayImageOptions options;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab4_grd_4all);
		
		// The same error drawable stands in while loading, for an empty URI and on failure; images
		// are cached in memory and on disk, so scrolling back to a cell does not download it
		// again.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.img_error) // resource or drawable
        .showImageForEmptyUri(R.drawable.img_error) // resource or drawable
		.showImageOnFail(R.drawable.img_error) // resource or drawable
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.build();
		
		grid_view =  (GridView) findViewById(R.id.gridView1);
		// The task is started before the click listener is set; this is fine because the grid has
		// no adapter, and so no items to tap, until onPostExecute runs.
		new Async4image().execute();
		
		
		grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				// arg2 is the grid position, which equals the index into menuitm_imageGal because
				// the adapter maps positions one-to-one onto that list.
				startDetailedPage(arg2);
			
			}
		
		});
		
	
	}
	  @Override
	    protected void onResume() {
	        super.onResume();
	        HashMap<String, String> labels = new HashMap<String, String>();
	        labels.put("name", "multimedia.fotos.portada");
	        // Sent on every resume, not only on creation, so returning to this tab is counted as
	        // another view.
	        comScore.view(labels);
	        Log.e("com_log", "multimedia.fotos.portada");
	        
	    }
	  
	  @Override
	public void onBackPressed() {
		 
		  // Back is forwarded to the hosting activity, because Tab_4 runs this class as the
		  // content of its "Fotos" tab.
		  getParent().onBackPressed();
	}
	

	public class Async4image extends AsyncTask<Void, Void, Void> {

	
		@Override
		protected void onPreExecute() {
		
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			// A new list is created on each run, so rows are never duplicated across runs.
			menuitm_imageGal = new ArrayList<HashMap<String, String>>();

			// Creating new instance of XmlParser
			XMLParser parser = new XMLParser();

			// getting XML from online webservice
			String xml = parser.getXmlFromUrl(URL);

			// parsing the XML into a DOM document
			Document doc = parser.getDomElement(xml);

			// search all post nodes
			NodeList node_list = doc.getElementsByTagName(KEY_ITEM_GRDVIEW);
			
			
			for ( int i=0; i < node_list.getLength(); i++) {
				
				map = new HashMap<String, String>();
				
				Element e = (Element) node_list.item(i);
				
				map.put(KEY_id_GRDVIEW, parser.getValue(e, KEY_id_GRDVIEW));
		
				map.put(KEY_TITLE_GRDVIEW, parser.getValue(e, KEY_TITLE_GRDVIEW));				
				
				map.put(KEY_CONTENT_GRDVIEW, parser.getValue(e, KEY_CONTENT_GRDVIEW));
				
				// item(0) is null when a post has no image element; getCharacterDataFromElement
				// turns that into an empty string instead of failing.
				Element line  =  (Element) e.getElementsByTagName(KEY_IMAGE_GRDVIEW).item(0);
				
				map.put(KEY_IMAGE_GRDVIEW, getCharacterDataFromElement(line));
				
				menuitm_imageGal.add(map);
				
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		
			
			// Setting the adapter here, on the UI thread after parsing ends, means getCount always
			// sees the complete list.
			grid_view.setAdapter(new AdpterImageGlery());

		}

		    public  String getCharacterDataFromElement(Element e) {
		        Node child = e == null ? null : e.getFirstChild();
		        if (child instanceof CharacterData) {
		           CharacterData cd = (CharacterData) child;
		           return cd.getData();
		        }
		        return "";
		      }
		    public class AdpterImageGlery extends BaseAdapter{

				@Override
				public int getCount() {
					
					return menuitm_imageGal.size();
				}

				@Override
				public Object getItem(int position) {
					
					// Returns the position itself rather than the row map; callers read rows from
					// menuitm_imageGal directly.
					return position;
				}

				@Override
				public long getItemId(int position) {
					
					return position;
				}

				@Override
				public View getView(final int position, View convertView, ViewGroup parent) {
				
					View view = convertView;
					ViewHolder holder;
					
					// A new cell is inflated only when there is no recycled view; recycled cells
					// reuse the holder stored in their tag and skip findViewById.
					if(view == null){
						
						view=getLayoutInflater().inflate(R.layout.tab4_sngle_img, parent,false);
						holder = new ViewHolder();
						assert view != null;
						holder.imageView = (ImageView) view.findViewById(R.id.image);
						holder.txtView = (TextView) view.findViewById(R.id.txtlabel);
						holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
					
						view.setTag(holder);
						
					}else{
						holder = (ViewHolder) view.getTag();
					}
				
					holder.txtView.setText(conRepl.charReplaing(menuitm_imageGal.get(position).get("title")));
					
					// A final copy is needed so the anonymous listeners below can reach this
					// cell's progress bar.
					final ViewHolder holder1 = holder;
					imageloader.displayImage(menuitm_imageGal.get(position).get("image"), holder.imageView, options, new SimpleImageLoadingListener() {
						
				        @Override
				        public void onLoadingStarted(String imageUri, View view) {
				            
				        	// The bar is reset to 0 before it is shown, so a recycled cell does
				        	// not start from the previous image's progress.
				        	holder1.progressBar.setProgress(0);
				        	holder1.progressBar.setVisibility(View.VISIBLE);
				        }

				        @Override
				        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				        	holder1.progressBar.setVisibility(View.GONE);
				        }

				        @Override
				        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				           
				        	holder1.progressBar.setVisibility(View.GONE);
				        }
					}, new ImageLoadingProgressListener() {
		                @Override
		                public void onProgressUpdate(String imageUri, View view, int current, int total) {
		                	
		                	// Converts bytes received into a percentage, e.g. current 512 of total
		                	// 2048 gives round(25.0) = 25.
		                	holder1.progressBar.setProgress(Math.round(100.0f * current / total));
		                    
		                
		                }
		            });
					
					// Logs the image URL of the third cell only.
					if(position==2){
					Log.v("horas" , menuitm_imageGal.get(position).get("image"));
					}
					
					return view;
				}
				
				
				
		    	
		    }


	}

	    
	    
	    /**
	     * Holds a cell's views so they are looked up once per inflated layout and then reused
	     * through the view tag.
	     */
	    class ViewHolder {
		    ImageView imageView;	
		    TextView txtView;
		    ProgressBar progressBar;
		    
		}
	    
	    private void startDetailedPage(int position) {
			
	    	
			// Collects the ids in list order so the tapped position also indexes this array; for
			// example, with three albums and a tap on the second, id is {a, b, c} and position is
			// 1, so the pager loads id[1].
			String[] id =new String[menuitm_imageGal.size()];
			
             for(  int i=0; i < menuitm_imageGal.size(); i++){
            	 
            	 id[i] =   menuitm_imageGal.get(i).get(KEY_id_GRDVIEW);
            	 
             }
            Log.v("horas", menuitm_imageGal.get(position).get(KEY_CONTENT_GRDVIEW));
             Intent intent = new Intent(this,ImagePagerActivity.class );
			  intent.putExtra("id",id);
			  intent.putExtra("position", position);
			  intent.putExtra("title", menuitm_imageGal.get(position).get(KEY_TITLE_GRDVIEW));
			  startActivity(intent);
			
		}

}
