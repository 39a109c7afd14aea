package com.pelrolix.app24horas.tab_4;

public class Utilities {

	/*
	 * Function to convert milliseconds time to Timer Format
	 * Hours : minutes : Seconds
	 * */
	public String milliSecondsToTimer(long milliseconds){
		
		String finalTimerString = "";
		String secondsString = "";
		
		// Convert total duration into time
	
	   int hours = (int)( milliseconds / (1000*60*60));
	   // Minutes within the hour; minutes are not zero-padded. For example, 3,725,000 ms gives
	   // "1:2:05".
	   int minutes = (int) (milliseconds % (1000*60*60)) / (1000*60);
	   int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
	 
	   // Add hours if there
	   if(hours > 0){
		   // Hours are omitted when zero. For example, 65,000 ms gives "1:05".
		   finalTimerString = hours + ":";
	   }
	   
	   // Prepending 0 to seconds if it is one digit
	if(seconds < 10){
		secondsString = "0" + seconds;
	}else{
		secondsString = "" + seconds;
	}
	
	finalTimerString = finalTimerString + minutes + ":" + secondsString;
		
		// return timer string
		
		return finalTimerString;
	}

	
	/*
	 * Function to get Progress percentage
	 * @param currentDuration
	 * @param totalDuration
	 * */
	
	public int getProgressPercentage(long currentDuration , long totalDuration ){
		Double percentage = (double) 0;
		
		// Both values are truncated to whole seconds first, so 1,999 of 10,000 ms gives 10. A
		// total under one second yields 0 for current 0, otherwise Integer.MAX_VALUE.
		long currentsecond = (int) (currentDuration/1000 );
		long totalsecond = (int) (totalDuration/1000 );
		
		// calculating percentage
		percentage = (((double) currentsecond) / totalsecond )* 100 ;
		
		// return percentage
		return percentage.intValue();
	}
	
	/*
	 * Function to change progress to timer
	 * @param progress 
	 * @ param totalDuration
	 * returns current duration in milliseconds
	 * 
	 * */
	
	public int progressToTimer(int progress, int totalDuration){
		
		int currentDuration = 0;
		// Total is truncated to whole seconds and the result is whole seconds. For example,
		// progress 50 of 125,500 ms gives 62,000.
		totalDuration = totalDuration / 1000 ;
		currentDuration = (int) ((((double)progress/100)* totalDuration));
		
		//return current duration in milliseconds
		
		return currentDuration *1000;
	}
}
