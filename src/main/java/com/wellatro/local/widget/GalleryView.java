/*
 * Shows header, cell and footer items in a RecyclerView, each drawn by a ChameleonParser component
 * picked by a numeric id. Ids and sizes set on the view are passed to GalleryAdapter, and a JSON
 * object with header, footer and cell entries is then bound by position. Each holder wraps one
 * generated component view. It unbinds its data when recycled, when rebound to another position,
 * or when the lifecycle owner is destroyed.
 */
package com.wellatro.local.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.chameleon.ChameleonParser;
import com.wellatro.chameleon.parser.widget.IRecyclerViewLifecycle;
import com.wellatro.refreshlayout.content.RefreshWithFooterRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 原生Gallery实现
 */

public class GalleryView extends RefreshWithFooterRecyclerView implements IRecyclerViewLifecycle, LifecycleObserver {
  private GalleryAdapter adapter = new GalleryAdapter();
  private LinearLayoutManager layoutManager;

  public GalleryView(Context context) {
    super(context);
    layoutManager = new LinearLayoutManager(context);
    setLayoutManager(layoutManager);
    setAdapter(adapter);
    // Only a LifecycleOwner context gets destroy() called on ON_DESTROY.
    if(context instanceof LifecycleOwner){
      ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
  }

  public void setOrientation(int orientation) {
    layoutManager.setOrientation(orientation);
  }

  public void updateData(JSONObject data) {
    adapter.updateData(data);
  }

  public void setCellId(int cellId) {
    adapter.setCellId(cellId);
  }

  public void setHeaderId(int headerId) {
    adapter.setHeaderId(headerId);
  }

  public void setFooterId(int footerId) {
    adapter.setFooterId(footerId);
  }

  /**
   * size[0] is the width and size[1] the height; ids and sizes are read only when holders are
   * created, so set them before data arrives.
   */
  public void setCellSize(int[] size) {
    adapter.setCellSize(size[0], size[1]);
  }

  public void setHeaderSize(int[] size) {
    adapter.setHeaderSize(size[0], size[1]);
  }

  public void setFooterSize(int[] size) {
    adapter.setFooterSize(size[0], size[1]);
  }

  @Override
  public void onRecycle() {
    travelAllViewHolders();
  }

  @Override
  public void onAttachToRecyclerView() {

  }

  @Override
  public void onDetachFromRecyclerView() {

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void destroy(){
    travelAllViewHolders();
  }

  /**
   * Reaches only the children currently attached, not holders the RecyclerView has detached or
   * cached.
   */
  private void travelAllViewHolders(){
    for (int i =0 ; i < getChildCount(); i++){
      final View childAt = getChildAt(i);
      if(childAt != null ){
        ViewHolder viewHolder = getChildViewHolder(childAt);
        if(viewHolder instanceof IRecyclerViewLifecycle){
          ((IRecyclerViewLifecycle) viewHolder).onRecycle();
        }
      }
    }
  }

  public static class GalleryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public JSONObject headerData;
    public JSONObject footerData;
    public JSONArray cellData;
    /**
     * -1 means unset, and an unset header or footer id hides that slot. The cell id doubles as the
     * cell view type, so it must differ from -1 and -2.
     */
    public int cellId = -1;
    public int headerId = -1;
    public int footerId = -1;
    /**
     * Sizes go straight into layout params, so the default -1 means MATCH_PARENT.
     */
    public int cellWidth = -1;
    public int cellHeight = -1;
    public int headerWidth = -1;
    public int headerHeight = -1;
    public int footerWidth = -1;
    public int footerHeight = -1;

    public GalleryAdapter() {
      cellData = new JSONArray();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Types -1 and -2 come from getItemViewType for the header and footer; any other type is the
      // cell id and becomes the component id.
      if (viewType == -1) {  //header
        return new HeaderViewHolder(parent, headerId, headerWidth, headerHeight);
      } else if (viewType == -2) {  //footer
        return new FooterViewHolder(parent, footerId, footerWidth, footerHeight);
      }
      return new GalleryItemViewHolder(parent, viewType, cellWidth, cellHeight);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
      if (holder instanceof GalleryItemViewHolder) {
        // With a header, cells shift by one; for example, position 3 binds cell index 2.
        int index = headerId == -1 ? position : position - 1;
        holder.onBind(cellData.optJSONObject(index), position);
      } else if (holder instanceof HeaderViewHolder) {
        holder.onBind(headerData, position);
      } else if (holder instanceof FooterViewHolder) {
        holder.onBind(footerData, position);
      }
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0 && headerId != -1) {
        return -1;
      }
      // For example, three cells with a header and footer give five items: the header at 0, cells
      // at 1 to 3 and the footer at 4.
      if (position == getItemCount() - 1 && footerId != -1) {
        return -2;
      }
      return cellId;
    }

    @Override
    public int getItemCount() {
      int count = cellData.length();
      // No cells means an empty list, so a header or footer alone is never shown.
      if (count == 0) {
        return count;
      }
      if (headerId != -1) {
        count += 1;
      }
      if (footerId != -1) {
        count += 1;
      }
      return count;
    }

    /**
     * Missing header or footer entries become null, and a missing cell array becomes empty so
     * getItemCount stays valid. Only this method notifies; the setters below do not.
     */
    public void updateData(JSONObject data) {
      headerData = data.optJSONObject("header");
      footerData = data.optJSONObject("footer");
      cellData = data.optJSONArray("cell");
      if (cellData == null) {
        cellData = new JSONArray();
      }
      notifyDataSetChanged();
    }

    public void setCellId(int cellId) {
      this.cellId = cellId;
    }

    public void setHeaderId(int headerId) {
      this.headerId = headerId;
    }

    public void setFooterId(int footerId) {
      this.footerId = footerId;
    }

    public void setCellSize(int width, int height) {
      this.cellWidth = width;
      this.cellHeight = height;
    }

    public void setHeaderSize(int width, int height) {
      headerWidth = width;
      headerHeight = height;
    }

    public void setFooterSize(int width, int height) {
      footerWidth = width;
      footerHeight = height;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
      // Called as the RecyclerView recycles a holder, unbinding its component data.
      if(holder instanceof IRecyclerViewLifecycle){
        ((IRecyclerViewLifecycle) holder).onRecycle();
      }
    }
  }

  public abstract static class BaseViewHolder extends ViewHolder implements IRecyclerViewLifecycle {
    public int position = -1;
    public ChameleonParser chameleonParser;
    public View generatedView;

    /**
     * The wrapper is inflated unattached, as RecyclerView requires, and its root must be a
     * ViewGroup. getComponentName runs from this base constructor, before any subclass fields are
     * set.
     */
    private BaseViewHolder(ViewGroup parent, int compId, int width, int height) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.chameleon_gallery_cell_wrapper, parent, false));
      chameleonParser = new ChameleonParser(parent.getContext());
      generatedView = chameleonParser.createComponentView(getComponentName(compId));
      ViewGroup.LayoutParams layoutParams = generatedView.getLayoutParams();
      layoutParams.width = width;
      layoutParams.height = height;
      generatedView.setLayoutParams(layoutParams);
      ((ViewGroup) itemView).addView(generatedView);
    }

    public abstract String getComponentName(int compId);

    public final void onBind(JSONObject data, int position) {
      // -1 marks a never-bound holder; only rebinding to a different position unbinds the old data
      // first.
      if (this.position != -1 && this.position != position) {
        chameleonParser.unBindData();
      }
      this.position = position;
      chameleonParser.bindComponentData(generatedView, data);
    }

    @Override
    public void onAttachToRecyclerView() {

    }

    @Override
    public void onDetachFromRecyclerView() {

    }

    @Override
    public void onRecycle(){
      chameleonParser.unBindData();
    }

  }

  public static class GalleryItemViewHolder extends BaseViewHolder {
    private GalleryItemViewHolder(ViewGroup parent, int compId, int width, int height) {
      super(parent, compId, width, height);
    }

    @Override
    public String getComponentName(int compId) {
      // compId 7 gives ChameleonCell_7.
      return "ChameleonCell_" + compId;
    }
  }

  public static class HeaderViewHolder extends BaseViewHolder {
    private HeaderViewHolder(ViewGroup parent, int compId, int width, int height) {
      super(parent, compId, width, height);
    }

    @Override
    public String getComponentName(int compId) {
      return "ChameleonHeader_" + compId;
    }
  }

  public static class FooterViewHolder extends BaseViewHolder {
    private FooterViewHolder(ViewGroup parent, int compId, int width, int height) {
      super(parent, compId, width, height);
    }

    @Override
    public String getComponentName(int compId) {
      return "ChameleonFooter_" + compId;
    }
  }
}
