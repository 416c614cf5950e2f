/*
 * Shows one guide image loaded with Glide from the "url" argument. On a tap, it finishes the host
 * activity when the "is_jump" argument is true, and otherwise posts GuideClickEvent so the host
 * can turn the page.
 */
package com.leon.base.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.leon.base.R;
import com.leon.base.base.BaseFragment;
import com.leon.base.event.GuideClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 一页引导图：点击翻到下一页，最后一页（is_jump）点击离开引导页
 */
public class GuideFragment extends BaseFragment {

    @Override
    protected int getViewId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews() {
        ImageView guide_iv = getFragmentView().findViewById(R.id.guide_iv);
        // Arguments are required; a fragment created without them fails here.
        Glide.with(this).load(getArguments().getString("url")).into(guide_iv);
        guide_iv.setOnClickListener(v -> {
            if (getArguments().getBoolean("is_jump")) {
                getActivity().finish();
            } else {
                EventBus.getDefault().post(new GuideClickEvent());
            }
        });
    }
}
