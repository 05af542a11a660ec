/*
 * Configures the interest chooser base for crowd answers: the constructor sets the report key and
 * log tag, report params gain the joined contents under crowd_answer_name, and the selected
 * contents are reported as joined ids. setInterests replaces the displayed list and pushes it to
 * the view.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.InterestContract;

import com.wellatro.news.data.InterestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群宾回答
 */
public class CrowdAnswerModule extends InterestChooseBase {
    public CrowdAnswerModule(InterestContract.IView view) {
        super(view);
        answerKey = "crowd_answer";
        logTag = "CrowdChoose";
    }

    @Override
    public void configureParams(JsonParams jsonParams) {
        super.configureParams(jsonParams);
        jsonParams.put("crowd_answer_name", this.joinContents());
    }

    @Override
    public String getSelectedContents() {
        return joinIds();
    }

    /**
     * 更新内容
     */
    public void setInterests(List<InterestBean> list) {
        // The list is created once and then cleared on each call, so the same list object is
        // handed to the view every time.
        if (this.interestBeans == null) {
            this.interestBeans = new ArrayList<>();
        }
        this.interestBeans.clear();
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            InterestBean temp;
            for (int i = 0; i < size; i++) {
                temp = list.get(i);
                if (temp != null) {
                    // Null entries are skipped and each kept bean is stored as a clone rather than
                    // the caller's object; a null or empty input leaves the list empty.
                    this.interestBeans.add(temp.clone());
                }
            }
        }
        //设置内容
        if (this.view != null) {
            this.view.setData(this.interestBeans);
        }
    }

    /**
     * 设置上报字段
     */
    public void setKeys(String answerKey, String logTag) {
        // Overrides the key and tag set in the constructor.
        this.answerKey = answerKey;
        this.logTag = logTag;
    }
}
