package com.belvazo.hyhcore.model;

import com.belvazo.hyhcore.entity.JsonRequest.QueryAccountSummaryRequest;
import com.belvazo.hyhcore.entity.JsonRequest.QueryVCoinRuleRequest;
import com.belvazo.hyhcore.entity.JsonResponse.QueryVCoinRuleResponse;
import com.belvazo.hyhcore.entity.RuleItem;
import com.belvazo.hyhcore.entity.UserAccountSummary;
import com.belvazo.hyhcore.entity.VCoinRule;
import com.belvazo.hyhcore.net.RemoteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * The signed-in user's account data that the flow coin screens read: the account summary (the
 * balances of intf/user/commprofile, kept after each load) and the vcoin rules of an operation
 * type (intf/user/vcoin/rule, kept per type; a part not forced is asked for with the time of the
 * kept one, and the server leaves out a part that has not changed).
 */
public class AccountDataModel {
    public static final AccountDataModel instance = new AccountDataModel();

    private volatile UserAccountSummary accountSummary;
    private final Map<Integer, VCoinRule> rules = new ConcurrentHashMap<>();

    public UserAccountSummary getAccountSummary() {
        return accountSummary;
    }

    /** The flow coin balance (operation type 16), asked of the server each time. */
    public Observable<UserAccountSummary> loadAccountSummary() {
        return RemoteHelper.INSTANCE.getApiService()
                .queryAccountSummary(new QueryAccountSummaryRequest().setOperatetype(16).setForceupdate(true))
                .doOnSuccess(summary -> accountSummary = summary)
                .toObservable();
    }

    public Observable<VCoinRule> loadVCoinRule(int operateType, boolean forceTypeRule, boolean forceLongDesc) {
        VCoinRule kept = rules.get(operateType);
        long typeRuleTime = forceTypeRule || kept == null ? 0 : kept.getmTypeRuleTime();
        long longDescTime = forceLongDesc || kept == null ? 0 : kept.getmLongDescTime();
        return RemoteHelper.INSTANCE.getApiService()
                .queryVCoinRule(new QueryVCoinRuleRequest(operateType, typeRuleTime, longDescTime))
                .map(response -> merge(kept == null ? new VCoinRule() : kept, response))
                .doOnSuccess(rule -> rules.put(operateType, rule))
                .toObservable();
    }

    private static VCoinRule merge(VCoinRule rule, QueryVCoinRuleResponse response) {
        if (response.getLongdesc() != null) {
            rule.setmLongDesc(response.getLongdesc());
            rule.setmLongDescTime(response.getLongdesctime());
        }
        if (response.getVcoinrulelist() != null) {
            List<RuleItem> items = new ArrayList<>();
            for (QueryVCoinRuleResponse.VcoinRuleBean bean : response.getVcoinrulelist()) {
                items.add(new RuleItem(bean.getTypeid(), bean.getTyperule(), bean.getTypecnname(), bean.getTypeenname()));
            }
            rule.setmRuleList(items);
            rule.setmTypeRuleTime(response.getTyperuletime());
        }
        return rule;
    }
}
