package com.pelrolix.app24horas.mainclass;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.pelrolix.app24horas.AppTest;
import com.pelrolix.app24horas.R;

import org.junit.Test;

public class Tab2Test extends AppTest {

	@Test
	public void listsLatestNews() {
		Tab_2 tab = start(Tab_2.class, null);
		ListView list = (ListView) tab.findViewById(R.id.list_tab2);
		assertEquals(7, list.getAdapter().getCount());
	}
}
