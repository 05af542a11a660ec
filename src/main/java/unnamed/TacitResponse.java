/*
 * Gson-mapped response with a question payload and two integer counts, each read from the JSON key
 * named in its SerializedName annotation; the getters only return those fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.lovereward.response.TacitQABean;

public class TacitResponse {
    @SerializedName("question_info")
    public TacitQABean questionInfo;
    @SerializedName("sum_tacit")
    public int sumTacit;
    @SerializedName("tacit")
    public int tacit;

    public int getSumTacit() {
        return this.sumTacit;
    }

    public int getTacit() {
        return this.tacit;
    }

    public TacitQABean getQuestionInfo() {
        return this.questionInfo;
    }
}
