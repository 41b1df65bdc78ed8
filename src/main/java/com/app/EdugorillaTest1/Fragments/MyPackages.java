/*
 * Shows a two-page tab pager, one page for bought packages and one for offline purchases, built
 * from a Retrofit call to getAttempted. onCreateView inflates the layout and fills the @BindView
 * fields through ButterKnife, and only after that can the callback touch the pager and tabs. The
 * callback hides the progress layout and parses the "bought" and "offline_purchases" arrays. It
 * hands each page its data as a string argument, and it sets flagLoaded only once all of that
 * succeeds. A network failure or a parse exception leaves flagLoaded false, so a later reload
 * fetches again.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.BoughtAdapter;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment showing bought packages and offline purchases in a pager. Data is requested only
 * through reload(), and only while flagLoaded is false.
 */
public class MyPackages extends Fragment {

    /**
     * Captured in onCreate and used by populateData for the layout manager and the adapter.
     */
    public Context context;
    public ViewPagerAdapter adapter;
    public PackageBoughtFrag packageBoughtFrag;
    public ArrayList<BoughtModal> list;
    /**
     * Boxed Boolean that becomes true only after a response has been parsed in full. reload checks
     * it to skip further fetches.
     */
    public Boolean flagLoaded = false;
    public Offline_Purchases offline_purchases;
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.ll_progress_layout)
    public LinearLayout progressBar;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    public TextView empty;
    @BindView(R.id.lable1)
    public TextView lable1;

    // Required empty public constructor
    public MyPackages() {
    }

    /**
     * Passes no arguments, so the fragment gets its data only from the network call.
     */
    public static MyPackages newInstance() {
        MyPackages fragment = new MyPackages();

        return fragment;
    }

    /**
     * on create method.
     * @param savedInstanceState of type bundle.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after onAttach, so context is the host the fragment is attached to.
        context = getContext();
        list = new ArrayList<>();
    }

    /**
     * OnCreateView() method.
     * @param inflater of type LayoutInflater.
     * @param container of type ViewGroup.
     * @param savedInstanceState of type bundle.
     * @return view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.fragment_offers,
                container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /** getData() Method. **/
    private void getData() {
        // progressBar is null until onCreateView has bound the views. The check lets getData start
        // without it.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getClient(true).create(ApiInterface.class);
        // enqueue returns at once and the callback runs when the response arrives. flagLoaded
        // stays false until then, so another reload in the meantime issues another request.
        apiInterface.getAttempted().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // This runs before the try, so an exception from getResponseModal is not caught by
                // the handler below.
                Response responseModal = ApiClient.getResponseModal(response.body());
                try {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    tabs.setVisibility(View.VISIBLE);
                    Timber.d("Response :  %s", response.body());
                    // The result's data is itself a JSON string. It must hold an object with the
                    // arrays "bought" and "offline_purchases".
                    JSONObject objectData = new JSONObject(responseModal.getResult().getData());
                    JSONArray data = objectData.getJSONArray("bought");
                    // getString(0) throws JSONException when "bought" is empty. Control then ends
                    // in the catch with no pager set and flagLoaded still false.
                    data.getString(0);
                    // Element 1 of each outer array must itself be an array, and its entries are
                    // what the pages get. For example, "bought": [x, [a, b, c]] gives data1 a
                    // length of 3.
                    JSONArray data1 = objectData.getJSONArray("bought").getJSONArray(1);
                    JSONArray data2 = objectData.getJSONArray("offline_purchases").getJSONArray(1);
                    adapter = new ViewPagerAdapter(getChildFragmentManager());
                    packageBoughtFrag = new PackageBoughtFrag();
                    offline_purchases = new Offline_Purchases();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("data2", data2.toString());
                    offline_purchases.setArguments(bundle2);
                    Bundle bundle = new Bundle();
                    // An empty bought list is passed as the string "0" rather than "[]", so
                    // PackageBoughtFrag receives "0" for no packages. Offline_Purchases always
                    // gets the array text.
                    bundle.putSerializable("data", data1.length() > 0 ? data1.toString() : "0");
                    packageBoughtFrag.setArguments(bundle);
                    // The tab title is the resource text followed by the count in parentheses. For
                    // example, three bought entries give the pack_bought text plus "(3)".
                    adapter.addFragment(packageBoughtFrag, getResources().getString(R.string.pack_bought) + "(" + data1.length() + ")");
                    adapter.addFragment(offline_purchases, getResources().getString(R.string.offline_purchases) + "(" + data2.length() + ")");
                    // The adapter is set before setupWithViewPager so the tabs take their titles
                    // from getPageTitle.
                    pager.setAdapter(adapter);
                    tabs.setupWithViewPager(pager);
                    tabs.setVisibility(View.GONE);
                    // Set last, so an exception anywhere above leaves it false.
                    flagLoaded=true;

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Reset so the next reload tries again.
                flagLoaded = false;
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * onAttach()  Method.
     * @param context of type Context.
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host is cast to MainDashboard. A different activity throws ClassCastException,
            // which is caught and only printed.
            if (getActivity() != null) {
                ((MainDashboard) getActivity()).callBackFromFragmentOnAttach();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** reload() fragment Method. **/
    public void reload() {
        try {
            // This is the only caller of getData. Exceptions thrown while the request is started
            // are printed and swallowed.
            if (!flagLoaded)
                getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /** view pager adapter. **/
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists are parallel: index i gives page i's fragment and title. addFragment keeps
         * them the same length, which getPageTitle relies on.
         */
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() minus one, which matches the list size.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Puts the list in recyclerView with a vertical LinearLayoutManager, hides the empty text and
     * shows lable1. It needs the bound views and context to be set.
     */
    private void populateData(ArrayList<BoughtModal> list) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        BoughtAdapter adapter = new BoughtAdapter(list, context);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        lable1.setVisibility(View.VISIBLE);
    }
}
