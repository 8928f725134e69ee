/*
 * Shows a list of InviteBean items that the caller passes in the fragment arguments under "mList".
 * onCreateView binds the views with ButterKnife and reads the list. onViewCreated hands the list
 * to an InviteRecyAdapter on the EmptyRecyclerView, with an empty layout as its placeholder.
 * onDestroyView releases the bindings.
 */
package com.zalderix.police.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.police.Adapter.InviteBean;
import com.zalderix.police.Adapter.InviteRecyAdapter;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.safety.R;

import java.util.List;

public class AlreadyFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(com.zalderix.police.R.id.recy)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty)
    ConstraintLayout emptyLayout;
    @BindView(R.id.noData)
    TextView noData;
    private InviteRecyAdapter adapter;
    private List<InviteBean> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.zalderix.police.R.layout.fragment_complete, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Arguments must be set before the fragment is created, or getArguments() returns null and
        // this line throws. The cast is unchecked, so element types are not checked here.
        mList = (List<InviteBean>) getArguments().getSerializable("mList");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setEmptyView(emptyLayout);
        noData.setTextColor(Color.parseColor("#4462FF"));
        recyclerView.setNestedScrollingEnabled(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Added rows animate for 300 ms and removed rows for 1000 ms.
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(defaultItemAnimator);
        adapter = new InviteRecyAdapter(mList, getContext());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after the call keeps a repeated onDestroyView from calling unbind
        // twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
