/*
 * Adapts the shared profile header for a user profile by wiring click handlers onto views and
 * buttons inherited from ProfileInfoHeader and passing each tap to the presenter, with report
 * events submitted alongside some actions. The host setup turns both manage-account views into one
 * edit-profile entry. The guest setup asks the presenter for the follow status and binds one
 * follow listener to both follow buttons. The overflow menu reads the presenter's blacklist flag
 * once when it opens: its first entry either lifts the block directly or asks for confirmation
 * before blocking, and its second opens the report dialog, whose outcome is shown as a toast.
 */
package com.wellatro.news.profile.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.dialogframent.actionsheet.ActionSheetDialogFragment;
import com.wellatro.news.profile.action.ActionListener;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.ui.widgets.dialog.AccuseDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;

public class ProfileUserInfoHeader extends ProfileInfoHeader {

    public ProfileUserInfoHeader(Context context) {
        super(context);
    }

    public ProfileUserInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileUserInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void configCommonUi(final ProfileUserItem info) {
        // The base setup runs before the fans row gets its listener here, so this listener is the
        // one the row ends up with.
        super.configCommonUi(info);

        mNumberOfFansLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showFansList();
                reportShowFansList();
            }
        });
    }

    @Override
    public void configHostUi(final ProfileUserItem info) {
        mManageAccountView.setText(2131887078);
        mActionBarManageAccountView.setText(2131887078);

        // One listener instance is shared so the inline view and the action-bar view always
        // trigger the same edit action.
        View.OnClickListener onManageAccountClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.editProfile();
            }
        };
        mManageAccountView.setOnClickListener(onManageAccountClickListener);
        mActionBarManageAccountView.setOnClickListener(onManageAccountClickListener);
    }

    @Override
    public void configGuestUi(final ProfileUserItem info) {
        // 请求关注状态
        mPresenter.requestFollowingStatus();

        // A tap in the selected state unfollows and in the unselected state follows, so each
        // button's selected flag has to match the follow status requested above.
        YdProgressButton.OnButtonClickListener onButtonClickListener = new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                mPresenter.unFollowFriend(true);
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                mPresenter.followFriend();
            }
        };
        mFollowButton.setOnButtonClickListener(onButtonClickListener);
        mActionBarFollowButton.setOnButtonClickListener(onButtonClickListener);
    }

    @Override
    public void showMore(final ProfileUserItem info) {
        // This snapshot, taken when the sheet opens, decides both the first label and what the
        // click does, so a blacklist change while the sheet is open is not seen.
        final boolean isInBlackList = mPresenter.isInBlackList();

        String[] btnLs = {
            ResourceUtil.getString(isInBlackList ? 2131887641 : 2131886195),
            ResourceUtil.getString(2131886132)
        };
        // The cast at show time assumes the view's context is a FragmentActivity; any other
        // context throws ClassCastException when the menu opens.
        ActionSheetDialogFragment
            .create(btnLs, new ActionSheetDialogFragment.OnActionClickListener() {

                @Override
                public void onActionClick(int which, String title) {
                    // The index matches btnLs: 0 is the blacklist toggle and 1 is the report
                    // entry; any other index does nothing.
                    switch (which) {
                        case 0:
                            if (isInBlackList) {
                                mPresenter.removeFromBlacklist();
                                // Lifting a block happens at once with no confirmation, while
                                // adding one goes through showBlacklistDialog first.
                                new Report.Builder(3265).actionId("LiftBlack").submit();
                            } else {
                                showBlacklistDialog();
                            }
                            break;

                        case 1:
                            showAccuseDialog();
                            break;

                        default:
                            break;
                    }
                }

                @Override
                public void onCancel() {
                }
            })
            .show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
    }

    public final void showBlacklistDialog() {
        new SimpleDialog.SimpleDialogBuilder().setTitle(2131886199)
            .setMessage(ResourceUtil.getString(2131886197))
            .setLeftBtnStr(ResourceUtil.getString(2131886315))
            .setRightBtnStr(ResourceUtil.getString(2131887339))
            .setSimpleListener(new SimpleDialog.SimpleListener() {
                @Override
                public void onBtnLeftClick(Dialog mMobileDialog) {
                    mMobileDialog.dismiss();
                }

                @Override
                public void onBtnRightClick(Dialog mMobileDialog) {
                    // The left button only dismisses; the presenter call and the report event
                    // happen only on the right button.
                    mMobileDialog.dismiss();
                    mPresenter.addToBlacklist();

                    new Report.Builder(3265).actionId("PullBlack").submit();
                }
            })
            .createDialog(getContext())
            .show();
    }

    public final void showAccuseDialog() {
        AccuseDialog dialog = new AccuseDialog(getContext());
        dialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int pos, String typeName) {
                // Only the chosen item's typeName reaches the presenter and pos is ignored;
                // success and failure each show a different prompt.
                mPresenter.accuseUser(typeName, new ActionListener() {
                    @Override
                    public void success(Object o) {
                        CustomizedToastUtil.showPrompt(2131887651, false);
                    }

                    @Override
                    public void failed() {
                        CustomizedToastUtil.showPrompt(2131887361, false);
                    }
                });
            }
        });
        dialog.setTitle(getResources().getString(2131886132));
        dialog.show();
    }

    @Override
    public void reportShowFollowingList() {
        // The event code depends on mInfo.isSelf (921 if true, else 919), so mInfo must already be
        // set when this runs.
        new Report.Builder(mInfo.isSelf ? 921 : 919)
                .page(mPresenter.getPageId())
                .submit();
    }

    /**
     * Unlike the following-list report, the fans-list event is always 920 whether or not the
     * profile is the user's own.
     */
    public final void reportShowFansList() {
        new Report.Builder(920)
                .page(mPresenter.getPageId())
                .submit();
    }


    @Override
    public int type() {
        return 1;
    }
}
