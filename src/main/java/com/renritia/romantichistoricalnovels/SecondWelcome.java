/*
 * Shows the novel names from a string-array resource in a portrait list without a title bar, and
 * on a tap starts StoryListActivity with the tapped name as an extra.
 */
package com.renritia.romantichistoricalnovels;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// Lists the novels; each name is also the name of its text asset.
public class SecondWelcome extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.novels);

		final String[] novels = getResources().getStringArray(R.array.novels);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, novels));
		list.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(SecondWelcome.this, StoryListActivity.class);
				// The position indexes the same array the adapter shows, so the name sent under
				// "count" is always that of the row tapped.
				i.putExtra("count", novels[position]);
				startActivity(i);
			}
		});
	}
}
