/*
 * Holds a car listing that Gson parses from JSON, with the keys taken from the SerializedName
 * annotations, and renders the first model's price line as an HTML fragment. fromJson builds the
 * object from a JSONObject. buildPriceHtml reads the models through getFirstModel, so a missing or
 * empty list gives an empty string instead of an exception.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.wellatro.news.data.Channel;

import java.util.List;

import org.json.JSONObject;

public class CarInfo {
    @SerializedName("carName")
    public String carName;
    @SerializedName("bookCount")
    public String bookCount;
    @SerializedName("cardDisplayInfo")
    public CarDisplayInfo cardDisplayInfo;
    @SerializedName("models")
    public List<CarModel> models;
    @SerializedName("channelImage")
    public String channelImage;
    /**
     * Has no SerializedName, so Gson maps it by its field name; it stays null unless the JSON has
     * that key or other code sets it.
     */
    public Channel channel;

    public static class CarDisplayInfo {
    }

    public static class CarModel {
        @SerializedName("name")
        public String name;
        @SerializedName("trans")
        public String trans;
        @SerializedName("guide_price")
        public String guidePrice;
        @SerializedName("price")
        public String price;
    }

    @Nullable
    public static CarInfo fromJson(JSONObject jo) {
        Gson gson = new Gson();
        String json = jo.toString();
        // Only a non-empty text form of the JSONObject is parsed; otherwise the method returns
        // null.
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, CarInfo.class);
        }
        return null;
    }

    public String buildPriceHtml() {
        CarModel firstModel = getFirstModel();
        if (firstModel == null) {
            return "";
        }
        // Builds one div: the model name, a line break, then the transmission followed by the
        // guide price and the reference price, each price after its label and inside a coloured
        // font tag. A null field prints as the text null, because StringBuilder.append writes it
        // that way.
        StringBuilder priceHtml = new StringBuilder();
        priceHtml.append("<div>");
        priceHtml.append(firstModel.name).append("<br/>");
        priceHtml.append(firstModel.trans).append("&nbsp;&nbsp;&nbsp;").append("指导价:").append("<font color='#ef52ee'>");
        priceHtml.append(firstModel.guidePrice).append("</font>").append("&nbsp;&nbsp;&nbsp;").append("参考底价:").append("<font color='#ef52ee'>");
        priceHtml.append(firstModel.price).append("</font></div>");
        return priceHtml.toString();
    }

    @Nullable
    public CarModel getFirstModel() {
        if (models == null || models.isEmpty()) {
            return null;
        }
        return models.get(0);
    }
}
