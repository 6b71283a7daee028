/*
 * Shows a page whose only bound view is a top bar. onSubViewLoaded inflates the layout and binds
 * the view fields, and onViewCreated then sizes the top bar through StatusBarUtil, so binding has
 * to happen before that call.
 */
package com.belnozo.file.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnozo.file.R;
import com.belnozo.file.entity.StudyBean;
import com.belnozo.file.ui.adapter.CompleteAdapter;
import com.belnozo.file.util.StatusBarUtil;
import com.belnozo.file.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 完成
 * Use the {@link CompleteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CompleteFragment extends BaseFragment {
    private static String TAG = CompleteFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores its text argument.
     */
    private static final String SECTION_STRING = "fragment_string";
    private View view;
    @BindView(R.id.myTopBar)
    View myTopBar;


    private CompleteAdapter mAdapter;
    private List<StudyBean> list = new ArrayList<>();
    private boolean firstload = true;


    public static CompleteFragment newInstance(String text) {
        CompleteFragment fragment = new CompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Binding right after inflation fills myTopBar through CompleteFragment_ViewBinding, which
        // onViewCreated needs when it passes the bar to StatusBarUtil.
        view = layoutInflater.inflate(R.layout.complete_fragment_itme, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(myTopBar, getContext());
    }
}
