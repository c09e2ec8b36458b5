/*
 * Builds a screen of three style pages in a swipeable pager under a tab strip. The base class asks
 * for the content view, which is inflated and set up once in initView. The top spacer is sized to
 * the status bar, and a pager adapter on the child fragment manager holds one page fragment per
 * style. The TabLayout is then tied to the pager so that picking a tab and swiping stay in step.
 * The lifecycle overrides only log.
 */
package com.seltelio.pptcourse_master.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.ui.adapter.MyViewPagerAdapter;
import com.seltelio.pptcourse_master.ui.fragment.tabfragment.ConciseFragment;
import com.seltelio.pptcourse_master.ui.fragment.tabfragment.LiteratureFragment;
import com.seltelio.pptcourse_master.ui.fragment.tabfragment.OriginalityFragment;
import com.seltelio.pptcourse_master.widget.BaseFragment;

import java.util.List;

public class DownloadFragment extends BaseFragment {
    private String TAG = "DownloadFragment";

    public static final String BUNDLE_TITLE = "title";

    private static final String SECTION_STRING = "fragment_string";
    private View mView, mRootView;

    //下层菜单
    private LinearLayout linDowTitles;

    //状态栏高度  --用于安全显示部分手机适配，
    private View topBar;
    //AD list
    private List<String> mADParseArray;
    private LinearLayout llIndexContainer;//指示器父布局
    private int height;
    private int screenWidth, screenHeight;
    private ViewPager vp_shuffling;//轮播图控件

    private final int HOME_AD_RESULT = 1;

    private ViewPager mViewPager;

    /**
     * 设置当前页面的标题
     * @param title
     * @return
     */
    public static DownloadFragment newInstance(String title) {
        // The title goes into the arguments Bundle rather than a field, so it is kept when the
        // system recreates the fragment from its arguments.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);

        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the view is returned to the caller to place, not added to
        // container here.
        mView = inflater.inflate(R.layout.download_fragment_itme, container, false);
        Log.d(TAG,"---D--nSubViewLoaded");
        initView();
        return mView;
    }

    private void initView() {
        topBar = mView.findViewById(R.id.topBar);
        linDowTitles = mView.findViewById(R.id.linDowTitles);
        // topBar is given the status bar height so the content below it is not drawn under the
        // status bar.
        StatusBarUtil.setMyBarHeight(topBar,getContext());
        //配置改变时不保留fragment
        setRetainInstance(false);

        mViewPager = mView.findViewById(R.id.viewpager);
        // Using the child fragment manager makes the three pages children of this fragment, so
        // they are removed and restored along with it.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        myViewPagerAdapter.addFragment(new ConciseFragment(),"简洁风格");
        myViewPagerAdapter.addFragment(new OriginalityFragment(),"创意风格");
        myViewPagerAdapter.addFragment(new LiteratureFragment(),"文艺风格");
        // The adapter is set before the TabLayout is linked below, since linking reads the pager's
        // adapter to build its tabs.
        mViewPager.setAdapter(myViewPagerAdapter);

        TabLayout tabLayoutr = mView.findViewById(R.id.tabLayout);
        //tablayout引用 同时 set/add tab设置名称
        tabLayoutr.addTab(tabLayoutr.newTab().setText("简洁风格"));
        tabLayoutr.addTab(tabLayoutr.newTab().setText("创意风格"));
        tabLayoutr.addTab(tabLayoutr.newTab().setText("文艺风格"));
        //与TablayoutViewpager衔接
        tabLayoutr.setupWithViewPager(mViewPager);
    }

    /**
     * This and the other lifecycle overrides only log and defer to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"---D--onResume+1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"--onDestroy");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG,"--onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG,"--onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG,"--onPause");
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message whose what is HOME_AD_RESULT moves vp_shuffling one page forward with a
            // smooth scroll.
            if (msg.what == HOME_AD_RESULT){
                vp_shuffling.setCurrentItem(vp_shuffling.getCurrentItem() + 1, true);
            }
        }
    };
}
