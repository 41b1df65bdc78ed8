/*
 * Inflates fragment_paused_test and has ButterKnife fill its progress layout, list and empty-text
 * fields by id. The fields are null until onCreateView binds them.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.R;

/**
 * Holds the views its binding sets. Nothing in the app opens it yet.
 */
public class PausedTestFragment extends Fragment {
    @BindView(R.id.ll_progress_layout)
    public LinearLayout progressBar;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    public TextView empty;

    // Required empty public constructor
    public PausedTestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paused_test, container, false);
        // Binding must follow the inflate; an id missing from the layout makes ButterKnife throw
        // while the view is created.
        ButterKnife.bind(this, view);
        return view;
    }
}
