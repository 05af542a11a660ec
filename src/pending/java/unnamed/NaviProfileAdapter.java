/*
 * RecyclerView adapter for a profile screen: each ProfileSection's type string picks a view type,
 * which in turn picks a view holder. At construction it registers with the ProfileLineManager
 * singleton, and it redraws the whole list on the UI thread when that manager signals a refresh or
 * a change. Line data bound to line holders is kept in a cache with one entry per group.
 * clearLines, called when the screen becomes invisible, reports each cached line and then empties
 * the cache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;

import java.util.ArrayList;
import java.util.List;

public class NaviProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProfileLineManager.ProfileLineListener {
	private static final int VIEW_TYPE_BANNER = 0;
	private static final int VIEW_TYPE_PROFILE_ITEM = 2;
	private static final int VIEW_TYPE_PROFILE_HEADER = 3;
	private static final int VIEW_TYPE_MANAGEMENT = 4;
	private static final int VIEW_TYPE_TOP_SHORT_VIDEO = 5;
	private static final int VIEW_TYPE_JILI_CARD = 6;
	private static final int VIEW_TYPE_BOILING = 8;
	private static final int VIEW_TYPE_WEMEDIA = 9;
	/**
	 * Returned for null sections, out-of-range positions and unrecognised type strings.
	 * onCreateViewHolder gives these a SimpleCardViewHolder2.
	 */
	private static final int VIEW_TYPE_UNKNOWN = -1;

	public List<ProfileSection> items;
	public final Context context;
	public ItemListener listener;
	public MobileLoginPresenter sectionListener;
	public View headerView;

	public List<NaviProfileLineData> lineDataCache;

	public NaviProfileAdapter(List<ProfileSection> items, Context context){
		this.context = context;
		// A null or empty list is replaced by a single header section, so a new adapter starts
		// with the header. A non-empty list is kept as passed.
		if(items == null || items.size() == 0) {
			items = new ArrayList<>();
			items.add(new ProfileSection("header"));
		}
		this.items = items;
		// Registration lets the manager reach onRefresh and onChanged.
		ProfileLineManager.getInstance().addListener(this);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		if(items != null && items.size() > position && position >= 0){
			ProfileSection npd = items.get(position);

			if (npd == null) {
				return VIEW_TYPE_UNKNOWN;
			}

			// Some strings share a view type: activity and general, and also wemedia and client.
			switch (npd.getType()){
				case "banner":
					return VIEW_TYPE_BANNER;
				case "activity":
				case "general":
					return VIEW_TYPE_PROFILE_ITEM;
				case "header":
					return VIEW_TYPE_PROFILE_HEADER;
				case "management":
					return VIEW_TYPE_MANAGEMENT;
				case "top":
					return VIEW_TYPE_TOP_SHORT_VIDEO;
				case "jili":
					return VIEW_TYPE_JILI_CARD;
				case "boiling":
					return VIEW_TYPE_BOILING;
				case "wemedia":
				case "client":
					return VIEW_TYPE_WEMEDIA;
			}
		}

		return VIEW_TYPE_UNKNOWN;
	}

	@Override
	public void onRefresh() {
		// Posted to the UI thread because RecyclerView updates must run there. With a non-Activity
		// context the update is dropped.
		if(context instanceof Activity){
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ProfileSection item = items.get(position);
		if (holder instanceof ProfileLineViewHolder) {
			((ProfileLineViewHolder) holder).bindLine((NaviProfileLineData) item.getDataList().get(0));
			recordLine((NaviProfileLineData) item.getDataList().get(0));
		} else if (holder instanceof ProfileItemViewHolder) {
			((ProfileItemViewHolder) holder).bindItem(item);
		} else if (holder instanceof NaviProfileHeaderViewHolder) {
			((NaviProfileHeaderViewHolder) holder).bindAccount(ProfileLineManager.getInstance().getAccount());
		} else if (holder instanceof NaviProfileViewHolder3) {
			((NaviProfileViewHolder3) holder).bindData(item);
		}
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;

		switch (viewType){
			// Banner gets a plain inflated holder; jili, profile item, boiling and wemedia
			// sections all share ProfileItemViewHolder.
			case VIEW_TYPE_BANNER:
				holder = new InflatedViewHolder(parent);
				break;
			case VIEW_TYPE_JILI_CARD:
			case VIEW_TYPE_PROFILE_ITEM:
				holder = new ProfileItemViewHolder(parent);
				break;
			case VIEW_TYPE_PROFILE_HEADER: {
				NaviProfileHeaderViewHolder viewHolder = new NaviProfileHeaderViewHolder(parent);
				holder = viewHolder;
				// The header holder gets the presenter current at creation; a later
				// setSectionListener call does not reach headers already created.
				viewHolder.setPresenter(sectionListener);
			}
			break;
			case VIEW_TYPE_BOILING:
			case VIEW_TYPE_WEMEDIA:
				holder = new ProfileItemViewHolder(parent);
				break;
			default:
				holder = new SimpleCardViewHolder2(parent);
				break;
		}

		return holder;
	}

	/**
	 * Flushes the cached line reports when the page is hidden.
	 */
	public void onInVisibleToUser() {
		clearLines();
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);

		if (holder instanceof NaviProfileHeaderViewHolder) {
			((NaviProfileHeaderViewHolder) holder).onAttach();
		} else if (holder instanceof NaviProfileViewHolder3) {
			((NaviProfileViewHolder3) holder).onAttach();
		}else if (holder instanceof ItemViewHolderType) {
			((ItemViewHolderType) holder).onAttach();
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);

		if (holder instanceof NaviProfileHeaderViewHolder) {
			((NaviProfileHeaderViewHolder) holder).onDetach();
		} else if (holder instanceof NaviProfileViewHolder3) {
			((NaviProfileViewHolder3) holder).onDetach();
		}
	}

	@Override
	public void onChanged() {
		if(context instanceof Activity){
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Keeps one entry per group id: a later line with the same group replaces the earlier one and
	 * moves to the end. For example, [A(g1), B(g2)] plus C(g1) becomes [B, C].
	 */
	public final void recordLine(NaviProfileLineData data) {
		if (lineDataCache == null) {
			lineDataCache = new ArrayList<>();
			lineDataCache.add(data);

			return;
		}

		int size = lineDataCache.size();
		for (int i = 0; i < size; i++) {
			NaviProfileLineData tempData = lineDataCache.get(i);
			if (tempData == null) {
				continue;
			}

			if (TextUtils.equals(data.getGroupId(), tempData.getGroupId())) {
				lineDataCache.remove(i);
				lineDataCache.add(data);

				return;
			}
		}
		lineDataCache.add(data);
	}

	public View getHeaderView() {
		return headerView;
	}

	public final void clearLines() {
		if (lineDataCache == null) {
			return;
		}

		// Each cached line is reported once before the cache is emptied, so lines bound again
		// later are reported at the next clear.
		for (NaviProfileLineData data : lineDataCache) {
			ProfileReporter.reportProfileLineClick(data);
		}

		lineDataCache.clear();
	}

	public void setListener(ItemListener i){
		listener = i;
	}

	public void setSectionListener(MobileLoginPresenter presenter) {
		this.sectionListener = presenter;
	}

	public interface ItemListener{

	}
}
