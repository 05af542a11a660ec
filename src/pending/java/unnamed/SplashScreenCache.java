/*
 * Keeps splash-screen ad configs and the files downloaded for them in step across two database
 * tables and one in-memory URL-to-path map. SplashScreenConfig rows hold the ads. SplashLocalImage
 * rows record the local file and end time for each downloaded resource, under an ImageUrl column
 * that is used for images, videos and zips alike, and localPathCache mirrors those rows. The
 * update methods write a downloaded path into both the map and the table.
 * getPendingDownloadConfigs picks unexpired configs that have a URL missing from the map, and the
 * read methods attach local paths to configs loaded from the table. dropOutdatedCacheData deletes
 * expired files and rows, then rebuilds the map from the table.
 */
package unnamed;

import com.wellatro.news.util.EncryptUtil;

import com.wellatro.news.util.TimeUtil;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdDaoDBHelper;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;
import com.wellatro.ad.data.SplashLocalImageDao;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.data.SplashScreenConfigDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.wellatro.ad.data.SplashLocalImage;
import com.wellatro.news.util.LogUtils;

public class SplashScreenCache {

    /**
     * Maps a resource URL to its downloaded file path. reloadLocalPathCache fills it from the rows
     * that have a non-null LocalFilePath and replaces the map object when it does; the update
     * methods then keep it current. Whether a URL is a key here is what getPendingDownloadConfigs
     * and the collect methods use to decide that it still needs downloading.
     */
    public static Map<String, String> localPathCache = new HashMap<>();
    /**
     * Shared zero-length result for the getters when the table is unavailable or nothing matches,
     * so callers get an array rather than null.
     */
    public static final SplashScreenConfig[] emptyConfigs = new SplashScreenConfig[0];

    /**
     * Syncs each URL in config.image_urls with config.multiImageLocalPath. An empty path deletes
     * the URL's rows and cache entry. A path for an uncached URL adds a cache entry and a new row
     * carrying the config's end time. A path for a cached URL rewrites LocalFilePath on the
     * existing rows. Returns false only when the table is unavailable or there are no URLs.
     */
    public static boolean updateLocalImages(@NonNull SplashScreenConfig config){
        String[] image_urls = config.image_urls;
        HashMap<String, String> multiImageLocalPath = config.multiImageLocalPath;
        String localPath;
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if(dao == null || image_urls.length == 0){
            return false;
        }
        for (String image_url : image_urls) {
            localPath = multiImageLocalPath.get(image_url);
            // An empty or absent path means this URL has no file, so its rows and its cache entry
            // are both removed.
            if(TextUtils.isEmpty(localPath)){
                List<SplashLocalImage> checkResult = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(image_url)).list();
                if (checkResult != null) {
                    dao.deleteInTx(checkResult);
                    localPathCache.remove(image_url);
                    LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + image_url + " file is null on disk");
                }
            } else { //下载了新的视频或图片
                //记录到缓存里
                if (!localPathCache.containsKey(image_url)) {
                    //如果发现这个配置文件对应的视频已经下载到本地,则加入缓存,并且在数据库中记录
                    localPathCache.put(image_url, localPath);
                    // The URL wasn't cached, so a new row is written. Its EndTime comes from this
                    // config and is later compared with the server time by dropOutdatedCacheData.
                    SplashLocalImage localImage = new SplashLocalImage();
                    localImage.setEndTime(config.getEndTime());
                    localImage.setImageUrl(image_url);
                    localImage.setLocalFilePath(localPath);
                    dao.insertInTx(localImage);
                    LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + image_url + " new cache file added " + localPath);
                    continue;
                } else {
                    //更新URL对应的本地文件路径
                    Collection<SplashLocalImage> old = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(image_url)).list();
                    // The URL was already cached, but only the table rows get the new path here;
                    // the map keeps the path it held before.
                    if (old != null) {
                        if (!old.isEmpty()) {
                            for (SplashLocalImage splashLocalImage : old) {
                                splashLocalImage.setLocalFilePath(localPath);
                            }
                            dao.updateInTx(old);
                        }
                        LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + image_url + " update cache file" + localPath);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Does for config.getMultiVideoUrl() and multiVideoLocalPath what updateLocalImages does for
     * image URLs, storing the video URLs in the same ImageUrl column. Returns false when the table
     * is unavailable or the list is empty.
     */
    public static boolean updateLocalVideos(@NonNull SplashScreenConfig config){
        ArrayList<String> video_urls = config.getMultiVideoUrl();
        HashMap<String, String> multiVideoLocalPath = config.multiVideoLocalPath;
        String localPath;
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if(dao == null || video_urls.isEmpty()){
            return false;
        }
        for (String video_url : video_urls) {
            localPath = multiVideoLocalPath.get(video_url);
            if(TextUtils.isEmpty(localPath)){
                List<SplashLocalImage> checkResult = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(video_url)).list();
                if (checkResult != null) {
                    dao.deleteInTx(checkResult);
                    localPathCache.remove(video_url);
                    LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + video_url + " file is null on disk");
                }
            } else { //下载了新的视频或图片
                //记录到缓存里
                if (!localPathCache.containsKey(video_url)) {
                    //如果发现这个配置文件对应的视频已经下载到本地,则加入缓存,并且在数据库中记录
                    localPathCache.put(video_url, localPath);
                    SplashLocalImage localImage = new SplashLocalImage();
                    localImage.setEndTime(config.getEndTime());
                    localImage.setImageUrl(video_url);
                    localImage.setLocalFilePath(localPath);
                    dao.insertInTx(localImage);
                    LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + video_url + " new cache file added " + localPath);
                    continue;
                } else {
                    //更新URL对应的本地文件路径
                    Collection<SplashLocalImage> old = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(video_url)).list();
                    if (old != null) {
                        if (!old.isEmpty()) {
                            for (SplashLocalImage splashLocalImage : old) {
                                splashLocalImage.setLocalFilePath(localPath);
                            }
                            dao.updateInTx(old);
                        }
                        LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + video_url + " update cache file" + localPath);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Fills the seven monitor URL arrays from their string getters through
     * AdvertisementCard.convertStringArray. Each getter in this class that returns configs runs
     * this on every config before returning it.
     */
    public static void parseMonitorUrls(SplashScreenConfig temp) {
        if (temp == null) {
            return;
        }
        temp.clickMonitorUrls = AdvertisementCard.convertStringArray(temp.getClickMonitorUrlsStr());
        temp.viewMonitorUrls = AdvertisementCard.convertStringArray(temp.getViewMonitorUrlsStr());
        temp.firstMonitorUrls = AdvertisementCard.convertStringArray(temp.getFirstMonitorUrlStr());
        temp.midMonitorUrls = AdvertisementCard.convertStringArray(temp.getMidMonitorUrlStr());
        temp.thirdMonitorUrls = AdvertisementCard.convertStringArray(temp.getThirdMonitorUrlStr());
        temp.playMonitorUrls = AdvertisementCard.convertStringArray(temp.getPlayMonitorUrlStr());
        temp.finishMonitorUrls = AdvertisementCard.convertStringArray(temp.getFinishMonitorUrlStr());
    }

    /**
     * Deletes the file at path, then every row whose LocalFilePath equals it. The rows go whether
     * or not the file delete worked, and any localPathCache entry that points at this path is
     * kept.
     */
    public static void deleteLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        new File(path).delete();
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if (dao == null) {
            return;
        }
        Collection<SplashLocalImage> toDelete = dao
                .queryBuilder().where(SplashLocalImageDao.Properties.LocalFilePath.eq(path)).list();
        if (toDelete != null && !toDelete.isEmpty()) {
            dao.deleteInTx(toDelete);
        }
    }

    /**
     * Empties the config table only. File rows, files on disk and localPathCache are untouched,
     * and any exception from the DAO is printed and swallowed.
     */
    public static void clearAll() {
        try {
            AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao = AdDaoDBHelper.getSplashScreenConfigDao();
            if (dao == null) {
                return;
            }
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each recorded file that exists on disk, then every file row. localPathCache is not
     * cleared here, so it still lists the removed URLs until reloadLocalPathCache runs.
     */
    public static void deleteAllCacheFiles(){
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if (dao == null) {
            return;
        }
        List<SplashLocalImage> splashLocalImages = dao.loadAll();
        for(SplashLocalImage splashLocalImage : splashLocalImages){
            if (!TextUtils.isEmpty(splashLocalImage.getLocalFilePath()) && new File(splashLocalImage.getLocalFilePath()).exists()) {
                new File(splashLocalImage.getLocalFilePath()).delete();
            }
        }
        dao.deleteAll();
    }

    //与数据库中记录的结束时间判断,大于结束时间就删除之前保存的图片资源
    public static boolean dropOutdatedCacheData() {
        LogUtils.d("AdvertisementLog", "dropOutdatedCacheData");
        boolean needDrop = false;
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if (dao == null) {
            return false;
        }

        // The current time goes through TimeUtil.convertToServerTimeMillis before it is compared with
        // EndTime. Every time query in this class uses the same conversion. Rows whose EndTime is
        // strictly below it are dropped.
        long endTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        // Example: with a converted now of 1,000, a row ending at 999 is removed together with its
        // file, and a row ending at 1,000 is kept.
        List<SplashLocalImage> toDelete =
                dao.queryBuilder().where(SplashLocalImageDao.Properties.EndTime.lt(endTime)).list();
        if (toDelete != null && !toDelete.isEmpty()) {
            for (int i = 0; i < toDelete.size(); i++) {
                SplashLocalImage image = toDelete.get(i);
                String localFilePath = image.getLocalFilePath();
                // Files are deleted first and the rows are removed afterwards in one transaction,
                // so a failed file delete doesn't stop its row from going.
                File imageFile = new File(localFilePath);
                imageFile.delete();
            }
            dao.deleteInTx(toDelete);
            needDrop = true;
        }
        if (needDrop) {
            LogUtils.d("AdvertisementLog", "Need to load splashImageCache again");
            // Rebuilding the map from the remaining rows makes URLs whose files were just deleted
            // count as missing again, so getPendingDownloadConfigs picks them up.
            reloadLocalPathCache();
        }
        return needDrop;
    }

    /**
     * Copies every cached URL-to-path pair into the caller's map, overwriting any key it already
     * has; localPathCache itself is not changed.
     */
    public static void fillLocalPaths(Map<String, String> localPathMap){
        localPathMap.putAll(localPathCache);
    }

    /**
     * Returns every stored config whatever its dates or IsValid flag, each with its monitor URLs
     * parsed and local paths attached. The image path is read from the table through
     * queryLocalFilePath, but only when the cache already holds the URL.
     */
    public static SplashScreenConfig[] getAllSplashScreens() {
        SplashScreenConfig[] configs = emptyConfigs;
        AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (dao == null) {
            return configs;
        }
        List<SplashScreenConfig> data = dao.loadAll();
        if (data != null && !data.isEmpty()) {
            configs = new SplashScreenConfig[data.size()];
            for (int i = 0; i < data.size(); i++) {
                configs[i] = data.get(i);
                parseMonitorUrls(configs[i]);
                String msg = "getAllSplashScreens config:" + configs[i];
                if (localPathCache.containsKey(configs[i].getImageUrl())) {
                    configs[i].setLocalImageFilePath(queryLocalFilePath(configs[i], false));
                }
                // Only one branch runs per config. Template 36 gets its single video path only
                // when the video is cached; otherwise it falls through to the checks for 86,
                // multi-image and 85, in that order. Template 85 gets both its video path and its
                // multi-image paths.
                if(configs[i].getTemplate() == 36 && localPathCache.containsKey(configs[i].getVideoUrl())){
                    configs[i].setVideoLocalPath(queryLocalFilePath(configs[i], true));
                } else if(configs[i].getTemplate() == 86){
                    applyMultiVideoPaths(configs[i]);
                } else if(configs[i].isMultiImage()){
                    applyMultiImagePaths(configs[i]);
                } else if(configs[i].getTemplate() == 85){
                    applyVideoLocalPath(configs[i]);
                }
            }
        }
        return configs;
    }

    /**
     * Returns the LocalFilePath of the first row whose ImageUrl matches the config's video URL
     * when isVideo is true, or its image URL otherwise. Gives null when the table is unavailable,
     * the query builder is null or no row matches; with several matches, the first row of the
     * query result wins.
     */
    public static String queryLocalFilePath(SplashScreenConfig config, boolean isVideo){
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if (dao == null) {
            return null;
        }
        List<SplashLocalImage> localImages = new ArrayList<>();
        QueryBuilderWrapper<SplashLocalImage> qb = dao.queryBuilder();
        if(qb != null){
            if(isVideo){
                qb.where(SplashLocalImageDao.Properties.ImageUrl.eq(config.getVideoUrl()));
            }
            else{
                qb.where(SplashLocalImageDao.Properties.ImageUrl.eq(config.getImageUrl()));
            }
            localImages = qb.list();
        }
        if(localImages != null && !localImages.isEmpty()){
            return localImages.get(0).getLocalFilePath();
        }
        return null;
    }

    /**
     * Returns the configs that are running now and still valid, in ascending Aid order. Unlike
     * getAllSplashScreens, it takes the image path and the template-36 video path straight from
     * localPathCache instead of querying the table.
     */
    public static SplashScreenConfig[] getValidSplashScreens() {
        SplashScreenConfig[] configs = emptyConfigs;
        AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (dao == null) {
            return configs;
        }
        long endTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        // Both time bounds are inclusive: with StartTime 100 and EndTime 200, a converted now of
        // 100 or 200 selects the config and 201 does not. Requiring IsValid of 1 leaves out
        // configs that invalidateConfig has marked.
        List<SplashScreenConfig> data =
                dao.queryBuilder()
                        .where(SplashScreenConfigDao.Properties.StartTime.le(endTime))
                        .where(SplashScreenConfigDao.Properties.EndTime.ge(endTime))
                        .where(SplashScreenConfigDao.Properties.IsValid.eq(1))
                        .orderAsc(SplashScreenConfigDao.Properties.Aid)
                        .list();
        LogUtils.d("AdvertisementLog", "query splash screen data size = " + (data == null ? 0 : data.size()));
        if (data != null && !data.isEmpty()) {
            configs = new SplashScreenConfig[data.size()];
            for (int i = 0; i < data.size(); i++) {
                configs[i] = data.get(i);
                parseMonitorUrls(configs[i]);
                if (localPathCache.containsKey(configs[i].getImageUrl())) {
                    configs[i].setLocalImageFilePath(localPathCache.get(configs[i].getImageUrl()));
                }
                if(configs[i].getTemplate() == 36 && localPathCache.containsKey(configs[i].getVideoUrl())){
                    configs[i].setVideoLocalPath(localPathCache.get(configs[i].getVideoUrl()));
                } else if(configs[i].getTemplate() == 86){
                    applyMultiVideoPaths(configs[i]);
                } else if(configs[i].isMultiImage()){
                    applyMultiImagePaths(configs[i]);
                } else if(configs[i].getTemplate() == 85){
                    applyVideoLocalPath(configs[i]);
                }
            }
        }
        return configs;
    }

    /**
     * Inserts the config. When it already has a local image path, it also raises EndTime on the
     * file rows for its image URL to the config's end time, so dropOutdatedCacheData keeps a file
     * as long as the latest config that uses it. Returns true only after that update; a plain
     * insert, or a missing file table, returns false even though the config row was written.
     */
    public static boolean insertSplashScreenConfig(SplashScreenConfig data) {
        AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (dao == null) {
            return false;
        }
        if (data != null) {
            dao.insert(data);
            LogUtils.d("AdvertisementLog", "insertSplashScreenConfigs ex = " + EncryptUtil.generateMD5(data.getEx()));
            AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> mDao = AdDaoDBHelper.getSplashLocalImageDao();
            if (mDao == null) {
                return false;
            }
            if (!TextUtils.isEmpty(data.getLocalImageFilePath())) {
                long newEndTime = data.getEndTime();
                // Only rows that end earlier are touched: for a new end time of 800, a row ending
                // at 500 becomes 800 and a row ending at 900 stays at 900.
                Iterable<SplashLocalImage> toUpdate =
                        mDao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(data.getImageUrl()))
                                .where(SplashLocalImageDao.Properties.EndTime.lt(newEndTime))
                                .list();
                if (toUpdate != null) {
                    for (SplashLocalImage update : toUpdate) {
                        update.setEndTime(newEndTime);
                    }
                    //更新广告资源对应的有效日期
                    mDao.updateInTx(toUpdate);
                    LogUtils.d("AdvertisementLog", "insertSplashScreenConfigs - update end time : " + String.valueOf(data.getEndTime()));
                    return true;
                }
            }
        }
        return false;
    }

    //填充本地图集路径
    public static void fillMultiImagePaths(SplashScreenConfig config){
        //填充本地图集路径
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        // For each image URL, puts the first matching row's LocalFilePath into
        // config.multiImageLocalPath. URLs with no row leave any earlier entry in that map as it
        // was, and nothing happens when there is no table or no URLs.
        String[] imageUrls = config.getImageUrls();
        if(dao == null || imageUrls == null || imageUrls.length == 0) {return;}
        for(String imageUrl : imageUrls){
            List<SplashLocalImage> localImages = new ArrayList<>();
            QueryBuilderWrapper<SplashLocalImage> qb = dao.queryBuilder();
            if(qb != null){
                qb.where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl));
                localImages = qb.list();
            }
            if(localImages != null && !localImages.isEmpty()){
                config.multiImageLocalPath.put(imageUrl, localImages.get(0).getLocalFilePath());
            }
        }
    }

    /**
     * Same lookup as fillMultiImagePaths, run over the multi-video URL list and writing into
     * config.multiVideoLocalPath.
     */
    public static void fillMultiVideoPaths(SplashScreenConfig config){
        //填充本地视频路径
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        List<String> multiVideoUrl = config.getMultiVideoUrl();
        if(dao == null ||
                multiVideoUrl == null ||
                multiVideoUrl.size() == 0) {return;}
        for(String imageUrl : multiVideoUrl){
            List<SplashLocalImage> localImages = new ArrayList<>();
            QueryBuilderWrapper<SplashLocalImage> qb = dao.queryBuilder();
            if(qb != null){
                qb.where(SplashLocalImageDao.Properties.ImageUrl.eq(imageUrl));
                localImages = qb.list();
            }
            if(localImages != null && !localImages.isEmpty()){
                config.multiVideoLocalPath.put(imageUrl, localImages.get(0).getLocalFilePath());
            }
        }
    }

    /**
     * Rebuilds the map from every row with a non-null LocalFilePath, keyed by ImageUrl. A fresh
     * map is assigned before the table is checked, so with no table the cache ends up empty; when
     * two rows share a URL, the one later in the query result wins.
     */
    public static void reloadLocalPathCache(){
        localPathCache = new HashMap<>();
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if (dao == null) {
            return;
        }
        Collection<SplashLocalImage> all = dao.queryBuilder().where(SplashLocalImageDao.Properties.LocalFilePath.isNotNull()).list();
        if (all != null && !all.isEmpty()) {
            {
                localPathCache.clear();
                for (SplashLocalImage image : all) {
                    localPathCache.put(image.getImageUrl(), image.getLocalFilePath());
                }
            }
        }
    }

    /**
     * Converts the stored click-type string into multiClickType through
     * AdvertisementCard.stringToMultiClickType.
     */
    public static void parseMultiClickType(SplashScreenConfig config) {
        config.multiClickType = AdvertisementCard.stringToMultiClickType(config.getMultiClickTypeStr());
    }

    /**
     * Appends to configs each unexpired config of template 96, 87 or 89 that has at least one
     * image URL missing from localPathCache. Example: with URLs a and b and only a cached, the
     * config is added once, at b, and the loop breaks. configs.contains uses equals, so a config
     * already in the list is skipped, and configs with null or empty URL lists are never added.
     */
    public static void collectMultiImageConfigs(@NonNull AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao, List<SplashScreenConfig> configs) {
        long endTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        QueryBuilderWrapper<SplashScreenConfig> multiQb = dao.queryBuilder();
        List<SplashScreenConfig> multiImageList =
                multiQb.where(
                        SplashScreenConfigDao.Properties.EndTime.gt(endTime),
                        multiQb.or(
                                SplashScreenConfigDao.Properties.Template.eq(96),
                                SplashScreenConfigDao.Properties.Template.eq(87),
                                SplashScreenConfigDao.Properties.Template.eq(89)))
                        .list();
        if (multiImageList != null) {
            String msg = "multiImageList size = " + multiImageList.size();
            for (SplashScreenConfig temp : multiImageList) {
                String[] imageUrls = temp.getImageUrls();
                if (imageUrls != null && imageUrls.length != 0) {
                    for (String imageUrl : imageUrls) {
                        if (!localPathCache.containsKey(imageUrl)) {
                            if (configs.contains(temp)) continue;
                            configs.add(temp);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like collectMultiImageConfigs but for template 86 and its video URLs. It also sets
     * multiClickType on every config the query returns, including those that aren't added.
     */
    public static void collectMultiVideoConfigs(@NonNull AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao, List<SplashScreenConfig> configs) {
        long endTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        QueryBuilderWrapper<SplashScreenConfig> multiQb = dao.queryBuilder();
        List<SplashScreenConfig> multiVideoList =
                multiQb.where(
                        SplashScreenConfigDao.Properties.EndTime.gt(endTime),
                        SplashScreenConfigDao.Properties.Template.eq(86))
                        .list();
        if (multiVideoList != null) {
            for (SplashScreenConfig temp : multiVideoList) {
                parseMultiClickType(temp);
                ArrayList<String> videoUrls = temp.getMultiVideoUrl();
                if (videoUrls != null && videoUrls.size() != 0) {
                    for (String videoUrl : videoUrls) {
                        if (!localPathCache.containsKey(videoUrl)) {
                            if (configs.contains(temp)) continue;
                            configs.add(temp);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the download queue. It starts with unexpired configs whose single image URL is
     * uncached, or template 36 with an uncached video, or template 106 with an uncached
     * CodeSiteUrl. Multi-video configs and then multi-image configs from the collect methods
     * follow, and each config has its monitor URLs parsed.
     */
    public static SplashScreenConfig[] getPendingDownloadConfigs() {
        SplashScreenConfig[] configs = emptyConfigs;
        AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (dao == null) {
            return configs;
        }
        long endTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        QueryBuilderWrapper<SplashScreenConfig> qb = dao.queryBuilder();
        // The end bound here is strict, while getValidSplashScreens uses an inclusive one, so a
        // config ending exactly now is returned for display but is not queued for download.
        qb.where(SplashScreenConfigDao.Properties.EndTime.gt(endTime),
                qb.or(SplashScreenConfigDao.Properties.ImageUrl.notIn(localPathCache.keySet()),
                        qb.and(SplashScreenConfigDao.Properties.Template.eq(36), SplashScreenConfigDao.Properties.VideoUrl.notIn(localPathCache.keySet())),
                        qb.and(SplashScreenConfigDao.Properties.Template.eq(106), SplashScreenConfigDao.Properties.CodeSiteUrl.notIn(localPathCache.keySet())))
        );
        List<SplashScreenConfig> toDownload = qb.list();
        // The collect methods add to the list that the query returned and skip configs already in
        // it, so their results land after the query's rows and that list has to accept additions.
        collectMultiVideoConfigs(dao, toDownload);
        collectMultiImageConfigs(dao, toDownload);
        if (toDownload != null && !toDownload.isEmpty()) {
            configs = new SplashScreenConfig[toDownload.size()];
            for (int i = 0; i < toDownload.size(); i++) {
                SplashScreenConfig splashScreenConfig = toDownload.get(i);
                parseMonitorUrls(splashScreenConfig);
                configs[i] = splashScreenConfig;
            }
        }
        return configs;
    }

    /**
     * Sets the video path from the cache, which makes it null when the video URL isn't cached, and
     * then fills the multi-image paths as well.
     */
    public static void applyVideoLocalPath(SplashScreenConfig config){
        config.setVideoLocalPath(localPathCache.get(config.getVideoUrl()));
        applyMultiImagePaths(config);
    }

    /**
     * Fills paths from the table first, then overwrites them with the cache's entries, so where
     * both hold a URL the cache's path wins.
     */
    public static void applyMultiImagePaths(SplashScreenConfig config){
        String[] imageUrls = config.getImageUrls();
        if (imageUrls == null || imageUrls.length == 0) {return;}
        fillMultiImagePaths(config);
        for (String imgUrl : imageUrls) {
            if(localPathCache.containsKey(imgUrl)){
                config.multiImageLocalPath.
                        put(imgUrl, localPathCache.get(imgUrl));
            }
        }
    }

    /**
     * Sets multiClickType even when there are no video URLs. It then fills paths from the table
     * and lets cache entries override them, as applyMultiImagePaths does for images.
     */
    public static void applyMultiVideoPaths(SplashScreenConfig config){
        config.multiClickType = AdvertisementCard.stringToMultiClickType(config.getMultiClickTypeStr());
        ArrayList<String> videoUrls = config.getMultiVideoUrl();
        if (videoUrls == null || videoUrls.size() == 0) {return;}
        fillMultiVideoPaths(config);
        for (String videoUrl : videoUrls) {
            if(localPathCache.containsKey(videoUrl)){
                config.multiVideoLocalPath.
                        put(videoUrl, localPathCache.get(videoUrl));
            }
        }
    }

    /**
     * Marks the config invalid in its table, which drops it from getValidSplashScreens, and passes
     * it to LocalSplashCache.removeConfig. With no table, the config object is left unchanged.
     */
    public static void invalidateConfig(SplashScreenConfig config) {
        AbstractDaoWrapper<SplashScreenConfig, SplashScreenConfigDao> dao = AdDaoDBHelper.getSplashScreenConfigDao();
        if (dao != null) {
            config.setIsValid(0);
            dao.updateInTx(config);
            LocalSplashCache.removeConfig(config);
        }
    }

    /**
     * 更新图集缓存记录
     */
    public static boolean updateLocalCache(@NonNull SplashScreenConfig config, String url, String localPath){
        // Records one downloaded url with its path. An uncached url gets a cache entry and a new
        // row; a cached one has the path rewritten on its rows. An empty localPath returns false
        // before any lookup is made.
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        if(dao == null || TextUtils.isEmpty(localPath)){
            return false;
        }
        if(TextUtils.isEmpty(localPath)) {
            List<SplashLocalImage> checkResult = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(url)).list();
            if (checkResult != null) {
                dao.deleteInTx(checkResult);
                localPathCache.remove(url);
                LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + url + " file is null on disk");
            } else {
                return false;
            }
        } else { //下载了新的视频或图片
            //记录到缓存里
            if (!localPathCache.containsKey(url)) {
                //如果发现这个配置文件对应的视频已经下载到本地,则加入缓存,并且在数据库中记录
                localPathCache.put(url, localPath);
                SplashLocalImage localImage = new SplashLocalImage();
                localImage.setEndTime(config.getEndTime());
                localImage.setImageUrl(url);
                localImage.setLocalFilePath(localPath);
                dao.insertInTx(localImage);
                LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + url + " new cache file added " + localPath);
                return true;
            } else {
                //更新URL对应的本地文件路径
                Collection<SplashLocalImage> old = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(url)).list();
                // A null query result returns false; an empty list still returns true even though
                // nothing was updated.
                if (old != null) {
                    if (!old.isEmpty()) {
                        for (SplashLocalImage splashLocalImage : old) {
                            splashLocalImage.setLocalFilePath(localPath);
                        }
                        dao.updateInTx(old);
                    }
                    LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + url + " update cache file" + localPath);
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the same record-keeping to a config's single video or image, choosing the URL and
     * path by isVideo. An empty URL returns false and an empty path deletes the URL's rows and
     * cache entry. Otherwise an uncached URL gets a new row and a cached one has its rows' path
     * updated.
     */
    public static boolean updateVideoOrImageCache(@NonNull SplashScreenConfig config, boolean isVideo) {
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        String localPath = isVideo ? config.getVideoLocalPath() : config.getLocalImageFilePath();
        String url = isVideo ? config.getVideoUrl() : config.getImageUrl();
        if(dao == null || TextUtils.isEmpty(url)){
            return false;
        }
        if(TextUtils.isEmpty(localPath)) {
            List<SplashLocalImage> checkResult = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(url)).list();
            // A null query result returns false and leaves the cache entry in place.
            if (checkResult != null) {
                dao.deleteInTx(checkResult);
                localPathCache.remove(url);
                LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + url + " file is null on disk");
            } else {
                return false;
            }
        } else { //下载了新的视频或图片
            //记录到缓存里
            if (!localPathCache.containsKey(url)) {
                //如果发现这个配置文件对应的视频已经下载到本地,则加入缓存,并且在数据库中记录
                localPathCache.put(url, localPath);
                SplashLocalImage localImage = new SplashLocalImage();
                localImage.setEndTime(config.getEndTime());
                localImage.setImageUrl(url);
                localImage.setLocalFilePath(localPath);
                dao.insertInTx(localImage);
                LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + url + " new cache file added " + localPath);
                return true;
            } else {
                //更新URL对应的本地文件路径
                Collection<SplashLocalImage> old = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(url)).list();
                if (old != null) {
                    if (!old.isEmpty()) {
                        for (SplashLocalImage splashLocalImage : old) {
                            splashLocalImage.setLocalFilePath(localPath);
                        }
                        dao.updateInTx(old);
                    }
                    LogUtils.d("AdvertisementLog", "updateSplashScreenLocalImage : " + url + " update cache file" + localPath);
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps the record for a config's zip, keyed by CodeSiteUrl in the ImageUrl column, so
     * getPendingDownloadConfigs stops listing a template-106 config once its zip is in
     * localPathCache. It handles the same three cases as updateVideoOrImageCache, using the zip's
     * local path.
     */
    public static boolean updateZipCache(@NonNull SplashScreenConfig config) {
        AbstractDaoWrapper<SplashLocalImage, SplashLocalImageDao> dao = AdDaoDBHelper.getSplashLocalImageDao();
        String localPath = config.getZipLocalPath();
        String url = config.getCodeSiteUrl();
        if(dao == null || TextUtils.isEmpty(url)){
            return false;
        }
        if(TextUtils.isEmpty(localPath)) {
            List<SplashLocalImage> checkResult = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(url)).list();
            if (checkResult != null) {
                dao.deleteInTx(checkResult);
                localPathCache.remove(url);
                LogUtils.d("AdvertisementLog", "updateSplashScreenZip : " + url + " file is null on disk");
            } else {
                return false;
            }
        } else { //下载了新的视频或图片
            //记录到缓存里
            if (!localPathCache.containsKey(url)) {
                //如果发现这个配置文件对应的视频已经下载到本地,则加入缓存,并且在数据库中记录
                localPathCache.put(url, localPath);
                // The row takes its EndTime from the config, so dropOutdatedCacheData removes the
                // zip file once that time has passed.
                SplashLocalImage localImage = new SplashLocalImage();
                localImage.setEndTime(config.getEndTime());
                localImage.setImageUrl(url);
                localImage.setLocalFilePath(localPath);
                dao.insertInTx(localImage);
                LogUtils.d("AdvertisementLog", "updateSplashScreenZip : " + url + " new cache file added " + localPath);
                return true;
            } else {
                //更新URL对应的本地文件路径
                Collection<SplashLocalImage> old = dao.queryBuilder().where(SplashLocalImageDao.Properties.ImageUrl.eq(url)).list();
                if (old != null) {
                    if (!old.isEmpty()) {
                        for (SplashLocalImage splashLocalImage : old) {
                            splashLocalImage.setLocalFilePath(localPath);
                        }
                        dao.updateInTx(old);
                    }
                    LogUtils.d("AdvertisementLog", "updateSplashScreenZip : " + url + " update cache file" + localPath);
                } else {
                    return false;
                }
            }
        }
        return true;
    }
}
