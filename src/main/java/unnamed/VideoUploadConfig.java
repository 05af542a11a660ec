package unnamed;

/**
 * 视频上传配置
 */

public interface VideoUploadConfig {

    /**
     * 是否需要显示上传视频入口
     */
    boolean needShowUploadVideo();

    /**
     * 是否显示 图片/视频 混合上传
     */
    boolean showMixedImageAndVideo();
}
