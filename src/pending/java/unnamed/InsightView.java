/*
 * View contract for showing InsightData and two kinds of text feedback.
 */
package unnamed;

public interface InsightView extends BaseView {
    void showData(InsightData data);

    void showToast(String action);

    void showMessage(String s);
}
