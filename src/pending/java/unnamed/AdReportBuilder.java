package unnamed;

import com.wellatro.news.report.ReportStatisticsInfo;

/**
 * 构造参数的接口。
 * 接口提供的 setter 方法返回的是接口实例，可以通过链式调用的形式构造对象
 */
public interface AdReportBuilder {
    /**
     * 根据之前的设置参数构造
     * @return 构造出的对象
     */
    AdReportBuilder build();

    /**
     * 重置该 Builder
     * @return 重置后的 Builder 实例
     */
    AdReportBuilder reset();

    /**
     * 设置事件参数
     * @param eventSink 事件主体参数
     * @return 该 Builder 实例
     */
    AdReportBuilder setEventSink(AdEventSink eventSink);

    /**
     * 设置需报告的广告参数
     * @param adParam 广告参数
     * @return 该 Builder 实例
     */
    AdReportBuilder setTrackParam(AdTrackParam adParam);

    /**
     * 设置推荐流相关参数
     * @param statisticsInfo 统计信息
     * @return 该 Builder 实例
     */
    AdReportBuilder setStatisticsInfo(ReportStatisticsInfo statisticsInfo);

    /**
     * 设置广告展示参数
     * @param exposureParam 广告展示参数
     * @return 该 Builder 实例
     */
    AdReportBuilder setExposureParam(AdExposureParam exposureParam);

    /**
     * 设置点击事件参数
     * @param actionParam 点击事件参数
     * @return 该 Builder 实例
     */
    AdReportBuilder setActionParam(AdActionParam actionParam);

    /**
     * 设置下载相关参数
     * @param downloadParam 下载相关参数
     * @return 该 Builder 实例
     */
    AdReportBuilder setDownloadParam(AdDownloadParam downloadParam);

    /**
     * 设置展示相关参数
     * @param displayParam 展示相关参数
     * @return 该 Builder 实例
     */
    AdReportBuilder setDisplayParam(AdDisplayParam displayParam);

    /**
     * 分发事件
     * @param eventSink 事件分发对象
     */
    void dispatchEvent(AdEventSink eventSink);
}
