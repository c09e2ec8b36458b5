/*
 * Shows a two-column grid of templates for one of three categories picked by header buttons,
 * fetched from the server one page at a time. Picking a category restyles the headers, resets the
 * paging state and starts a two-step load: setDataList turns a category code into a category id,
 * then getVideoList asks for page pageIndex of that id. Scrolling to the last item asks for the
 * next page while loadFlag is set and pages remain. Each answer sets loadFlag again, replaces or
 * extends the list and, on page one, works out totalPage. Tapping an item opens TemplateActivity
 * with its fields.
 */
package com.seltelio.pptcourse_master.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.adapter.DownloadTowAdapter;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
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

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class DownloadTowFragment extends Fragment implements View.OnClickListener {
    private String TAG = "DownloadTowFragment";

    public static final String BUNDLE_TITLE = "title";

    private View mView;

    //商务
    private LinearLayout templetBusiness;
    private TextView business_title;
    private View business_line;

    //简约
    private LinearLayout templetSimple;
    private TextView simple_title;
    private View simple_line;

    //教育
    private LinearLayout templetEducation;
    private TextView education_title;
    private View education_line;

    //加载提示框
    private PromptDialog promptDialog;


    //----RecView ---

    private RecyclerView classRecView;

    /**
     * The grid's adapter; videoInfoList is kept next to it because the scroll check and the click
     * handler read items and size from that list, not from the adapter.
     */
    private DownloadTowAdapter classAdapter;
    //数据列表
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    //菜单选择
    private int currentTabIndex = 0;

    //当前页
    private int pageIndex = 1;
    //当前页面大小 默认显示10个数据
    private int pageSize = 10;
    //总记录条数
    private int total = 0;
    //总页数
    private int totalPage = 1;
    //防重复加载标志
    private boolean loadFlag = true;

    //当前category ID
    private String categoryId = "";

    //提示加载更多数据标志
    private boolean showMore = true;

    /**
     * 设置当前页面的标题
     *
     * @param title
     * @return
     */
    public static DownloadTowFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);

        DownloadTowFragment fragment = new DownloadTowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as onCreateView must return the view for the fragment
        // manager to attach.
        mView = inflater.inflate(R.layout.download_tow_fragment_itme, container, false);
        initView(mView);
        return mView;
    }

    private void initView(View mView) {
        // Created first because the load paths below show messages on it or dismiss it, including
        // the setDataList call made before the grid exists.
        promptDialog = new PromptDialog(getActivity());
        //商务
        templetBusiness = mView.findViewById(R.id.templet_business);
        business_title = mView.findViewById(R.id.business_title);
        business_line = mView.findViewById(R.id.business_line);
        templetBusiness.setOnClickListener(this);

        //简约
        templetSimple = mView.findViewById(R.id.templet_simple);
        simple_title = mView.findViewById(R.id.simple_title);
        simple_line = mView.findViewById(R.id.simple_line);
        templetSimple.setOnClickListener(this);

        //教育
        templetEducation = mView.findViewById(R.id.templet_education);
        education_title = mView.findViewById(R.id.education_title);
        education_line = mView.findViewById(R.id.education_line);
        templetEducation.setOnClickListener(this);

        //默认load 商务简约列表
        setDataList("template_concise");

        //RecView init
        classRecView = mView.findViewById(R.id.download_tow_rec_view);
        try {
            // Two columns; the scroll listener below uses this same manager to find the last
            // visible item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            classAdapter = new DownloadTowAdapter(getActivity(), videoInfoList);
            classRecView.setLayoutManager(gridLayoutManager);
            classRecView.setAdapter(classAdapter);
            classRecView.setFocusable(false);
            classRecView.setNestedScrollingEnabled(false);
            classRecView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //--用于实现分页
                    //最后一个可见的item位置（从0开始）
                    int lastposition = gridLayoutManager.findLastVisibleItemPosition();
                    // findLastVisibleItemPosition is 0-based, so adding one gives how many items
                    // lie up to the last visible one: with 10 items and index 9 visible,
                    // currentPos is 10, equal to the list size, so the end is reached.
                    int currentPos = lastposition + 1;
                    Log.d(TAG, "currentPos = " + lastposition);
                    Log.d(TAG, "videoInfoList = size " + videoInfoList.size());

                    // lastposition > 0 leaves out an empty grid, where the position is
                    // RecyclerView.NO_POSITION (-1), and a grid whose last visible item is the
                    // first. The check runs on every scroll state change, so the flags below
                    // decide whether it does anything.
                    if (lastposition > 0 && (currentPos == videoInfoList.size())) {
                        // loadFlag is cleared once a page request is sent and set again by a
                        // successful response, or by a failed one that takes the page back, so
                        // repeated scroll events cannot request the same page twice.
                        if (loadFlag && totalPage > pageIndex) {
                            //加载数据
                            //pageIndex+1
                            pageIndex++;
                            //load
                            getVideoList(categoryId);
                            // Cleared only for next-page requests, never for page one; the error
                            // and failure paths in getVideoList test !loadFlag to know they must
                            // take pageIndex back. With totalPage 3, pages 2 and 3 load in turn,
                            // and then pageIndex 3 reaches the else branch.
                            loadFlag = false;
                            //--加载中
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {
                            promptDialog.showInfo("没有更多数据...");
                            // showMore limits the message to once per category; restInit sets it
                            // again when a header is picked.
                            showMore = false;
                        }
                    }
                }
            });

            classAdapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                // The item is read from videoInfoList at the tapped position, and its id, link,
                // cover, title, keywords and duration go into the extras.
                VideoInfoBean dataBean = videoInfoList.get(position);
                intent.putExtra("sourceId", dataBean.getVideoId());
                intent.putExtra("sourceUrl", dataBean.getLink());
                intent.putExtra("coverImage", dataBean.getCoverImage());
                intent.putExtra("sourceTitle", dataBean.getTitle());
                intent.putExtra("sourceKeywords", dataBean.getKeywords());
                intent.putExtra("sourceDuration", dataBean.getDuration());
                // fromType is "1" only for the first item in the grid and "0" for every other.
                if (position == 0) {
                    intent.putExtra("fromType", "1");
                } else {
                    intent.putExtra("fromType", "0");
                }
                startActivity(intent);
            });
        } catch (Exception e) {
            // A failure while setting up the grid is only printed; whatever was set up before it
            // stays as it is.
            e.printStackTrace();
        }

    }

    //加载categoryId  code
    public void setDataList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("ppt_template");
            // The channel number comes from the shared preference app_channel_no, with a default
            // when it was never stored; appCode carries the app's version name.
            reqGetAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqGetAdListBean.setAppCode(BuildConfig.VERSION_NAME);
            // The tab this lookup is for: an answer that comes after another tab was chosen is
            // dropped.
            final int tabIndex = currentTabIndex;
            // First step of two: this lookup turns the category code into an itemsId, and only
            // then is the video list requested, whose answer dismisses the dialog. On error the
            // dialog is dismissed and the grid keeps its current items.
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    if (tabIndex != currentTabIndex) {
                        return;
                    }
                    String str = ResponseBaseUtils.getRealResponse(response);

                    Log.d(TAG, "返回:" + str);
                    // A non-success answer or a null data part stops here, so no video request is
                    // made for this code.
                    if (ResponseUtils.isSuccess(str)) {
                        RespAdBean respAdBean = new Gson().fromJson(str, RespAdBean.class);
                        if (respAdBean.getData() != null) {
                            AdBean adBean = respAdBean.getData();
                            Log.d(TAG, "categoryId= " + adBean.getItemsId());
                            // Kept so that the pages loaded on scroll ask for the same category as
                            // page one, "" when there is none.
                            DownloadTowFragment.this.categoryId = EmptyUtils.isEmpty(adBean.getItemsId()) ? "" : adBean.getItemsId();
                            //首次pageIndex == 1
                            getVideoList(EmptyUtils.isEmpty(adBean.getItemsId()) ? "" : adBean.getItemsId());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request dismisses the dialog shown by
            // onClick.
            promptDialog.dismiss();
            e.printStackTrace();
        }

    }

    public void getVideoList(String categoryId) {
        try {
            // Asks for one page of the category; pageIndex and pageSize are read from the fields
            // at call time, so callers set pageIndex before calling.
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("ppt_template");
            reqVideoBean.setAppCode(BuildConfig.VERSION_NAME);
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("3");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    // A failed next page is asked for again on the next scroll to the end.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // An answer for a category that is no longer shown is dropped.
                    if (!categoryId.equals(DownloadTowFragment.this.categoryId)) {
                        return;
                    }
                    // Dismissed only after the stale check, so an answer for a category no longer
                    // shown does not close the dialog raised for the new one.
                    promptDialog.dismiss();
                    String str = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + str);
                    if (ResponseUtils.isSuccess(str)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(str, RespVideoBean.class);
                        // A null body returns early, before loadFlag is reset; an answer whose code
                        // is not "0" fails isSuccess and takes its page back below.
                        if (respVideoBean == null || !"0".equals(respVideoBean.getCode())) {
                            promptDialog.showInfo("没有更多数据...");
                            return;
                        }

                        // total is read only on page one, so totalPage stays fixed for the rest of
                        // the category's pages; restInit sets it back to 1 on a switch.
                        if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                            //首次加载记录当前数据总条数
                            total = Integer.valueOf(respVideoBean.getTotal());
                            // Ceiling division: total 25 with pageSize 10 gives 2 + 1 = 3 pages,
                            // and total 20 gives exactly 2. Total 0 gives 0, after which pageIndex
                            // 1 >= totalPage and no next page is asked for.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }

                        // Set again on any answer that gets this far, page one included, so the
                        // next scroll to the end may ask for another page.
                        loadFlag = true;

                        // A missing rows list leaves both the list and the grid unchanged.
                        if (respVideoBean.getRows() != null) {
                            if (pageIndex == 1) {
                                // Page one replaces the list that the click handler and scroll
                                // check read, and gives the adapter the new rows in place of the
                                // old.
                                videoInfoList = respVideoBean.getRows();
                                classAdapter.updateData(respVideoBean.getRows());
                            } else {
                                //正常追加数据
                                videoInfoList.addAll(respVideoBean.getRows());
                                classAdapter.addData(respVideoBean.getRows());
                            }
                        }

                    } else if (!loadFlag) {
                        // A page that failed isSuccess is taken back only if it was a next-page
                        // request: with pageIndex 3 it returns to 2, and the next scroll to the
                        // end asks for 3 again.
                        pageIndex--;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Each header follows the same steps in an order that matters: restyle, record the new tab
        // index, reset paging with restInit, then start the lookup with that tab's category code.
        switch (v.getId()) {
            case R.id.templet_business:
                // A click on the tab already shown does nothing, so its list and paging are not
                // reloaded.
                if (currentTabIndex != 0) {
                    promptDialog.showLoading("加载中...");
                    // The old tab is dimmed before the new one is highlighted, using the index
                    // still held in currentTabIndex.
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(0, 1);
                    // Set before setDataList runs, so the lookup captures the new index and any
                    // answer still due for the old tab fails the tabIndex check.
                    currentTabIndex = 0;
                    //重新初始化参数
                    restInit();
                    // restInit has set categoryId to "", so a pending video answer for a non-empty
                    // previous category no longer matches and is dropped.
                    setDataList("template_concise");
                }
                break;
            case R.id.templet_simple:
                if (currentTabIndex != 1) {
                    promptDialog.showLoading("加载中...");
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(1, 1);
                    currentTabIndex = 1;
                    //重新初始化参数
                    restInit();
                    setDataList("template_originaloty");
                }
                break;
            case R.id.templet_education:
                if (currentTabIndex != 2) {
                    promptDialog.showLoading("加载中...");
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(2, 1);
                    currentTabIndex = 2;
                    //重新初始化参数
                    restInit();
                    setDataList("template_literature");
                }
                break;
        }
    }

    //切换菜单时需要初始化的参数
    private void restInit() {
        //当前页
        pageIndex = 1;
        //当前页面大小 默认显示10个数据
        pageSize = 10;
        //总记录条数
        total = 0;
        //总页数
        totalPage = 1;
        //防重复加载标志
        loadFlag = true;
        //categoryId
        categoryId = "";
        //显示标志
        showMore = true;
    }

    /**
     * pos picks the header (0, 1 or 2). Style 1 highlights it with white text and a visible
     * underline, and any other style dims it with color_F5F7FD and hides the underline. Any other
     * pos changes nothing.
     */
    @SuppressLint("ResourceAsColor")
    private void cleanStyle(int pos, int style) {
        if (pos == 0) {
            if (style == 1) {
                business_title.setTextColor(getResources().getColor(R.color.white));
                business_line.setVisibility(View.VISIBLE);
            } else {
                business_title.setTextColor(getResources().getColor(R.color.color_F5F7FD));
                business_line.setVisibility(View.GONE);
            }
        } else if (pos == 1) {
            if (style == 1) {
                simple_title.setTextColor(getResources().getColor(R.color.white));
                simple_line.setVisibility(View.VISIBLE);
            } else {
                simple_title.setTextColor(getResources().getColor(R.color.color_F5F7FD));
                simple_line.setVisibility(View.GONE);
            }
        } else if (pos == 2) {
            if (style == 1) {
                education_title.setTextColor(getResources().getColor(R.color.white));
                education_line.setVisibility(View.VISIBLE);
            } else {
                education_title.setTextColor(getResources().getColor(R.color.color_F5F7FD));
                education_line.setVisibility(View.GONE);
            }
        }
    }
}
