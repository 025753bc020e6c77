package com.belvazo.hyhsecurity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.user.UserRepository;
import com.belvazo.hyhsecurity.R;
import com.belvazo.hyhsecurity.activity.ThirdAccountLoginActivity;

/**
 * The third-party accounts (WeChat, QQ) with their binding to the signed-in number; a bound one
 * opens its unbinding (started for a result by the list's activity).
 */
public class ThirdPartyAccountAdapter extends RecyclerView.Adapter<ThirdPartyAccountAdapter.Holder> {

    private static final int[] PLATFORMS = {ThirdAccountLoginRequest.WEIXIN, ThirdAccountLoginRequest.QQ};
    private static final int[] ICONS = {R.drawable.wechat_default_face, R.drawable.qq_default_face};

    private final boolean[] bound;

    public ThirdPartyAccountAdapter(boolean weixinBound, boolean qqBound) {
        bound = new boolean[]{weixinBound, qqBound};
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sec_item_thirdparty_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final int platform = PLATFORMS[position];
        holder.icon.setImageResource(ICONS[position]);
        holder.name.setText(ThirdAccountLoginRequest.getTypeStringByInt(platform));
        holder.state.setText(bound[position] ? "已关联" : "未关联");
        holder.itemView.setOnClickListener(bound[position] ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HyhUser user = UserRepository.INSTANCE.getCurrentUser();
                if (user != null) {
                    ThirdAccountLoginActivity.startSNSLoginActivityForUnbind(v.getContext(), platform, user.getUserName());
                }
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return PLATFORMS.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView state;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_account_icon);
            name = itemView.findViewById(R.id.tv_account_name);
            state = itemView.findViewById(R.id.tv_account_state);
        }
    }
}
