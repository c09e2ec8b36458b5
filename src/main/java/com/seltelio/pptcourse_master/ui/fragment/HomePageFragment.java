/*
 * Builds the home screen: a rotating banner, a two-column grid of study videos, a paged two-column
 * grid of templates, fixed category shortcuts and a promotion item. onCreateView inflates the
 * layout and binds views, then starts three network loads whose callbacks fill the banner and both
 * grids; onViewCreated wires the shortcut clicks afterwards. The template grid pages on scroll:
 * setDataList learns the category, then getVideoList fetches pages of pageSize rows while
 * pageIndex, total, totalPage and loadFlag track progress. The study-video callback also reads and
 * writes those same paging fields. Taps on slides, grid cells and shortcuts each start another
 * activity, passing the chosen item's fields as extras.
 */
package com.seltelio.pptcourse_master.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ui.activity.CourseDetailActivity;
import com.seltelio.pptcourse_master.ui.activity.PraiseActivity;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.activity.TemplateDataActivity;
import com.seltelio.pptcourse_master.ui.activity.WelfareActivity;
import com.seltelio.pptcourse_master.ui.adapter.HomePageAdapter;
import com.seltelio.pptcourse_master.ui.adapter.HomeStudyAdapter;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.GlideImageLoader;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.utils.UmUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomePageFragment extends Fragment implements View.OnClickListener {
    private String TAG = "HomePageFragment";
    /**
     * Key under which newInstance stores the title in the fragment arguments.
     */
    public static final String BUNDLE_TITLE = "title";
    private View mView;
    private HomePageAdapter mAdapter;
    private HomeStudyAdapter studyAdapter;
    /**
     * Rows of the template grid; page 1 replaces this list and later pages are appended, and the
     * click handler and scroll check read it, so it must stay in step with mAdapter's data.
     */
    private List<VideoInfoBean> homeVoidBeans = new ArrayList<>();
    /**
     * One-based page of the template grid last requested; the scroll listener raises it and a
     * failed next-page request lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Row count from the server and the page count derived from it; totalPage starts at 1, so no
     * next page is asked for before the first answer arrives.
     */
    private int total = 0;
    private int totalPage = 1;
    /**
     * True when no scroll-triggered page request is waiting; the page-1 and study callbacks also
     * set it back to true.
     */
    private boolean loadFlag = true;
    /**
     * Fixed category whose first two videos fill the study grid; a tapped study cell also passes
     * it on as sourceId.
     */
    private final String categoryId = "3446";
    /**
     * Template category found by setDataList; empty until that answer arrives, and reused by each
     * scroll-triggered page request.
     */
    private String templateCategoryId = "";
    private String mConfigValue;
    /**
     * Cleared the first time the end of the template grid is reached with no page left.
     */
    private boolean showMore = true;

    /**
     * ButterKnife.bind in onCreateView fills these annotated fields; unbind sets them back to
     * null.
     */
    @BindView(R.id.home_page_container)
    FrameLayout mExpressContainer;
    /**
     * Category shortcut rows found in onViewCreated; each opens the template list for its own
     * code.
     */
    private LinearLayout linResume, linSummary, linReport, linGovernment, linBusiness, linDefence, linAward, linCourseware;
    private RecyclerView mRecyclerView;
    private RelativeLayout promotionItem;
    private ImageView promotionLogoImg, closeImg;
    @BindView(R.id.linBanner)
    LinearLayout linBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.studyView)
    RecyclerView studyView;
    /**
     * Ad items behind the banner slides, in the same order as the images given to banner.update,
     * so a slide position indexes straight into this list; empty until the banner answer arrives.
     */
    private List<AdMaterialBean> bannerList = new ArrayList<>();
    private List<VideoInfoBean> studyList = new ArrayList<>();
    /**
     * Images the banner shows before the server list arrives; inBanner puts one local drawable
     * here.
     */
    private final List<Object> imageUrlData = new ArrayList<>();

    /**
     * Stores the title in the arguments, which the system keeps when it recreates the fragment,
     * unlike constructor parameters.
     */
    public static HomePageFragment newInstance(String title) {
        HomePageFragment mainFragment = new HomePageFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        mainFragment.setArguments(bundle);

        return mainFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in mView because onViewCreated finds the shortcut views through it.
        mView = inflater.inflate(R.layout.home_page_fragment_itme, container, false);
        mRecyclerView = mView.findViewById(R.id.recyclerview);
        // Binding has to come before the init calls, since inBanner and initStudy use banner and
        // studyView straight away.
        ButterKnife.bind(this, mView);

        // Order of calls: the template grid, then the banner, then the study grid; each starts its
        // own request and sets up its adapter or listener in the same call.
        initView();
        inBanner();
        initStudy();
        return mView;
    }

    /**
     * Starts the study request, then sets up a two-column grid whose taps open the course detail
     * for the tapped video.
     */
    private void initStudy() {
        setCourseVideoList(categoryId);
        // Two columns with two requested rows means the study grid shows a single row of two
        // videos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        studyAdapter = new HomeStudyAdapter(getActivity(), studyList);
        studyView.setLayoutManager(gridLayoutManager);
        studyView.setAdapter(studyAdapter);
        studyView.setFocusable(false);
        // With nested scrolling off, this grid moves with its parent instead of scrolling on its
        // own.
        studyView.setNestedScrollingEnabled(false);
        studyAdapter.setOnItemClickListener(position -> {
            // Any exception from a tap, such as a position outside studyList, is printed and the
            // tap is ignored.
            try {
                setDataShow(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Passes the tapped study video's fields to CourseDetailActivity as extras, with the position
     * as a string and videoType false.
     */
    private void setDataShow(int position) {
        Intent in = new Intent(getActivity(), CourseDetailActivity.class);
        // studyList is read at tap time, so it must hold the rows the grid shows; the study
        // callback keeps both in step.
        VideoInfoBean mVideoInfo = this.studyList.get(position);
        in.putExtra("sourceId", categoryId);
        in.putExtra("sourceUrl", mVideoInfo.getLink());
        in.putExtra("coverImage", mVideoInfo.getCoverImage());
        in.putExtra("sourceTitle", mVideoInfo.getTitle());
        in.putExtra("sourceKeywords", mVideoInfo.getKeywords());
        in.putExtra("sourceDuration", mVideoInfo.getDuration());
        in.putExtra("mPosition", String.valueOf(position));
        in.putExtra("videoType", false);

        startActivity(in);
    }

    /**
     * Asks for page 1 of itemsId with two rows ordered by "1", and on code "0" shows the rows in
     * the study grid. The answer is routed by the template grid's pageIndex: while it is 1 the
     * rows replace studyList, at a later page they are appended.
     */
    public void setCourseVideoList(String itemsId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(itemsId);
            reqVideoBean.setAppId("ppt_template");
            reqVideoBean.setAppCode(BuildConfig.VERSION_NAME);
            // Only two rows are requested, matching the single row of the two-column grid.
            reqVideoBean.setPageSize(String.valueOf(2));
            reqVideoBean.setPageIndex(String.valueOf(1));
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // The body goes through ResponseBaseUtils.getRealResponse first; the result is
                    // what is logged, checked and parsed.
                    String realRejson = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realRejson);
                    // A body that is not JSON is not parsed and leaves the grid as it is.
                    RespVideoBean tubeInfoBeanResp = ResponseUtils.isSuccess(realRejson) ? new Gson().fromJson(realRejson, RespVideoBean.class) : null;
                    if (tubeInfoBeanResp != null && "0".equals(tubeInfoBeanResp.getCode())) {
                        // total and totalPage page the template grid: once its first page has set
                        // them, a later study answer leaves them alone.
                        if (EmptyUtils.isNotEmpty(tubeInfoBeanResp.getTotal()) && pageIndex == 1 && total == 0) {
                            total = Integer.parseInt(tubeInfoBeanResp.getTotal());
                            // Rounds up: total 45 with pageSize 20 gives 45 / 20 = 2 plus 1 for
                            // the remainder 5, so 3 pages; total 40 gives exactly 2.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                        }
                        // Setting loadFlag here also ends a wait left by a scroll-triggered
                        // template request.
                        loadFlag = true;
                        if (tubeInfoBeanResp.getRows() != null) {
                            if (pageIndex == 1) {
                                // The list object is replaced, not copied into, so setDataShow
                                // reads the new rows.
                                studyList = tubeInfoBeanResp.getRows();
                                studyAdapter.updateData(tubeInfoBeanResp.getRows());
                            } else {
                                studyList.addAll(tubeInfoBeanResp.getRows());
                                studyAdapter.addData(tubeInfoBeanResp.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the placeholder slide at once, wires slide taps, then asks the server for the real
     * slides.
     */
    private void inBanner() {
        // The placeholder is added only while the list is empty, so a second call does not stack
        // another copy.
        if (imageUrlData == null || imageUrlData.size() == 0) {
            imageUrlData.add(R.mipmap.banner1);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrlData);
        banner.setBannerAnimation(Transformer.Default);
        // Slides change every 2000 ms while auto play is on.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // The banner starts on the placeholder; the server answer later swaps in its own images
        // through banner.update.
        banner.start();
        banner.setOnBannerListener(position -> {
            try {
                // While only the placeholder shows, bannerList is empty and a tap does nothing.
                if (bannerList != null && bannerList.size() > 0) {
                    AdMaterialBean bannerData = bannerList.get(position);
                    if (!TextUtils.isEmpty(bannerData.getLink())) {
                        if (bannerData.getLink().startsWith("market://")) {
                            UmUtils.launchAppDetail(getContext(), bannerData.getLink());
                        }

                        else if (bannerData.getLink().startsWith("comment")) {
                            Intent in = new Intent(getActivity(), PraiseActivity.class);
                            // The trimmed description is passed as url; an empty description gives
                            // "" rather than null.
                            in.putExtra("url", !StringUtils.isEmpty(bannerData.getMaterialDesc()) ? bannerData.getMaterialDesc().trim() : "");
                            startActivity(in);
                        } else {
                            UmUtils.openUrl(getContext(), bannerData.getLink(), bannerData.getDuration(), "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The code index_banner selects which ad list fills the banner.
        setBannerList("index_banner");
    }

    /**
     * Replaces bannerList and the slide images only when the answer has code "0" and a non-empty
     * list; errors, other codes and empty lists leave the current slides in place.
     */
    public void setBannerList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("ppt_template");
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String realRejson = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realRejson)) {
                        RespAdBean respAdBean = new Gson().fromJson(realRejson, RespAdBean.class);
                        if (respAdBean != null && "0".equals(respAdBean.getCode()) && respAdBean.getData() != null) {
                            AdBean adData = respAdBean.getData();
                            if (adData.getDataList() != null && adData.getDataList().size() > 0) {
                                bannerList = adData.getDataList();
                                List<String> bannerSrc = new ArrayList<>();
                                // Image urls are collected in list order, so slide i matches
                                // bannerList.get(i).
                                for (AdMaterialBean element : bannerList) {
                                    bannerSrc.add(element.getCoverImage());
                                }
                                banner.update(bannerSrc);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the template category first, then sets up the template grid, its end-of-list paging
     * and its cell taps.
     */
    private void initView() {
        setDataList("index_characteristic");
        try {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mAdapter = new HomePageAdapter(getActivity(), homeVoidBeans);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusable(false);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A null-free check: findLastVisibleItemPosition returns -1 when nothing is
                    // shown, which the currentPos > 0 test below rejects.
                    int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                    Log.d(TAG, "currentPos = " + currentPos);
                    Log.d(TAG, "videoInfoList = size " + homeVoidBeans.size());
                    // The next page is wanted only when the last row is visible: with 20 rows
                    // loaded, a last visible position of 19 gives 19 + 1 == 20, so page 2 is
                    // requested if totalPage is above 1.
                    if (currentPos > 0 && (currentPos + 1) == homeVoidBeans.size()) {
                        // loadFlag blocks repeat requests from further scroll events until the
                        // pending response sets it back to true (a failed one also takes the page
                        // back).
                        if (loadFlag && totalPage > pageIndex) {
                            // pageIndex is raised before the call because getVideoList sends the
                            // field's current value.
                            pageIndex++;
                            getVideoList(templateCategoryId);
                            loadFlag = false;
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {
                            showMore = false;
                        }
                    }
                }
            });

            // Taps open TemplateActivity for the tapped template.
            mAdapter.setOnItemClickListener(position -> {
                Intent in = new Intent(getActivity(), TemplateActivity.class);
                // homeVoidBeans is read at tap time, so it must match the adapter's rows;
                // getVideoList changes both together.
                VideoInfoBean mVideoInfo = homeVoidBeans.get(position);
                // Unlike study cells, a template passes its own video id as sourceId.
                in.putExtra("sourceId", mVideoInfo.getVideoId());
                in.putExtra("sourceUrl", mVideoInfo.getLink());
                in.putExtra("coverImage", mVideoInfo.getCoverImage());
                in.putExtra("sourceTitle", mVideoInfo.getTitle());
                in.putExtra("sourceKeywords", mVideoInfo.getKeywords());
                in.putExtra("sourceDuration", mVideoInfo.getDuration());
                startActivity(in);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the item category for code, stores it in templateCategoryId, and loads page 1 of that
     * category; an empty item id is sent as "".
     */
    public void setDataList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("ppt_template");
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realRejson = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realRejson)) {
                        RespAdBean respAdBean = new Gson().fromJson(realRejson, RespAdBean.class);
                        // Only the presence of data is checked before the category is taken.
                        if (respAdBean.getData() != null) {
                            AdBean adData = respAdBean.getData();
                            Log.d(TAG, "categoryId= " + adData.getItemsId());
                            // The category is stored before the page-1 request, so later scroll
                            // requests ask for the same category.
                            templateCategoryId = EmptyUtils.isEmpty(adData.getItemsId()) ? "" : adData.getItemsId();
                            getVideoList(EmptyUtils.isEmpty(adData.getItemsId()) ? "" : adData.getItemsId());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageIndex of pageSize rows for categoryId with video type "3"; page 1 replaces
     * the grid rows and sets total and totalPage, while later pages are appended. The page number
     * comes from the field at call time, so callers set pageIndex first.
     */
    public void getVideoList(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("3");
            reqVideoBean.setAppId("ppt_template");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String realRejson = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realRejson)) {
                        RespVideoBean tubeInfoBeanResp = new Gson().fromJson(realRejson, RespVideoBean.class);
                        if (tubeInfoBeanResp != null && "0".equals(tubeInfoBeanResp.getCode())) {
                            // Only page 1 sets total and totalPage; later pages keep the first
                            // count.
                            if (EmptyUtils.isNotEmpty(tubeInfoBeanResp.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(tubeInfoBeanResp.getTotal());
                                totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            }
                            loadFlag = true;
                            if (tubeInfoBeanResp.getRows() != null) {
                                if (pageIndex == 1) {
                                    // Replacing the list object keeps the tap handler and scroll
                                    // check reading the rows shown.
                                    homeVoidBeans = tubeInfoBeanResp.getRows();
                                    mAdapter.updateData(tubeInfoBeanResp.getRows());
                                } else {
                                    homeVoidBeans.addAll(tubeInfoBeanResp.getRows());
                                    mAdapter.addData(tubeInfoBeanResp.getRows());
                                }
                            }
                        }
                    } else if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    // A failed next page is asked for again on the next drag at the end.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The shortcut views are found through mView, which onCreateView set, and then all send
        // their taps to onClick.
        linSummary = mView.findViewById(R.id.linSummary);
        linBusiness = mView.findViewById(R.id.linBusiness);
        linCourseware = mView.findViewById(R.id.linCourseware);
        linResume = mView.findViewById(R.id.linResume);
        linDefence = mView.findViewById(R.id.linDefence);
        linReport = mView.findViewById(R.id.linReport);
        linAward = mView.findViewById(R.id.linAward);
        linGovernment = mView.findViewById(R.id.linGovernment);
        promotionLogoImg = mView.findViewById(R.id.promotion_logo_img);
        closeImg = mView.findViewById(R.id.close_img);
        promotionItem = mView.findViewById(R.id.promotion_item);
        linSummary.setOnClickListener(this);
        linBusiness.setOnClickListener(this);
        linCourseware.setOnClickListener(this);
        linResume.setOnClickListener(this);
        linDefence.setOnClickListener(this);
        linReport.setOnClickListener(this);
        linAward.setOnClickListener(this);
        linGovernment.setOnClickListener(this);
        promotionLogoImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each shortcut opens TemplateDataActivity with its list code as mTemplate and a display
        // title as titleId; the promotion logo opens WelfareActivity, and the close icon hides the
        // promotion item.
        switch (v.getId()) {
            case R.id.linSummary:
                Intent in = new Intent(getContext(), TemplateDataActivity.class);
                in.putExtra("mTemplate", "index_year");
                in.putExtra("titleId", "年度总结");
                startActivity(in);
                break;
            case R.id.linBusiness:
                Intent in1 = new Intent(getContext(), TemplateDataActivity.class);
                in1.putExtra("mTemplate", "index_business");
                in1.putExtra("titleId", "商业策划");
                startActivity(in1);
                break;
            case R.id.linCourseware:
                Intent in2 = new Intent(getContext(), TemplateDataActivity.class);
                in2.putExtra("mTemplate", "index_courseware");
                in2.putExtra("titleId", "培训课件");
                startActivity(in2);
                break;
            case R.id.linResume:
                Intent in3 = new Intent(getContext(), TemplateDataActivity.class);
                in3.putExtra("mTemplate", "index_resume");
                in3.putExtra("titleId", "个人简历");
                startActivity(in3);
                break;
            case R.id.linDefence:
                Intent in4 = new Intent(getContext(), TemplateDataActivity.class);
                in4.putExtra("mTemplate", "index_defence");
                in4.putExtra("titleId", "毕业答辩");
                startActivity(in4);
                break;
            case R.id.linReport:
                Intent in5 = new Intent(getContext(), TemplateDataActivity.class);
                in5.putExtra("mTemplate", "index_work");
                in5.putExtra("titleId", "工作汇报");
                startActivity(in5);
                break;
            case R.id.linAward:
                Intent in6 = new Intent(getContext(), TemplateDataActivity.class);
                in6.putExtra("mTemplate", "index_award");
                in6.putExtra("titleId", "颁奖典礼");
                startActivity(in6);
                break;
            case R.id.linGovernment:
                Intent in7 = new Intent(getContext(), TemplateDataActivity.class);
                in7.putExtra("mTemplate", "index_government");
                in7.putExtra("titleId", "政府汇报");
                startActivity(in7);
                break;
            case R.id.promotion_logo_img:
                Intent in10 = new Intent(getContext(), WelfareActivity.class);
                in10.putExtra("sourceTitle", "活动");
                startActivity(in10);
                break;
            case R.id.close_img:
                promotionItem.setVisibility(View.GONE);

        }
    }
}
