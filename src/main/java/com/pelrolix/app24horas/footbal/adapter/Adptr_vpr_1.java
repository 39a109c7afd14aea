/*
 * Supplies a top pager of posts, one page per map, each showing a title and a tappable image.
 * instantiateItem fills a page from the map at its position, passing the title and image URL
 * through charReplaing. Tapping the image calls startDetailedPage, which opens the detail Activity
 * with all post ids and the tapped position.
 */
package com.pelrolix.app24horas.footbal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.pelrolix.app24horas.detail_pgs.detld_lstview4_drawer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class Adptr_vpr_1 extends PagerAdapter   {
	
	 String KEY_ID="postid",KEY_IMAGE="image",KEY_TITLE="title";
	 
	 
	 public ImageLoader imageloader=ImageLoader.getInstance();
	    
	    
	    Context context;
	    
	    Activity activity;
	    
	    ArrayList<HashMap<String, String>> menuItems_vpr;
	    
	    
	    HashMap<String, String> map_vpr;
	    
	    DisplayImageOptions options;
	    
	    Contnt_replace repObj=new Contnt_replace();
	    
	    String KEY_type_image="image";
	    
	    
	    /**
	     * Holds the list by reference and swaps in the caller's id, title and image keys, so all
	     * lookups below use the caller's key names.
	     */
	    public Adptr_vpr_1(Activity act,  ArrayList<HashMap<String, String>>menuItems_vpr_1,
				HashMap<String, String> map_vpr_1,String key_id,String key_title_1, String key_image_1)
		  {
			this.menuItems_vpr=menuItems_vpr_1;
			this.map_vpr=map_vpr_1;
			this.KEY_ID=key_id;
			this.KEY_TITLE=key_title_1;
			this.KEY_IMAGE=key_image_1;
			
			this.activity=act;
		  }
	    
	    @Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			collection.removeView((View) view);
		}

		@Override
		public int getCount() {
		
			return menuItems_vpr.size();
		}
		
		
		 @Override
		    public Object instantiateItem(ViewGroup view, int position) {
		       
			 		View imageLayout =activity.getLayoutInflater().inflate(R.layout.ftbal_vewpger_top, view, false);
		        // map_vpr is reassigned for each page built, so it holds the map of the page built
		        // last, not the visible one; the click handler works from the position instead.
		        map_vpr=menuItems_vpr.get(position);
		    
		        ImageButton imageView = (ImageButton) imageLayout.findViewById(R.id.img4Viewpgr_wc);
		        
		        final TextView txt_label=(TextView) imageLayout.findViewById(R.id.img_label_wc);
		        
		        txt_label.setText(repObj.charReplaing(map_vpr.get(KEY_TITLE)));
		     
		         imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startDetailedPage(position);
					}
				});
		      
		         imageloader.displayImage(repObj.charReplaing(map_vpr.get(KEY_IMAGE)), imageView, options, null);
		        
		       
		        // Added at index 0 and returned as the page key that isViewFromObject compares.
		        view.addView(imageLayout, 0);
		       
		        return imageLayout;
		    }
		 
		
		
		 @Override
		    public void restoreState(Parcelable state, ClassLoader loader) {
		    }

		 
		 @Override
		    public Parcelable saveState() {
		        return null;
		    }

		 
		 @Override
		    public boolean isViewFromObject(View view, Object object) {
		        return view.equals(object);
		    }
		 
		 
		  // Opens the detail screen with all post ids and the selected position.
		  public void startDetailedPage(int position){
		    	
		    	// Ids are copied in list order so array index equals pager position; with posts a,
		    	// b, c and a tap on the second page, the detail screen gets [a, b, c] and position
		    	// 1.
		    	String id[]=new String[menuItems_vpr.size()];
		    	for(int i=0;menuItems_vpr.size()>i;i++)
		    	{
		    		id[i]=menuItems_vpr.get(i).get(KEY_ID);
		    		
		    	}
		    	
		    	Intent intent = new Intent(activity, detld_lstview4_drawer.class);
		    	
		    	intent.putExtra("id", id);
		    	
		    	intent.putExtra("position", position);
		    	
		    	activity.startActivity(intent);
		    	
		    	
		    }

}
