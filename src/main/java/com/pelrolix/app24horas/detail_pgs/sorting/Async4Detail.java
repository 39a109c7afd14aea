/*
 * Downloads the XML of a single fixed post on a worker thread and stores each post element's type
 * value in its own map. On completion, the type of the last parsed post is compared with four
 * literal values. Only the value one selects a target: a local intent for detailed_4_all, built
 * with the context held in field c. The other three branches do nothing.
 */
package com.pelrolix.app24horas.detail_pgs.sorting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.pelrolix.app24horas.detail_pgs.detailed_4_all;
import com.pelrolix.app24horas.parser.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Async4Detail extends AsyncTask<String, Void, Void>
{
	HashMap<String, String> map_detailed;
	ArrayList<HashMap<String, String>> menuItems_detaild;
	// All static variables
		static final String KEY_ITEM = "post";
			
		static final String KEY_type="type";
		
	String url_final = "http://www.newsportal.example/api/webservice.php?user_action=post&id=672356&char_count=20";
	Context c;
		
	@Override
	protected Void doInBackground(String... params) 
	{
		menuItems_detaild = new ArrayList<HashMap<String, String>>();
		
		XMLParser parser = new XMLParser();
		String xml = parser.getXmlFromUrl(url_final); // getting XML from URL
		Document doc = parser.getDomElement(xml); // getting DOM element
		// Each post element gives a map holding only its type entry, and map_detailed is left
		// pointing at the last of these maps.
		NodeList nl = doc.getElementsByTagName(KEY_ITEM);

		// All your XML is parsed here
		for (int i = 0; i < nl.getLength(); i++) {
			map_detailed = new HashMap<String, String>();
				Element e = (Element) nl.item(i);
				map_detailed.put(KEY_type,parser.getValue(e, KEY_type));
				menuItems_detaild.add(map_detailed);
			}

			return null;
	}
	
	@Override
	protected void onPostExecute(Void result) 
	{	Intent i ;
		// If there were no post elements, map_detailed is still null, so the method returns before
		// reading a type.
		if (map_detailed == null)
			return;
		// The type of the last post decides which branch runs.
		if (map_detailed.get(KEY_type).equals("one"))
			{
				i= new Intent(c,detailed_4_all.class);
			}
			
			else if (map_detailed.get(KEY_type).equals("two"))
				;

			else if (map_detailed.get(KEY_type).equals("three"))
				;

			else if (map_detailed.get(KEY_type).equals("four"))
				;
		}	
	
	/**
	 * Returns the first child's text when that child is character data, and an empty string
	 * otherwise; e must not be null.
	 */
	public String getCharacterDataFromElement(Element e) {
		Node child = e.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}
}
