package com.wellatro.news;

import com.wellatro.commonutil.SdCardPath;

import dagger.Module;
import dagger.Provides;

/** The parameters of the common infrastructure: the app's folder on the external storage. */
@Module
public class CommonInfrastructureParamsModule {
    /** The folder, under the external storage root, where the app keeps its files. */
    public static final String SD_CARD_PATH = "wellatro";

    @Provides
    @SdCardPath
    public String provideSdCardPath() {
        return SD_CARD_PATH;
    }
}
