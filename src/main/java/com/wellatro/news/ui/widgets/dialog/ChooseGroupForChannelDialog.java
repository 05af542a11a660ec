/*
 * Lets the user pick a folder to file a channel under, or name a new one. The builder copies a
 * listener, the folder names and an optional default name into the dialog. onCreate turns the
 * names into DisplayGroup rows after a fixed create-hint row at index 0 and sizes the list area.
 * Tapping the hint opens CreateChannelGroupDialog, whose callback adds or renames one pending row
 * at index 1 and selects it. OK reports the selected name and whether it is that pending row; the
 * other button reports a left click. Both then close the dialog.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupForChannelDialog extends Dialog {
    /**
     * Must be non-null by onCreate, which reads its size; the builder ensures this, but direct use
     * of the constructor does not.
     */
    public List<String> mGroupNameList;
    public ChannelGroupAdapter mAdapter;
    public LinearLayout mGroupListLayout;
    public ListView mGroupListView;
    public SimpleListener mListener;
    /**
     * Folder name matched ignoring case until the user picks a row; it may be null or match
     * nothing.
     */
    public String mDefaultSelected;
    public final String DLG_SHOWN_EVENT = "ChooseFolderWhenBooked";
    public final Context mContext;

    public static class ChooseGroupForChannelDialogBuilder {
        public SimpleListener mListener;
        public List<String> mGroupNameList;
        public String mDefaultSelected;

        public ChooseGroupForChannelDialogBuilder() {
        }

        public ChooseGroupForChannelDialogBuilder setStringList(List<String> stringList) {
            this.mGroupNameList = stringList;
            return this;
        }

        public ChooseGroupForChannelDialogBuilder setDefaultSelectedGroupName(String name) {
            this.mDefaultSelected = name;
            return this;
        }

        public ChooseGroupForChannelDialogBuilder setListener(SimpleListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Returns null unless both the listener and the name list were set, so callers must check
         * the result; the default selection is optional.
         */
        public ChooseGroupForChannelDialog createDialog(Context context) {
            if (this.mListener != null && this.mGroupNameList != null) {
                ChooseGroupForChannelDialog dialog = new ChooseGroupForChannelDialog(context);
                dialog.mListener = this.mListener;
                dialog.mGroupNameList = this.mGroupNameList;
                dialog.mDefaultSelected = this.mDefaultSelected;
                return dialog;
            } else {
                return null;
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /*内部使用*/
    public class DisplayGroup {
        /*是此Group的显示类型*/
        public DisplayType mDisplayType;
        /*展示在ListView上的名字*/
        public String mGroupName;

        public DisplayGroup(String groupName, DisplayType displayType) {
            this.mDisplayType = displayType;
            this.mGroupName = groupName;
        }
    }


    /*显示给用户的Group的列表类型种类，包括用来Hint的Group，已经存在的Group和准备要被新建的Group*/
    public enum DisplayType {
        CREATE_GROUP_HINT/*点击这个的时候，会出现新建Group的dialog*/,
        TO_BE_CREATED_GROUP/*这个Group要出现在第二项，并且用户点击“创建”后还未真正创建，所以用一个单独的标识*/,
        USER_GROUP,
    }

    /**
     * onBtnLeftClick fires for any click that is not OK. onBtnRightClick gets the chosen name, and
     * createNewGroup is true only when that row was typed in this dialog and does not exist yet,
     * so the caller must create it.
     */
    public interface SimpleListener {
        void onBtnLeftClick();

        void onBtnRightClick(String selectedGroup, boolean createNewGroup);
    }

    public ChooseGroupForChannelDialog(Context context) {
        super(context, R.style.ydcustomedialog_beauty_welfare);
        mContext = context;
    }

    /**
     * With no listener set, any button just closes the dialog; nothing is reported.
     */
    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 任何的UI事件会走这里.
            if (mListener == null) {
                ChooseGroupForChannelDialog.super.dismiss();
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.dialog_ok) {
                /*右边那个按钮被点击了，就去看看有没有选择Group，如果选择了就返回那个Group，如果没选择就Prompt*/
                DisplayGroup dg = mAdapter.getCurrentSelectedGroup();
                // Null means the user tapped no row and no row matched the default name. The
                // dialog then stays open and shows a prompt.
                if (dg == null) {
                    CustomizedToastUtil.showPrompt("请选择一个兴趣夹", true);
                    return;
                }
                mListener.onBtnRightClick(dg.mGroupName, DisplayType.TO_BE_CREATED_GROUP == dg.mDisplayType);
            } else {
                mListener.onBtnLeftClick();
            }
            ChooseGroupForChannelDialog.super.dismiss();
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_group_for_channel);
        ((TextView) findViewById(R.id.dialog_ok)).setOnClickListener(mOnClickListener);
        ((TextView) findViewById(R.id.dialog_cancel)).setOnClickListener(mOnClickListener);
        mGroupListView = (ListView) findViewById(R.id.listView_choose_group_for_channel_dialog);
        mGroupListLayout = (LinearLayout) findViewById(R.id.group_list_layout);
        // One more than the name count, to make room for the create-hint row at the top.
        setGroupListLayoutHeight(mGroupNameList.size() + 1);
        // The adapter reads mDefaultSelected from this dialog, not the value copied into its own
        // field.
        mAdapter = new ChannelGroupAdapter(getContext(), mGroupNameList, mDefaultSelected);
        mGroupListView.setAdapter(mAdapter);
    }

    /**
     * Each row is 50 dp plus 1 px of divider, and at most five and a half rows are shown so a
     * cut-off row hints that the list scrolls. At density 2, a row is 101 px, three rows give 303
     * px, and eight rows give 5×101+50.5 = 555.5, stored as 555.
     */
    public final void setGroupListLayoutHeight(int count) {
        ViewGroup.LayoutParams params = mGroupListLayout.getLayoutParams();
        float itemHeight = DensityUtil.getDensity() * 50 + 1;//这里加一个像素，作为分割线
        boolean hasExtra = false;
        if (count > 5) {
            hasExtra = true;
            count = 5;
        }
        float height = count * itemHeight;
        if (hasExtra)
            height += itemHeight / 2;
        params.height = (int) height;
    }

    /**
     * Holds the rows in a fixed order: the hint at index 0, at most one pending row at index 1,
     * then the user folders in the given order. mCurrentDisplayGroup is the selection that the OK
     * handler reads through getCurrentSelectedGroup.
     */
    public class ChannelGroupAdapter extends BaseAdapter {
        public final String defaultGroupName;
        public List<DisplayGroup> mUserGroupList;
        public Context mContext;
        public DisplayGroup mCurrentDisplayGroup;

        public CreateChannelGroupDialog.Callback cb = new CreateChannelGroupDialog.Callback() {
            @Override
            public boolean isAlreadyExist(String newName) {
                if (TextUtils.isEmpty(newName)) {
                    return true;
                }
                for (DisplayGroup displayGroup : mUserGroupList) {
                    if (TextUtils.equals(newName, displayGroup.mGroupName)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void getNewCreatedGroupName(String newName) {
                // A null or empty name, which is what cancelling sends, leaves the rows and the
                // selection untouched.
                if (!TextUtils.isEmpty(newName)) {
                    DisplayGroup displayGroup;
                    int size = mUserGroupList.size();
                    // A size of 1 means only the hint row exists, so the pending row is appended.
                    // Otherwise a pending row at index 1 is renamed, which keeps at most one, or a
                    // new one is inserted there. For example, [hint, A, B] plus "C" gives [hint,
                    // C, A, B].
                    if (mUserGroupList.size() == 1) {
                        displayGroup = new DisplayGroup(newName, DisplayType.TO_BE_CREATED_GROUP);
                        mUserGroupList.add(displayGroup);
                        size++;
                    } else {
                        if (mUserGroupList.get(1).mDisplayType == DisplayType.TO_BE_CREATED_GROUP) {
                            displayGroup = mUserGroupList.get(1);
                            displayGroup.mGroupName = newName;
                        } else {
                            displayGroup = new DisplayGroup(newName, DisplayType.TO_BE_CREATED_GROUP);
                            mUserGroupList.add(1, displayGroup);
                        }
                    }
                    setGroupListLayoutHeight(size);
                    /*一旦创建，马上显示被选中*/
                    mCurrentDisplayGroup = displayGroup;
                    notifyDataSetChanged();
                }
            }
        };

        /**
         * One view type per enum constant, so getItemViewType's ordinal (0 to 2) is in range.
         * ListView then recycles a row only into a row of the same type, which getView relies on
         * when it reuses convertView without checking its layout.
         */
        @Override
        public int getViewTypeCount() {
            return DisplayType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).mDisplayType.ordinal();
        }

        public ChannelGroupAdapter(Context context, List<String> groupList, String defaultSelectedGroupName) {
            super();
            mContext = context;
            mUserGroupList = new ArrayList<DisplayGroup>();
            defaultGroupName = defaultSelectedGroupName;
            mUserGroupList.add(new DisplayGroup("新建兴趣夹", DisplayType.CREATE_GROUP_HINT));
            if (groupList != null && !groupList.isEmpty()) {
                for (String groupName : groupList) {
                    mUserGroupList.add(new DisplayGroup(groupName, DisplayType.USER_GROUP));
                }
            }
        }

        /**
         * Until the user taps a row, this falls back to the first row whose name matches
         * mDefaultSelected, ignoring case, and keeps it as the selection. It returns null when
         * there was no tap and no match.
         */
        public DisplayGroup getCurrentSelectedGroup() {
            if (mCurrentDisplayGroup == null && !TextUtils.isEmpty(mDefaultSelected)) {
                for (DisplayGroup p : mUserGroupList) {
                    if (p != null && mDefaultSelected.equalsIgnoreCase(p.mGroupName)) {
                        mCurrentDisplayGroup = p;
                        return mCurrentDisplayGroup;
                    }
                }
            }
            return mCurrentDisplayGroup;
        }

        @Override
        public int getCount() {
            return mUserGroupList.size();
        }

        @Override
        public DisplayGroup getItem(int position) {
            return mUserGroupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Tapping the row that is already selected does nothing; any other row becomes the
         * selection, and the whole list redraws to move the check mark.
         */
        public final void onClickDisplayGroup(DisplayGroup dg) {
            if (dg == mCurrentDisplayGroup) {
                /*如果是已经选中的产品，就不再响应*/
                return;
            }
            mCurrentDisplayGroup = dg;
            notifyDataSetChanged();
        }


        /**
         * Opens the name dialog with cb; cb's callbacks update this adapter's rows.
         */
        public final void createNewGroup() {
            Dialog dialog = CreateChannelGroupDialog.createDialog(mContext, cb);
            dialog.show();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DisplayGroup displayGroup = mUserGroupList.get(position);
            LayoutInflater li = LayoutInflater.from(mContext);
            switch (displayGroup.mDisplayType) {
                // The hint row has no check icons; tapping it opens the name dialog and never
                // changes the selection.
                case CREATE_GROUP_HINT:
                    if (convertView == null) {
                        convertView = li.inflate(R.layout.item_choose_group_for_channel_create, parent, false);
                    }
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createNewGroup();
                        }
                    });
                    break;
                case TO_BE_CREATED_GROUP:
                case USER_GROUP:
                    if (convertView == null) {
                        convertView = li.inflate(R.layout.item_choose_group_for_channel_group_selection, parent, false);
                    }
                    ImageView iv = (ImageView) convertView.findViewById(R.id.eht_uncheck);
                    ImageView checked = (ImageView) convertView.findViewById(R.id.eht_check);
                    // While nothing is selected, drawing a row whose name matches the default
                    // selects it. So the first matching row that gets drawn wins, and later rows
                    // take the selected branch below.
                    if (mCurrentDisplayGroup == null) {
                        if (displayGroup.mGroupName.equalsIgnoreCase(mDefaultSelected)) {
                            mCurrentDisplayGroup = displayGroup;
                            iv.setVisibility(View.INVISIBLE);
                            checked.setVisibility(View.VISIBLE);
                        } else {
                            iv.setVisibility(View.VISIBLE);
                            checked.setVisibility(View.INVISIBLE);
                        }
                    } else if (mCurrentDisplayGroup == displayGroup) {
                        checked.setVisibility(View.VISIBLE);
                        iv.setVisibility(View.INVISIBLE);
                    } else {
                        iv.setVisibility(View.VISIBLE);
                        checked.setVisibility(View.INVISIBLE);
                    }
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickDisplayGroup(displayGroup);
                        }
                    });
                    break;
            }
            final TextView title = (TextView) convertView.findViewById(R.id.title);
            final View mDivisionLineView = convertView.findViewById(R.id.division_line);
            // The last row hides its divider, so only the gaps between rows show a line.
            if(position == mUserGroupList.size()-1) {
                mDivisionLineView.setVisibility(View.INVISIBLE);
            } else {
                mDivisionLineView.setVisibility(View.VISIBLE);
            }

            title.setText(displayGroup.mGroupName);
            return convertView;
        }
    }
}
