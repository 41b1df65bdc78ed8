/*
 * Requests the exam's test plans through ApiInterface.getTestPlans, using the exam id from
 * CommonMethods. It parses the reply's data with Gson into TestPlan objects and hands them to
 * PlansPagerAdapter. The adapter builds one MyTest_frag1 per plan, and the TabLayout takes each
 * tab's title from getPageTitle. The plans field outlives the view, so a recreated view shows the
 * last loaded plans right away, before its own request answers. The reply can arrive after
 * onDestroyView, which is why the callback checks the adapter for null.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * My tests tab: one MyTest_frag1 page per test plan, titled by the plan's name. The plans are
 * loaded when the view is created and again on every reload(); a failed load keeps the pages shown.
 */
public class MyTestFragment extends Fragment {

    public TabLayout tl_test_plans;
    public ViewPager vp_test_plans;
    public PlansPagerAdapter adapter;
    /**
     * Holds the plans last loaded. Each successful reply replaces this list instead of changing it
     * in place, and the adapter keeps its own copy.
     */
    public List<TestPlan> plans = new ArrayList<>();

    public MyTestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_test, container, false);
        tl_test_plans = view.findViewById(R.id.tl_test_plans);
        vp_test_plans = view.findViewById(R.id.vp_test_plans);
        adapter = new PlansPagerAdapter(getChildFragmentManager());
        // The plans are set before setAdapter so the first layout already has pages. After the
        // view is recreated, they are the plans from the last load.
        adapter.setPlans(plans);
        vp_test_plans.setAdapter(adapter);
        // setupWithViewPager builds one tab per page from getPageTitle and rebuilds the tabs when
        // the adapter reports a change.
        tl_test_plans.setupWithViewPager(vp_test_plans);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the adapter exists, so even a fast reply finds it.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the adapter makes onResponse skip a view that is gone, while plans keeps the
        // last data for the next view.
        tl_test_plans = null;
        vp_test_plans = null;
        adapter = null;
    }

    /** Loads the test plans again. */
    public void reload() {
        getData();
    }

    private void getData() {
        // A detached fragment has no context, so reload() does nothing then.
        if (getContext() == null)
            return;
        // enqueue runs the call in the background, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, where the pager can be updated.
        ApiClient.getClient(false).create(ApiInterface.class)
                .getTestPlans(String.valueOf(CommonMethods.getExamId(getContext()))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    // Any exception from building or parsing the reply is printed here, and the
                    // pages already shown stay.
                    Response responseModal = ApiClient.getResponseModal(response.body());
                    // A false status changes nothing.
                    if (responseModal.getStatus()) {
                        // The TypeToken carries the generic type ArrayList<TestPlan>, which a
                        // plain class argument would lose to erasure. Gson fills TestPlan's fields
                        // by the JSON names id, name and l4.
                        plans = new Gson().fromJson(responseModal.getResult().getData(),
                                new TypeToken<ArrayList<TestPlan>>() {
                                }.getType());
                        if (adapter != null)
                            adapter.setPlans(plans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only prints the error; the plans and pages stay as they were.
                t.printStackTrace();
            }
        });
    }

    /** One test plan as the server sends it: {"id":7,"name":"...","l4":[{"id":..,"name":..},...]}. */
    public static class TestPlan {
        /**
         * Left as 0 if the JSON has no id.
         */
        public int id;
        public String name;
        /**
         * Handed as is to the plan's MyTest_frag1 constructor.
         */
        public ArrayList<L4> l4;
    }

    /** One MyTest_frag1 per plan, given the plan's L4 list and, under "id", the plan's id. */
    public static class PlansPagerAdapter extends FragmentStatePagerAdapter {
        /** Its own copy, so the page count changes only together with notifyDataSetChanged. */
        public final List<TestPlan> plans = new ArrayList<>();

        public PlansPagerAdapter(FragmentManager manager) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT is the older mode, in which pages learn whether they
            // are shown through setUserVisibleHint.
            super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        /**
         * The list is cleared and refilled in place, so the count and notifyDataSetChanged move
         * together. The fragment's own plans list is a different object, so clearing this one
         * never empties the source.
         */
        public void setPlans(List<TestPlan> list) {
            plans.clear();
            plans.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            TestPlan plan = plans.get(position);
            // Each page gets the plan's L4 list through the constructor, and its id through the
            // arguments Bundle under the key "id", boxed as an Integer.
            MyTest_frag1 fragment = new MyTest_frag1(plan.l4);
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", Integer.valueOf(plan.id));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return plans.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab text is the plan's name as parsed from the JSON.
            return plans.get(position).name;
        }

        /** Every page is rebuilt after a reload, with the plan's new list. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged. For example, a reload that turns three plans into two leaves
            // two new pages, each with its plan's new list.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
