/*
 * Shows a list of entries read from a text asset chosen by the "count" extra, and opens the tapped
 * entry in StoryPageActivity. onCreate reads the extra and calls setTextDisplay, which fills three
 * parallel lists (titles, categories, texts) before the adapter is attached, so the adapter's row
 * count and rows read lists that are already filled. Tapping a row sends the text and title at
 * that position to the reading screen. The options menu offers sharing, a placeholder message and
 * a store search.
 */
package com.renritia.romantichistoricalnovels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.teayokr.xcjokjc85352.AdListener;
import com.teayokr.xcjokjc85352.AdView;
import com.teayokr.xcjokjc85352.MA;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StoryListActivity extends Activity {

	    /**
	     * Ids start at Menu.FIRST and go up by one so onOptionsItemSelected can switch on them.
	     */
	    private static final int MENU_SHARE = Menu.FIRST;
	    private static final int MENU_SETTINGS = Menu.FIRST + 1;
	    private static final int MENU_OTHER_APPS = Menu.FIRST + 2;
	
	
	private ListView list;
	private EfficientAdapter adapter;
	private String[] textFile;
	/**
	 * story, mTitle and category run in parallel: index i in each belongs to the same entry.
	 * setTextDisplay fills them in step, and both the adapter and the click listener index them by
	 * row position.
	 */
	private ArrayList<String> story = new ArrayList<String>();
	private ArrayList<String> mTitle = new ArrayList<String>();
	private ArrayList<String> category = new ArrayList<String>();
	private String storyTitle;
	MA ma;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);
		 StartAppAd.showSlider(this);
		 // adlistener is a field set when the object is built, so it is already non-null when
		 // passed here.
		 AdView smartwall = new AdView(StoryListActivity.this,"inappad", "interstitial",false,false,"left_to_right");
		   
		   smartwall.setAdListener(adlistener);
		
		// The "count" extra holds the asset base name and is used both as the heading and to pick
		// the file. setTextDisplay calls contains on it, so the extra must be present.
		storyTitle = getIntent().getStringExtra("count");

		// Must run before the adapter is set, because getCount reads mTitle's size as soon as the
		// list has an adapter.
		setTextDisplay();
		ScrollingTextView title = (ScrollingTextView) findViewById(R.id.title);
		title.setText(storyTitle);

		list = (ListView) findViewById(R.id.list);
		adapter = new EfficientAdapter(this);
		list.setAdapter(adapter);
		list.setDivider(getResources().getDrawable(R.drawable.redline));
		list.setDividerHeight(3);
		list.setOnItemClickListener(new ListView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(StoryListActivity.this, StoryPageActivity.class);
				// With CLEAR_TOP, if a StoryPageActivity is already in the task, the activities
				// above it are cleared instead of another copy being stacked.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The row position indexes story and mTitle directly, matching how the adapter
				// built the row.
				i.putExtra("story", story.get(position));
				i.putExtra("title", mTitle.get(position));
				startActivity(i);
			}
		});

		Button back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Row count comes from mTitle. Each row caches its TextViews in a ViewHolder stored as the
	 * view's tag, so inflation and findViewById run only for new rows, not recycled ones.
	 */
	private class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);

		}

		public int getCount() {
			return mTitle.size();
		}

		/**
		 * Returns the boxed position rather than entry data.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means there is no recycled row to reuse, so the row is inflated
			// and set up once here.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_row, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.txt_title1);
				holder.name = (TextView) convertView.findViewById(R.id.txt_title2);
				holder.date = (TextView) convertView.findViewById(R.id.txt_title3);
				// The font is loaded from assets each time a new row is inflated.
				holder.name.setTypeface(Typeface.createFromAsset(getAssets(),
						"iphone.ttf"));
				holder.title.setTypeface(Typeface.createFromAsset(getAssets(),
						"iphone.ttf"));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The date view is hidden on every row, new or recycled, so the fixed text set below
			// is not displayed.
			holder.date.setVisibility(View.GONE);
			holder.title.setText(mTitle.get(position));
			// The asset must split into a multiple of three pieces. Otherwise mTitle can outgrow
			// category and this index goes out of range.
			holder.name.setText(category.get(position));
			holder.date.setText("Nov 23, 2011");

			return convertView;
		}

		class ViewHolder {
			TextView name;
			TextView title;
			TextView date;
		}

	}

	// Asset text holds repeating title, category and story entries separated by "@xyz@"
	private void setTextDisplay() {

		// An IOException skips the remaining reads. The lists keep whatever was added so far, so
		// the list may show only some entries or none.
		try {
			// Titles containing "Bleak House" span two assets, named with 1 and then 2 after the
			// title. For example, "Bleak House" reads "Bleak House1.txt" and then "Bleak
			// House2.txt", appending both to the same lists in that order.
			if (storyTitle.contains("Bleak House")) {
				for (int j = 1; j < 3; j++) {
					InputStream is = getAssets().open(storyTitle + j + ".txt");
					// The buffer is sized from available() and filled by a single read call.
					int size = is.available();
					Log.i("Size", size + "***");
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();

					synchronized (this) {
						// new String uses the platform default charset. The delimiter has no regex
						// metacharacters, so split matches it literally and drops trailing empty
						// strings.
						textFile = new String(buffer).split("@xyz@");
					}

					for (int i = 0; i < textFile.length; i++) {
						// Pieces cycle title, category, text. For example, [T0,C0,S0,T1,C1,S1]
						// puts indexes 0 and 3 in mTitle, 1 and 4 in category, and 2 and 5 in
						// story.
						if (i % 3 == 0) {
							mTitle.add(textFile[i]);
						} else if (i % 3 == 1) {
							category.add(textFile[i]);
						} else if (i % 3 == 2) {
							story.add(textFile[i]);
						}

					}
				}
			} else {
				// Other titles use a single asset named exactly storyTitle plus ".txt".
				InputStream is = getAssets().open(storyTitle + ".txt");
				int size = is.available();
				Log.i("Size", size + "***");
				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				synchronized (this) {
					textFile = new String(buffer).split("@xyz@");
				}

				for (int i = 0; i < textFile.length; i++) {
					if (i % 3 == 0) {
						mTitle.add(textFile[i]);
					} else if (i % 3 == 1) {
						category.add(textFile[i]);
					} else if (i % 3 == 2) {
						story.add(textFile[i]);
					}

				}
			}
		} catch (IOException e) {
			// Only logged, leaving the lists as filled before the failure.
			Log.i("Exception", "true");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Create all our menu item
	    menu.add(0, MENU_SHARE, 0, "Share app").setIcon(android.R.drawable.btn_star_big_on);
	    menu.add(0, MENU_SETTINGS, 0, "Settings").setIcon(android.R.drawable.btn_star_big_on);
	    menu.add(0, MENU_OTHER_APPS, 0, "Other Apps").setIcon(android.R.drawable.btn_star_big_on);
	    // Returning true makes the menu show.
	    return true;
	}
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item){
	        // true for the three handled ids, false for anything else, so the item is passed on.
	        boolean shown;
	        switch(item.getItemId()){
	        case MENU_SHARE:{
	            
	            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	            sharingIntent.setType("text/html");
	            // The HTML is converted to styled text, so apps receiving EXTRA_TEXT can keep the
	            // link formatting.
	            sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>I looked at this app which is pretty interesting.</p><p><a href=\"http://market.android.com/details?id=com.renritia.romantichistoricalnovels\">Psycho Killers</a> </p><p>http://market.android.com/details?id=com.renritia.romantichistoricalnovels</p>"));
	            // The chooser asks the user which app to share with each time.
	            startActivity(Intent.createChooser(sharingIntent, "Share using"));
	            shown = true;
	            break;
	        }
	        case MENU_SETTINGS:{
	            // This item only shows a short message.
	            Toast.makeText(StoryListActivity.this, "Stay tuned. Our developers are working on this. Expect in next update.", Toast.LENGTH_SHORT).show();
	            shown = true;
	            break;
	        }
	        case MENU_OTHER_APPS:{
	        	
				Intent intent = new Intent(Intent.ACTION_VIEW); 
				// A market: URI opens a store app search. startActivity throws
				// ActivityNotFoundException if no app handles it.
				intent.setData(Uri.parse("market://search?q=pub%3ASample%20Publisher")); 
				startActivity(intent);
	            shown = true;
	            break;
	        }
	        default:
	            shown = false;
	        }
	        return shown;
	    }
	 /**
	  * Every callback is empty, so ad events cause no action here.
	  */
	 AdListener adCallbackListener = new AdListener(){

			public void onSDKIntegrationError(String string) {
				
			}

			public void onAdError(String string) {
				
			}

			public void onAdCached(AdType type) {
				
			}

			public void noAdAvailableListener() {
				
			}

			public void onSmartWallAdShowing() {
				
			}

			public void onSmartWallAdClosed() {
				
			}};

	 /**
	  * This is the listener given to the AdView in onCreate. All its callbacks are empty.
	  */
	 AdListener.MraidAdListener adlistener = new AdListener.MraidAdListener(){

			public void onAdClickListener() {
				
			}

			public void onAdLoadedListener() {
				
			}

			public void onAdLoadingListener() {
				
			}

			public void onAdExpandedListner() {
				
			}

			public void onCloseListener() {
				
			}

			public void onErrorListener(String errorMsg) {
				
			}

			public void noAdAvailableListener() {
				
			}};
	
}
