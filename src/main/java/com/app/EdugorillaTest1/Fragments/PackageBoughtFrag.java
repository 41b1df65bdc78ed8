/*
 * Shows the packages the user has bought, parsed from a JSON string in the "data" argument.
 * onCreate creates the list and reads the string, and onCreateView binds views, then either fills
 * the recycler through getData and populateData or shows the empty box. The "get it" button opens
 * ShowPlans with the id that MyTest_frag1.loadView stored in the "showplanid" preferences, or 0 if
 * none was stored.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.BoughtAdapter;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.ShowPlans;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class PackageBoughtFrag extends Fragment {
    public String data;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_progress_layout)
    public LinearLayout progressBar;
    @BindView(R.id.tv_empty)
    public TextView empty;
    public ArrayList<BoughtModal> list;
    public Context context;
    @BindView(R.id.lable1)
    public TextView lable1;
    @BindView(R.id.rl_empty_box)
    public RelativeLayout rl_empty_box;
    @BindView(R.id.bt_get_it)
    public Button bt_get_it;

    public PackageBoughtFrag() {
        // Required empty public constructor
    }


    /**
     * Sets no arguments, so data stays null and the view shows the empty box.
     */
    public static PackageBoughtFrag newInstance() {
        PackageBoughtFrag fragment = new PackageBoughtFrag();
        return fragment;
    }

    /**
     * Row columns: 0 name, 1 id (int), 4 validity flag (boolean). The list created in onCreate is
     * emptied first, so a recreated view lists each row once.
     */
    private void getData(String jsonData) {
        // lable1 is hidden whatever the outcome, and the no-data branch in onCreateView hides it
        // as well.
        lable1.setVisibility(View.GONE);
        try {
            JSONArray array = new JSONArray(jsonData);
            list.clear();

            for (int i = 0; i < array.length(); i++) {
                JSONArray j1 = array.getJSONArray(i);
                BoughtModal modal = new BoughtModal();
                modal.setName(j1.getString(0));
                modal.setId(j1.getInt(1));
                // A row with four or fewer columns leaves the valid flag at BoughtModal's default.
                if (j1.length() > 4) {
                    modal.setValid(j1.getBoolean(4));
                } else {
                    Timber.d("ABHI UPDATE NI HUA HAI!!!");
                }

                list.add(modal);
                Timber.d("-->Working");
            }
            // An empty array such as "[]" ends here with the empty box instead of an empty list.
            if (list.size() > 0) {
                populateData(list);
            } else {
                recyclerView.setVisibility(View.GONE);
                rl_empty_box.setVisibility(View.VISIBLE);
                lable1.setVisibility(View.GONE);
            }
        } catch (JSONException ex) {
            // On malformed JSON the empty box is shown but the recycler's visibility is not
            // changed.
            rl_empty_box.setVisibility(View.VISIBLE);
            ex.printStackTrace();
            Timber.d("--> Not Working");
        }
        // Runs after success and failure alike; jsonData is never null here because the only
        // caller checks it.
        Timber.d("-->Not Working %s", jsonData.length());
    }

    private void populateData(ArrayList<BoughtModal> list) {
        // Uses the context captured in onCreate, so it needs the fragment to have been attached by
        // then.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        BoughtAdapter adapter = new BoughtAdapter(list, context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        rl_empty_box.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Created once per fragment; getData clears it before each fill, so recreating the view
        // does not duplicate rows.
        list = new ArrayList<>();
        if(getArguments()!=null) {
            data = (String) getArguments().getSerializable("data");
            Timber.d("ss* %s", data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.package_bought, container, false);
        ButterKnife.bind(this, view);
        if (data != null) {
            getData(data);
        }else{
            recyclerView.setVisibility(View.GONE);
            rl_empty_box.setVisibility(View.VISIBLE);
            lable1.setVisibility(View.GONE);
        }
        bt_get_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at tap time, when the fragment is attached to its activity.
                Context context = getActivity();
                SharedPreferences pref = context.getSharedPreferences("showplanid", Context.MODE_PRIVATE);
                startActivity(new Intent(getContext(), ShowPlans.class).putExtra("id",pref.getInt("id", 0)));
            }
        });
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
