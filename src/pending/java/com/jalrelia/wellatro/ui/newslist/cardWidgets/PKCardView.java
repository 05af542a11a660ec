/*
 * Shows a yes/no vote card in the news list and lets the reader vote. setItemData stores the list,
 * position and item, takes the document and its vote info, looks up child views once, fills them
 * and sets the top divider. Before a vote the icon, yes and no views show. After a vote, or when a
 * local broadcast names this card's document, a result button that opens the document replaces
 * them. Counts live in the shared vote info object and votes are saved through the data loader.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.DataCenter;
import unnamed.DataLoader;
import unnamed.Analytics;
import unnamed.ListItemData;
import unnamed.NewsDocument;
import unnamed.NetworkUtils;
import unnamed.ToastUtil;
import unnamed.VoteInfo;
import unnamed.VoteRequest;

public class PKCardView extends RelativeLayout implements View.OnClickListener {
	public boolean initialized = false;
	private NewsListView listView = null;
	private ListItemData itemData = null;
	private NewsDocument doc = null;
	private VoteInfo voteInfo = null;
	
    	/**
    	 * Read once at construction, so a later night-mode change is not picked up by an existing
    	 * card.
    	 */
    	protected boolean nightMode = false;
    	
	private View divider = null;
	private TextView descriptionView = null;
	private TextView participatorView = null;
	
	private YdNetworkImageView imageView = null;
	private TextView titleView = null;
	private TextView summaryView = null;
	
	private TextView yesButton = null;
	private TextView noButton = null;
	private ImageView icon = null;
	
	private TextView resultButton = null;
	
	/**
	 * List position; 0 hides the top divider.
	 */
	private int position;
	/**
	 * Loaded from the data loader in bindData and set after a sent vote; it decides whether the
	 * stored count is consulted and which buttons show.
	 */
	boolean hasVoted = false;
	
	public PKCardView(Context context) {
		this(context, null);
	}
	
	public PKCardView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    applyNightMode();
    }
	
	public PKCardView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    applyNightMode();
    }
	
       private void applyNightMode() {
            nightMode = HipuApplication.getInstance().nightMode;
       }
	/**
	 * Adds one to the yes count when voteResult is 1 and to the no count for any other value,
	 * redraws the participant total, then saves the vote for this document.
	 */
	private void recordVote(int voteType, int voteResult) {
		if (voteResult ==1){
			voteInfo.yesCount++;
		}else{
			voteInfo.noCount++;
		}
		
		updateParticipatorCount();
		DataLoader.saveVote(doc.docId, voteResult, voteType);
	}
	
	/**
	 * Must run before bindData, which writes into these views; the yes, no and result buttons all
	 * route clicks to onClick.
	 */
	private void bindViews() {
		if(!initialized){
			initialized = true;
			
			divider = findViewById(R.id.topDivider);
			descriptionView = (TextView)findViewById(R.id.description);
			participatorView = (TextView)findViewById(R.id.participator);
			
			imageView = (YdNetworkImageView)findViewById(R.id.image);
			titleView = (TextView)findViewById(R.id.title);
			summaryView = (TextView)findViewById(R.id.summary);
			
			yesButton = (TextView)findViewById(R.id.yesBtn);
			yesButton.setOnClickListener(this);
			
			noButton = (TextView)findViewById(R.id.noBtn);
			noButton.setOnClickListener(this);
			icon = (ImageView)findViewById(R.id.ivIcon);
			
			resultButton = (TextView)findViewById(R.id.resultBtn);
			resultButton.setOnClickListener(this);
		}
	}
	private void updateDivider() {
		if(position == 0){
			divider.setVisibility(View.GONE);
		}else{
			divider.setVisibility(View.VISIBLE);
		}
	}
	private void bindData() {
		if(itemData != null) {
			boolean isReaded = DataCenter.getInstance().isRead(doc.docId);
			applyTitleColor(titleView, isReaded);
			
			descriptionView.setText(voteInfo.description);
			
			hasVoted = DataLoader.hasVoted(doc.docId);
			updateParticipatorCount();
			
			titleView.setText(voteInfo.title);
			
			titleView.setTextSize(HipuApplication.getInstance().getFontSize());
			
			summaryView.setText(voteInfo.summary);
			// The summary is five units smaller than the title, and both follow the app font size
			// on every bind.
			summaryView.setTextSize(HipuApplication.getInstance().getFontSize() - 5);
			
			yesButton.setText(voteInfo.yesText);
			noButton.setText(voteInfo.noText);
			
			if (hasVoted){
				setResultButtonVisibility(true);
			}else{
				setResultButtonVisibility(false);
			}
			
			updateImage();
		}
	}
	
	/**
	 * The total is yes plus no from the vote info, raised to the stored count when this reader has
	 * voted and that count is larger; e.g. 10 yes and 5 no give 15, but a stored 17 shows 17. The
	 * number is appended directly to the resource string.
	 */
	private void updateParticipatorCount(){
		int yesCount = voteInfo.yesCount;
		int noCount = voteInfo.noCount;
		int total = yesCount + noCount;
		
		if (hasVoted){
			int tmp = DataLoader.getVoteCount(doc.docId);
			if (tmp > total){
				total = tmp;
			}
		}
		
		String participatorText = getResources().getString(R.string.yes_no_participator);
		participatorText += total;
		participatorView.setText(participatorText);
	}
	
	/**
	 * Hides the image when images may not load; otherwise, only if the list allows loading, shows
	 * and loads it when a URL exists or hides it. If the list disallows loading, visibility stays
	 * as it was.
	 */
	private void updateImage(){
		if(!NetworkUtils.canLoadImages()){
			imageView.setVisibility(View.GONE);
		}else if(listView.shouldLoadImages()){
			if(!TextUtils.isEmpty(voteInfo.imageUrl)){
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageUrl(voteInfo.imageUrl, 3, false);
			}else{
				imageView.setVisibility(View.GONE);
			}
		}
	}
	
	private void setResultButtonVisibility(boolean bIsResult){
		if (bIsResult){
			icon.setVisibility(View.GONE);
			yesButton.setVisibility(View.GONE);
			noButton.setVisibility(View.GONE);
			resultButton.setVisibility(View.VISIBLE);
		}else{
			icon.setVisibility(View.VISIBLE);
			yesButton.setVisibility(View.VISIBLE);
			noButton.setVisibility(View.VISIBLE);
			resultButton.setVisibility(View.GONE);
		}
	}
	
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
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Registered while attached and unregistered on detach, so only attached cards hear the
		// broadcast.
		IntentFilter intentFilter = new IntentFilter("com.wellatro.topicpkcardView");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent dataIntent) {
			String action = dataIntent.getAction();
			if (action.equals("com.wellatro.topicpkcardView")){
				String docId = dataIntent.getStringExtra("doc_id");
				
				// The switch is posted through the view's handler, which exists while attached,
				// the same span in which the receiver is registered.
				if (docId != null && docId.equals(doc.docId)){
					getHandler().post(new Runnable(){
						@Override
						public void run() {
							PKCardView.this.setResultButtonVisibility(true);
						}
					});
				}
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		// Any click other than the result button counts as a vote: yes for the yes button, no
		// otherwise.
		if(v.getId() == R.id.resultBtn){
			listView.openDocument(itemData, false);
			Analytics.onEvent(getContext(), "listVoteResult");
		}else{
			boolean bIsYes = false;
			if (v.getId() == R.id.yesBtn){
				bIsYes = true;
				Analytics.onEvent(getContext(), "listVoteYes");
			}else{
				Analytics.onEvent(getContext(), "listVoteNo");
			}
			
			// 本地更新一下 UI
			if (bIsYes){
				voteInfo.yesCount++;
			}else{
				voteInfo.noCount++;
			}
			
			// Offline, the local count change above stays but nothing is sent, saved or switched;
			// the buttons remain for another try.
			if (!NetworkUtils.isNetworkAvailable()){
				ToastUtil.show(R.string.network_error_not_commit, false);
				return ;
			}
			VoteRequest request = new VoteRequest(null);
			request.setParams(doc.docId, bIsYes);
			request.dispatch();
			
			// Derived after the local increment; e.g. 3 yes and 2 no before a yes click give 4 + 2
			// + 1 = 7.
			int iVoteType = voteInfo.yesCount + voteInfo.noCount + 1;
			
			int iVoteResult = 0;
			if (bIsYes){
				iVoteResult = 1;
			}
			
			// recordVote adds to the counts once more and saves the vote.
			recordVote(iVoteType, iVoteResult);
			
			setResultButtonVisibility(true);
			hasVoted = true;
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}

	/**
	 * itemData.data must be a NewsDocument whose cardInfo is a VoteInfo; channel and index are not
	 * used here.
	 */
	public void setItemData(NewsListView listView, int position, ListItemData itemData, String channel, int index) {
		this.listView = listView;
		this.position = position;
		this.itemData = itemData;
		doc = (NewsDocument)itemData.data;
		voteInfo = (VoteInfo)doc.cardInfo;
		bindViews();
		bindData();
		updateDivider();
    }
}
