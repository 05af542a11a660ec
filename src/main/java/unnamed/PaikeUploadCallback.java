/*
 * Callback contract of five methods: four receive string data, one takes no arguments.
 */
package unnamed;

public interface PaikeUploadCallback {

    void selectMediaFiles(String params);

    void deleteUploadFile(String params);

    void reUploadInfo(String info);

    void saveUploadInfo(boolean flag, String info);

    void onCompletionOfPaiKePageLoading();

}
