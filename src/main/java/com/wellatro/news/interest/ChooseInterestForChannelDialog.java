/*
 * Shows a dimmed dialog that lists group names with radio-style markers, so the user can pick one
 * interest folder for a channel. The builder copies the names, the default choice and a listener
 * into a new dialog. onCreate then sizes the list and attaches an adapter. The adapter tracks the
 * selected row, turning the first name into a default-group row, and resolves the default name
 * lazily. Cancel reports a left click. Save reports a right click with the selected name, or shows
 * a prompt and keeps the dialog open when nothing is selected.
 */
package com.wellatro.news.interest;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.ui.widgets.dialog.ChooseGroupForChannelDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest group dialog.
 */
public class ChooseInterestForChannelDialog extends Dialog {
    public final String DLG_SHOWN_EVENT = "ChooseFolderWhenBooked";

    public ListView mGroupListView;
    public ChannelGroupAdapter mAdapter;
    public LinearLayout mGroupListLayout;
    public List<String> mGroupNameList;

    public SimpleListener mListener;
    public final Context mContext;
    /**
     * Shared by both buttons. The cancel button is matched by id, and any other view, in practice
     * the save button, is treated as confirm.
     */
    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener there is nobody to notify, so either button just closes the dialog.
            if (mListener == null) {
                dismiss();
                return;
            }
            if (v.getId() == R.id.cancel_btn) {
                mListener.onBtnLeftClick();
            } else {
                DisplayGroup group = mAdapter.getCurrentSelectedGroup();
                if (group == null) {
                    // The prompt asks the user to choose an interest folder. The early return
                    // skips dismiss, so the dialog stays open for another try.
                    CustomizedToastUtil.showPrompt("请选择一个兴趣夹", true);
                    return;
                } else {
                    mListener.onBtnRightClick(group.mGroupName);
                }
            }
            // Reached after either listener callback, so the dialog closes only once the listener
            // has been told.
            dismiss();
        }
    };
    public String mDefaultSelected;

    public static class ChooseInterestForChannelDialogBuilder {
        public List<String> mGroupNameList;
        public String mDefaultSelected;
        public SimpleListener mListener;

        public ChooseInterestForChannelDialogBuilder() {
        }

        public ChooseInterestForChannelDialogBuilder setStringList(List<String> list) {
            mGroupNameList = list;
            return this;
        }

        public ChooseInterestForChannelDialogBuilder setDefaultSelectedGroupName(String defaultSelectedGroup) {
            mDefaultSelected = defaultSelectedGroup;
            return this;
        }

        public ChooseInterestForChannelDialogBuilder setListener(SimpleListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Returns null when the listener or the name list is missing, so callers must check the
         * result. The fields are set after construction but before show, which matters because
         * onCreate reads mGroupNameList.
         */
        public ChooseInterestForChannelDialog createDialog(Context context) {
            if (mListener == null || mGroupNameList == null) {
                return null;
            } else {
                ChooseInterestForChannelDialog dialog = new ChooseInterestForChannelDialog(context);
                dialog.mListener = mListener;
                dialog.mGroupNameList = mGroupNameList;
                dialog.mDefaultSelected = mDefaultSelected;
                return dialog;
            }
        }
    }

    public ChooseInterestForChannelDialog(Context context) {
        super(context, R.style.general_dialog_with_dim);
        mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_choose_folder_dialog);

        TextView cancel = (TextView) this.findViewById(R.id.cancel_btn);
        cancel.setOnClickListener(mOnClickListener);
        TextView confirm = (TextView) findViewById(R.id.save_btn);
        confirm.setOnClickListener(mOnClickListener);

        mGroupListView = (ListView) this.findViewById(R.id.folder_list_view);
        mGroupListLayout = (LinearLayout) this.findViewById(R.id.common_list_content);
        // Passes one more than the number of names. For example, 4 names give a size of 5, which
        // is capped and gets the half item.
        setGroupListLayoutHeight(mGroupNameList.size() + 1);
        mAdapter = new ChannelGroupAdapter(getContext(), mGroupNameList, mDefaultSelected);
        mGroupListView.setAdapter(mAdapter);
    }

    /**
     * Sets the list container height to fit at most four and a half rows of 50dp plus 1px each.
     * For example, at density 2 each row is 101px: a size of 3 gives 303px, and a size of 6 is
     * capped to 4, giving 404 + 50.5 = 454px after truncation.
     */
    public final void setGroupListLayoutHeight(int size) {
        ViewGroup.LayoutParams layoutParams = mGroupListLayout.getLayoutParams();
        boolean hasHalfItem = false;
        float densityValue = DensityUtil.getDensity();
        float perItemH = densityValue * 50;
        float top = 1;
        perItemH += top;
        // Show at most four and a half items
        if (size > 4) {
            size = 4;
            hasHalfItem = true;
        }
        layoutParams.height = (int) (size * perItemH + (hasHalfItem ? perItemH / 2 : 0));
    }

    /**
     * Builds one row per name and remembers the clicked row in mCurrentDisplayGroup, which the
     * dialog reads on confirm.
     */
    public class ChannelGroupAdapter extends BaseAdapter {

        public DisplayGroup mCurrentDisplayGroup;
        public List<DisplayGroup> mUserGroupList;
        public Context mContext;
        public final String defaultGroupName;

        public ChannelGroupAdapter(Context current, List<String> userGroupList,
                                   String defaultGroupName) {
            mContext = current;
            mUserGroupList = new ArrayList<>();
            this.defaultGroupName = defaultGroupName;
            // A null or empty list leaves the adapter with no rows, so nothing can be selected and
            // confirm only shows the prompt.
            if (userGroupList != null && !userGroupList.isEmpty()) {
                for (String groupName : userGroupList) {
                    mUserGroupList.add(new DisplayGroup(groupName, DisplayType.INTEREST));
                }
                // The first name is always drawn as the default-group row, which shows a resource
                // label instead of its own name.
                mUserGroupList.get(0).mDisplayType = DisplayType.DEFAULT_GROUP;
            }
        }

        /**
         * If nothing has been clicked or drawn as selected yet, finds the row whose name matches
         * the dialog's mDefaultSelected, ignoring case, and caches it. It returns null when there
         * is no default or no match.
         */
        public DisplayGroup getCurrentSelectedGroup() {
            if (mCurrentDisplayGroup == null && !TextUtils.isEmpty(mDefaultSelected)) {
                for (DisplayGroup dg : mUserGroupList) {
                    if (dg != null && mDefaultSelected.equalsIgnoreCase(dg.mGroupName)) {
                        mCurrentDisplayGroup = dg;
                        break;
                    }
                }
            }
            return mCurrentDisplayGroup;
        }

        public int getCount() {
            return mUserGroupList.size();
        }

        public DisplayGroup getItem(int position) {
            return mUserGroupList.get(position);
        }

        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Clicking the already selected row is ignored. Any other row becomes the selection, and a
         * full redraw moves the red marker.
         */
        public final void onClickDisplayGroup(DisplayGroup dg) {
            if (dg == mCurrentDisplayGroup) {
                return;
            }
            mCurrentDisplayGroup = dg;
            notifyDataSetChanged();
        }

        /**
         * Recycled views keep old visibility, so every branch below sets both markers explicitly.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            final DisplayGroup dg = mUserGroupList.get(position);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.common_choose_folder_item, parent, false);
            }
            ImageView grayCircle = (ImageView) convertView.findViewById(R.id.grey_select);
            ImageView redCircle = (ImageView) convertView.findViewById(R.id.red_select);

            // Before any selection exists, drawing the row that matches the default name selects
            // it as a side effect. A null default matches no row.
            if (mCurrentDisplayGroup == null) {
                if (dg.mGroupName.equalsIgnoreCase(mDefaultSelected)) {
                    mCurrentDisplayGroup = dg;
                    grayCircle.setVisibility(View.INVISIBLE);
                    redCircle.setVisibility(View.VISIBLE);
                } else {
                    grayCircle.setVisibility(View.VISIBLE);
                    redCircle.setVisibility(View.INVISIBLE);
                }
            } else if (mCurrentDisplayGroup == dg) {
                redCircle.setVisibility(View.VISIBLE);
                grayCircle.setVisibility(View.INVISIBLE);
            } else {
                grayCircle.setVisibility(View.VISIBLE);
                redCircle.setVisibility(View.INVISIBLE);
            }

            // A new listener is attached on each bind so that it captures this position's group,
            // not the one the recycled view showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDisplayGroup(dg);
                }
            });

            ImageView typeView = (ImageView) convertView.findViewById(R.id.group_type_icon);
            TextView groupName = (TextView) convertView.findViewById(R.id.group_name);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) groupName.getLayoutParams();
            switch (dg.mDisplayType) {
                case INTEREST: {
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setImageDrawable(ImageUtil.getCreateInterestFolder());
                    groupName.setText(dg.mGroupName);

                    // Leaves room for the icon: a 15dp inset, 1dp and the 20dp icon give a 36dp
                    // margin.
                    float iconLeft = 15 + 1 + 20;
                    layoutParams.leftMargin = DensityUtil.dp2px(iconLeft);
                    break;
                }

                case DEFAULT_GROUP: {
                    typeView.setVisibility(View.GONE);
                    // The size span covers characters 2 to 6 (end exclusive at 7), so the label
                    // string must have at least 7 characters or setSpan throws.
                    Spannable spannable = new SpannableString(ResourceUtil.getString(R.string.channle_default_group));
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(convertTextSize(13))), 2, 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupName.setText(spannable);
                    layoutParams.leftMargin = DensityUtil.dp2px(15);
                    break;
                }
            }

            return convertView;
        }

        /**
         * Adjusts a text size for the app font level: level 0 subtracts 2, level 2 adds 2, level 3
         * adds 4, and other levels keep the size. For example, 13 at level 3 becomes 17.
         */
        public final float convertTextSize(float originSize) {
            int currentFontSize = FontUtil.getFontSize();
            switch (currentFontSize) {
                case 0:
                    originSize -= 2;
                    break;

                case 3:
                    originSize += 4;
                    break;

                case 2:
                    originSize += 2;
                    break;

                default:
                    break;
            }

            return originSize;
        }

        @Override
        public int getViewTypeCount() {
            // Counts the values of ChooseGroupForChannelDialog.DisplayType, while getItemViewType
            // returns ordinals of this file's enum. Those ordinals must stay below that count.
            return ChooseGroupForChannelDialog.DisplayType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            DisplayGroup dg = getItem(position);
            return dg.mDisplayType.ordinal();
        }

    }

    /**
     * The ordinals double as list view types, so reordering the constants changes which recycled
     * views are reused for which rows.
     */
    public enum DisplayType {
        DEFAULT_GROUP,
        INTEREST,
    }

    public class DisplayGroup {
        public DisplayType mDisplayType;
        public String mGroupName;

        public DisplayGroup(String groupName, DisplayType displayType) {
            mDisplayType = displayType;
            mGroupName = groupName;
        }
    }

    /**
     * Left means cancel. Right means confirm and receives the selected group's name.
     */
    public interface SimpleListener {
        void onBtnLeftClick();

        void onBtnRightClick(String name);
    }

}
