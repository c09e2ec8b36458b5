/*
 * Shows the signed-in user's name and avatar, or a sign-in prompt and a default image, and opens
 * the account screens from its rows. The user data lives in ResponseUtils' stored preferences.
 * onResume and the sign-in event both refresh that data from the server through updateLogin, then
 * redraw the header with showUser. Registration with the default EventBus is tied to the view: it
 * is made in onCreateView and undone in onDestroyView.
 */
package com.seltelio.pptcourse_master.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.bean.MessageEvent;
import com.seltelio.pptcourse_master.ui.activity.FeedbackActivity;
import com.seltelio.pptcourse_master.ui.activity.HistoryListActivity;
import com.seltelio.pptcourse_master.ui.activity.SetUpActivity;
import com.seltelio.pptcourse_master.ui.activity.VipCoreActivity;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.LoginUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My tab: the user header (a tap signs in when signed out; MainActivity takes the result, request
 * 1638) and the entries to the VIP centre, download records, feedback and settings.
 */
public class MyFragment extends Fragment {
    public static final String BUNDLE_TITLE = "title";

    private ImageView headImg;
    private TextView userName;

    /**
     * The title goes into the arguments, which survive the fragment being recreated, unlike
     * constructor parameters.
     */
    public static MyFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        headImg = view.findViewById(R.id.my_head_img);
        userName = view.findViewById(R.id.my_user_name);
        // A tap while signed in does nothing; only a signed-out tap starts the sign-in flow.
        view.findViewById(R.id.my_header).setOnClickListener(v -> {
            if (!ResponseUtils.isLogin()) {
                new LoginUtils(getActivity()).authLogin();
            }
        });
        // The VIP centre gets the stored name and avatar as extras, and both are empty strings
        // when the user is signed out.
        view.findViewById(R.id.linMyVip).setOnClickListener(v -> startActivity(new Intent(getActivity(), VipCoreActivity.class)
                .putExtra("nickname", ResponseUtils.getUserName())
                .putExtra("head_portrait", ResponseUtils.getUserAvatar())));
        view.findViewById(R.id.linMyDownload).setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryListActivity.class)));
        view.findViewById(R.id.linMyFeedback).setOnClickListener(v -> startActivity(new Intent(getActivity(), FeedbackActivity.class)));
        view.findViewById(R.id.linMySetUp).setOnClickListener(v -> startActivity(new Intent(getActivity(), SetUpActivity.class)));
        // Registering here and unregistering in onDestroyView happens once per view, so a
        // recreated view registers again without a duplicate.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings may have signed the user out meanwhile; a user marked changed (a sign-in
        // elsewhere, such as in the VIP centre) is fetched from the server first.
        if (ResponseUtils.isLogin() && ResponseUtils.isUserDataUpdate()) {
            ResponseUtils.updateLogin(this::showUser);
        } else {
            showUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** After a sign-in the user is fetched from the server, stored and shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other messages are ignored, and so is a sign-in event after the token is gone, since
        // updateLogin would do nothing then.
        if (!"loginSuccess".equals(event.getMessage()) || !ResponseUtils.isLogin()) {
            return;
        }
        ResponseUtils.updateLogin(this::showUser);
    }

    /**
     * Reads everything from storage at call time, so it shows whatever updateLogin last stored or
     * loginOut cleared. An avatar is loaded only for a signed-in user with a non-empty address.
     * Otherwise the default icon replaces any earlier picture, so a sign-out drops the old avatar.
     */
    private void showUser() {
        boolean login = ResponseUtils.isLogin();
        userName.setText(login ? ResponseUtils.getUserName() : "登录/注册");
        String avatar = ResponseUtils.getUserAvatar();
        if (login && EmptyUtils.isNotEmpty(avatar)) {
            Glide.with(headImg).load(avatar).into(headImg);
        } else {
            headImg.setImageResource(R.mipmap.icon_sonter);
        }
    }
}
