/*
 * Builds the pages of a swipeable pager from a list of string maps, one page per map, each showing
 * a thumbnail and a play button for an audio item. The constructor stores the list, the Activity
 * and the map keys to read. The pager then calls instantiateItem for each position it needs, which
 * loads the thumbnail through the shared ImageLoader and wires the button to startAudioPlayer. A
 * tap turns the item's audio value into an http URL and hands it to an installed app that can view
 * audio.
 */
package com.pelrolix.app24horas.footbal.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class Adptr_audio extends PagerAdapter {
	
	/**
	 * Default map keys; the constructor replaces the title, content, thumbnail and audio keys with
	 * its arguments, so every lookup below uses the caller's key names.
	 */
	String KEY_TITLE_mltDetailed="title",KEY_content_mltDetailed="content",KEY_type_audio_tmup="audio_thumb",KEY_audio_url="audio",encodedurl;
	
	public ImageLoader imageloader=ImageLoader.getInstance();
	
	Context context;
	
	private LayoutInflater inflater;
	
	Contnt_replace repObj=new Contnt_replace();
	
	 private String[] images;
	 
	 ArrayList<HashMap<String, String>> menuItems_multi;
	    
	    
	    HashMap<String, String> map_multi;
	    
	    
	    
	    Context c;
	    
	    Activity activity;
	    
	    /**
	     * The list is kept by reference, so getCount follows its current size; the Activity
	     * supplies both the inflater and the context for launching the player.
	     */
	    public Adptr_audio(Context context, ArrayList<HashMap<String, String>> menuItems,
	    		HashMap<String, String> map,String KEY_TITLE,String KEY_content,String keyAudio_url,String key_audio_tump,Activity act)
	    {
		  
	    	this.menuItems_multi = menuItems;
		      this.map_multi=map;
		       
		      KEY_TITLE_mltDetailed=KEY_TITLE;
		      KEY_content_mltDetailed=KEY_content;
		      KEY_type_audio_tmup=key_audio_tump;
		      KEY_audio_url=keyAudio_url;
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
	        
	 		// Inflated without attaching because the page is added to the container at index 0
	 		// below and also returned as the key that isViewFromObject compares against.
	 		View imageLayout =activity.getLayoutInflater().inflate(R.layout.ftbal_multi_audio_sngle, view, false);
	 		
	              
	        assert imageLayout != null;
	        
	        
	        map_multi=menuItems_multi.get(position);
	    
	        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_multi);
	        ImageView imgButton=(ImageView) imageLayout.findViewById(R.id.img_multi_aud_click);
	        
	        Log.d("image", this.repObj.charReplaing(menuItems_multi.get(position).get(KEY_type_audio_tmup)));
	        
	        Log.d("image", this.repObj.charReplaing(menuItems_multi.get(position).get(KEY_audio_url))+"from adprt");
	       
	        imageloader.displayImage(this.repObj.charReplaing(menuItems_multi.get(position).get(KEY_type_audio_tmup)), imageView, null, null);
	        
	        
	        imgButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The listener captures this page's position, so each button plays its own
					// list entry.
					startAudioPlayer(position);
				}
			});
	      
	        view.addView(imageLayout, 0);
	       
	        return imageLayout;
	    }
	 
	
	
	 @Override
	    public void restoreState(Parcelable state, ClassLoader loader) {
	    }

	 
	 @Override
	    public Parcelable saveState() {
	        // Returning null means the pager keeps no adapter state across recreation, which is
	        // why restoreState does nothing.
	        return null;
	    }

	 
	 @Override
	    public boolean isViewFromObject(View view, Object object) {
	        return view.equals(object);
	    }
	 

	    // Opens the item's audio stream in an external player.
	    @SuppressLint("InlinedApi")
		private void startAudioPlayer(int position) {
	    	
	    	
	    	String mp3Files="http://"+menuItems_multi.get(position).get(KEY_audio_url);
	    	
	    	try {
				 encodedurl = URLEncoder.encode(mp3Files, "UTF-8");
				 Log.d("node", mp3Files+"$$$$$");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	    	
	    	
	    	Intent intent = new Intent();
	    	
	    	
	           intent.setAction(Intent.ACTION_VIEW);
	           Uri file = Uri.parse(mp3Files);
	           intent.setDataAndType(file, "audio/*");
	           try {
	        	   // When no installed app matches, startActivity throws
	        	   // ActivityNotFoundException, which is caught to show a toast instead.
	        	   activity.startActivity(intent);
	           } catch (ActivityNotFoundException e) {
	        	   Toast.makeText(activity, "Please install an app that plays audio", Toast.LENGTH_LONG).show();
	           }

	    }


}
