package com.wellatro.news;

import com.wellatro.news.report.TmpGroupInfoApiService;

/** The current group, as CommonBusinessModule keeps it. */
public class TmpGroupInfoApiServiceImpl implements TmpGroupInfoApiService {

    @Override
    public String getCurrentGroupId() {
        return CommonBusinessModule.getInstance().currentGroupId;
    }

    @Override
    public String getCurrentGroupFromId() {
        return CommonBusinessModule.getInstance().currentGroupFromId;
    }
}
