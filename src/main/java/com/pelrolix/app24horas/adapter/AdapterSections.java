/*
 * Feeds a list one row per section and fills each row with that section's heading. Recycled rows
 * are reused when the list offers them. getlink returns the link of the section at a given
 * position, so a click handler can turn a tapped row into a page address.
 */
package com.pelrolix.app24horas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolix.app24horas.R;
import com.pelrolix.app24horas.model.Sections;

import java.util.ArrayList;

/**
 * Shows the heading of each print section.
 */
public class AdapterSections extends BaseAdapter {

	ArrayList<Sections> sections;
	Context context;

	public AdapterSections(ArrayList<Sections> sections, Context context) {
		this.sections = sections;
		this.context = context;
	}

	@Override
	public int getCount() {
		return sections.size();
	}

	@Override
	public Object getItem(int position) {
		return sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list order does.
		return position;
	}

	public String getlink(int position) {
		return sections.get(position).getLink();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when no recycled one is offered; the heading is set in
			// both cases.
			convertView = LayoutInflater.from(context).inflate(R.layout.inflate_sections, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textViewSections)).setText(sections.get(position).getHeading());
		return convertView;
	}
}
