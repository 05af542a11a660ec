/*
 * Shows a card built from the document's testing info: title, summary, description, a participant
 * count, an optional image and an optional button. setItemData stores the list and item, takes the
 * document and its info, looks up views once and then fills them. A click on the card or its
 * button opens the document in the list and logs an event.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.DataCenter;
import unnamed.Analytics;
import unnamed.ListItemData;
import unnamed.NewsDocument;
import unnamed.TestingInfo;
import unnamed.NetworkUtils;

public class TestingCardView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Set by bindViews so lookups, font sizes and click wiring happen once per instance.
	 */
	public boolean initialized = false;
	private NewsListView listView = null;
	private ListItemData itemData = null;
	private NewsDocument docData = null;
	private TestingInfo testingInfo = null;
	
    	/**
    	 * Read once at construction; colours chosen later use this value.
    	 */
    	protected boolean nightMode = false;
    	
	private TextView descriptionView = null;
	private TextView participatorView = null;
	
	private YdNetworkImageView imageView = null;
	private TextView titleView = null;
	private TextView summaryView = null;
	
	private TextView resultButton = null;
	
	public TestingCardView(Context context) {
		this(context, null);
	}
	
	public TestingCardView(Context context, AttributeSet attrs) {
	    super(context, attrs);
                applyNightMode();
    }
	
	public TestingCardView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
                applyNightMode();
    }
    
        private void applyNightMode() {
            nightMode = HipuApplication.getInstance().nightMode;
        }
	private void bindViews() {
		if(!initialized){
			initialized = true;
			
			descriptionView = (TextView)findViewById(R.id.description);
			participatorView = (TextView)findViewById(R.id.participator);
			
			imageView = (YdNetworkImageView)findViewById(R.id.image);
			titleView = (TextView)findViewById(R.id.title);
			// Font sizes are set only at first binding, so a later font change reaches only new
			// cards; the summary is five units smaller.
			titleView.setTextSize(HipuApplication.getInstance().getFontSize());
			
			summaryView = (TextView)findViewById(R.id.summary);
			summaryView.setTextSize(HipuApplication.getInstance().getFontSize() - 5);
			
			resultButton = (TextView)findViewById(R.id.resultBtn);
			resultButton.setOnClickListener(this);
			
			// The whole card, not only the button, opens the document.
			setOnClickListener(this);
		}
	}
	private void bindData() {
		if(itemData != null){
		    	// docData and testingInfo are assigned by setItemData before this runs.
		    	boolean hasRead = DataCenter.getInstance().isRead(docData.docId);
                            applyTitleColor(titleView, hasRead);
			descriptionView.setText(testingInfo.description);
			descriptionView.setVisibility(View.VISIBLE);
			if(nightMode){
                    descriptionView.setTextColor(getResources().getColor(R.color.title_text_nt));
                }else{
                    descriptionView.setTextColor(getResources().getColor(R.color.title_text));
                }
			// The participant number is appended directly to the resource string.
			String participatorText = getResources().getString(R.string.yes_no_participator);
			participatorText += testingInfo.participantCount;
			participatorView.setText(participatorText);
			
			titleView.setText(testingInfo.title);
			summaryView.setText(testingInfo.summary);

			// Empty text hides the button. Non-empty text sets it and shows the button.
			if (TextUtils.isEmpty(testingInfo.buttonText)){
				resultButton.setVisibility(View.GONE);
			}else{
				resultButton.setText(testingInfo.buttonText);
				resultButton.setVisibility(View.VISIBLE);
			}
			
			loadImage();
		}
	}
	
	/**
	 * Hidden when images may not load or the URL is empty; otherwise loaded, with the last
	 * argument true only for URLs starting with "http:", so "https:" and others pass false.
	 */
	private void loadImage() {
		if(!NetworkUtils.canLoadImages()){
			imageView.setVisibility(View.GONE);
		}else if(!TextUtils.isEmpty(testingInfo.imageUrl)) {
			imageView.setVisibility(View.VISIBLE);
			if(testingInfo.imageUrl.startsWith("http:")){
				imageView.setImageUrl(testingInfo.imageUrl, 3, true);
			}else{
				imageView.setImageUrl(testingInfo.imageUrl, 3, false);
			}
		}else{
			imageView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Picks one of four colours from read state and night mode.
	 */
	protected void applyTitleColor(TextView view, boolean hasRead) {
        if(hasRead){
            if(nightMode){
                view.setTextColor(getResources().getColor(R.color.content_text_readed_nt));
            }else{
                view.setTextColor(getResources().getColor(R.color.content_text_readed));
            }
        }else{
            if(nightMode){
                view.setTextColor(getResources().getColor(R.color.content_text_nt));
            }else{
                view.setTextColor(getResources().getColor(R.color.content_text));
            }
        }
	}
	
	/**
	 * Both the card and the result button land here, so they act the same.
	 */
	@Override
	public void onClick(View v) {
		listView.openDocument(itemData, false);
		Analytics.onEvent(getContext(), "viewTestingCard");
	}
	
	/**
	 * itemData.data must be a NewsDocument whose cardInfo is a TestingInfo.
	 */
	public void setItemData(NewsListView listView, ListItemData itemData) {
		this.listView = listView;
		this.itemData = itemData;
		docData = (NewsDocument)itemData.data;
		testingInfo = (TestingInfo)docData.cardInfo;
		bindViews();
		bindData();
    }
}
