/*
 * Member tab screen showing the logged-in user's phone number, VIP level, experience and points,
 * along with a rotating medal pager, an activity grid, a game-activity ad pager and several
 * web-link entries. onCreate seeds member values and a fixed medal list, onCreateView wires the
 * views, pull-to-refresh and a medal auto-scroll timer, and onFragmentVisibleToUser fills the
 * three menu lists from CacheManager or the network before syncing the login-dependent panel.
 * Member figures come from a protobuf queryMemberCommonInfo request whose bit flags select level
 * (8), experience (16) and points (32); a successful reply updates the shared Member object and
 * the AppState timestamps. Network and timer callbacks post message codes to mhandler, which
 * performs the matching view update.
 */
package com.belvazo.hyh.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.login.LoginActivity;
import com.belvazo.hyh.activity.main.QRCodeActivity;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.adapter.GridViewPagerAdapter;
import com.belvazo.hyh.adapter.LifeAdvertisementAdapter;
import com.belvazo.hyh.adapter.MemberActivityAdapter;
import com.belvazo.hyh.base.CustomActivity;
import com.belvazo.hyh.base.MainBaseFragment;
import com.belvazo.hyh.base.activity.BaseActivity;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.MenuListCallback;
import com.belvazo.hyh.base.net.NetCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.engine.AppState;
import com.belvazo.hyh.engine.EngineClient;
import com.belvazo.hyh.engine.HyhApplication;
import com.belvazo.hyh.engine.User;
import com.belvazo.hyh.entity.Member;
import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.proto.user.HyhQueryMemberCommonInfoProto;
import com.belvazo.hyh.ui.GridViewPager;
import com.belvazo.hyh.ui.PullRefreshHeader;
import com.belvazo.hyh.ui.main.ObservableScrollView;
import com.belvazo.hyh.utils.FlowUtils;
import com.belvazo.hyh.utils.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MemberFragment extends MainBaseFragment
{
    /**
     * Menu keys passed both to CacheManager.getCachedMenus and to getMenuList in
     * onFragmentVisibleToUser; each key feeds one of the three menu lists below.
     */
    private static String MEMBERACTVITYMENUENNAME = "GREAT_ACTIVITY"; //精彩活动
    private static String MEMBERGAMEACTIVITYENNAME = "MEMBER_SPECIAL_ACTIVITY"; //游戏活动
    private static String MEMBEROTHERLINKENNAME = "MEMBER_OTHER"; //另外的一些活动链接

    /**
     * Lazily created shared instance returned by getInstance; once set it is handed out on every
     * later call.
     */
    private static MemberFragment memberFragment;
    private Member member;
    private LinearLayout llMemberLogin; //显示登录
    private TextView tvMemberLogin; //请登录/注册
    private LinearLayout llMemberInfo; //显示会员信息
    private TextView tvMemberTelnum; //电话号码
    private ImageView ivMemberLevel; //级别
    private TextView tvMemberExp; //经验值
    private TextView tvMemberHyscore; //和易点
    private TextView tvMemberHyscoreRule; //和易点规则
    private GridView gvActivity; //会员福利
    private MemberActivityAdapter memberActivityAdapter; //活动中心 adapter
    private List<Menu> medalList; //成就勋章列表
    /**
     * Starts empty so the first visibility check loads it; it can be replaced by a cached list, a
     * network list, or null when the cache returns null.
     */
    private List<Menu> memberActivityList = new ArrayList<>(); //活动list
    private List<Menu> specialActivityList = new ArrayList<>(); //游戏活动list
    /**
     * Position matters: entries 0 to 4 each gate one clickable area in refreshOtherLinksUI, so a
     * shorter list leaves the later areas without click handlers.
     */
    private List<Menu> memberOtherLinksList = new ArrayList<>(); //其他活动链接
    private ViewPager vpAds; //游戏活动广告
    private LifeAdvertisementAdapter adsAdapter; //广告栏adapter
    private LinearLayout viewPagerOvaGroup; //游戏活动广告 小圆点
    private PtrFrameLayout mPullRefreshLayout;
    private ObservableScrollView mScrollView;
    private ImageView ivQRCode;
    private GridViewPager vpMemberMedal;
    /**
     * Recreated in onCreateView because a cancelled java.util.Timer cannot schedule new tasks;
     * cancelled again in onDestroyView and onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Written by the medal pager's onPageSelected and read by the timer task to choose the next
     * page, so the auto-scroll continues from wherever the user swiped to.
     */
    private int curMedalIndex = 0;

    private View view;

    /**
     * Set at the end of onCreate and again in onCreateView; onFragmentVisibleToUser does nothing
     * until it is true, and onFragmentCreateFinish reports it.
     */
    private boolean mIsPrepare;
    private String memberTelnum; //会员电话号码
    private int memberLevel; //会员级别
    private float memberExp; //会员 经验值
    private float memberHyhScore; //会员 和易点
    /**
     * Fixed at 2 in onCreate and never updated from the server, so refreshHyhScoreRule always
     * shows "+2".
     */
    private int memberHyhScoreRule; //和易点获取规则

    private ImageView[] mButtomOvalImageViews;
    /**
     * Bit set of member fields to re-request, built in updateMemberUIByLoginState: 8 level, 16
     * experience, 32 points; 0 means nothing is stale and no request is sent.
     */
    private int operType;

    /**
     * Returns the cached instance, creating it on the first call only.
     */
    public static MemberFragment getInstance()
    {
        if (memberFragment == null)
            memberFragment = new MemberFragment();

        return memberFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Seeds the display fields from the persisted Member and User values so the panel has
        // numbers before any network reply arrives.
        member = Member.getInstance(HyhApplication.getAppContext());
        memberTelnum = User.INSTANCE.getLoginName();
        memberLevel = member.getHyhLevel();
        memberExp = member.getHyhExp();
        memberHyhScore = member.getHyhScore();
        memberHyhScoreRule = 2;

        // Fixed local list of six medals (image, title, description) shown by the medal pager;
        // these entries are not fetched from the server.
        medalList = new ArrayList<>();

        Menu div1 = new Menu();
        div1.setResourceId(R.drawable.medal_15);
        div1.setTitle("在一起");
        div1.setDescription("首次登陆和悦会");
        medalList.add(div1);

        Menu div2 = new Menu();
        div2.setResourceId(R.drawable.medal_5);
        div2.setTitle("话费达人");
        div2.setDescription("首次充值话费");
        medalList.add(div2);

        Menu div3 = new Menu();
        div3.setResourceId(R.drawable.medal_3);
        div3.setTitle("第一桶金");
        div3.setDescription("首次购买流量币");
        medalList.add(div3);

        Menu div4 = new Menu();
        div4.setResourceId(R.drawable.medal_6);
        div4.setTitle("金豆专家");
        div4.setDescription("完成一次和金豆使用");
        medalList.add(div4);

        Menu div5 = new Menu();
        div5.setResourceId(R.drawable.medal_7);
        div5.setTitle("精确流量");
        div5.setDescription("完成一次流量查询");
        medalList.add(div5);

        Menu div6 = new Menu();
        div6.setResourceId(R.drawable.medal_8);
        div6.setTitle("老司机");
        div6.setDescription("完成一次游戏");
        medalList.add(div6);

        // Marked ready before super.onCreate, so the base class sees the fragment as prepared from
        // this point on.
        mIsPrepare = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With no live host activity no view is built, which also keeps the later casts of
        // getActivity() and the adapters from receiving a null or dying activity.
        if (getActivity() == null || getActivity().isFinishing())
            return null;

        // Inflated without a parent, so root layout params from the XML are not applied against a
        // container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_member, null);

        llMemberLogin = (LinearLayout) view.findViewById(R.id.ll_member_login);
        llMemberInfo = (LinearLayout) view.findViewById(R.id.ll_member_info);

        tvMemberLogin = (TextView) view.findViewById(R.id.tv_member_login);
        tvMemberLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        tvMemberTelnum = (TextView) view.findViewById(R.id.tv_member_telnum);
        ivMemberLevel = (ImageView) view.findViewById(R.id.iv_member_level);
        tvMemberExp = (TextView) view.findViewById(R.id.tv_member_experience);
        tvMemberHyscoreRule = (TextView) view.findViewById(R.id.tv_member_hyscore_rule);
        tvMemberHyscore = (TextView) view.findViewById(R.id.tv_member_hyscore);

        gvActivity = (GridView) view.findViewById(R.id.gv_various_activity);
        // The adapter receives the current list reference; refreshMemberActivityMenuUI later
        // passes the replacement list through setList because reassigning the field does not reach
        // the adapter.
        memberActivityAdapter = new MemberActivityAdapter((BaseActivity) getActivity(), memberActivityList);
        gvActivity.setAdapter(memberActivityAdapter);

        mPullRefreshLayout = (PtrFrameLayout) view.findViewById(R.id.fragment_member_swiperefresh);
        PullRefreshHeader header = new PullRefreshHeader(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of its own content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, 20, 0, 10);
        header.setUp(mPullRefreshLayout);
        // The loading header stays at least 2000 ms even if the reply is faster, then takes 1500
        // ms to close.
        mPullRefreshLayout.setLoadingMinTime(2000);
        mPullRefreshLayout.setDurationToCloseHeader(1500);
        mPullRefreshLayout.setHeaderView(header);
        mPullRefreshLayout.addPtrUIHandler(header);
        mPullRefreshLayout.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // A pull starts a refresh only when the scroll view is at its top; for example at
                // scrollY 120 the gesture scrolls content instead. Any other content type always
                // allows it.
                if (content instanceof ObservableScrollView)
                {
                    return ((ObservableScrollView) content).getScrollY() <= 0;
                }
                return true;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame)
            {
                // 8 + 16 + 32: 等级、经验值、和易点
                requestMemberCommonInfo(56, true, true);
            }
        });
        // Pull-to-refresh stays off until updateMemberUIByLoginState finds a logged-in user and
        // enables it, so guests cannot trigger a member query.
        mPullRefreshLayout.setEnabled(false);

        ivQRCode = (ImageView) view.findViewById(R.id.iv_member_qrcode);
        ivQRCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), QRCodeActivity.class);
                startActivity(intent);
            }
        });
        mScrollView = (ObservableScrollView) view.findViewById(R.id.fragment_member_scrollview);

        // 勋章统计
        vpMemberMedal = (GridViewPager) view.findViewById(R.id.vp_member_medal);
        GridViewPagerAdapter pagerAdapter = new GridViewPagerAdapter(getActivity(), medalList);
        vpMemberMedal.setAdapter(pagerAdapter);
        vpMemberMedal.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                Log.i("hk", "position = " + position);
            }

            @Override
            public void onPageSelected(int position)
            {
                curMedalIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        vpMemberMedal.setScrollDurationFactor(2);

        // Cancels any timer from an earlier view before replacing it; without this each recreated
        // view would add another task advancing the pager.
        timer.cancel();
        timer = new Timer();
        // First runs after 3 s, then every 5 s, on the timer's own thread, so it only posts
        // message 8 and leaves setCurrentItem to mhandler. Example: with page 0 showing, arg1 is 1
        // and the pager moves to page 1.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                Message message = new Message();
                message.what = 8;
                message.arg1 = curMedalIndex + 1;

                mhandler.sendMessage(message);
            }
        }, 3000, 5000);

        vpAds = (ViewPager) view.findViewById(R.id.vp_special_activity);
        // Built with whatever specialActivityList holds now; message 4 or a cache hit later pushes
        // the filled list in through setList.
        adsAdapter = new LifeAdvertisementAdapter(getFragmentManager(), specialActivityList);
        vpAds.setAdapter(adsAdapter);
        vpAds.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Rebuilds the indicator dots so the dot for the newly selected ad is the
                // highlighted one.
                refreshAdvertimentUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
        viewPagerOvaGroup = (LinearLayout) view.findViewById(R.id.viewPagerOvaGroup);
        // At first creation the list is normally still empty, so dots are drawn only when ads were
        // already loaded in an earlier view.
        if (specialActivityList != null && specialActivityList.size() != 0)
            refreshAdvertimentUI(0);

        // Applies the current link list, then the common info from the fields, then the fixed "+2"
        // rule text, so the view shows stored values before any refresh.
        refreshOtherLinksUI();

        refreshCommonInfoUI();

        refreshHyhScoreRule();

        // Set again so the fragment counts as prepared after the view has been rebuilt.
        mIsPrepare = true;
        return view;
    }

    /**
     * Discards all old dots and creates one per ad, blue at currentIndex and gray elsewhere; with
     * 3 ads and index 1 the row is gray, blue, gray. An index outside the list leaves every dot
     * gray.
     */
    private void refreshAdvertimentUI(int currentIndex)
    {
        viewPagerOvaGroup.removeAllViews();
        // The array is resized to the current ad count on every call, so it always matches the
        // list the dots were built from.
        mButtomOvalImageViews = new ImageView[specialActivityList.size()];
        for (int i = 0; i < specialActivityList.size(); i++)
        {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(6, 0, 6, 0);
            imageView.setLayoutParams(lp);
            mButtomOvalImageViews[i] = imageView;
            if (i == currentIndex)
                mButtomOvalImageViews[i].setBackgroundResource(R.drawable.shape_oval_blue_fill);
            else
                mButtomOvalImageViews[i].setBackgroundResource(R.drawable.shape_oval_gray_fill);

            viewPagerOvaGroup.addView(mButtomOvalImageViews[i]);
        }
    }

    /**
     * Each entry of memberOtherLinksList only decides whether its area becomes clickable: the
     * entry must exist and carry a non-empty link. Four of the five targets are fixed paths on
     * ApiConfig.baseUrl, and only the medal pager click opens the entry's own link.
     */
    private void refreshOtherLinksUI()
    {
        //会员成长
        LinearLayout llExperience = (LinearLayout) view.findViewById(R.id.ll_member_experience);
        // Guards against a null list, a list too short for this slot, a null entry and a null or
        // empty link before index 0 is read.
        if (memberOtherLinksList != null &&
                memberOtherLinksList.size() > 0 &&
                memberOtherLinksList.get(0) != null &&
                memberOtherLinksList.get(0).getLink() != null &&
                !"".equals(memberOtherLinksList.get(0).getLink()))
        {
            llExperience.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", ApiConfig.baseUrl + "/member/growth");
                    startActivity(intent);
                }
            });
        }

        //和易点明细
        LinearLayout llHyScore = (LinearLayout) view.findViewById(R.id.ll_member_hyscore);
        if (memberOtherLinksList != null &&
                memberOtherLinksList.size() > 1 &&
                memberOtherLinksList.get(1) != null &&
                memberOtherLinksList.get(1).getLink() != null &&
                !"".equals(memberOtherLinksList.get(1).getLink()))
        {
            llHyScore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", ApiConfig.baseUrl + "/member/hyscore");
                    startActivity(intent);
                }
            });
        }

        //活动总览
        TextView tvMoreActivity = (TextView) view.findViewById(R.id.tv_more_activity);
        if (memberOtherLinksList != null &&
                memberOtherLinksList.size() > 2 &&
                memberOtherLinksList.get(2) != null &&
                memberOtherLinksList.get(2).getLink() != null &&
                !"".equals(memberOtherLinksList.get(2).getLink()))
        {
            tvMoreActivity.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", ApiConfig.baseUrl + "/act");
                    startActivity(intent);
                }
            });
        }

        TextView tvMetalMore = (TextView) view.findViewById(R.id.tv_metal_more);
        if (memberOtherLinksList != null &&
                memberOtherLinksList.size() > 3 &&
                memberOtherLinksList.get(3) != null &&
                memberOtherLinksList.get(3).getLink() != null &&
                !"".equals(memberOtherLinksList.get(3).getLink()))
        {
            tvMetalMore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Log.e("member", "click metalMore: " + ApiConfig.baseUrl + "/member/medal");
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", ApiConfig.baseUrl + "/member/medal");
                    startActivity(intent);
                }
            });
            // The medal pager tap shares the slot-3 condition with the "more" text but opens the
            // link stored in entry 3, re-read at click time.
            vpMemberMedal.setOnGridViewPagerListner(new GridViewPager.OnGridViewPagerListner()
            {
                @Override
                public void onClick()
                {
                    Log.e("member", "click membermedal: " + memberOtherLinksList.get(3).getLink());
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", memberOtherLinksList.get(3).getLink());
                    startActivity(intent);
                }
            });
        }

        //签到
        LinearLayout llSign = (LinearLayout) view.findViewById(R.id.ll_member_sign);
        if (memberOtherLinksList != null &&
                memberOtherLinksList.size() > 4 &&
                memberOtherLinksList.get(4) != null &&
                memberOtherLinksList.get(4).getLink() != null &&
                !"".equals(memberOtherLinksList.get(4).getLink()))
        {
            llSign.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtra("URL", ApiConfig.baseUrl + "/member/signinit");
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * Sends one queryMemberCommonInfo request for the fields selected in flags and reports back
     * through mhandler; flags 0 returns at once without sending anything. faceTime is copied into
     * the request, and isPullRefresh only chooses which message codes the reply posts.
     */
    private void requestMemberCommonInfo(final int flags, final boolean faceTime, final boolean isPullRefresh)
    {
        if (flags == 0)
        {
            return;
        }
        // The stored AppState timestamps for level, experience and points travel with the request,
        // and the reply's timestamps replace them below.
        HyhQueryMemberCommonInfoProto.queryMemberCommonInfoRequest request = HyhQueryMemberCommonInfoProto.queryMemberCommonInfoRequest.newBuilder().callSequence(FlowUtils.getCallSequence())
                .callVersion(1)
                .facetime(faceTime)
                .operatetype(flags)
                .hyhleveltime(AppState.hyhLevelTime)
                .hyhexptime(AppState.hyhExpTime)
                .hyhscoretime(AppState.hyhScoreTime)
                .build();

        NetRequest netRequest = new NetRequest(new NetCallback()
        {
            @Override
            public void onSuccess(byte[] result)
            {
                try
                {
                    HyhQueryMemberCommonInfoProto.queryMemberCommonInfoResponse response = HyhQueryMemberCommonInfoProto.queryMemberCommonInfoResponse.parseFrom(result);
                    // Writes go to the shared Member instance, so other screens reading Member see
                    // the new values as well.
                    Member member = Member.getInstance(HyhApplication.getAppContext());

                    Log.e("hk", "levelTime: " + response.getHyhleveltime() + " expTime: " + response.getHyhexptime() + "  scoreTime: " + response.getHyhscoretime());

                    // A field is applied only when it was both requested and answered with a
                    // non-zero timestamp. Example: flags 24 (8+16) with a reply carrying level
                    // time 0 and exp time 5 updates experience only, and points stay untouched
                    // because bit 32 is clear.
                    if ((flags & 8) == 8 && response.getHyhleveltime() != 0)
                    {
                        Log.e("hk", "hyhLevel: " + response.getHyhlevel());
                        member.setHyhLevel(response.getHyhlevel());
                        AppState.hyhLevelTime = response.getHyhleveltime();
                    }
                    if ((flags & 0x10) == 16 && response.getHyhexptime() != 0)
                    {
                        Log.e("hk", "hyhExp: " + response.getHyhexp());
                        member.setHyhExp(response.getHyhexp());
                        AppState.hyhExpTime = response.getHyhexptime();
                    } else
                    {
                        // This log runs whenever experience was not applied, which includes
                        // requests whose flags never asked for it.
                        Log.e("hk", "返回有问题, time: " + response.getHyhexptime() + "  exp: " + response.getHyhexp());
                    }
                    if ((flags & 0x20) == 32 && response.getHyhscoretime() != 0)
                    {
                        member.setHyhScore(response.getHyhscore());
                        AppState.hyhScoreTime = response.getHyhscoretime();
                    }
                    // Persists the member values, passing the same flags that selected which
                    // fields were requested.
                    member.saveToSharePref(HyhApplication.getAppContext(), flags);

                    // The display fields are copied from Member after every parse, even for fields
                    // the reply did not update, so they keep the stored values in that case.
                    memberTelnum = User.INSTANCE.getLoginName();
                    memberLevel = member.getHyhLevel();
                    memberExp = member.getHyhExp();
                    memberHyhScore = member.getHyhScore();

                    Message message = new Message();
                    // 5 also closes the pull-to-refresh header, 1 only redraws the member figures.
                    if (isPullRefresh)
                        message.what = 5;
                    else
                        message.what = 1;
                    mhandler.sendMessage(message);
                } catch (InvalidProtocolBufferException e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorMsg)
            {
                // Only the pull-refresh path has visible handling: message 6 closes the header,
                // while message 2 matches no case in mhandler and falls to default.
                if (isPullRefresh)
                    mhandler.sendEmptyMessage(6);
                else
                    mhandler.sendEmptyMessage(2);
            }

            @Override
            public void onServerError(int errorCode, String errorMsg, String payload)
            {
                if (isPullRefresh)
                    mhandler.sendEmptyMessage(6);
                else
                    mhandler.sendEmptyMessage(2);
            }

            @Override
            public void onSessionExpired()
            {
                if (isPullRefresh)
                    mhandler.sendEmptyMessage(6);
                else
                    mhandler.sendEmptyMessage(2);
                ((CustomActivity) getActivity()).logoutAndjumpToLogin();
            }

            @Override
            public void onComplete()
            {

            }
        });

        // Sent with the operation name "queryMemberCommonInfo" and the serialized protobuf; the
        // reply bytes come back to the NetRequest callbacks above.
        EngineClient.getInstance().sendRequest(getActivity(),
                "queryMemberCommonInfo",
                null,
                request.toByteArray(),
                netRequest);
    }


    /**
     * Draws the cached display fields. Level n from 1 to 6 maps to vipIcons[n - 1] (level 3 shows
     * vip3); any other level keeps the previous image but still makes the icon visible. Experience
     * and points are cut to whole numbers, so 12.9 shows as "12".
     */
    private void refreshCommonInfoUI()
    {
        if (memberTelnum != null)
            tvMemberTelnum.setText(memberTelnum);

        // 更新vip级别
        int[] vipIcons = {
                R.drawable.vip1,
                R.drawable.vip2,
                R.drawable.vip3,
                R.drawable.vip4,
                R.drawable.vip5,
                R.drawable.vip6};

        ivMemberLevel.setVisibility(View.VISIBLE);
        if (memberLevel >= 1 && memberLevel <= 6)
            ivMemberLevel.setImageResource(vipIcons[memberLevel - 1]);

        tvMemberExp.setText(String.valueOf((int) memberExp));
        tvMemberHyscore.setText(String.valueOf((int) memberHyhScore));
    }

    /**
     * Formats the rule value with a leading plus sign, giving "+2" for the value set in onCreate.
     */
    private void refreshHyhScoreRule()
    {
        String hyhScoreRule = "+" + memberHyhScoreRule;
        tvMemberHyscoreRule.setText(hyhScoreRule);
    }


    // 刷新活动中心列表
    private void refreshMemberActivityMenuUI()
    {
        // Hands the adapter the current list object, needed because the field may have been
        // reassigned to a cached, network or sub-list since the adapter was built.
        memberActivityAdapter.setList(memberActivityList);
        memberActivityAdapter.notifyDataSetChanged();
    }


    /**
     * Switches between the login prompt and the member panel. When logged in, it enables
     * pull-to-refresh, redraws from the fields, then checks each Member value for validity: valid
     * values overwrite the display, stale ones show " - " and add their bit to operType for a
     * follow-up request.
     */
    private void updateMemberUIByLoginState()
    {
        if (User.INSTANCE.isLogin())
        {
            llMemberLogin.setVisibility(View.GONE);
            llMemberInfo.setVisibility(View.VISIBLE);

            mPullRefreshLayout.setEnabled(true);
            // Runs before the validity checks, so fields drawn here are overwritten right after by
            // Member values or dashes.
            refreshCommonInfoUI();

            member = Member.getInstance(HyhApplication.getAppContext());

            if (memberTelnum == null)
                memberTelnum = User.INSTANCE.getLoginName();

            // 按位记录需要重新请求的信息: 8 等级, 16 经验值, 32 和易点
            operType = 0;
            if (!member.isHyhLevelValid())
            {
                operType += 8;
                // A stale level hides the icon instead of showing an outdated badge; INVISIBLE
                // keeps its space in the layout.
                ivMemberLevel.setVisibility(View.INVISIBLE);
            } else
            {
                ivMemberLevel.setVisibility(View.VISIBLE);
                // 更新vip级别
                int[] vipIcons = {
                        R.drawable.vip1,
                        R.drawable.vip2,
                        R.drawable.vip3,
                        R.drawable.vip4,
                        R.drawable.vip5,
                        R.drawable.vip6};
                if (member.getHyhLevel() >= 1 && member.getHyhLevel() <= 6)
                    ivMemberLevel.setImageResource(vipIcons[member.getHyhLevel() - 1]);
            }
            if (!member.isHyhExpValid())
            {
                operType += 16;
                tvMemberExp.setText(" - ");
            } else
                tvMemberExp.setText("" + (int) member.getHyhExp());
            if (!member.isHyhScoreValid())
            {
                operType += 32;
                tvMemberHyscore.setText(" - ");
            } else
                tvMemberHyscore.setText("" + (int) member.getHyhScore());


            if (operType != 0)
            {
                com.belvazo.hyh.utils.Logger.a("hk", "requestMemberInfo: " + operType);
                // Not a pull refresh, so a successful reply posts message 1 and redraws the panel
                // without touching the refresh header.
                requestMemberCommonInfo(operType, false, false);
            }
        } else
        {
            llMemberLogin.setVisibility(View.VISIBLE);
            llMemberInfo.setVisibility(View.GONE);
            tvMemberExp.setText("-");
            tvMemberHyscore.setText("-");
        }
    }


    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that constructs
     * the fragment; every background callback and the timer route their view changes through these
     * codes.
     */
    Handler mhandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                case 1:
                    refreshCommonInfoUI();
                    break;

                // 更新活动中心列表
                case 3:
                    refreshMemberActivityMenuUI();
                    break;

                // 更新游戏活动
                case 4:
                    adsAdapter.setList(specialActivityList);
                    adsAdapter.notifyDataSetChanged();
                    refreshAdvertimentUI(0);
                    break;

                case 5:
                    refreshCommonInfoUI();
                    mPullRefreshLayout.refreshComplete();
                    break;
                case 6:
                    mPullRefreshLayout.refreshComplete();
                    break;

                // Re-applies click handlers once the link list has arrived from the network.
                case 7:
                    refreshOtherLinksUI();
                    break;
                case 8:
                    // The timer's target page; the GridViewPager decides what happens when this
                    // index is past its last page.
                    vpMemberMedal.setCurrentItem(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroyView()
    {
        // Stops the medal auto-scroll when the view goes away so its task stops posting page
        // changes for a view that no longer exists.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // Cancelled again in case the view was never destroyed first; cancelling an
        // already-cancelled Timer has no effect.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected boolean onFragmentCreateFinish()
    {
        // Reports whether onCreate or onCreateView has run, so the base class knows when
        // visibility callbacks can be acted on.
        return mIsPrepare;
    }


    /**
     * Called each time the tab becomes visible. Each of the three menu lists that is null or empty
     * is taken from CacheManager if there; otherwise it is requested through getMenuList and
     * filled by a message to mhandler. The login-dependent panel is then refreshed on every call.
     */
    @Override
    protected void onFragmentVisibleToUser(boolean isVisibleHint)
    {
        Log.e("fragment", "MemberFragment onVisibleToUser");

        if (!mIsPrepare)
            return;

        // Only an empty or missing list is reloaded, so once links are loaded later visits skip
        // both the cache and the network.
        if (memberOtherLinksList == null || memberOtherLinksList.size() <= 0)
        {
            memberOtherLinksList = CacheManager.getInstance().getCachedMenus(MEMBEROTHERLINKENNAME, 0);
            if (memberOtherLinksList != null && memberOtherLinksList.size() > 0)
            {
                refreshOtherLinksUI();
            } else
            {
                Log.e("menu", "memberOtherLinksList update");
                NetRequest netRequest = new NetRequest(new MenuListCallback()
                {
                    @Override
                    public void onSuccess(List<Menu> responseObj)
                    {
                        // The reply replaces the list as is; if it arrives empty, the next
                        // visibility check will request again.
                        memberOtherLinksList = responseObj;
                        mhandler.sendEmptyMessage(7);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
                getMenuList(MEMBEROTHERLINKENNAME, 0, netRequest);
            }
        }

        if (memberActivityList == null || memberActivityList.size() <= 0)
        {
            memberActivityList = CacheManager.getInstance().getCachedMenus(MEMBERACTVITYMENUENNAME, 0);
            if (memberActivityList != null && memberActivityList.size() > 0)
            {
                refreshMemberActivityMenuUI();
            } else
            {
                Log.e("menu", "memberActivityList update");
                NetRequest netRequest = new NetRequest(new MenuListCallback()
                {
                    @Override
                    public void onSuccess(List<Menu> responseObj)
                    {
                        // 最多显示 4 个活动
                        if (responseObj != null)
                        {
                            if (responseObj.size() >= 4)
                            {
                                // subList returns a view backed by the reply list, so the adapter
                                // shows the reply's first four elements.
                                memberActivityList = responseObj.subList(0, 4);
                            } else if (responseObj.size() > 0 && responseObj.size() < 4)
                            {
                                memberActivityList = responseObj;
                            }
                        }

                        mhandler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
                getMenuList(MEMBERACTVITYMENUENNAME, 0, netRequest);
            }
        }

        if (specialActivityList == null || specialActivityList.size() <= 0)
        {
            specialActivityList = CacheManager.getInstance().getCachedMenus(MEMBERGAMEACTIVITYENNAME, 0);
            if (specialActivityList != null && specialActivityList.size() > 0)
            {
                adsAdapter.setList(specialActivityList);
                adsAdapter.notifyDataSetChanged();

                refreshAdvertimentUI(0);
            } else
            {
                Log.e("menu", "specialActivityList update");
                NetRequest netRequest = new NetRequest(new MenuListCallback()
                {
                    @Override
                    public void onSuccess(List<Menu> responseObj)
                    {
                        // The ad list is replaced before message 4 rebuilds the adapter and dots
                        // from it.
                        specialActivityList = responseObj;
                        mhandler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
                getMenuList(MEMBERGAMEACTIVITYENNAME, 0, netRequest);
            }
        }

        Logger.d("fragment", "MemberFragment onVisibleToUser prepare finished");

        // Runs last so the member panel is updated after the menu lists are loaded from cache or
        // requested.
        updateMemberUIByLoginState();
    }

    @Override
    protected void onFragmentInvisibleToUser()
    {
    }

    @Override
    protected int getFragmentIndex()
    {
        return 4;
    }
}
