/*
 * Runs the screen for choosing and creating tags. Tags from the arguments are copied into a
 * separate list, and the full tag list arrives from the presenter through showTags. An EditText
 * drives two views. While it is empty, a TagsFlowLayout of all tags is shown. While it holds text,
 * a ListView of matching tags is shown, fed by the inner adapter through the shared TagsListVM.
 * Pressing done, tapping a list row, or calling preProcess marks a tag selected, creating it first
 * if no existing title matches, and then redraws the flow layout. setPresenter and setViewModel
 * must be called before the view is created, because onViewCreated uses both.
 */
package com.wellatro.news.favorite.perspectives.tagsEdit;

import com.jalrelia.wellatro.R;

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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.StringLengthUtil;

import java.util.ArrayList;
import java.util.List;

public class TagsEditFragment extends Fragment implements TagsEditContract.View {

    public static final String SELECTED = "selected";

    private TagsEditContract.Presenter mPresenter;

    private ActionHandler mActionHandler;

    /**
     * The full tag list shared by the adapter, the VM and the flow layout. showTags may replace it
     * with the caller's list, and new tags are inserted into whichever list it currently holds.
     */
    public List<Tag> mTags;

    /**
     * Holds copies of the tags passed in the SELECTED argument, filled in onCreateView.
     */
    public List<Tag> mCurrentSelectedTagsList;

    private TagsListAdapter mListAdapter;

    private TagsFlowLayout mTagsFlowLayout;

    private EditText mEditText;

    private TextView mCountTextView;

    /**
     * Last trimmed text seen by the text watcher, or null once the field is empty. preProcess
     * reads it to commit unsubmitted input.
     */
    private String mUserInput;

    private TagsListVM mVM;

    private View mOptionalLabelView;

    private View mTipView;

    private Host mListener;

    public TagsEditFragment() {
        // Both lists exist from construction, so onCreateView and inputNewTagDone can add to them
        // before any load finishes.
        mTags = new ArrayList<>();
        mCurrentSelectedTagsList = new ArrayList<>();
    }

    public void setViewModel(TagsListVM vm) {
        mVM = vm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {

            ArrayList<Tag> selected = bundle.getParcelableArrayList(SELECTED);
            if (selected != null) {
                for (Tag t : selected) {
                    // Each argument tag is rebuilt as a new Tag with mIsNew forced to false, so
                    // later selection changes do not touch the parcelled objects.
                    Tag cloned = new Tag(t.mID, t.mTitle);
                    cloned.mSelected = t.mSelected;
                    cloned.mIsNew = false;
                    mCurrentSelectedTagsList.add(cloned);
                }
            }

        }
        return inflater.inflate(R.layout.fragment_tags_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must already be set through setPresenter here, because ActionHandler
        // captures it now.
        mActionHandler = new ActionHandler(mPresenter, this);
        final ListView listView = view.findViewById(R.id.tags_list);
        // The adapter constructor registers itself with the VM, so the VM's notifyDataSetChanged
        // calls reach this list.
        mListAdapter = new TagsListAdapter(mVM, mActionHandler);
        listView.setAdapter(mListAdapter);
        // This is a static field, so the highlight colour applies to every Tag instance.
        Tag.sTitleToBeColorful = getResources().getColor(R.color.color_ff4e5b);
        mTagsFlowLayout = view.findViewById(R.id.flow_layout_tags_edit);
        mEditText = view.findViewById(R.id.tag_input_field);
        mCountTextView = view.findViewById(R.id.text_view_input_count);
        // Shows the starting count as half the StringLengthUtil length, for example 10 gives 5.
        mCountTextView.setText(ActionHandler.getCountInfo(StringLengthUtil.getStringLength(mEditText.getText()) / 2));
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String q = v.getText().toString().trim();
                    // Whitespace-only input trims to empty and gets a toast. Returning false
                    // leaves the IME's default handling in place.
                    if (TextUtils.isEmpty(q)) {
                        CustomizedToastUtil.showPrompt("您输入的内容为空~", false);
                        return false;
                    }
                    inputNewTagDone(q);
                    // Clearing the field fires the watcher with empty text, which resets the input
                    // to null and switches back to the flow layout.
                    v.getEditableText().clear();
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            private final int MAX_LENGTH = 30;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drops characters from the end until the measured length is at most 30. Editing
                // the Editable re-enters afterTextChanged, so the nested call works on the
                // shortened text.
                while (StringLengthUtil.getStringLength(s) > MAX_LENGTH) {
                    s.delete(s.length() - 1, s.length());
                }
                mCountTextView.setText(ActionHandler.getCountInfo(StringLengthUtil.getStringLength(s) / 2));
                if (TextUtils.isEmpty(s)) {
                    inputNewTag(null);
                    listView.setVisibility(View.GONE);
                    mTagsFlowLayout.setVisibility(View.VISIBLE);
                } else {
                    // The trimmed value is what the adapter filters on. Spaces alone become "",
                    // which the adapter treats as no input and so yields zero rows.
                    String _s = s.toString().trim();
                    inputNewTag(_s);
                    listView.setVisibility(View.VISIBLE);
                    mTagsFlowLayout.setVisibility(View.GONE);
                }
            }
        });
        this.mOptionalLabelView = view.findViewById(R.id.text_view_optional_label);
        this.mTipView = view.findViewById(R.id.tag_list_tip);
        // Loads tags. The presenter answers through showTags.
        mPresenter.start();
        ActionHandler.showAllTags(mTagsFlowLayout, this);
    }

    /**
     * The label stays visible unless there is input and no tag matches it. In that case it turns
     * INVISIBLE, which keeps its space in the layout.
     */
    private void configOptionalLabel() {
        if (!mVM.isSatisfiedTagNumberZero()) {
            this.mOptionalLabelView.setVisibility(View.VISIBLE);
        } else {
            this.mOptionalLabelView.setVisibility(View.INVISIBLE);
        }
    }

    public void setLoadingIndicator(final boolean active) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement Host, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof Host) {
            mListener = (Host) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setPresenter(@NonNull TagsEditContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isAlive() {
        return isAdded();
    }

    @Override
    public void showTags(List<Tag> tagList) {
        // Null or empty input clears the current list in place. Otherwise the caller's list object
        // itself becomes mTags, so later insertions land in it.
        if (tagList == null || tagList.isEmpty()) {
            mTags.clear();
        } else {
            mTags = tagList;
        }
        mVM.setTagsList(mTags);
        mListAdapter.setTagList(mTags);
        // The empty-state tip is shown only here. inputNewTagDone hides it when the first tag is
        // added.
        if (mTags.isEmpty()) {
            //show no tags
            mTipView.setVisibility(View.VISIBLE);
        }
    }

    public void inputNewTag(String input) {
        mVM.setUserInputString(input);
        configOptionalLabel();
        this.mUserInput = input;
    }

    public void inputNewTagDone(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        boolean isNew = true;
        if (mTags != null && !mTags.isEmpty()) {
            for (Tag e : mTags) {
                // Duplicates are checked case-insensitively. For example, typing "News" when
                // "news" exists selects "news" and creates nothing.
                if (e.mTitle.equalsIgnoreCase(input)) {
                    isNew = false;
                    e.mSelected = true;
                    break;
                }
            }
        }
        if (isNew) {
            Tag newTag = new Tag(input);
            newTag.mSelected = true;
            newTag.mIsNew = true;
            // New tags go in at index 0, so they appear first.
            mTags.add(0, newTag);
            // A size of 1 means the list was empty before this insert, so the VM count is bumped
            // and the tip hidden.
            if (mTags.size() == 1) {
                mVM.addNewTagFromZero();
                mTipView.setVisibility(View.GONE);
            }
        }
        // Clearing the VM input makes the adapter report zero rows again.
        mVM.setUserInputString(null);
        configOptionalLabel();
        ActionHandler.showAllTags(mTagsFlowLayout, this);
    }

    public void preProcess() {
        // Commits text that was typed but never submitted with done or a row tap.
        if (mUserInput != null) {
            this.inputNewTagDone(mUserInput);
        }
    }

    @Override
    public void onSelectedTagsChange(boolean empty) {
    }

    public interface Host {
    }

    /**
     * Lists only tags whose title contains the VM's current input. Every position is resolved by
     * rescanning mTagsList, so no filtered copy is kept.
     */
    public class TagsListAdapter extends BaseAdapter {

        public TagsListVM mVM;
        public ActionHandler mActionHandler;
        public List<Tag> mTagsList;

        public TagsListAdapter(TagsListVM vm, ActionHandler actionHandler) {
            mActionHandler = actionHandler;
            mVM = vm;
            vm.setListAdapter(this);
        }

        public void setTagList(List<Tag> list) {
            this.mTagsList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int count = 0;
            // getCount has side effects. It sets the highlight substring on each match, stores the
            // match count in the VM, and refreshes the optional label. The match is
            // case-sensitive, unlike the duplicate check in inputNewTagDone.
            String inputText = mVM.getUserInput();
            if (TextUtils.isEmpty(inputText)) {
                return 0;
            }
            if (mTagsList != null && !mTagsList.isEmpty()) {
                for (Tag t : mTagsList) {
                    if (t.mTitle.contains(inputText)) {
                        t.setNeedColorString(inputText);
                        count++;
                    }
                }
                mVM.setSatisfiedTagNumber(count);
                configOptionalLabel();
            }
            return count;
        }

        @Override
        public Tag getItem(int position) {
            // Returns the position-th matching tag. For example, with titles [ab, cd, abc] and
            // input "ab", position 1 gives abc.
            int count = 0;
            String inputText = mVM.getUserInput();
            if (TextUtils.isEmpty(inputText)) {
                return null;
            }
            for (Tag t : mTagsList) {
                if (t.mTitle.contains(inputText)) {
                    count++;
                }
                // Checked after every tag. A non-matching tag cannot be returned, because that
                // count value already matched at the previous matching tag.
                if (count - 1 == position) {
                    return t;
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Tag tagToShow = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tag_in_list, parent, false);
            }
            // The listener is set again on every bind, because a recycled convertView may show a
            // different tag.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tagToShow.mSelected = true;
                    mVM.setUserInputString(null);
                    configOptionalLabel();
                    // Clearing the field fires the text watcher, which hides the list and shows
                    // the flow layout again.
                    mEditText.getEditableText().clear();
                    ActionHandler.showAllTags(mTagsFlowLayout, TagsEditFragment.this);
                }
            });
            TextView textView = convertView.findViewById(R.id.text_view_tag_title);
            textView.setText(tagToShow.getColorfulTagTitle());
            return convertView;
        }
    }
}
