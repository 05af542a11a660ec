/*
 * Network task that POSTs a serialised StockSummaryRequest to a fixed address with silent set,
 * then decodes the raw reply body into a StockSummaryResponse.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONObject;

public class StockSummaryTask extends BaseNetworkTask {
    public StockSummaryRequest request;
    public StockSummaryResponse response;

    public StockSummaryTask(StockSummaryRequest request, TaskCallback callback) {
        super(callback);
        this.request = request;
        this.apiRequest = new ApiParams("");
        this.apiRequest.setUrl("http://sjhq.itougu.jrj.com.cn/hq/summary");
        this.apiRequest.setMethod("POST");
        this.silent = true;
    }

    /**
     * The reply is read as bytes in readResponse, so there is no JSON to parse here.
     */
    @Override
    public void parseJsonResponse(JSONObject data) {
    }

    @Override
    public void readResponse(InputStream inputStream) {
        try {
            BufferedSource bufferedSource = Okio.buffer(Okio.source(inputStream));
            byte[] bytes = bufferedSource.readByteArray();
            // The whole body is read before parsing. An IOException is printed and leaves response
            // as it was, which may be null for getResponse.
            response = StockSummaryResponse.parseFrom(bytes);

            bufferedSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int writeRequestBody(OutputStream outputStream) throws TaskExecuteException {
        try {
            // A null request sends an empty body, and the method returns 2 in every case.
            if (request != null) {
                byte[] b = MessageNano.toByteArray(request);
                outputStream.write(b);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 2;
    }

    public StockSummaryResponse getResponse() {
        return response;
    }
}
