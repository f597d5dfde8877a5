/*
 * Shows one entry's title and full text, received as the "title" and "story" extras from
 * StoryListActivity, with a back button that finishes the screen. The options menu offers sharing
 * and a store search, using the same ids as the list screen.
 */
package com.renritia.romantichistoricalnovels;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.teayokr.xcjokjc85352.AdListener;
import com.teayokr.xcjokjc85352.AdView;
import com.teayokr.xcjokjc85352.MA;

public class StoryPageActivity extends Activity {
	private TextView story;
	private String storyNew;
	private String storyTitleNew;
	private TextView storyTitle;
	/**
	 * These ids match StoryListActivity's, starting at Menu.FIRST.
	 */
	private static final int MENU_SHARE = Menu.FIRST;
    private static final int MENU_SETTINGS = Menu.FIRST + 1;
    private static final int MENU_OTHER_APPS = Menu.FIRST + 2;

    MA ma;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.story);
		 StartAppAd.showSlider(this);
		 // adlistener is already initialised as a field when this runs, so the AdView gets a
		 // non-null listener.
		 AdView smartwall = new AdView(StoryPageActivity.this,"inappad", "interstitial",false,false,"left_to_right");
		   
		   smartwall.setAdListener(adlistener);
		// Either extra may be null if the activity is started without it. setText(null) then shows
		// empty text.
		storyTitleNew = getIntent().getStringExtra("title");
		storyNew = getIntent().getStringExtra("story");
		storyTitle = (TextView) findViewById(R.id.storyTitle);
		story = (TextView) findViewById(R.id.story);
		storyTitle.setText(storyTitleNew);
		story.setText(storyNew);
		// Sets the title again from the same extra, with the same value as above.
		storyTitle.setText(getIntent().getStringExtra("title"));
		// Only the body text gets the asset font; the title keeps its layout font.
		story.setTypeface(Typeface.createFromAsset(getAssets(), "iphone.ttf"));

		Button back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Create all our menu item
	    menu.add(0, MENU_SHARE, 0, "Share app").setIcon(android.R.drawable.btn_star_big_on);
	    
	    // This screen adds only the share and Other Apps items, not Settings.
	    menu.add(0, MENU_OTHER_APPS, 0, "Other Apps").setIcon(android.R.drawable.btn_star_big_on);
	    return true;
	}
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item){
	        // true for handled ids, false otherwise, so the item is passed on.
	        boolean shown;
	        switch(item.getItemId()){
	        case MENU_SHARE:{
	            
	            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	            sharingIntent.setType("text/html");
	            // The HTML is converted to styled text for apps that read EXTRA_TEXT.
	            sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<p>I looked at this app which is pretty interesting.</p><p><a href=\"http://market.android.com/details?id=com.renritia.romantichistoricalnovels\">Psycho Killers</a> </p><p>http://market.android.com/details?id=com.renritia.romantichistoricalnovels</p>"));
	            startActivity(Intent.createChooser(sharingIntent, "Share using"));
	            shown = true;
	            break;
	        }
	        case MENU_SETTINGS:{
	            Toast.makeText(StoryPageActivity.this, "Stay tuned. Our developers are working on this. Expect in next update.", Toast.LENGTH_SHORT).show();
	            shown = true;
	        }
	        case MENU_OTHER_APPS:{
	        	
				Intent intent = new Intent(Intent.ACTION_VIEW); 
				intent.setData(Uri.parse("market://search?q=pub%3ASample%20Publisher")); 
				// startActivity throws ActivityNotFoundException if no app handles the market:
				// URI.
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
	  * All callbacks are empty, so ad events cause no action here.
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
	  * This is the listener passed to the AdView in onCreate. Its callbacks do nothing.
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
