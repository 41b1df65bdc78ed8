package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.R;

/**
 * MainDashboard's quiz tab (tab three): inflates and binds its list and progress views.
 */
public class MainQuizEngine extends Fragment {
    @BindView(R.id.recyclerQuizList)
    public RecyclerView recyclerQuizList;
    @BindView(R.id.ll_progress_layout)
    public LinearLayout ll_progress_layout;

    // Required empty public constructor
    public MainQuizEngine() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_quiz_engine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /** Called by MainDashboard when the quiz tab is selected. */
    public void reload() {
        // No quiz data (endpoint, model or list) is named anywhere in the first commit, so there is
        // nothing to fetch here.
    }
}
