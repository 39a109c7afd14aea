/*
 * Supplies a pager with one page per map in a list, each page showing the image whose URL sits
 * under a caller-chosen key. The constructor stores the list, the key and the Activity.
 * instantiateItem inflates a page, hands the URL to the shared ImageLoader and adds the page to
 * the pager, and destroyItem removes it again.
 */
package com.pelrolix.app24horas.footbal.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class Adptr_image extends PagerAdapter {
	
	public ImageLoader imageloader=ImageLoader.getInstance();
	
	
	String KEY_type_image="image";
	
	Context context;
	
	private LayoutInflater inflater;
	
	Contnt_replace repObj;
	
	 private String[] images;
	 
	 ArrayList<HashMap<String, String>> menuItems_multi;
	    
	    
	    HashMap<String, String> map_multi;
	    
	    
	    
	    Context c;
	    
	    Activity activity;
	
	 	/**
	 	 * Keeps the list by reference, so getCount follows its size, and replaces the default
	 	 * image key with key_image for every lookup.
	 	 */
	 	public Adptr_image(Context context, ArrayList<HashMap<String, String>> menuItems,
	 			HashMap<String, String> map,HashMap<String, String> map_textItems,String key_image,Activity act)
		  {
		
			 Log.w("image", "called constrruct");
			 repObj=new Contnt_replace(); 
			this.menuItems_multi = menuItems;
		      this.map_multi=map;
		       this.KEY_type_image=key_image;
		       
		       this.c=context;
		       
		       this.activity=act;
		      
		  }
	

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}

	@Override
	public int getCount() {
	
		return menuItems_multi.size();
	}
	
	
	 @Override
	    public Object instantiateItem(ViewGroup view, int position) {
	       
	 		View imageLayout =activity.getLayoutInflater().inflate(R.layout.tab_4_pager_single, view, false);
	 		
	 		
	 			
	        assert imageLayout != null;
	        
	        
	        map_multi=menuItems_multi.get(position);
	    
	        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_multi);
	        
	        final ProgressBar progressBar =(ProgressBar) imageLayout.findViewById(R.id.progressBar1);
	        
	        
	        
	        // The log shows the URL after charReplaing, while the loader below receives the value
	        // exactly as stored in the map.
	        Log.d("image", this.repObj.charReplaing(menuItems_multi.get(position).get(KEY_type_image))+"  ina adapter");
	       
	        imageloader.displayImage(menuItems_multi.get(position).get((KEY_type_image)), imageView, null, null);
	      
	        // Index 0 puts the new page first among the container's children; the same view is
	        // returned as the key that isViewFromObject matches.
	        view.addView(imageLayout, 0);

	       
	        return imageLayout;
	    }
	 
	
	
	 @Override
	    public void restoreState(Parcelable state, ClassLoader loader) {
	    }

	 
	 @Override
	    public Parcelable saveState() {
	        // No state is saved, so restoreState has nothing to read.
	        return null;
	    }

	 
	 @Override
	    public boolean isViewFromObject(View view, Object object) {
	        return view.equals(object);
	    }

}
