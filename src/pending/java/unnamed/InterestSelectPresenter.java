/*
 * Interest-selection presenter built on CrowdAnswerModule. Skipping submits through logAndSubmit
 * with the fixed value 3. setInterests replaces the contents of the stored interestBeans, creating
 * the list on first use, and passes the given list to the view when one is attached.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.InterestContract;

import com.wellatro.news.data.InterestBean;

import java.util.ArrayList;
import java.util.List;

public class InterestSelectPresenter extends CrowdAnswerModule {

    public InterestSelectPresenter(InterestContract.IView view) {
        super(view);
    }

    @Override
    public void skipInterests(long dating, String salepage) {
        logAndSubmit(dating, 3, salepage, "");
    }

    @Override
    public void setInterests(List<InterestBean> interestBeanList) {
        if (interestBeans == null) {
            interestBeans = new ArrayList<>();
        }
        interestBeans.clear();
        interestBeans.addAll(interestBeanList);
        if (view != null) {
            view.setData(interestBeanList);
        }
    }
}
