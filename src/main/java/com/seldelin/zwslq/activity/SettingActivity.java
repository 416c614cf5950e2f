/*
 * Builds the settings screen. Four switch icons show and toggle stored browser and recommendation
 * flags. Rows open agreement pages, feedback, a rewarded ad and market rating, while the version
 * label and the beiAnHao label are filled from the package and SPUtils. Every click goes through
 * one onClick, which ends by redrawing the switches from storage. Agreement rows show loading and
 * call AppUtils; the link comes back as a ProxyEvent, whose handler hides the loading and then
 * opens WebActivity or shows a toast.
 */
package com.seldelin.zwslq.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.base.activity.FeedbackActivity;
import com.leon.base.activity.WebActivity;
import com.leon.base.ad.IncentiveAdUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.ProxyEvent;
import com.leon.base.listener.OnHeaderViewListener;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.MarketCommentUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.HeaderView;
import com.leon.base.widget.MyToast;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.event.DesktopModelEvent;
import com.seldelin.zwslq.event.WebShowPicEvent;
import com.seldelin.zwslq.utils.BrowserSPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：浏览器开关、协议链接、意见反馈、版本与备案号
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, OnHeaderViewListener {

    /**
     * The icons hold no state of their own; setSwitch redraws each one from the stored flag.
     */
    private ImageView zmms_switch_iv, yxxstp_switch_iv, gbckbq_switch_iv, gxhts_switch_iv;

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        HeaderView header = findViewById(R.id.header);
        header.setTitle("设置");
        header.setOnHeaderViewListener(this);

        zmms_switch_iv = findViewById(R.id.zmms_switch_iv);
        yxxstp_switch_iv = findViewById(R.id.yxxstp_switch_iv);
        gbckbq_switch_iv = findViewById(R.id.gbckbq_switch_iv);
        gxhts_switch_iv = findViewById(R.id.gxhts_switch_iv);

        // Every id listed here must exist in activity_setting, because a missing view makes
        // setOnClickListener throw on null.
        int[] ids = {R.id.zmms_switch_iv, R.id.yxxstp_switch_iv, R.id.gbckbq_switch_iv, R.id.gxhts_switch_iv,
                R.id.yhxy_layout, R.id.yszc_layout, R.id.sdkqd_layout, R.id.sjqd_layout, R.id.wtfk_layout,
                R.id.kspqgg_layout, R.id.pjyx_layout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }

        // 看视频去广告：固定激励广告开启时才显示
        findViewById(R.id.kspqgg_layout).setVisibility(SPUtils.getInstance(this).getJiLiFixedAdShow() ? View.VISIBLE : View.GONE);

        TextView version_tv = findViewById(R.id.version_tv);
        try {
            // Shows versionName with a V in front, so 2.1.0 becomes V2.1.0; if the package lookup
            // fails, the label keeps its layout text.
            version_tv.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView bei_an_hao_tv = findViewById(R.id.bei_an_hao_tv);
        String beiAnHao = SPUtils.getInstance(this).getBeiAnHao();
        // A null or empty value hides the label instead of leaving a blank line.
        if (TextUtils.isEmpty(beiAnHao)) {
            bei_an_hao_tv.setVisibility(View.GONE);
        } else {
            bei_an_hao_tv.setText(beiAnHao);
        }

        // Draws the switches from storage once before any click.
        switchChange();
    }

    private void switchChange() {
        setSwitch(zmms_switch_iv, BrowserSPUtils.getInstance().getDesktopModel());
        setSwitch(yxxstp_switch_iv, BrowserSPUtils.getInstance().getWebShowPic());
        setSwitch(gbckbq_switch_iv, BrowserSPUtils.getInstance().getCloseExitTab());
        setSwitch(gxhts_switch_iv, SPUtils.getInstance(this).getRecommendSwitch());
    }

    private void setSwitch(ImageView switch_iv, boolean on) {
        // Chooses the selected or unselected mipmap from the flag; the icon is the only visible
        // sign of the state.
        switch_iv.setImageDrawable(getResources().getDrawable(on ? R.mipmap.icon_selected : R.mipmap.icon_unselect));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.zmms_switch_iv) {
            // Reads the stored flag, inverts it and writes it back, then posts DesktopModelEvent.
            // The event carries no value, so subscribers read the flag back from BrowserSPUtils.
            BrowserSPUtils.getInstance().setDesktopModel(!BrowserSPUtils.getInstance().getDesktopModel());
            EventBus.getDefault().post(new DesktopModelEvent());
        } else if (id == R.id.yxxstp_switch_iv) {
            BrowserSPUtils.getInstance().setWebShowPic(!BrowserSPUtils.getInstance().getWebShowPic());
            EventBus.getDefault().post(new WebShowPicEvent());
        } else if (id == R.id.gbckbq_switch_iv) {
            // This flag and the recommendation flag below are only stored and nothing is posted,
            // so their readers see the change the next time they read it.
            BrowserSPUtils.getInstance().setCloseExitTab(!BrowserSPUtils.getInstance().getCloseExitTab());
        } else if (id == R.id.gxhts_switch_iv) {
            SPUtils.getInstance(this).setRecommendSwitch(!SPUtils.getInstance(this).getRecommendSwitch());
        } else if (id == R.id.yhxy_layout) {
            // The loading state stays up until proxyEvent hides it, and the same holds for the
            // three agreement rows that follow.
            showLoading();
            AppUtils.getInstance().yongHuXieYi(this);
        } else if (id == R.id.yszc_layout) {
            showLoading();
            AppUtils.getInstance().yinSiZhengCe(this);
        } else if (id == R.id.sdkqd_layout) {
            showLoading();
            AppUtils.getInstance().sdkList(this);
        } else if (id == R.id.sjqd_layout) {
            showLoading();
            AppUtils.getInstance().gongXiangQingDan(this);
        } else if (id == R.id.wtfk_layout) {
            startActivity(FeedbackActivity.class);
        } else if (id == R.id.kspqgg_layout) {
            // 获得奖励后领取免广告时长
            IncentiveAdUtils.getInstance().incentiveAd(this, SPUtils.getInstance(this).getJiLiFixedAdId(), SPUtils.getInstance(this).getJiLiFixedAdSpaceType(), new OnIncentiveAdListener() {
                @Override
                public void onIncentiveAdClose(boolean isWon) {
                    // Only a completed reward, with isWon true, claims the ad-free time; closing
                    // the ad early claims nothing.
                    if (isWon) {
                        HttpUtils.getInstance().freeTimeAdvert(SettingActivity.this, SPUtils.getInstance(SettingActivity.this).getJiLiFixedFreeTimeAdId());
                    }
                }
            });
        } else if (id == R.id.pjyx_layout) {
            MarketCommentUtils.getInstance().marketComment(this);
        }
        // Runs after every click, including row clicks that change no flag, so the icons match
        // storage again.
        switchChange();
    }

    /**
     * 协议地址返回后打开网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        hideLoading();
        // On a failure or an empty url, the event's message is shown, or a fallback text if the
        // message is empty, and no page opens.
        if (!event.isSuccess() || TextUtils.isEmpty(event.getUrl())) {
            MyToast.show(this, TextUtils.isEmpty(event.getMessage()) ? "获取失败" : event.getMessage());
            return;
        }
        Intent intent = new Intent(this, WebActivity.class);
        // The title and url are passed as extras named title and url.
        intent.putExtra("title", event.getTitle());
        intent.putExtra("url", event.getUrl());
        startActivity(intent);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }
}
