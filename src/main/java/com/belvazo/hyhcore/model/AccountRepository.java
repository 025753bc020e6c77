package com.belvazo.hyhcore.model;

import com.belvazo.hyhcore.entity.JsonRequest.VCoinExchangeRequest;
import com.belvazo.hyhcore.entity.JsonRequest.VCoinPrecheckRequest;
import com.belvazo.hyhcore.net.RemoteHelper;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The flow coin requests of the signed-in user: the precheck of a donation's values and the
 * donation itself (intf/user/vcoin/precheck, /exchange), which goes with the SMS code sent for it
 * and the pre-auth code it was sent with.
 */
public class AccountRepository {
    public static final AccountRepository instance = new AccountRepository();

    /** The donation's business type, as the precheck names it. */
    private static final int FLOWCOIN_DONATE = 20003;

    public Completable precheckVCoin(int operateType, int stepId, List<VCoinPrecheckRequest.VCoinPrecheckBean> precheckList) {
        return RemoteHelper.INSTANCE.getApiService()
                .precheckVCoin(new VCoinPrecheckRequest().setOperatetype(operateType).setStepid(stepId)
                        .setVcoinprechecklist(precheckList))
                .subscribeOn(Schedulers.io());
    }

    public Completable donateFlowcoin(String source, String target, float sourceVar, float targetVar,
                                      String smsCode, String preAuthCode) {
        return RemoteHelper.INSTANCE.getApiService()
                .exchangeVCoin(new VCoinExchangeRequest().setOperatetype(FLOWCOIN_DONATE)
                        .setTOSOURCE(source).setTOSOURCEVAR(sourceVar)
                        .setTOTARGET(target).setTOTARGETVAR(targetVar)
                        .setVERIFYCODE(smsCode).setPREAUTHCODE(preAuthCode))
                .subscribeOn(Schedulers.io());
    }
}
