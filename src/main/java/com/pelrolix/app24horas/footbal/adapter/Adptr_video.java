/*
 * Supplies a pager with one page per map in a list, each page showing a video thumbnail and a play
 * button. instantiateItem loads the thumbnail through the shared ImageLoader and wires the button.
 * A tap turns the item's stored video value into a YouTube id with getYoutubeVideoId and starts
 * the YouTube standalone player through the Activity for a result. Before launching,
 * canResolveIntent checks that an installed app can take the player intent, and if none can, the
 * YouTube service-missing dialog is shown instead.
 */
package com.pelrolix.app24horas.footbal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.detail_pgs.Contnt_replace;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Adptr_video extends PagerAdapter {
	
	
	String KEY_TITLE_mltDetailed="title",KEY_content_mltDetailed="content",KEY_type_video="video_thumb",KEY_video_url="video";
	
	public ImageLoader imageloader=ImageLoader.getInstance();
	
	Context context;
	
	private LayoutInflater inflater;
	
	Contnt_replace repObj;
	
	 private String[] images;
	 
	 ArrayList<HashMap<String, String>> menuItems_multi;
	    
	    
	    HashMap<String, String> map_multi;
	    
	    
	    
	    Context c;
	    
	    public Activity activity;

	    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

	    /**
	     * Request codes returned to the Activity's onActivityResult, telling a finished player run
	     * apart from a return from the service-missing dialog.
	     */
	    private static final int REQ_START_STANDALONE_PLAYER = 1;
	    private static final int REQ_RESOLVE_SERVICE_MISSING = 2;
	
	 	/**
	 	 * Key_video_url names the map entry holding the video id and key_video the entry holding
	 	 * the thumbnail URL; both replace the defaults above.
	 	 */
	 	public Adptr_video(Context context, ArrayList<HashMap<String, String>> menuItems,
	 			HashMap<String, String> map,String KEY_TITLE,String KEY_content,String Key_video_url,String key_video,Activity act)
		  {
		
			 Log.w("image", "called constrruct");
			 repObj=new Contnt_replace(); 
		
			this.menuItems_multi = menuItems;
		      this.map_multi=map;
		       
		      KEY_TITLE_mltDetailed=KEY_TITLE;
		      KEY_content_mltDetailed=KEY_content;
		      KEY_type_video=key_video;
		      KEY_video_url=Key_video_url;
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
	        
	 		View imageLayout =activity.getLayoutInflater().inflate(R.layout.ftbal_multi_video_sngle, view, false);
	 		
	              
	        assert imageLayout != null;
	        
	        
	        
	        map_multi=menuItems_multi.get(position);
	    
	        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_multi_vid);
	        
	        ImageView imgButton=(ImageView) imageLayout.findViewById(R.id.img_multi_vid_click);
	        
	        
	        imgButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					String ytube_utl=menuItems_multi.get(position).get(KEY_video_url);
					
					// The stored value is wrapped with the embed prefix so getYoutubeVideoId can
					// match its embed/ branch; a stored abc123 gets the prefix and comes back as
					// abc123.
					ytube_utl="http://www.youtube.com/embed"+"/"+ytube_utl;
					
					ytube_utl=getYoutubeVideoId(ytube_utl);
					
					Log.e("node", menuItems_multi.get(position).get(KEY_video_url)+"||");
					Log.e("node", KEY_video_url+"//");
					
					// Arguments after the id: start at 0 ms, autoplay on and lightbox mode off, so
					// playback begins at once in the full player.
					Intent intent = YouTubeStandalonePlayer.createVideoIntent(
							activity, 
							DEVELOPER_KEY, 
							ytube_utl, 
				            0, 
				            true, 
				            false);
					
					   // If createVideoIntent returns null, the tap does nothing.
					   if (intent != null) {
				            if (canResolveIntent(intent)) {
				                activity. startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
				              
				            } else {
				                // Could not resolve the intent - must need to install or update the YouTube API service.
				                YouTubeInitializationResult.SERVICE_MISSING
				                        .getErrorDialog(activity, REQ_RESOLVE_SERVICE_MISSING).show();
				            }
				        }  
				}
			});
	        
	     Log.d("image", this.repObj.charReplaing(menuItems_multi.get(position).get(KEY_type_video)));
	        
	        imageloader.displayImage(this.repObj.charReplaing(menuItems_multi.get(position).get(KEY_type_video)), imageView, null, null);
	        
	      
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

	 
	 private boolean canResolveIntent(Intent intent) {
	        // A non-empty match list from the package manager means some installed app can handle
	        // the player intent.
	        List<ResolveInfo> resolveInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
	        return resolveInfo != null && !resolveInfo.isEmpty();
	    }
	 
	 
	 /**
	  * Returns the text after the last youtu.be/, v/, /u/w/, embed/ or watch? marker, up to the
	  * first #, & or ?. Returns an empty string for null, blank or non-http input, or when nothing
	  * matches.
	  */
	 public static  String getYoutubeVideoId(String youtubeUrl)
	    {
	        String video_id="";
	        Log.e("video url", youtubeUrl);
	        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http"))
	        {
	        	Log.e("1st", "1st");

	            // Group 7 is the id; for watch?v=abc&t=5 the optional ?, v and = are consumed
	            // before the capture, and the capture stops at &, giving abc.
	            String expression = "^.*((youtu.be"+ "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
	            CharSequence input = youtubeUrl;
	            Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE);
	            Matcher matcher = pattern.matcher(input);
	            if (matcher.matches())
	            {
	                String groupIndex1 = matcher.group(7);
	                Log.e("2st", "2st"+groupIndex1.length());
	                if(groupIndex1!=null){
	                	Log.e("3st", "3st");
	                    video_id = groupIndex1;
	                }
	            }
	        }

	        return video_id;
	    }
}
