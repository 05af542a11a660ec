package com.wellatro.network.bean.reponse;

/**
 * A response that carries a result code, a status and a reason besides its data.
 */
public interface Bean {

    int getCode();

    String getStatus();

    String getReason();

    /**
     * Whether the server reports success.
     */
    boolean isOk();

    /**
     * Runs once the response is parsed and found ok.
     */
    void postProcess();
}
