/*
 * Shows downloaded files in five filtered pages (all, images, video, audio, APK) under a row of
 * tab labels. initViews builds one DownloadFragment per type, passes the type in its arguments
 * under "type", and adds the pages to a ViewPager in that order. Tapping a label moves the pager
 * to the matching index. Every page change, by tap or swipe, runs tabChange to restyle the labels.
 * The top-right button opens the download folder list.
 */
package com.seldelin.zwslq.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.browser.utils.BFileUtils;
import com.seldelin.zwslq.R;
import com.seldelin.zwslq.fragment.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivity extends BaseActivity {

    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.image_tv)
    TextView image_tv;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.audio_tv)
    TextView audio_tv;
    @BindView(R.id.apk_tv)
    TextView apk_tv;

    @BindView(R.id.view_pager)
    ViewPager view_pager;


    /**
     * Filled once in initViews. Index i is the page for tab i, so inserting or reordering pages
     * shifts every click handler and tabChange case.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected boolean shouldApplyUserTheme() {
        return true;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        BaseApp.app.addActivity(this);


        // Page order must match the tab indices used in the click handlers and tabChange.
        DownloadFragment fragment1 = new DownloadFragment();
        Bundle bundle1 = new Bundle();
        // Each page gets a different BFileUtils type constant under the same "type" key. Only the
        // value differs between the five bundles.
        bundle1.putInt("type", BFileUtils.TYPE_ALL);
        fragment1.setArguments(bundle1);
        fragmentList.add(fragment1);

        DownloadFragment fragment2 = new DownloadFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", BFileUtils.TYPE_IMAGE);
        fragment2.setArguments(bundle2);
        fragmentList.add(fragment2);

        DownloadFragment fragment3 = new DownloadFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", BFileUtils.TYPE_VIDEO);
        fragment3.setArguments(bundle3);
        fragmentList.add(fragment3);

        DownloadFragment fragment4 = new DownloadFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", BFileUtils.TYPE_AUDIO);
        fragment4.setArguments(bundle4);
        fragmentList.add(fragment4);

        DownloadFragment fragment5 = new DownloadFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("type", BFileUtils.TYPE_APK);
        fragment5.setArguments(bundle5);
        fragmentList.add(fragment5);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page other than the current one alive, so no
        // fragment's view is torn down while moving between tabs.
        view_pager.setOffscreenPageLimit(5);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only caller of tabChange. A tab click reaches it through setCurrentItem when
                // the page actually changes.
                tabChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.right_menu_iv)
    public void rightMenuClick() {
        startActivity(DownloadFolderActivity.class);
    }


    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.all_tv)
    public void allClick() {
        // Indices 0 to 4 follow the order the fragments were added in initViews.
        view_pager.setCurrentItem(0);
    }

    @OnClick(R.id.image_tv)
    public void imageClick() {
        view_pager.setCurrentItem(1);
    }

    @OnClick(R.id.video_tv)
    public void videoClick() {
        view_pager.setCurrentItem(2);
    }

    @OnClick(R.id.audio_tv)
    public void audioClick() {
        view_pager.setCurrentItem(3);
    }

    @OnClick(R.id.apk_tv)
    public void apkClick() {
        view_pager.setCurrentItem(4);
    }

    private void tabChange(int pos) {
        // All five labels are first reset to the unselected background and the theme's text_color.
        // This way only the one chosen below ends up highlighted, whatever was selected before.
        all_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f0f0f0));
        all_tv.setTextColor(resolveThemeColor(com.leon.base.R.attr.text_color));
        image_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f0f0f0));
        image_tv.setTextColor(resolveThemeColor(com.leon.base.R.attr.text_color));
        video_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f0f0f0));
        video_tv.setTextColor(resolveThemeColor(com.leon.base.R.attr.text_color));
        audio_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f0f0f0));
        audio_tv.setTextColor(resolveThemeColor(com.leon.base.R.attr.text_color));
        apk_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_f0f0f0));
        apk_tv.setTextColor(resolveThemeColor(com.leon.base.R.attr.text_color));

        // Example: pos 3 leaves four labels plain and gives audio_tv the selected drawable with
        // white text. A value outside 0 to 4 leaves all five unselected.
        switch (pos) {
            case 0:
                all_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_1577f6));
                all_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                image_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_1577f6));
                image_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                video_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_1577f6));
                video_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                audio_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_1577f6));
                audio_tv.setTextColor(getResources().getColor(R.color.white));
                break;

            case 4:
                apk_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_1577f6));
                apk_tv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initViews; the two calls must stay paired.
        BaseApp.app.removeActivity(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_download_manager;
    }


}
