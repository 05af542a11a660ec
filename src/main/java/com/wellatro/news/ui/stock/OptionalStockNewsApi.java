package com.wellatro.news.ui.stock;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OptionalStockNewsApi extends BaseAPITask {
    public String mStockNews;
    /**
     * Matches a literal backslash, the letter u and four hex digits; group 1 is the whole escape
     * and group 2 is the hex digits.
     */
    public static final Pattern PATTERN_UNICODE = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");

    public OptionalStockNewsApi(String stockNewsApi, BaseTaskListener taskListener) {
        super(taskListener);
        mApiRequest = new APIRequest("");
        mApiRequest.setFullPath(stockNewsApi);
        mApiRequest.setMethod("GET");
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
    }

    @Override
    public void readAndParseResponse(InputStream inputStream) {
        // Reads in 2048-char chunks until read returns -1. If reading fails partway, whatever was
        // read so far is still decoded and stored.
        StringBuilder builder = new StringBuilder();
        try {
            Reader reader = new InputStreamReader(inputStream,"UTF-8");
            char[] rawBuffer = new char[2048];
            int readLength = 0;
            do {
                readLength = reader.read(rawBuffer);
                if(readLength > 0) {
                    builder.append(rawBuffer, 0, readLength);
                }
            } while(readLength > -1);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStockNews = unicodeToString(builder.toString());
    }

    //unicode转中文字符
    public final String unicodeToString(String text) {
        Matcher matcher = PATTERN_UNICODE.matcher(text);
        char ch;
        while(matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            text = text.replace(matcher.group(1), ch + "");
        }
        return text;
    }

    public String getStockNews() {
        return mStockNews;
    }
}
