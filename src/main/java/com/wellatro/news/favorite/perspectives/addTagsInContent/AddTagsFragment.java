/*
 * Shows a bottom-sheet dialog where the user picks or types tags for one favorited document, then
 * sends the selected tags in an update request. Tags arrive by one of three routes: a sticky
 * LoadTagsEvent from EventBus, the parsed JSON response of a JsonObservableAPI, or the list given
 * to newInstance. Each route ends in showTags, which loads TagsListVM and redraws the
 * TagsFlowLayout through ActionHandler. The shared state is the tags list: typed input, the IME
 * Done action and the OK button all change it, and doneClicked sends its selected entries. Loading
 * starts in onViewCreated, after onCreateView has assigned every view field.
 */
package com.wellatro.news.favorite.perspectives.addTagsInContent;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.favorite.perspectives.tagsEdit.ActionHandler;
import com.wellatro.news.favorite.perspectives.tagsEdit.TagsEditContract;
import com.wellatro.news.favorite.perspectives.tagsEdit.TagsListVM;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.StringLengthUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the View and the Presenter of TagsEditContract, so TagsListVM and ActionHandler
 * get this one object for callbacks such as onSelectedTagsChange.
 */
public class AddTagsFragment extends BaseBottomSheetDialogFragment implements TagsEditContract.View, TagsEditContract.Presenter {

    private TagsListVM mVM;
    private TagsFlowLayout mTagsFlowLayout;
    private View mLoadingView;
    private View mInputView;
    private View mOptionalLabelView;
    private View mScrollView;
    private View mEmptyInflateView;
    private EditText mEditText;
    private TextView mCountTextView;
    private View mOkView;
    /**
     * Read only when building the report values after a successful update.
     */
    private String docId;

    /**
     * Replaced by the "uid" of the API response or by the event's id; doneClicked sends it as the
     * only element of the id list.
     */
    private String favoriteId;
    private Context mContext;

    /**
     * 是否已经加载过了(加载过后不再重新加载),
     * 收到LoadTagsEvent后会设置此属性为true
     */
    private boolean mbTagsLoaded;

    /**
     * May be null, in which case loadTags shows the tags given at construction.
     */
    private JsonObservableAPI observableAPI;
    /**
     * When newInstance gets a non-null list, this field holds that same list object, so the clear
     * and add calls here change the caller's list too.
     */
    public List<Tag> tags = new ArrayList<>();
    /**
     * The latest trimmed text in the input box, or null when the box is empty; doneClicked turns a
     * non-empty value into a selected tag.
     */
    private String userInput;


    /**
     * Assigns the arguments straight to fields; a null tags argument keeps the empty list created
     * at the field declaration.
     */
    public static AddTagsFragment newInstance(String docId, JsonObservableAPI observableAPI, String favoriteId, List<Tag> tags) {
        AddTagsFragment fragment = new AddTagsFragment();

        fragment.docId = docId;
        fragment.observableAPI = observableAPI;
        fragment.favoriteId = favoriteId;

        if (tags != null) {
            fragment.tags = tags;
        }

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mVM = new TagsListVM(ContextUtil.getContext(), this);
        mContext = getActivity();
        View mView = inflater.inflate(R.layout.dialog_collect_tags, container, false);
        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOkView = mView.findViewById(R.id.upload);
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneClicked();
            }
        });
        mEditText = mView.findViewById(R.id.content);
        mCountTextView = mView.findViewById(R.id.left);
        // Passes half of StringLengthUtil's length to getCountInfo, the same formula
        // afterTextChanged uses, so the counter is right before any typing; a measured length of
        // 30 gives 15.
        mCountTextView.setText(ActionHandler.getCountInfo(StringLengthUtil.getStringLength(mEditText.getText()) / 2));
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled; empty trimmed text shows a prompt and returns
                // false, leaving the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tag = v.getText().toString().trim();
                    if (TextUtils.isEmpty(tag)) {
                        CustomizedToastUtil.showPrompt("您输入的内容为空~", false);
                        return false;
                    }
                    inputNewTagDone(tag);
                    // Clearing the text fires afterTextChanged with an empty Editable, which calls
                    // inputNewTag(null), so doneClicked will not add the same tag a second time.
                    v.getEditableText().clear();
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            // The limit applies to StringLengthUtil's measure, not to the char count.
            private final int MAX_LENGTH = 30;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drops one trailing char at a time until the measured length is at most 30;
                // pasting a long string loops until it fits. Each delete calls this watcher again,
                // and the nested call finds the text already within the limit.
                while (StringLengthUtil.getStringLength(s) > MAX_LENGTH) {
                    s.delete(s.length() - 1, s.length());
                }
                mCountTextView.setText(ActionHandler.getCountInfo(StringLengthUtil.getStringLength(s) / 2));
                if (TextUtils.isEmpty(s)) {
                    inputNewTag(null);
                } else {
                    String str = s.toString().trim();
                    inputNewTag(str);
                }
            }
        });
        mTagsFlowLayout = mView.findViewById(R.id.tag_content);
        mLoadingView = mView.findViewById(R.id.loading);
        mInputView = mView.findViewById(R.id.input);
        mOptionalLabelView = mView.findViewById(R.id.optional_label);
        mScrollView = mView.findViewById(R.id.scrollView);
        mEmptyInflateView = mView.findViewById(R.id.empty);
        // The subscriber is sticky, so a LoadTagsEvent posted before this view existed is
        // delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view receives no further
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTags();
    }

    /**
     * With tags present, the hint changes and the list and its label appear only once loading has
     * finished; with no tags, the empty placeholder shows and the list stays hidden.
     */
    private void onTagChange() {
        if (mVM.isTagsNotEmpty()) {
            mEditText.setHint(getString(R.string.tag_input_hint0));
            mEmptyInflateView.setVisibility(View.GONE);
            if (!mVM.isLoading()) {
                mOptionalLabelView.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.VISIBLE);
            } else {
                mOptionalLabelView.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }
        } else {
            mEditText.setHint(getString(R.string.tags_input_empty_hint));
            mEmptyInflateView.setVisibility(View.VISIBLE);
            mOptionalLabelView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
        }
    }


    @Override
    public void start() {
        loadTags();
    }


    /**
     * Does nothing unless isShowing() is true; otherwise it records the status in the VM and swaps
     * the loading view with the input area.
     */
    public void setLoadingIndicator(boolean active) {
        if (isShowing()) {
            mVM.setLoadingStatus(active);
            if (active) {
                mLoadingView.setVisibility(View.VISIBLE);
                mInputView.setVisibility(View.GONE);
            } else {
                mLoadingView.setVisibility(View.GONE);
                mInputView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void setPresenter(TagsEditContract.Presenter presenter) {

    }

    @Override
    public void showTags(List<Tag> tags) {
        if (isShowing()) {
            setLoadingIndicator(false);
            mVM.setTagsList(tags);
            onTagChange();
            // Redraws the flow layout from the VM state; every change to the tags ends with this
            // call.
            ActionHandler.showAllTagsInPopupWindow(mTagsFlowLayout, mVM, this);
        }
    }

    public void inputNewTag(String tag) {
        mVM.setUserInputString(tag);
        userInput = tag;
    }

    /**
     * Matching against existing titles ignores case: typing "news" when "News" exists selects the
     * existing tag. Otherwise a new selected tag goes to index 0 and the VM is told the selection
     * changed. If it is now the only tag, the VM and the views leave the empty state.
     */
    public void inputNewTagDone(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        boolean flag = true;
        if (this.tags != null && !this.tags.isEmpty()) {
            for (Tag mTag : this.tags) {
                if (mTag.mTitle.equalsIgnoreCase(tag)) {
                    flag = false;
                    mTag.mSelected = true;
                    break;
                }
            }
        }
        if (flag) {
            Tag newTag = new Tag(tag);
            newTag.mSelected = true;
            this.tags.add(0, newTag);
            mVM.selectedTagChanged(true);
            if (this.tags.size() == 1) {
                mVM.addNewTagFromZero();
                onTagChange();
            }
        }
        // Clears only the VM's copy of the input; the userInput field is reset when the IME
        // listener clears the text.
        mVM.setUserInputString(null);
        ActionHandler.showAllTagsInPopupWindow(mTagsFlowLayout, mVM, this);
    }

    @Override
    public void onSelectedTagsChange(boolean empty) {
        if (empty) {
            mOkView.setVisibility(View.GONE);
        } else {
            mOkView.setVisibility(View.VISIBLE);
        }
    }

    public void loadTags() {
        // Only the event path sets mbTagsLoaded, so after a load through the API a later call
        // fetches again.
        if (mbTagsLoaded) {
            showTags(tags);
            return;
        }

        setLoadingIndicator(true);
        if (observableAPI == null) {
            if (tags != null) {
                showTags(tags);
            }
            return;
        }

        // Any return value other than 1 from setObserver makes the response be processed right
        // away; with 1, processing waits for onNext.
        if (1 != observableAPI.setObserver(new Observer<JsonObservableAPI>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull JsonObservableAPI jsonObservableAPI) {
                // Reads the observableAPI field rather than the emitted argument.
                processFinishedApi(observableAPI);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        })) {
            processFinishedApi(observableAPI);
        }
    }

    /**
     * Rebuilds tags in place: "uid" becomes favoriteId and each non-empty "tagname" in "usertags"
     * becomes a Tag. A JSONException stops parsing but keeps the tags already added; if the third
     * entry lacks "tagname", two tags remain. If "uid" is missing, the exception comes before any
     * tag is read.
     */
    private void processFinishedApi(JsonObservableAPI api) {
        setLoadingIndicator(false);
        if (tags == null) {
            return;
        }
        // Clearing comes before the null-response check, so a missing response shows an empty
        // list.
        tags.clear();

        JSONObject rspObj = api.getResponseJson();
        if (rspObj == null) {
            showTags(tags);
            return;
        }

        try {
            favoriteId = rspObj.getString("uid");
            JSONArray jsonArray = rspObj.getJSONArray("usertags");
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String tagTitle = jsonArray.getJSONObject(i).getString("tagname");
                    if (!TextUtils.isEmpty(tagTitle)) {
                        tags.add(new Tag(tagTitle));
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        // An empty id aborts with a prompt; loading is already off but the list is not redrawn.
        if (TextUtils.isEmpty(favoriteId)) {
            CustomizedToastUtil.showPrompt("收藏返回结果有误，请稍后再试试看!", false);
            return;
        }
        showTags(tags);
    }

    /**
     * Copies the event's tags into the existing list instead of replacing it, and marks the tags
     * loaded so a later loadTags reuses them.
     */
    private void processFinishedApi(String favoriteId, List<Tag> tags) {
        mbTagsLoaded = true;
        setLoadingIndicator(false);

        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }

        if (TextUtils.isEmpty(favoriteId)) {
            CustomizedToastUtil.showPrompt("收藏返回结果有误，请稍后再试试看!", false);
            return;
        }
        this.favoriteId = favoriteId;
        showTags(AddTagsFragment.this.tags);
    }


    /**
     * The dialog closes first and the request goes out afterwards. Pending typed text becomes a
     * selected tag at index 0. The loop from index 1 then deselects the first selected tag with
     * the same title, ignoring case, so that title is not sent twice. For [A selected, news
     * selected] and input "News", the result is "News" and "A" selected, with "news" deselected.
     */
    public void doneClicked() {
        dismiss();
        if (!TextUtils.isEmpty(userInput)) {
            Tag newTag = new Tag(userInput);
            newTag.mSelected = true;
            tags.add(0, newTag);
            for (int i = 1; i < tags.size(); i++) {
                Tag tag = tags.get(i);
                if (tag.mSelected) {
                    if (!TextUtils.isEmpty(tag.mTitle) && tag.mTitle.equalsIgnoreCase(userInput)) {
                        tag.mSelected = false;
                        break;
                    }
                }
            }
        }

        List<String> favoriteIDs = new ArrayList<>();
        favoriteIDs.add(favoriteId);

        List<String> mTagsSelected = new ArrayList<>();

        for (Tag t : tags) {
            if (t.mSelected)
                mTagsSelected.add(t.mTitle);
        }

        // This joined form only feeds the report below; the request gets the list itself.
        final String tagTitlesWithSemicolon = TextUtils.join(";", mTagsSelected);

        APIExecutor.Favorite_Update_Tags(favoriteIDs, mTagsSelected, null, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int code, JSONObject rsp) {
                // A success callback with a non-zero code is handled the same way as onFailure.
                if (code != 0) {
                    FavoriteFailedProcessor.failed(mContext, code);
                    return;
                }
                CustomizedToastUtil.showPrompt("成功添加标签", true);
                ContentValues values = new ContentValues();
                values.put("doc_id", docId);
                values.put("tag", tagTitlesWithSemicolon);
                YdReportHelper.reportActionWithAllParamsCommit(2201, 118, null, null, values);
            }

            @Override
            public void onFailure(int code, String msg) {
                FavoriteFailedProcessor.failed(mContext, code);
            }
        });

    }


    /**
     * Runs on the main thread. Removing the sticky event after processing stops it from being
     * delivered again when the view is re-created.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadTagsEvent event) {
        if (event == null) {
            return;
        }
        processFinishedApi(event.mFavoriteId, event.mTagList);
        EventBus.getDefault().removeStickyEvent(event);
    }
}
