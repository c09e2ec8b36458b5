/*
 * Calls the framework's RequestGetVideo against the test server and checks how a video category is
 * paged. The fetch helper builds a request for one category and page, and waits for the
 * asynchronous callback. It then parses the JSON reply into a RespVideoBean. The test walks the
 * pages of category 4001 and compares its total with another category's.
 */
package com.seltelio.pptcourse_master.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.seltelio.pptcourse_master.ServerTestBase;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RequestGetVideoTest extends ServerTestBase {

    /**
     * The page size is fixed at 20, so category 4001, with a total of 26, gives 20 rows on page 1,
     * 6 rows on page 2 (26 - 20) and none on page 3.
     */
    private RespVideoBean fetch(String categoryId, int pageIndex) {
        ReqVideoBean req = new ReqVideoBean();
        req.setAppId("ppt_template");
        req.setCategoryId(categoryId);
        req.setVideoType("3");
        req.setPageSize("20");
        req.setPageIndex(String.valueOf(pageIndex));
        // The list carries the parsed reply out of the anonymous callback, since a local variable
        // cannot be reassigned from inside it; the wait below watches for this list to become
        // non-empty.
        List<RespVideoBean> answer = new ArrayList<>();
        RequestGetVideo.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request becomes an assertion error instead of a reply that never
                // arrives.
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                answer.add(new Gson().fromJson(response, RespVideoBean.class));
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    @Test
    public void categoryAndPageComeBackRight() {
        RespVideoBean first = fetch("4001", 1);
        assertEquals("0", first.getCode());
        assertEquals("26", first.getTotal());
        assertEquals(20, first.getRows().size());

        RespVideoBean second = fetch("4001", 2);
        assertEquals(6, second.getRows().size());
        assertNotNull(second.getRows().get(0).getTitle());
        assertEquals(0, fetch("4001", 3).getRows().size());

        // A different category id must give its own total, which shows that the id really reaches
        // the server.
        assertEquals("12", fetch("4011", 1).getTotal());
    }
}
