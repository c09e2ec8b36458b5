/*
 * Subclasses build their view in onSubViewLoaded from the inflater and parent. savedInstanceState
 * is not passed on, so restoring state belongs in other callbacks.
 */
package com.seltelio.pptcourse_master.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose view comes from onSubViewLoaded.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onSubViewLoaded(inflater, container);
    }

    protected abstract View onSubViewLoaded(LayoutInflater inflater, ViewGroup container);
}
