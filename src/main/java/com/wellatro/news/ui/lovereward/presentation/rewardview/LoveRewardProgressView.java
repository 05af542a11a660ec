/*
 * Draws a row of up to seven reward points joined by connector segments, filled from a list of
 * TacitNode records. setData hands the i-th node to the i-th point setter. Each setter styles its
 * point, binds a tap to that node, and from the second point on shows the segment leading into it,
 * colored by the node's status. The seventh setter also colors a trailing segment and stores its
 * node when the status is non-zero, so setProgressPointEvent can post it. Taps go through
 * setLoveRewardPointClick, which checks the activity time window and the status before passing the
 * node to LoveRewardActionManager and submitting a report.
 */
package com.wellatro.news.ui.lovereward.presentation.rewardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.apidatasource.api.lovereward.response.TacitNode;
import com.wellatro.news.R;
import com.wellatro.news.ui.lovereward.event.ProgressPointEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoveRewardProgressView extends LinearLayout {

    public LoveRewardPointView pointOne;
    public LoveRewardPointView pointTwo;
    public LoveRewardPointView pointThree;
    public LoveRewardPointView pointFour;
    public LoveRewardPointView pointFive;
    public LoveRewardPointView pointSix;
    public LoveRewardPointView pointSeven;

    public TextView progressOne;
    public TextView progressTwo;
    public TextView progressThree;
    public TextView progressFour;
    public TextView progressFive;
    public TextView progressSix;
    public TextView progressSeven;
    public TextView progressZero;


    /**
     * Set only by setPointSeven when the seventh node's status is non-zero. This class never
     * clears it, so it keeps that node across later setData calls.
     */
    public TacitNode mLastNode;

    /**
     * Controls point captions and the visibility of the trailing segment; it is fixed at
     * construction.
     */
    public boolean isShowBottom;

    public LoveRewardProgressView(Context context) {
        // Delegates with null attrs, so isShowBottom gets its default of true.
        this(context, null);
    }

    public LoveRewardProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoveRewardProgressView);
        // Index 0 is the first attribute of the LoveRewardProgressView styleable; true applies
        // when the attribute is absent, including when attrs is null.
        isShowBottom = a.getBoolean(0,true);
        initView(context);
    }

    public void initView(Context context) {
        // Inflating into this view must happen before the lookups below; the layout ids decide
        // which point each field holds.
        LayoutInflater.from(context).inflate(R.layout.item_love_reward_progress_view, this);

        pointOne = (LoveRewardPointView) findViewById(R.id.point_one);
        pointTwo = (LoveRewardPointView) findViewById(R.id.point_two);
        pointThree = (LoveRewardPointView) findViewById(R.id.point_three);
        pointFour = (LoveRewardPointView) findViewById(R.id.point_four);
        pointFive = (LoveRewardPointView) findViewById(R.id.point_five);
        pointSix = (LoveRewardPointView) findViewById(R.id.point_six);
        pointSeven = (LoveRewardPointView) findViewById(R.id.point_seven);

        // progressZero is a leading segment before point one, and only setProgressZero shows it.
        progressZero = (TextView) findViewById(R.id.progress_zero);
        progressOne = (TextView) findViewById(R.id.progress_one);
        progressTwo = (TextView) findViewById(R.id.progress_two);
        progressThree = (TextView) findViewById(R.id.progress_three);
        progressFour = (TextView) findViewById(R.id.progress_four);
        progressFive = (TextView) findViewById(R.id.progress_five);
        progressSix = (TextView) findViewById(R.id.progress_six);
        // progressSeven trails the seventh point and is handled only by setPointSeven.
        progressSeven = (TextView) findViewById(R.id.progress_seven);

    }

    /**
     * Nodes past index 6 are ignored, points without a node keep their previous state, and an
     * empty list changes nothing. For example, three nodes style points one to three and show
     * segments one and two. A null list throws NullPointerException at data.size().
     */
    public void setData(List<TacitNode> data) {
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                setPointOne(data.get(i));
            } else if (i == 1) {
                setPointTwo(data.get(i));
            } else if (i == 2) {
                setPointThree(data.get(i));
            } else if (i == 3) {
                setPointFour(data.get(i));
            } else if (i == 4) {
                setPointFive(data.get(i));
            } else if (i == 5) {
                setPointSix(data.get(i));
            } else if (i == 6) {
                setPointSeven(data.get(i));
            }
        }
    }

    /**
     * Only ever shows the segment; passing false leaves its current visibility and color as they
     * are.
     */
    public void setProgressZero(boolean isShow){

        if (isShow){
            progressZero.setVisibility(View.VISIBLE);
            // Always yellow when shown, whatever the node statuses are.
            progressZero.setBackgroundResource(R.color.color_love_reward_yellow);
        }

    }

    /**
     * The first point has no segment before it, so this setter only styles the point and binds the
     * tap.
     */
    public void setPointOne(TacitNode node) {
        pointOne.setPointImage(node.amount, node.status, node.type);
        pointOne.setPointText(node.nodeTacit, node.status, isShowBottom);

        // Each call replaces the listener, so a tap acts on the node from the most recent call.
        pointOne.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });
    }

    public void setPointTwo(TacitNode node) {
        pointTwo.setPointImage(node.amount, node.status, node.type);
        pointTwo.setPointText(node.nodeTacit, node.status, isShowBottom);

        pointTwo.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });

        // Segment one leads into point two. It is translucent while this node's status is 0 and
        // yellow for any other status. For example, statuses [2, 1, 0] for points one to three
        // give segment one yellow and segment two translucent.
        progressOne.setVisibility(View.VISIBLE);
        if (node.status == 0){
            progressOne.setBackgroundResource(R.color.color_love_reward_translucence);
        }else{
            progressOne.setBackgroundResource(R.color.color_love_reward_yellow);
        }
    }

    public void setPointThree(TacitNode node) {
        pointThree.setPointImage(node.amount, node.status, node.type);
        pointThree.setPointText(node.nodeTacit, node.status, isShowBottom);

        pointThree.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });
        // Same rule for segment two, colored by the third node's status.
        progressTwo.setVisibility(View.VISIBLE);
        if (node.status == 0){
            progressTwo.setBackgroundResource(R.color.color_love_reward_translucence);
        }else{
            progressTwo.setBackgroundResource(R.color.color_love_reward_yellow);
        }
    }

    public void setPointFour(TacitNode node) {
        pointFour.setPointImage(node.amount, node.status, node.type);
        pointFour.setPointText(node.nodeTacit, node.status, isShowBottom);

        pointFour.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });
        // Same rule for segment three, colored by the fourth node's status.
        progressThree.setVisibility(View.VISIBLE);
        if (node.status == 0){
            progressThree.setBackgroundResource(R.color.color_love_reward_translucence);
        }else{
            progressThree.setBackgroundResource(R.color.color_love_reward_yellow);
        }
    }

    public void setPointFive(TacitNode node) {
        pointFive.setPointImage(node.amount, node.status, node.type);
        pointFive.setPointText(node.nodeTacit, node.status, isShowBottom);

        pointFive.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });

        // Same rule for segment four, colored by the fifth node's status.
        progressFour.setVisibility(View.VISIBLE);
        if (node.status == 0){
            progressFour.setBackgroundResource(R.color.color_love_reward_translucence);
        }else{
            progressFour.setBackgroundResource(R.color.color_love_reward_yellow);
        }
    }

    public void setPointSix(TacitNode node) {
        pointSix.setPointImage(node.amount, node.status, node.type);
        pointSix.setPointText(node.nodeTacit, node.status, isShowBottom);

        pointSix.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });
        // Same rule for segment five, colored by the sixth node's status.
        progressFive.setVisibility(View.VISIBLE);
        if (node.status == 0){
            progressFive.setBackgroundResource(R.color.color_love_reward_translucence);
        }else{
            progressFive.setBackgroundResource(R.color.color_love_reward_yellow);
        }
    }

    public void setPointSeven(TacitNode node) {
        pointSeven.setPointImage(node.amount, node.status, node.type);
        pointSeven.setPointText(node.nodeTacit, node.status, isShowBottom);

        pointSeven.setLoveRewardPointListener(new LoveRewardPointView.LoveRewardPointListener() {
            @Override
            public void onLoveRewardPointListener() {
                setLoveRewardPointClick(node);
            }
        });

        // Segment six leads into point seven. Segment seven trails it and, when captions are off,
        // is set INVISIBLE, so it keeps its space in the row.
        progressSix.setVisibility(View.VISIBLE);

        if (isShowBottom){
            progressSeven.setVisibility(View.VISIBLE);
        }else {
            progressSeven.setVisibility(View.INVISIBLE);
        }

        // Both segments follow the seventh node's status. A non-zero status also stores the node
        // for setProgressPointEvent.
        if (node.status == 0) {
            progressSix.setBackgroundResource(R.color.color_love_reward_translucence);
            progressSeven.setBackgroundResource(R.color.color_love_reward_translucence);
        } else {
            progressSix.setBackgroundResource(R.color.color_love_reward_yellow);
            progressSeven.setBackgroundResource(R.color.color_love_reward_yellow);
            mLastNode = node;
        }
    }

    /**
     * Posts the stored seventh node on the default EventBus. It does nothing until a seventh node
     * with non-zero status has been set.
     */
    public void setProgressPointEvent(){

        if (mLastNode != null) {
            EventBus.getDefault().post(new ProgressPointEvent(mLastNode));
        }

    }


    private void setLoveRewardPointClick(TacitNode node){
        // The current time must lie strictly between the activity start and end times. Outside
        // that window a prompt is shown and no action runs.
        if (System.currentTimeMillis() > LoveActivityInfoUtil.getStartTime() && System.currentTimeMillis() < LoveActivityInfoUtil.getEndTime()){
            // Inside the window only statuses 1 and 3 trigger an action; other statuses go
            // straight to the report step.
            if (node.status == 1 || node.status == 3) {
                // Rapid repeated taps are rejected without reporting
                if (TimeUtil.isFastClick(500L)) {
                    CustomizedToastUtil.showPrompt("请慢点戳我，小脑袋要被戳穿啦～",false);
                    return;
                }
                LoveRewardActionManager.getInstance().onTacitNodeClick(getContext(), node, 1);
            }
        }else{
            CustomizedToastUtil.showPrompt("感谢您的陪伴，活动已结束",false);
        }

        // Reports depend only on status, so they are also sent after the activity has ended: "get"
        // for status 1 and "obtain" for status 3, each with the node's order.
        if (node.status == 1){
            new Report.Builder(2502)
                    .card(6527)
                    .page(17)
                    .extraParams("button","get")
                    .extraParams("node",node.order)
                    .submit();
        }else if (node.status == 3){
            new Report.Builder(2502)
                    .card(6527)
                    .page(17)
                    .extraParams("button","obtain")
                    .extraParams("node",node.order)
                    .submit();
        }
    }

}
