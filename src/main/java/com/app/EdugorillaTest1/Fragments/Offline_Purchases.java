/*
 * Lists offline purchases from a JSON string passed in the "data2" argument. onCreateView binds
 * views with ButterKnife, parses the string into a JSON array and hands it to getData. getData
 * turns each inner array into an OfflineItemModel shown through CartItemAdapter, or shows the
 * empty box when there are no rows.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.CartItemAdapter;
import com.app.EdugorillaTest1.Modals.OfflineItemModel;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class Offline_Purchases extends Fragment {

    @BindView(R.id.cartItem)
    public RecyclerView cartItem;
    @BindView(R.id.rl_empty_box)
    public RelativeLayout rl_empty_box;
    public CartItemAdapter cartItemAdapter;
    public ArrayList<OfflineItemModel> list;
    public String data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here; the string is read once and parsed again each time
        // the view is created.
        data = (String) getArguments().getSerializable("data2");

        Timber.d("ss* %s", data);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offline_pur, container, false);
        ButterKnife.bind(this, view);

        // If the text is not a JSON array, getData is skipped and both views keep their layout
        // visibility.
        try {
            getData(new JSONArray(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;

    }

    public void getData(JSONArray array) {
        if (array.length() > 0) {
            rl_empty_box.setVisibility(View.GONE);
            cartItem.setVisibility(View.VISIBLE);
            // One bad row, such as a missing column or a non-number in an int column, ends the
            // whole loop; the list is then not attached and the recycler stays visible without an
            // adapter.
            try {
                list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Row columns: 0 id (int), 1 payment type, 2 name, 3 tax id, 4 cost (int), 5
                    // status (int), 6 time.
                    JSONArray j1 = array.getJSONArray(i);
                    OfflineItemModel offData = new OfflineItemModel();
                    offData.setName(j1.getString(2));
                    offData.setTax_id(j1.getString(3));
                    offData.setCost(j1.getInt(4));
                    offData.setType_pay(j1.getString(1));
                    offData.setTime(j1.getString(6));
                    offData.setId(j1.getInt(0));
                    offData.setStatus(j1.getInt(5));
                    list.add(offData);
                }
                cartItemAdapter = new CartItemAdapter(getContext(), list);
                cartItem.setLayoutManager(new LinearLayoutManager(getContext()));
                cartItem.setAdapter(cartItemAdapter);
                Timber.d("-->%s", array);
            } catch (Exception e) {

            }
        } else {
            rl_empty_box.setVisibility(View.VISIBLE);
            cartItem.setVisibility(View.GONE);
        }

    }
}
