/*
 * Shows a list of L4 items in a RecyclerView through L4Adapter, using the list passed to the
 * constructor or, when that is null, the list restored from JSON kept in the host activity's
 * preferences. onCreate reads the integer "id" argument, and onCreateView finds the recycler view
 * and calls loadView. loadView either attaches the adapter, or shows a toast and sends a non-fatal
 * analytics exception when the list is still null. It also stores id in the "showplanid"
 * preferences, which PackageBoughtFrag reads when its button is tapped. onPause writes the current
 * list back as JSON so a later instance can restore it.
 */
package com.app.EdugorillaTest1.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.EdugorillaTest1.Adapter.L4Adapter;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.R;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;

public class MyTest_frag1 extends Fragment {


    public RecyclerView recyclerView;
    public Call<String> call2;
    public String URL;
    public L4Adapter l4;
    public LinearLayoutManager linearLayoutManager;
    public ArrayList<L4> data;
    public int id;

    public String bought_status;
    public Boolean loaded = false;
    @BindView(R.id.tv_coming_soon)
    public TextView coming_soon;


    /**
     * Keeps the given list as is; the no-argument constructor leaves data null, so loadView falls
     * back to reloadData.
     */
    public MyTest_frag1(ArrayList<L4> data) {
        this.data = data;
    }


    public MyTest_frag1() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "id" argument must be present: getArguments() returning null, or a missing value
        // being unboxed to int, throws NullPointerException.
        id = (Integer) getArguments().getSerializable("id");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_frag1, container, false);
        recyclerView = view.findViewById(R.id.common_recyclerview2);

        loadView();
        return view;
    }

    public void loadView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // Only a null list triggers the restore; an empty list passed in is kept and shown as a
        // failure below.
        if (data == null)
            reloadData();

        // An empty list takes the else branch too, so both null and zero-size data show the reload
        // toast.
        if (data != null && data.size() > 0) {
            l4 = new L4Adapter(data, getContext(), id);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(l4);
        } else {
            Toast.makeText(getContext(), getString(R.string.something_wrong_reload), Toast.LENGTH_SHORT).show();
            Context context = getContext();
            if (context != null) {
                // Only a null list is reported to analytics; an empty list, such as a restored
                // "[]", gets the toast alone.
                if (data == null) {
                    Tracker mTracker = ((AppController) ((Activity) context).getApplication()).getDefaultTracker();
                    HitBuilders.ExceptionBuilder exceptionBuilder = new HitBuilders.ExceptionBuilder();
                    exceptionBuilder.set("&exd", "MyTest_frag1.java" + " : " + "l5 data is at null");
                    exceptionBuilder.setFatal(false);
                    mTracker.send(exceptionBuilder.build());
                }
            }
        }
        // Set after both branches, so it marks that loadView ran, not that data was shown.
        loaded = true;

        // commit writes synchronously, so the id is in place before PackageBoughtFrag's button
        // reads it with its default of 0.
        SharedPreferences pref = getContext().getSharedPreferences("showplanid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("id", id);
        editor.commit();

    }


    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            Gson jsonConverter = new Gson();
            // Gson writes a null list as the text "null", and reading that back in reloadData
            // yields null again.
            String json = jsonConverter.toJson(data);
            editor.putString("saved_l5_raw_data", json);
            editor.apply();
        }
    }

    public void reloadData() {
        // When detached, data is left as it was, so loadView still sees null and reports it.
        if (getActivity() != null) {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            Gson jsonConverter = new Gson();
            // With nothing saved the default "" is parsed, Gson returns null, and data stays null.
            String json = sharedPref.getString("saved_l5_raw_data", "");
            data = jsonConverter.fromJson(json, new TypeToken<ArrayList<L4>>() {
            }.getType());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call2 != null) call2.cancel();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
