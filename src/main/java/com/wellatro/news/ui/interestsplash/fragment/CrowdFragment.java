/*
 * Shows a two-per-line list of crowd interest options that an InterestCrowPresenter loads for the
 * page and gender in the arguments; a content argument of CONTENT_BIRTH_AGE turns it into an age
 * picker with single choice, fixed-width items, its own description, answer tag and report key.
 * The presenter keeps the selection by index, and the fragment restyles items and the confirm
 * button to match. Confirm with a selection, close and back are reported and passed to the
 * SimpleListener. On destroy it sends a non-submit answer unless one was submitted, and logs a
 * "blank" choice unless confirm or close already logged one.
 */
package com.wellatro.news.ui.interestsplash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.FlowLayoutWithGravity;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.presenter.InterestCrowPresenter;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 人群包 兴趣选择页
 */

public class CrowdFragment extends Fragment implements View.OnClickListener,InterestContract.IView {

    private InterestCrowPresenter mPresenter;

    private int page = 0;
    private int gender = 0;
    private TextView mConfirm;
    private FlowLayoutWithGravity flowLayoutWithGravity;
    private View mImageBack;
    private boolean send;
    /**
     * The back button's visibility is decided once in init, so the listener has to be set before
     * the view is created or the button stays invisible.
     */
    private SimpleListener mSimpleListener;
    private long startTime;
    private boolean hasReportOnlineLog;
    private ViewGroup interestLayout;
    private static final String HEIGHT_WRAP_CONTENT = "heightWrapContent";
    private static final String CROW = "crowdinterest";
    private static final String CONTENT = "content";
    public static final String TAG = "CrowdFragment";
    private static final String CROW_BIRTHDAY = "birthday";

    public static final int CONTENT_BIRTH_AGE = 1;

    private static final String PAGE = "page";
    private static final String GENDER = "gender";

    /**
     * 0 is the plain interest page; only CONTENT_BIRTH_AGE changes behaviour.
     */
    private int mContent = 0; //内容不同界面显示的内容也不同

    /**
     * 专为年龄选择页面设计
     */
    private List<View> mAllItems = new ArrayList<>();

    private boolean heightWrapContent = false;

    public  void setSimpleListener(SimpleListener simpleListener) {
        mSimpleListener = simpleListener;
    }

    /**
     * Without the content key, getArgumentsInfo falls back to 0, the plain interest page.
     */
    public static CrowdFragment newInstance(int page, int gender,boolean heightWrapContent) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, page);
        bundle.putInt(GENDER, gender);
        bundle.putBoolean(HEIGHT_WRAP_CONTENT, heightWrapContent);
        CrowdFragment coinInterestFragment = new CrowdFragment();
        coinInterestFragment.setArguments(bundle);
        return coinInterestFragment;
    }

    public static CrowdFragment newInstance(int page, int gender,boolean heightWrapContent,int content) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, page);
        bundle.putInt(GENDER, gender);
        bundle.putBoolean(HEIGHT_WRAP_CONTENT, heightWrapContent);
        bundle.putInt(CONTENT, content);
        CrowdFragment coinInterestFragment = new CrowdFragment();
        coinInterestFragment.setArguments(bundle);
        return coinInterestFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interest_crow, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentsInfo();
        // The report key is "birthday" for the age variant and "crowdinterest" otherwise, followed
        // by a "show" event.
        ReportGuestFirstEnterOnlineUtils.showInterestDialog(mContent == CONTENT_BIRTH_AGE ? CROW_BIRTHDAY:CROW);
        reportUmeng("show");

        init(view);

        startTime = System.currentTimeMillis();
    }

    private void getArgumentsInfo() {

        if (getArguments() != null) {
            Bundle arguments = getArguments();
            page = arguments.getInt(PAGE);
            gender = arguments.getInt(GENDER);
            heightWrapContent = arguments.getBoolean(HEIGHT_WRAP_CONTENT);
            mContent = arguments.getInt(CONTENT,0);
        }
    }

    private void init(View ret) {
        ret.findViewById(R.id.crow_close).setOnClickListener(this);
        interestLayout = ret.findViewById(R.id.interest_layout);
        ViewGroup.LayoutParams params = interestLayout.getLayoutParams();
        // Either the panel wraps its content or it takes a fixed height from a dimension resource.
        if(heightWrapContent){
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height= DensityUtil.dp2pxUsingDimenId(R.dimen.interest_crow_layout_height);
        }
        interestLayout.setLayoutParams(params);
        mConfirm = ret.findViewById(R.id.complete);
        mConfirm.setOnClickListener(this);
        mImageBack = ret.findViewById(R.id.back_btn);
        mImageBack.setOnClickListener(this);
        mImageBack.setVisibility(View.INVISIBLE);
        if(mSimpleListener!=null&&mSimpleListener.showCrowdFragmentBack()){
            mImageBack.setVisibility(View.VISIBLE);
        }
        flowLayoutWithGravity = ret.findViewById(R.id.crow_flow);
        flowLayoutWithGravity.setLineMaxCount(2);
        // The presenter is made here, and loading starts at once for the page and gender read
        // above.
        mPresenter = new InterestCrowPresenter(this);
        mPresenter.loadData(InterestNavigator.getInstance().getInterestListApiInfo(page, gender));
        if(mContent == CONTENT_BIRTH_AGE){
            mPresenter.setAnswerTagAndSubType("birth_answer","BirthChoose");
        }
        // Called right after loading starts so the button begins in the style that matches the
        // presenter's current selection.
        updateConfirmViewSelected();


        if(mContent == CONTENT_BIRTH_AGE){
            changeUiForAge(ret);
        }
    }


    /**
     * 年龄适配
     */
    private void changeUiForAge(View ret) {
        // The age variant puts the birth description into the skip text and clears that view's
        // drawables, then renames the confirm button.
        TextView skip = ret.findViewById(R.id.content_skip);
        if(skip != null) {
            skip.setText(getDescription());
            skip.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

        mConfirm.setText("完成");
    }

    @Override
    public void setData(List<InterestBean> content) {
        if (content != null) {
            flowLayoutWithGravity.removeAllViews();
            // mAllItems is cleared along with the layout so it only ever holds this binding's age
            // items.
            mAllItems.clear();
            int size = content.size();
            for (int i = 0; i < size; i++) {
                View view = makeItemView(flowLayoutWithGravity, i, content.get(i));
                if (view != null) {
                    flowLayoutWithGravity.addView(view);
                }
            }
            updateConfirmViewSelected();
        }
    }

    private void updateConfirmViewSelected() {
        // Only the style changes; the button stays clickable, and onClick checks hasSelection on
        // its own.
        if (mPresenter != null && mPresenter.hasSelection()) {
            mConfirm.setTextColor(ResourceUtil.getColor(R.color.white_100pct));
            mConfirm.setBackgroundResource(R.drawable.interest_btn_selected);
        } else {
            mConfirm.setTextColor(ResourceUtil.getColor(R.color.white_20pct));
            mConfirm.setBackgroundResource(R.drawable.interest_btn);
        }
    }

    private View makeItemView(ViewGroup flowLayout, int index, InterestBean interestBean) {
        if (interestBean == null || TextUtils.isEmpty(interestBean.getContent()) || flowLayout == null) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.interest_crow_item, flowLayout, false);

        TextView textView = view.findViewById(R.id.title);
        textView.setText(interestBean.getContent());
        textView.setOnClickListener(mItemClickListener);
        textView.setTag(index);

        if (mContent == CONTENT_BIRTH_AGE){
            // Example: on a 360 dp wide screen at density 3, (360 - 75) / 2 = 142 dp with integer
            // division, and 142 * 3 + 0.5 truncates to 426 px, so two fit per line.
            int widthDp = (DensityUtil.getScreenWidthDp() - 75) / 2;

            int wi = (int) (widthDp * DensityUtil.getDensity() + 0.5);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = wi;

            mAllItems.add(textView);
        }
        return view;
    }


    private final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int index = (int) v.getTag();

            // For the age picker every other item is first deselected in both the presenter and
            // the view, so at most one age stays selected, and tapping the selected one clears it.
            if(mPresenter != null && mContent == CONTENT_BIRTH_AGE){
                for (int i = 0; i < mAllItems.size(); i++) {
                    if(i != index){
                        mPresenter.select(i ,false);
                        updateItemSelected(mAllItems.get(i),false);
                    }
                }
            }

            if (mPresenter == null || mPresenter.getItem(index) == null) {
                return;
            }
            boolean selected = !mPresenter.getItem(index).isSelected();
            mPresenter.select(index, selected);
            updateItemSelected(v, selected);
        }
    };

    @Override
    public void updateItemSelected(View view, boolean isSelected) {
        // Only TextViews are restyled, but the confirm button's style is refreshed in every case.
        if (view instanceof  TextView) {
            TextView textView = (TextView) view;

            if (isSelected) {
                //有选中
                textView.setBackgroundResource(R.drawable.switch_selected_bg);
                textView.setTextColor(ResourceUtil.getColor(R.color.crowd_interest_item_text_color_selected));

            } else {
                //无选中
                textView.setBackgroundResource(R.drawable.switch_unselected_bg);
                textView.setTextColor(ResourceUtil.getColor(R.color.crowd_interest_item_text_color_normal));
            }
        }

        updateConfirmViewSelected();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete:
                // Confirm does nothing until something is selected.
                if (mPresenter != null && mPresenter.hasSelection()) {
                    reportUmeng("yes");
                    mPresenter.sendAnswerSubmit(getPageDuration(), getDescription());
                    ReportGuestFirstEnterOnlineUtils.clickInterest(mContent == CONTENT_BIRTH_AGE ? CROW_BIRTHDAY : CROW,"yes");
                    // Setting both flags keeps onDestroy from repeating the online report and the
                    // non-submit answer.
                    hasReportOnlineLog = true;
                    send = true;
                    onClose();
                }
                break;
            case R.id.back_btn:
                if(mSimpleListener!=null){
                    reportUmeng("back");
                    mSimpleListener.onCrowdFragmentBack();
                }
                break;
            case R.id.crow_close:
                // Closing logs "no" and sets hasReportOnlineLog but not send, so a non-submit
                // answer still goes out on destroy.
                reportUmeng("no");
                ReportGuestFirstEnterOnlineUtils.clickInterest(mContent == CONTENT_BIRTH_AGE ? CROW_BIRTHDAY : CROW,"no");
                hasReportOnlineLog = true;
                onClose();
                break;
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Android runs onDestroyView before onDestroy, so presenter.onDestroy has already been
        // called when this sends the non-submit answer.
        onReportChooseNothing();

    }

    private void onReportChooseNothing() {
        if(!send&&mPresenter!=null){
            mPresenter.sendAnswerWithoutSubmit(getPageDuration(), getDescription());
        }
        if(!hasReportOnlineLog){
            reportUmeng("blank");
            ReportGuestFirstEnterOnlineUtils.clickInterest(mContent == CONTENT_BIRTH_AGE ? CROW_BIRTHDAY : CROW,"blank");
        }
    }

    /**
     * Confirm and close both end here; without a listener nothing is dismissed.
     */
    public void onClose() {
        if(mSimpleListener!=null){
            mSimpleListener.onCrowdFragmentClose();
        }
    }

    private String getDescription() {
        if(mContent == CONTENT_BIRTH_AGE)
            return ResourceUtil.getString(R.string.crowd_birth_description);

        return ResourceUtil.getString(R.string.crowd_interest_description);
    }

    private long getPageDuration() {
        return (System.currentTimeMillis() - startTime);
    }

    private void reportUmeng(String content) {
        // Every event is logged under the "crowdinterest" key, even for the age variant, with
        // gender, page and the action as extras.
        HashMap<String, String> extra = new HashMap<>();
        extra.put(GENDER,String.valueOf(gender));
        extra.put(PAGE,String.valueOf(page));
        extra.put(CONTENT,content);
        ReportProxy.logEvent(null, CROW, extra);
        LogUtils.d(TAG,"content="+content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mPresenter!=null){
            mPresenter.onDestroy();
        }
    }

    /**
     * Host callbacks: whether to show the back button, the back press, and dismissal after confirm
     * or close.
     */
    public interface SimpleListener{

          boolean showCrowdFragmentBack();
          void onCrowdFragmentBack();
          void onCrowdFragmentClose();
    }
}
