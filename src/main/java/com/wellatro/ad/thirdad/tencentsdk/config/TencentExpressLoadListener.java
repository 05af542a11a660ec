package com.wellatro.ad.thirdad.tencentsdk.config;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Listener for one express ad load. It passes each callback on to the holder that sent the load,
 * and gives the holder the id of that load's card just before onADLoaded and onNoAD. The holder
 * may be bound to another card by the time the result returns, so the id travels with the load.
 */
public class TencentExpressLoadListener implements NativeExpressAD.NativeExpressADListener {
    public interface CardIdReceiver {
        void setLoadCardId(String cardId);
    }

    private final NativeExpressAD.NativeExpressADListener holder;
    private final String cardId;
    private final CardIdReceiver receiver;

    public TencentExpressLoadListener(NativeExpressAD.NativeExpressADListener holder, String cardId,
            CardIdReceiver receiver) {
        this.holder = holder;
        this.cardId = cardId;
        this.receiver = receiver;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        receiver.setLoadCardId(cardId);
        holder.onADLoaded(list);
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        holder.onRenderFail(view);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        holder.onRenderSuccess(view);
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        holder.onADExposure(view);
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        holder.onADClicked(view);
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        holder.onADClosed(view);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        holder.onADLeftApplication(view);
    }

    @Override
    public void onNoAD(AdError error) {
        receiver.setLoadCardId(cardId);
        holder.onNoAD(error);
    }
}
