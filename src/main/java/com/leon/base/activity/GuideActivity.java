/*
 * Shows onboarding pages in a ViewPager, built from a JSON list of Guide entries passed in the
 * intent. The entries are sorted by their sort value, and each becomes one GuideFragment that
 * receives its page link. Only the last fragment is flagged to jump onward. The guide-shown flag
 * is stored as soon as the screen opens. A GuideClickEvent moves the pager forward one page, and
 * the back key is consumed without leaving.
 */
package com.leon.base.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.leon.base.R;
import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.GuideClickEvent;
import com.leon.base.fragment.GuideFragment;
import com.leon.base.model.Guide;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends BaseActivity {

    private List<Fragment> fragmentList = new ArrayList<>();

    private ViewPager view_pager;
    private ViewPagerAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // The flag is stored before the pages are built, so it is set even if the list is empty.
        SPUtils.getInstance(this).setGuideIsShow(true);

        view_pager = findViewById(R.id.view_pager);

        String data = getIntent().getStringExtra("guide_list");

        List<Guide> list = GsonUtil.stringToListObject(data, Guide.class);
        Log.d("guide_new", "list size " + (list == null ? 0 : list.size()));
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<Guide>() {
                @Override
                public int compare(Guide t1, Guide t2) {
                    // Sorts in ascending order, e.g. sort values 3 and 1 give 2, so the page with
                    // sort 1 comes first.
                    return t1.getSort() - t2.getSort();
                }
            });
            for (int i = 0; i < list.size(); i++) {
                GuideFragment fragment = new GuideFragment();

                // Only the final page gets is_jump true, e.g. index 2 of three entries.
                boolean isJump = i == list.size() - 1;

                Bundle bundle = new Bundle();
                bundle.putString("url", list.get(i).getBootPageLink());
                bundle.putBoolean("is_jump", isJump);
                fragment.setArguments(bundle);

                fragmentList.add(fragment);
                Log.e("guide_vip", "url " + list.get(i).getBootPageLink());
            }
        }

        // The adapter is created even when the list is null or empty, in which case the pager
        // shows no pages.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        Log.e("guide_vip", "fragmentList " + (fragmentList == null ? 0 : fragmentList.size()) + " , view_pager is null " + (view_pager == null));
        view_pager.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideClickEvent(GuideClickEvent event) {
        // Moves one page forward from the current position.
        view_pager.setCurrentItem(view_pager.getCurrentItem() + 1);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            pageJump();
            // The back key is returned as not handled and is never passed to super, so it cannot
            // close the guide. pageJump only logs the stored flag.
            return false;
        }

        return super.dispatchKeyEvent(event);
    }

    private void pageJump() {
        Log.d("guide_new", "guide_vip_show " + SPUtils.getInstance(this).getGuideIsShow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
