package com.zalderix.police.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.police.Adapter.CommRecyAdapter;
import com.zalderix.police.Adapter.InviteBean;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.safety.R;

import java.util.List;

/** Invitation records that are completed (page 1 of MyInviteActivity), args "mList". */
public class CompleteFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(com.zalderix.police.R.id.recy)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty)
    ConstraintLayout emptyLayout;
    @BindView(R.id.noData)
    TextView noData;
    private List<InviteBean> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.zalderix.police.R.layout.fragment_complete, container, false);
        unbinder = ButterKnife.bind(this, v);
        mList = (List<InviteBean>) getArguments().getSerializable("mList");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setEmptyView(emptyLayout);
        noData.setTextColor(Color.parseColor("#4462FF"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CommRecyAdapter(mList, getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
