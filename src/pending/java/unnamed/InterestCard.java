/*
 * Interest-selection card that holds InterestBean items. When request params are built, it sends
 * the ids of selected beans as comma-joined lists: beans of type interest go under card_interest
 * and beans of type fromid under card_fromid.
 */
package unnamed;

import com.wellatro.news.ui.interestsplash.InterestContract;

import com.wellatro.news.data.InterestBean;

import java.util.ArrayList;
import java.util.List;

public class InterestCard extends InterestChooseBase {
    public final String interestType = "interest";
    public final String fromIdType = "fromid";

    public InterestCard(InterestContract.IView view) {
        super(view);
        answerKey = "card_answer";
    }

    @Override
    public void configureParams(JsonParams params) {
        // With no beans, neither key is put. With beans but none selected, both keys are put as
        // empty strings.
        if (interestBeans == null || interestBeans.isEmpty()) {
            return;
        }
        StringBuilder interstBuilder = new StringBuilder();
        StringBuilder fromidBuilder = new StringBuilder();

        boolean firstInterst = true;
        boolean firstFromid = true;
        // Type matching ignores letter case, and beans of other types are skipped. For example,
        // selected interest ids 3 and 7 and fromid 9 give "3,7" and "9".
        for (InterestBean bean : interestBeans) {
            if (bean.isSelected() && interestType.equalsIgnoreCase(bean.getType())) {
                if (firstInterst) {
                    interstBuilder.append(bean.getId());
                    firstInterst = false;
                } else {
                    interstBuilder.append(",").append(bean.getId());
                }
            }
            if (bean.isSelected() && fromIdType.equalsIgnoreCase(bean.getType())) {
                if (firstFromid) {
                    fromidBuilder.append(bean.getId());
                    firstFromid = false;
                } else {
                    fromidBuilder.append(",").append(bean.getId());
                }
            }
        }
        params.put("card_interest", interstBuilder.toString());
        params.put("card_fromid", fromidBuilder.toString());
    }

    /**
     * Copies into the card's own list, but the view receives the caller's list. A null argument
     * makes addAll throw.
     */
    public void setInterests(List<InterestBean> interestBeans) {
        if (this.interestBeans == null) {
            this.interestBeans = new ArrayList<>();
        }
        this.interestBeans.clear();
        this.interestBeans.addAll(interestBeans);
        if (view != null) {
            view.setData(interestBeans);
        }
    }


}
